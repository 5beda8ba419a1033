/*
 * A workbench new-project wizard with a single name-and-location page; finishing creates the
 * project through ProjectsManager. init stores the workbench and selection and sets the default
 * page image, addPages creates the page, and performFinish calls createNewProject and succeeds
 * only if a project comes back. The created project is cached, so repeated calls return it without
 * creating it again.
 */
package com.lanronia.change.common.ui.wizards;

import com.lanronia.change.common.ui.CommonImageRegistry;
import com.lanronia.change.projects.ProjectsManager;

import java.net.URI;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;

/**
 * Wizard to create a new CM project.
 */
public class NewCMProjectWizard extends Wizard implements INewWizard {

    protected IWorkbench workbench;
    protected IStructuredSelection selection;
    protected WizardNewProjectCreationPage mainPage;
    /**
     * Null until creation succeeds; once set, createNewProject returns it directly.
     */
    protected IProject newProject;

    public NewCMProjectWizard() {
        setWindowTitle(Messages.NewCMProjectWindowTitle0);
    }

    @Override
    public void init(IWorkbench workbench, IStructuredSelection currentSelection) {
        this.workbench = workbench;
        this.selection = currentSelection;
                
        initializeDefaultPageImageDescriptor();
    }

    private void initializeDefaultPageImageDescriptor() {
        ImageDescriptor desc = CommonImageRegistry.getDescriptor(CommonImageRegistry.IMG_NEW_PROJECT);
        setDefaultPageImageDescriptor(desc);
    }

    @Override
    public void addPages() {
        mainPage = new CMWizardNewProjectCreationPage();
        addPage(mainPage);
    }

    protected IProject createNewProject() {
        if (newProject != null) {
            return newProject;
        }

        // Stays null when the page uses the default location; otherwise the URI entered on the
        // page is passed on.
        URI location = null;
        if (!mainPage.useDefaults()) {
            location = mainPage.getLocationURI();
        }

        ProjectsManager manager = new ProjectsManager(mainPage.getProjectName());
        manager.createCurrentProject(location);
        newProject = manager.getCurrentIProject();

        return newProject;
    }

    @Override
    public boolean performFinish() {
        createNewProject();

        // Returning false keeps the wizard open.
        if (newProject == null) {
            return false;
        }

        return true;
    }
}
