package com.lanronia.change.masker.datasources.wizards;

/**
 * A wizard page that WizardDialogWithOK tells about the dialog's buttons before it handles them,
 * while the page is still the current one.
 */
public interface IWizadButtonActions {

	void nextButtonPressed();

	void backButtonPressed();

	void finishButtonPressed();

	void cancelButtonPressed();
}
