/*
 * Shows a modal dialog that asks for a data type and a size and returns them as one "type:size"
 * string. That string is the format IdentifySensitiveDataPage stores and splits for its two table
 * columns. On OK, only the type field is checked for blank input. A failed check shows an error
 * box and keeps the dialog open; otherwise the combined string is saved so getTypePattern can read
 * it after the dialog closes.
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
 * This class represents a dialog to enter a data type and size pattern
 *
 */
public class TypePatternDialog extends Dialog {

	private Text txtName = null;
	private Text txtSize = null;
	private String typePattern = "";
 	/**
	 * the constructor
	 */


	public TypePatternDialog () {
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
		gd.heightHint = 75;
		control.setLayoutData(gd);

		Label lblName = new Label(control, SWT.NONE);
		lblName.setText(Messages.label_DataType);

		txtName = new Text(control, SWT.BORDER);

		txtName.setLayoutData(new GridData( SWT.FILL, SWT.FILL, true, false));
		
		Label lblSize = new Label(control, SWT.NONE);
		lblSize.setText(Messages.label_Size);

		txtSize = new Text(control, SWT.BORDER);

		txtSize.setLayoutData(new GridData( SWT.FILL, SWT.FILL, true, false));
		
		return control;
	}
	
	public void init() {
	}
	
	/**
	 * Sets the dialog title
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.title_TypePattern);
		
	}
	
	/**
	 * Only the type field is checked, so an empty size is accepted.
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
			// Returning here without calling super.okPressed keeps the dialog open after the error
			// is shown.
			MessageDialog.openError(Display.getDefault().getActiveShell(),
					Messages.title_TypePattern, error);
			return;
		}
		boolean retVal = performServerAction();
		if (retVal) {
			super.okPressed();
		}
	}


	protected boolean performServerAction() {
		// Joins type and size with a colon, so "VARCHAR" and "20" give "VARCHAR:20". An empty size
		// gives "VARCHAR:", whose size column shows blank in the pattern table.
		typePattern = txtName.getText() + ":" + txtSize.getText();
		return true;
	}
	
	public String getTypePattern () {
		return typePattern;
	}
	
}
