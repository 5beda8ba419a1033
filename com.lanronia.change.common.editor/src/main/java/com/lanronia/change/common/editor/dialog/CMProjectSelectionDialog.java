/*
 * Offers the workspace projects that carry a given nature in a filtered list dialog. It preselects
 * the project whose name was stored under "lastSelectedProject" in the plugin preferences. On OK
 * it writes the chosen name back there and saves the preferences, and getProject then returns that
 * name. It returns null if the user cancels or nothing was selected. When allowCreateNew is set,
 * an extra button opens the new-project wizard and reloads the list afterwards.
 */
package com.lanronia.change.common.editor.dialog;

import com.lanronia.change.common.editor.ChangeEditorImageRegistry;
import com.lanronia.change.common.editor.ChangeEditorPlugin;
import com.lanronia.change.common.ui.wizards.NewCMProjectWizard;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class CMProjectSelectionDialog extends ElementListSelectionDialog {
    private static final Logger LOG = Logger.getLogger(CMProjectSelectionDialog.class);
    private static final String NATURE_ID = "com.lanronia.change.common.ui.nature";
    private String selectedProject = null;
    private boolean allowCreateNew;
    private List<IProject> projectList;

    /**
     * Scans every project in the workspace root. A project whose nature lookup throws is logged
     * and skipped rather than ending the scan, and an empty workspace gives an empty list.
     */
    public static List<IProject> getCMProjects() {
        List<IProject> projectList = new ArrayList<IProject>();
        for (IProject p : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
            try {
                if (p.getNature(NATURE_ID) != null) {
                    projectList.add(p);
                }
            } catch (CoreException e) {
                LOG.error(e.getLocalizedMessage(), e);
            }
        }
        return projectList;
    }

    /**
     * init runs here, so the elements are already set before the dialog is created or opened.
     */
    public CMProjectSelectionDialog(Shell parent, boolean allowCreateNew) {
        super(parent, WorkbenchLabelProvider.getDecoratingWorkbenchLabelProvider());
        this.allowCreateNew = allowCreateNew;
        init();
    }

    private void init() {
        this.setTitle(Messages.CMProjectSelectionDialog_ProjectSelectTitle);
        this.projectList = getCMProjects();
        setElements(projectList.toArray(new IProject[projectList.size()]));
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        // The superclass builds the list first, so the preselection and the extra button both go
        // into an area that already exists.
        Control control = super.createDialogArea(parent);
        IPreferenceStore store = ChangeEditorPlugin.getDefault().getPreferenceStore();
        String selectedProjectName = store.getString("lastSelectedProject"); //$NON-NLS-1$
        // Names are compared exactly; if no project matches the stored name, nothing is
        // preselected.
        if (projectList != null) {
            for (IProject p : projectList) {
                if (p.getName().equals(selectedProjectName)) {
                    this.setSelection(new Object[] { p });
                    break;
                }
            }
        }
        createNewProjectButton((Composite) control);
        return control;
    }

    public String getProject() {
        return selectedProject;
    }

    @Override
    protected void okPressed() {
        Object[] selected = getSelectedElements();
        // With an empty selection, selectedProject stays null and the stored preference is left
        // unchanged, but the dialog still closes through super.okPressed.
        if (selected.length > 0) {
            IProject selectedProj = (IProject) getSelectedElements()[0];
            selectedProject = selectedProj.getName();
            IPreferenceStore store = ChangeEditorPlugin.getDefault().getPreferenceStore();
            store.setValue("lastSelectedProject", selectedProject); //$NON-NLS-1$
            // Saving right away means the next dialog instance sees this choice as its
            // preselection.
            ChangeEditorPlugin.getDefault().savePluginPreferences();
        }
        super.okPressed();
    }
    
    private void createNewProjectButton(Composite parent) {
        if (this.allowCreateNew) {
            Button createNew = new Button(parent, SWT.PUSH);
            createNew.setImage(ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.NEW_CM_PROJ));
            createNew.setText(Messages.CMProjectSelectionDialog_CreateNew); 
            createNew.setToolTipText(Messages.CMProjectSelectionDialog_CreateNewToolTip);
            createNew.addSelectionListener(new SelectionAdapter() {    
                @Override
                public void widgetSelected(SelectionEvent e) {
                    NewCMProjectWizard wizard = new NewCMProjectWizard(); 
                    WizardDialog dialog = new WizardDialog(Display.getDefault().getActiveShell(), wizard);
                    dialog.create();
                    dialog.setBlockOnOpen(true);
                    // Blocks until the wizard closes. The list below is reloaded whether the
                    // wizard finished or was cancelled.
                    dialog.open();
                    projectList = getCMProjects();
                    // Replaces the content of the list already shown. projectList is also updated,
                    // so the field matches what is displayed.
                    CMProjectSelectionDialog.this.setListElements(projectList.toArray(new IProject[projectList.size()]));
                }
            });
        }
    }
}
