/*
 * Shows a given string in a scrollable, multi-line text box inside a JFace dialog titled "Task
 * Chain Definition". createDialogArea builds the text widget and init fills it. okPressed runs
 * check and then performServerAction before it closes the dialog, and subclasses can override
 * both.
 */
package com.lanronia.change.masker.dataset.editor.dialogs;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ViewTCDFDialog extends Dialog {
	/**
	 * Assigned only in createDialogArea and null until then, so init must be called after the
	 * dialog's contents are built.
	 */
	private Text txtDesc = null;
	public ViewTCDFDialog(Shell sh) {
		super(sh);
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Task Chain Definition");
	}
	
	@Override
	protected Control createDialogArea(Composite parent){
		Composite control = new Composite(parent, SWT.NONE);
		control.setSize(500,500);
		GridLayout gl = new GridLayout();
		gl.numColumns=1;
		control.setLayout(gl);
		// The 500 by 300 hints set the area's preferred size, and the fill and grab settings let
		// it grow with the shell.
		GridData gd = new GridData();
		gd.horizontalAlignment=SWT.FILL;
		gd.verticalAlignment=SWT.FILL;
		gd.grabExcessHorizontalSpace=true;
		gd.grabExcessVerticalSpace=true;
		gd.widthHint=500;
		gd.heightHint=300;
		control.setLayoutData(gd);
		 
		txtDesc = new Text(control, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		gd = new GridData();
		gd.horizontalAlignment=SWT.FILL;
		gd.grabExcessHorizontalSpace=true;
		gd.verticalAlignment=SWT.FILL;
		gd.grabExcessVerticalSpace=true;
		txtDesc.setLayoutData(gd);
		
		return control;
	}	

	public void init(String tcdf){
		txtDesc.setText(tcdf);
	}
	
	/**
	 * A non-null return keeps the dialog open; this default returns null, so OK goes on to
	 * performServerAction.
	 */
	protected String check(){
		return null;
	}

	/**
	 *
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		String s;
		s = check();
		if(s != null)
			return;
		
		// The dialog closes only when this returns true, which this default always does.
		boolean retVal =performServerAction();
		
		if(retVal)
			super.okPressed();					
	}
	
	protected boolean performServerAction(){
		return true;
	}

}
