/*
 * Runs one of five operations on a configuration standard, chosen by the actionType field:
 * creating a new standard, deleting its files, opening or activating its editor, renaming it, or
 * opening a comparison. Callers set the action up through setters before run: setActionType in
 * every case, setCurrentProject for NEW, and setStandard for the rest, where DELETE, OPEN and
 * RENAME return without effect on a null standard. Dialogs and editors are reached through the
 * active workbench window's shell and page.
 */
package com.lanronia.change.config.standard.explorer.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.dialogs.RenameDialog;
import com.lanronia.change.common.ui.errorchecking.ErrorChecker;
import com.lanronia.change.common.ui.errorchecking.ErrorCheckerFactory;
import com.lanronia.change.config.comparison.editor.action.OpenNewConfigComparisonAction;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.standard.ConfigStandardActionType;
import com.lanronia.change.config.standard.editor.ConfigurationStandardEditorInput;
import com.lanronia.change.config.standard.editor.action.OpenNewConfigurationStandardAction;
import com.lanronia.change.projects.ProjectsManager;

import java.text.MessageFormat;
import java.util.Collections;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Class to define a standard action (delete, rename, open, new, compare).
 */
public class ConfigStandardAction extends Action {

	/**
	 * String that describes the type of config standard this is (ex new).
	 */
	private String standardAction = null;

	/**
	 * Is this is Configuration standard subtype
	 */
	private boolean isStandard = true;

	/**
	 * Selects the branch run takes; when it is null, run matches no branch and does nothing.
	 */
	private ConfigStandardActionType actionType;

	private static final Logger LOG = Logger.getLogger(ConfigStandardAction.class);

	/**
	 * The model object for the config standard if it isn't new.
	 */
	private ConfigurationStandard standard = null;

	/**
	 * The currentProject for the config standard if it requires one( like Configuration Standard) 
	 */
	private  String currentProject;

	/**
	 * @return the actionType
	 */
	public ConfigStandardActionType getActionType() {
		return actionType;
	}

	/**
	 * @param actionType
	 *            the actionType to set
	 */
	public void setActionType(ConfigStandardActionType actionType) {
		this.actionType = actionType;
	}

	/**
	 * The standardAction for this action.
	 * 
	 * @param standardAction
	 */
	public void init(String standardAction) {
		this.standardAction = standardAction;
	}

	/**
	 * The standardAction for this action.
	 * 
	 * @return standardAction
	 */
	public String getStandardAction() {
		return standardAction;
	}

	public void init(boolean isStandard) {
		this.isStandard = isStandard;
	}

	public boolean getIsStandard() {
		return isStandard;
	}

	/**
	 * The standard for this action.
	 * 
	 * @param s
	 */
	public void setStandard(ConfigurationStandard s) {
		this.standard = s;
	}

	/**
	 * The standard for this action.
	 * 
	 * @return standard
	 */
	public ConfigurationStandard getStandard() {
		return this.standard;
	}

