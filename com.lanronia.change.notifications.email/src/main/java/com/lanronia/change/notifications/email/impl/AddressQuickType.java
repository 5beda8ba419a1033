package com.lanronia.change.notifications.email.impl;

import com.lanronia.change.notifications.email.api.IEmailContact;
import com.lanronia.change.notifications.email.manager.EmailContactManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Point;

/**
 * Wires itself to one StyledText and drives a suggestion popup from key releases. The popup is
 * offered only while the caret sits at the end of the text.
 */
public class AddressQuickType implements KeyListener, FocusListener{
	private StyledText field;
	
	private QuickTypeDialog dialog;

	public AddressQuickType(StyledText field){
		assert (field != null && !field.isDisposed());
		this.field = field;
		this.field.addKeyListener(this);
		this.field.addFocusListener(this);
	}
	
	public void keyPressed(KeyEvent e) {
		// NO-OP
	}
	
	/**
	 * Runs on release, so the text and caret already include the key. Every path that leaves
	 * doShow false closes the popup, including Ctrl+A and a caret moved away from the end.
	 */
	public void keyReleased(KeyEvent e) {
		boolean doShow = false;
		if (field != null && !field.isDisposed()){
			String inputString = field.getText();
			int inLength = inputString.length();
			boolean isCursorAtEnd = (field.getCaretOffset() == inLength);

			//Show dialog if the cursor is at the end of the line
			if (isCursorAtEnd) {
				if (e.keyCode == SWT.ARROW_UP) {
					//Cursor is at the end of the line and pressed arrow key-up
					if (dialog != null){
						dialog.moveSelectionUp();
					}
					doShow = true;
				} else if (e.keyCode == SWT.ARROW_DOWN) {
					//Cursor is at the end of the line and key-down
					if (dialog != null){
						dialog.moveSelectionDown();
					}
					doShow = true;
				} else if ((e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR)) {
					//simulate the commit behavior when presses enter.
					if (dialog != null){
						updateFieldFromDialogSelection();
					}
					doShow = false;
				} else if (e.stateMask == SWT.CTRL && e.keyCode == 97){//Ctrl + A. SWT.KeyCodes comply with Java 
					field.selectAll();
				} else{
					//get the substring of the closest address
					int start = inputString.lastIndexOf(";");
					if (start < 0){
						start = 0;
					}else{
						start = start + ";".length();
					}
					if (start < inLength){
						doShow = true;
						showQuickType(inputString.substring(start).trim());
					}
				}					
			}
		}
		
		//if doShow = false, either invalid input or moved cursor (cursor is no longer at the end)
		if (!doShow){
			closeDialog();
		}
	}
	
	//Update the text field with the selected address
	private void updateFieldFromDialogSelection(){
		String selected = dialog.getCurrentSelection();
		if (selected != null){
			String inputString = field.getText();
			int start = inputString.lastIndexOf(";");
			if (start < 0){
				start = 0;
			}else{
				start = start + ";".length();
			}
			String newText = "";
			if (start > 0){
				String prefix = field.getText().substring(0, start);
				//Fix the case when text suggestion selection didn't happen to the
				// leftmost address
				//text field has no ;, must add one to start with
				if (!prefix.trim().endsWith(";")){
					prefix = prefix + ";";
				}
				newText = prefix;
			}
			//add the address
			newText += selected;
			//add a separator for the next address
			newText += ";";
			field.setText(newText);
			field.setCaretOffset(newText.length());
		}
	}

	/**
	 * Matches case-insensitively on alias or address prefix. Returns lowercase addresses without
	 * duplicates, in contact order. A null or empty prefix yields an empty list, which closes the
	 * popup.
	 */
	private List<String> getMatchingAddresses(String addressPrefix){
		List<String> addresses = new ArrayList<String>();
		if (StringUtils.isEmpty(addressPrefix)){
			return addresses;
		}		
		//to lower case in case of case change in email address/aliases
		addressPrefix = addressPrefix.toLowerCase();
		for (IEmailContact c: EmailContactManager.getInstance().getContacts()){
			String lowerAddress = c.getAddress().toLowerCase(); 
			//check if alias starts with the string
			if (c.getAlias().toLowerCase().startsWith(addressPrefix)){
				if (!addresses.contains(lowerAddress)){
					addresses.add(lowerAddress);
				}
			//check if email address starts with the string
			} else if (lowerAddress.startsWith(addressPrefix) &&
					!addresses.contains(lowerAddress)){
					addresses.add(lowerAddress);
			}
		}
		return addresses;
	}
	
	/**
	 * Screen position of the field's bottom-left corner, or (0,0) once the field is disposed.
	 */
	private Point getQuickTypePosition(){
		int x = 0;
		int y = 0;
		if (field != null && !field.isDisposed()){
			Point p = field.toDisplay(new Point(0,0));
			x = p.x;
			y = p.y + field.getBounds().height; //Show under
		}
		return new Point (x,y);
	}
	
	private void showQuickType(String addressPrefix){
		List<String> addresses = getMatchingAddresses(addressPrefix);
		
		if (!addresses.isEmpty()){
			Point pos = getQuickTypePosition();
			// Reuse the dialog while it still has a shell; otherwise build a new one.
			if (dialog == null || dialog.getShell() == null){
				dialog = new QuickTypeDialog(field); //must pass down parent to access fonts
			}
			dialog.getShell().setLocation(pos);
			dialog.setItems(addresses);
			dialog.getShell().setVisible(true);
		}else{
			closeDialog();
		}
	}
	
	private void closeDialog(){
		// Guarded so repeated calls with no open dialog do nothing.
		if (dialog != null && dialog.getShell() != null){
			dialog.close();
		}
	}

	public void focusGained(FocusEvent e) {		
	}

	@Override
	public void focusLost(FocusEvent e) {
		closeDialog();
	}
}
