/*
 * Adapts the second creation page so it can be embedded in the edit dialog. A name validation
 * result is shown through the dialog's error label and icon, and it enables or disables the
 * dialog's OK button. The button is set after construction, so both overrides skip it while it is
 * still null.
 */
package com.lanronia.change.schema.comparison.customoptions.ui.wizards;

import com.lanronia.dbconnection.EnumServerType;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Label;

public class EditCustomOptionWizardPage extends NewCustomOptionWizardPage2 {

	private Label errorLabel;
	private Label errorLabelImage;
	private Button okButton;

	public EditCustomOptionWizardPage(Label errorLabel, Label errorLabelImage, String project,
			EnumServerType serverType) {
		super(project, serverType);
		this.errorLabel = errorLabel;
		this.errorLabelImage = errorLabelImage;
	}

	@Override
	public void validateOptionName() {
		errorLabel.setText(""); //$NON-NLS-1$
		errorLabel.setVisible(false);
		errorLabelImage.setVisible(false);
		if (okButton != null) {
			okButton.setEnabled(true);
		}
	}

	@Override
	public void invalidateOptionName(String errorMessage) {
		// A null message is shown as blank text.
		errorLabel.setText(errorMessage != null ? errorMessage : ""); //$NON-NLS-1$
		errorLabel.setVisible(true);
		errorLabelImage.setVisible(true);
		if (okButton != null) {
			okButton.setEnabled(false);
		}
	}

	public void setOkButton(Button okButton) {
		this.okButton = okButton;
	}

}
