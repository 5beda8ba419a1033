package com.lanronia.change.masker.datasources.wizards;

/**
 * A wizard that WizardDialogWithOK tells when the Help button is pressed.
 */
public interface IWizardHelpButtonAction {

	void helpButtonPressed();
}
