/*
 * Chooses the workspace project in which Change files are created. getDefaultProject picks a
 * remembered or first project without any UI. The getProject overloads fill in defaults: no cancel
 * allowed, creating a new project allowed, and the default message. They end in the three-argument
 * form, which asks the user only when more than one candidate project exists. Both paths read the
 * plugin preference store.
 */
package com.lanronia.change.common.editor.action;

import com.lanronia.change.common.editor.ChangeEditorPlugin;
import com.lanronia.change.common.editor.dialog.CMProjectSelectionDialog;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public final class ProjectHelper {

        /**
         * Suppress default constructor for noninstantiability.
         */
        private ProjectHelper() {}

        /**
         * Returns the last selected project if it still exists, otherwise the first project of the workspace.
         *
         * @return the project name
         */
        public static String getDefaultProject() {
                String name = null;
                IPreferenceStore store = ChangeEditorPlugin.getDefault().getPreferenceStore();
                // Name stored under lastSelectedProject; this class only reads it.
                String selectedProjectName = store.getString("lastSelectedProject");
                IProject[] pArray = ResourcesPlugin.getWorkspace().getRoot().getProjects();

                String firstName = null;
                if (pArray.length > 0) {
                        firstName = pArray[0].getName();
                }
                // Example: projects [A, B] with stored "B" give "B". A stored name that matches no
                // project gives "A", and an empty workspace gives null.
                if (selectedProjectName != null) {
                        for (IProject p : pArray) {
                                if (p.getName().equals(selectedProjectName)) {
                                        name = selectedProjectName;
                                        break;
                                }
                        }
                }
                return name != null ? name : firstName;
        }

        /**
         * Same as getProject(false, true, null).
         */
        public static String getProject() {
                return getProject(false);
        }

        /**
         * Returns a Project to use to create Change project files.
         *
         * @return Project
         */
        public static String getProject(boolean allowCancel) {
                return getProject(allowCancel, null);
        }

        /**
         * Returns a Project to use to create Change project files.
         *
         * @return Project
         */
        public static String getProject(boolean allowCancel, String errorMessage) {
                return getProject(allowCancel, true, errorMessage);
        }

        public static String getProject(boolean allowCancel, boolean allowCreateNew, String errorMessage) {

                // showDialog tracks whether the user still has to choose; the two checks below
                // clear it for zero or one project.
                boolean showDialog = true;
                String selectedProject = null;

                Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

                // Candidates come from CMProjectSelectionDialog, not from all workspace projects.
                List<IProject> projects = CMProjectSelectionDialog.getCMProjects();

                // With no candidate, the user sees an error and null is returned.
                if (projects.isEmpty()) {
                        MessageDialog.openError(shell, Messages.AbstractOpenChangeJobAction_ProjectRequiredTitle,
                                        Messages.AbstractOpenChangeJobAction_NoProjectsMessage);
                        showDialog = false;
                }

                if (showDialog && projects.size() == 1) {
                        // A single candidate is returned without asking.
                        selectedProject = projects.get(0).getName();
                        showDialog = false;
                }

                if (showDialog) {
                        CMProjectSelectionDialog dialog = new CMProjectSelectionDialog(shell, allowCreateNew);
                        dialog.setMessage(Messages.AbstractOpenChangeJobAction_ProjectSelectionRequest);
                        int result = dialog.open();
                        // Any result other than OK leaves the selection null.
                        if (result == Window.OK) {
                                selectedProject = dialog.getProject();
                        }

                        if (selectedProject == null) {
                                IPreferenceStore store = ChangeEditorPlugin.getDefault().getPreferenceStore();
                                // The message is suppressed when the caller allows cancelling or
                                // the user ticked the toggle earlier. Example: allowCancel false
                                // with the preference false shows it.
                                boolean hideError = allowCancel || store.getBoolean("hideCancelProjSelectError");
                                if (!hideError) {
                                        if (errorMessage == null) {
                                                errorMessage = Messages.AbstractOpenChangeJobAction_NoProjectSelectedMessage;
                                        }
                                        MessageDialogWithToggle errorDialog = MessageDialogWithToggle.openInformation(shell,
                                                        Messages.AbstractOpenChangeJobAction_ProjectRequiredTitle, errorMessage,
                                                        Messages.AbstractOpenChangeJobAction_dontShowAgain, false, null, null);
                                        // The toggle state is written back to the preference and
                                        // saved. Once ticked, later cancellations stay silent for
                                        // callers that do not allow cancel.
                                        hideError = errorDialog.getToggleState();
                                        store.setValue("hideCancelProjSelectError", hideError);
                                        ChangeEditorPlugin.getDefault().savePluginPreferences();
                                }
                        }
                }
                // Null when there was no candidate or the dialog was cancelled.
                return selectedProject;
        }

}
