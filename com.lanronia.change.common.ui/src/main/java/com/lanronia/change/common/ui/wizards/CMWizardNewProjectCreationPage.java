/*
 * A new-project wizard page that adds two checks on top of the standard ones: the project name
 * must pass NameInputValidator's character test and be at most 120 characters long. Each failure
 * sets its own error message and marks the page invalid.
 */
package com.lanronia.change.common.ui.wizards;

import com.lanronia.change.common.ui.dialogs.NameInputValidator;

import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;

public class CMWizardNewProjectCreationPage extends WizardNewProjectCreationPage {
    private static final Integer MAX_NAME_LENGHT = 120;

    public CMWizardNewProjectCreationPage() {
        super("newCMProjectPage"); //$NON-NLS-1$
        setTitle(Messages.NewCMProjectWizard_NewCMProjectTitle);
        setDescription(Messages.NewCMProjectWizard_NewCMProjectDescription);
    }

    @Override
    protected boolean validatePage() {
        // The extra checks run only when the standard validation passed, so its error message
        // stands otherwise.
        boolean isValid = super.validatePage();
        if(isValid){
            final String projectName = getProjectName();
            if (NameInputValidator.containsInvalidCharacter(projectName)) {
                setErrorMessage(NLS.bind(Messages.CMWizardNewProjectCreationPage_InvalidCMProjectMessage,
                        projectName));
                return false;
            }
            
            // A 121-character name fails here; one of exactly 120 passes.
            if(projectName.length() > MAX_NAME_LENGHT){
            	setErrorMessage(Messages.bind(Messages.Invalid_Name_Lenght,MAX_NAME_LENGHT));
                return false;
            }
        }
        
        return isValid;
    }
    
}
