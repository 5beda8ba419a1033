/*
 * Shows the workspace directory check in controls handed in from outside: the caller supplies an
 * error label, an error icon label and, optionally, an OK button through the setters, and each
 * validation pass updates them.
 */
package com.lanronia.change.common.jobs.importer.ui.wizard.pages;

import com.lanronia.change.common.jobs.importer.ui.wizard.IWorkspaceImportModel;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Label;

public class WorkspaceSelectionPageDialog extends WorkspaceSelectionPage {
    private Label errorLabel;
    private Label errorLabelImage;
    private Button okButton;

    public WorkspaceSelectionPageDialog(IWorkspaceImportModel aImportModel) {
        super(aImportModel);
    }

    @Override
    public void updatePageComplete() {
        boolean notValid = !isValidSelectedDirectory();
        // Nothing changes until both labels are set, and the OK button is optional. An invalid
        // directory shows the message and both labels and disables OK; a valid one clears the text
        // and hides both labels.
        if (areMembersInitiliazed()) {
            errorLabel.setText(notValid ? Messages.WorkspaceSelectionPage_LocationNotValid : ""); //$NON-NLS-1$
            errorLabel.setVisible(notValid);
            errorLabelImage.setVisible(notValid);
            if (okButton != null) {
                okButton.setEnabled(!notValid);
            }
        }
    }
    
    public void setOkButton(Button button) {
        okButton = button;
    }
    public void setErrorLabel(Label label) {
        errorLabel = label;
    }
    public void setErrorLabelImage(Label label) {
        errorLabelImage = label;
    }

    private boolean areMembersInitiliazed() {
        if (errorLabel == null || errorLabelImage == null) {
            return false;
        }
        return true;
    }
}
