/*
 * Menu action that starts creating a custom option through the wizard delegator. It passes along
 * the project name set by the group provider, which stays null if no name was ever set.
 */
package com.lanronia.change.schema.comparison.customoptions.ui.actions;

import com.lanronia.change.schema.comparison.customoptions.ui.wizards.NewCustomOptionWizardDelegator;

import org.eclipse.jface.action.Action;

public class NewCustomOptionAction extends Action
{

    private String projectName;

    public void setProjectName(String aProjectName)
    {
        this.projectName = aProjectName;
    }

    @Override
    public void run()
    {
        NewCustomOptionWizardDelegator wizard = new NewCustomOptionWizardDelegator();
        wizard.setProjectName(projectName);
        // The delegator is initialised without a workbench or selection, and performFinish is then
        // called straight away.
        wizard.init(null, null);
        wizard.performFinish();
    }

}
