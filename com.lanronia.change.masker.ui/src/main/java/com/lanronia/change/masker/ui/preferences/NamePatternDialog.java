/*
 * Shows a modal dialog with one text field for a column name pattern. On OK, check rejects blank
 * input with an error box and keeps the dialog open. Otherwise the text is copied into namePattern
 * before the dialog closes, so getNamePattern still works after the widgets are disposed.
 */
package com.lanronia.change.masker.ui.preferences;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * This class represents a dialog to enter a column name pattern
 *
 */
public class NamePatternDialog extends Dialog {

	private Text txtName = null;
	private String namePattern = "";
 	/**
	 * the constructor
	 */


	public NamePatternDialog () {
		// Must be built on the UI thread, because Display.getCurrent() returns null on any other
		// thread.
		super ( Display.getCurrent().getActiveShell());
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite control = new Composite(parent, SWT.NONE);
		control.setSize(500,500);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;

		control.setLayout(gl);
		GridData gd = new GridData();
		
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.widthHint = 200;
		gd.heightHint = 50;
		control.setLayoutData(gd);

		Label lblName = new Label(control, SWT.NONE);
		lblName.setText(Messages.label_NamePattern);

		txtName = new Text(control, SWT.BORDER);

		txtName.setLayoutData(new GridData( SWT.FILL, SWT.FILL, true, false));
		
		return control;
	}
	
	public void init() {
	}
	
	/**
	 * Sets the dialog title
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.title_NamePattern);
		
	}
	
	/**
	 * Returns null when the input is valid, or else the combined error text; whitespace-only input
	 * counts as blank.
	 */
	protected String check() {
		StringBuffer  errors = new StringBuffer();
		
		if (txtName.getText() == null || txtName.getText().trim().length() == 0) {
			errors.append(Messages.error_BlankNamePattern);
		}
		
		if (errors.length() > 0) {
			return errors.toString();
		}
		return null;
	}
	
	protected void okPressed() {
		String error = check();
		if (error != null) {
			// After showing the error, returning without calling super.okPressed keeps the dialog
			// open so the user can correct the entry.
			MessageDialog.openError(Display.getDefault().getActiveShell(),
					Messages.title_NamePattern, error);
			return;
		}
		boolean retVal = performServerAction();
		if (retVal) {
			super.okPressed();
		}
	}


	protected boolean performServerAction() {
		// The text is stored untrimmed, so leading or trailing spaces stay part of the pattern.
		namePattern = txtName.getText() ;
		return true;
	}
	
	public String getNamePattern () {
		return namePattern;
	}
}
