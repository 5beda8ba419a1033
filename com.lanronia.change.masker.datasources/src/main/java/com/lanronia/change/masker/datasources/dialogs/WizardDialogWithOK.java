/*
 * Wraps a JFace wizard dialog so that the Finish button reads OK, and so that each button press is
 * first handed to the current page, or for Help to the wizard, when it implements the matching
 * action interface. Only after that does the standard dialog behaviour run. Labels can be changed
 * later with updateOKLabel and updateCancelLabel, but only once the button bar exists.
 */
package com.lanronia.change.masker.datasources.dialogs;

import com.lanronia.change.masker.datasources.wizards.IWizadButtonActions;
import com.lanronia.change.masker.datasources.wizards.IWizardHelpButtonAction;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class WizardDialogWithOK extends WizardDialog {

	public WizardDialogWithOK(Shell parentShell, IWizard newWizard) {
		super(parentShell, newWizard);		
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The superclass creates the buttons, so it must run first; before it, there is no Finish
		// button to look up and relabel.
		super.createButtonsForButtonBar(parent);
		
		Button btnFinish = getButton(IDialogConstants.FINISH_ID);
		btnFinish.setText(IDialogConstants.OK_LABEL);
	}
	
	/**
	 * Callable only after the button bar has been created, since getButton finds nothing earlier.
	 */
	public void updateOKLabel(String newLbl) {
		Button btnFinish = getButton(IDialogConstants.FINISH_ID);
		btnFinish.setText(newLbl);		
	}
	
	public void updateCancelLabel(String newLbl) {
		Button btnCancel = getButton(IDialogConstants.CANCEL_ID);
		btnCancel.setText(newLbl);
	}
	
	@Override
	protected void nextPressed() {
		// The page hook runs before super.nextPressed, so it sees the page being left rather than
		// the page that comes next.
		IWizardPage page = getWizard().getContainer().getCurrentPage();
    	if(page instanceof IWizadButtonActions) {
    		IWizadButtonActions action = (IWizadButtonActions)getWizard().getContainer().getCurrentPage();
    		action.nextButtonPressed();
    	}
    	super.nextPressed();
	}

	@Override
	protected void backPressed() {
		IWizardPage page = getWizard().getContainer().getCurrentPage();
    	if(page instanceof IWizadButtonActions) {
    		IWizadButtonActions action = (IWizadButtonActions)getWizard().getContainer().getCurrentPage();
    		action.backButtonPressed();
    	}
    	super.backPressed();
	}

	@Override
	protected void finishPressed() {
		IWizardPage page = getWizard().getContainer().getCurrentPage();
    	if(page instanceof IWizadButtonActions) {
    		IWizadButtonActions action = (IWizadButtonActions)getWizard().getContainer().getCurrentPage();
    		action.finishButtonPressed();
    	}
    	super.finishPressed();
	}

	@Override
	protected void cancelPressed() {
		IWizardPage page = getWizard().getContainer().getCurrentPage();
    	if(page instanceof IWizadButtonActions) {
    		IWizadButtonActions action = (IWizadButtonActions)getWizard().getContainer().getCurrentPage();
    		action.cancelButtonPressed();
    	}
		super.cancelPressed();
	}

	@Override
	protected void helpPressed() {
		IWizard wiz = getWizard();
		// Help goes to the wizard itself rather than to the current page.
		if (wiz instanceof IWizardHelpButtonAction){
			IWizardHelpButtonAction action = (IWizardHelpButtonAction) wiz;
			action.helpButtonPressed();
		}
		super.helpPressed();
	}

	@Override
	public Button getButton(int id) {
		return super.getButton(id);
	}
	
	

}