	/**
	 * performs the actual action required by the implementation of this class.
	 */
	@Override
    public void run() {
		// NEW does not use the standard. The project name is the group node's project, or null
		// when no group node set it.
		if(ConfigStandardActionType.CONFIGSTANDARD_NEW == actionType){
			OpenNewConfigurationStandardAction newAction = new OpenNewConfigurationStandardAction();
			newAction.setCurrentProject(getCurrentProject());
			// The new-standard action gets only the project name; no standard object is involved.
			newAction.performFinish();
		
		} else if (ConfigStandardActionType.CONFIGSTANDARD_DELETE == actionType){
			if(standard == null){
				return;
			}
			// Answering No in the confirmation dialog returns before any file is touched.
			if (!preDeleteWarning(standard)) {
				return;
			} 
			
			// A standard not attached to an EMF resource has no file to delete, and its refinement
			// template is not deleted either.
			final Resource resource = standard.eResource();
			if (resource != null) {
				try {
					// The template file is deleted first, inside its own try, so a failure there
					// is only logged and the standard's own file is still deleted afterwards.
					if (standard.getRefinementTemplate() != null) {
						try {
							if (standard.getRefinementTemplate().eResource() != null) {
								// Turns the template resource's file URI into an OS path and then
								// into a workspace IFile; EMF's toFileString returns null for a
								// URI that is not a file URI.
								final String loc = standard.getRefinementTemplate().eResource().getURI().toFileString();
								final IPath path = Path.fromOSString(loc);
								IFile templateFile = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(path);
								
								templateFile.delete(true, new NullProgressMonitor());
							}
						} catch (Exception e) {
							LOG.error(e.getLocalizedMessage(), e);
						}
					}

					final IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
					// The standard's own file is found the same way; a location outside the
					// workspace gives a null IFile, and then nothing is deleted.
					final IPath location = Path.fromOSString(resource.getURI().toFileString());
					final IFile file = root.getFileForLocation(location);

					if (file != null) {
						final IResource[] list = {file};
						// Deletes through the workspace with force set to true, so a file out of
						// sync with the file system is removed as well.
						ResourcesPlugin.getWorkspace().delete(list, true, new NullProgressMonitor());
					}
				} catch (CoreException e) {
					LOG.error(e.getLocalizedMessage(), e);
					// A CoreException while deleting is logged and also shown to the user in an
					// error dialog under the delete title.
					MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
							Messages.DeleteConfirmationTitle, e.getLocalizedMessage());
				}
			}
		} else if (ConfigStandardActionType.CONFIGSTANDARD_OPEN == actionType){
			if (standard != null) {
				// The error check runs before looking for an open editor, so it runs and commits
				// its fixes even when the standard's editor is only activated.
				boolean hasErrors = resolveErrors();
				try {
					final IEditorReference[] refs = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
							.getEditorReferences();
					boolean shouldOpen = true;
					// Scans the open editors; one whose input wraps a standard equal to this one
					// is activated instead of opening a second editor.
					for (int i = 0; i < refs.length; i++) {
						ConfigurationStandardEditorInput refStandardEditInput = null;
						ConfigurationStandard refsStandard = null;
						final IEditorInput refEditInput = refs[i].getEditorInput();
						if (refEditInput instanceof ConfigurationStandardEditorInput) {
							refStandardEditInput = (ConfigurationStandardEditorInput) refEditInput;
						}
						if (refStandardEditInput != null) {
							refsStandard = refStandardEditInput.getConfigurationStandard();
						}
						if (refsStandard != null && refsStandard.equals(standard)) {
							PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
									.activate(refs[i].getPart(false));
							shouldOpen = false;
							refs[i].getEditor(false);
							break;
						}
					}
					if (shouldOpen) {
						final ConfigurationStandardEditorInput input = new ConfigurationStandardEditorInput(standard);
						final IEditorPart openedEditor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
								.openEditor(input, getEditorId());
						
						// After errors were found, only a freshly opened editor is marked dirty;
						// an editor that was just activated is left as it was.
						if (hasErrors && openedEditor instanceof ChangeEditor) {
							ChangeEditor changeEditor = (ChangeEditor) openedEditor;
							changeEditor.markDirty(true);
						}
						
					}	
				} catch (PartInitException e) {
					LOG.error(e.getLocalizedMessage(), e);
				}
			}
		} else if(ConfigStandardActionType.CONFIGSTANDARD_RENAME == actionType){
			if(standard == null){
				return;
			}
			
			// A standard without a resource hands a null URI to the rename dialog.
			String uri = standard.eResource() == null ? null : standard.eResource().getURI().toString();
			RenameDialog dialog = new RenameDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
					standard.getName(), EnumJobType.CONFIG_STANDARD_LITERAL.toString(), standard.getProject(), uri);

			// Only OK renames; Cancel leaves the standard unchanged.
			if (dialog.open() == Window.OK) {
				try {
					/*
					 * change name
					 */
					standard.setName(dialog.getValue());
					
					/*
					 * Save resource
					 */
					Resource resource = standard.eResource();
					assert resource != null;
					// Steps run in order: set the new name in memory, save the resource, refresh
					// the whole project, then reload through ChangeEMFUtil; an exception at any
					// step is only logged and the earlier steps stay in effect, such as the new
					// name in memory.
					resource.save(Collections.EMPTY_MAP);
					
					/*
					 * refresh workspace
					 */
					ProjectsManager manager = new ProjectsManager(standard.getProject());
					// Refreshes at infinite depth so the workspace sees the rewritten file before
					// the domain resource is reset and reloaded.
					manager.getCurrentIProject().refreshLocal(IResource.DEPTH_INFINITE, null);
					
					/*
					 * Reset and reload resource
					 */
					ChangeEMFUtil.updateDomainResource(resource);
					
				} catch (Exception e) {
					LOG.error(e.getLocalizedMessage(), e);
				}
			}
		} else if(ConfigStandardActionType.CONFIGSTANDARD_COMPARE == actionType){
			// The standard is handed to the comparison action as it is, with no null check here.
			OpenNewConfigComparisonAction action = new OpenNewConfigComparisonAction(standard);
			action.run();
		}
	}

	/**
	 * Checks the standard, shows the errors found, commits any fixes and then reports whether the
	 * checker has errors; the answer is read after the fixes are committed.
	 */
	private boolean resolveErrors() {
		ErrorChecker errorChecker = ErrorCheckerFactory.INSTANCE.createErrorChecker();
		errorChecker.checkErrors(standard);
		errorChecker.showErrors();
		errorChecker.commitFixes();

		return errorChecker.hasErrors();
  	}
 
	/**
	 * Subclasses can override this to open the same input in a different editor.
	 */
	protected String getEditorId() {
		// Open the Configuration Standard editor
		return "com.lanronia.change.config.standard.editor";
	}

	/**
	 * Allows user to cancel the removal of configuration standard.
	 */
	private boolean preDeleteWarning(final ConfigurationStandard configStandard) {
		// Returns true only when the user confirms; the message is formatted with the standard's
		// name as {0}.
		boolean ret = MessageDialog.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				Messages.DeleteConfirmationTitle, MessageFormat.format(Messages.DeleteConfirmationMessage, configStandard.getName()));
		if (!ret) {
			return ret;
		}

		return true;
	}

	/**
	 * @return the currentProject
	 */
	public String getCurrentProject() {
		return currentProject;
	}

	/**
	 * @param currentProject
	 */
	public void setCurrentProject(String currentProject) {
		this.currentProject = currentProject;
	}
}
