package com.lanronia.change.jobs.explorer.contrib;

import com.lanronia.change.common.editor.util.IChangeEditorManager;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.dialogs.SaveAsDialog;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.util.CommonUtil;
import com.lanronia.change.jobs.explorer.model.ChangeJobsExplorerNode;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.common.datasource.explorer.contrib.IETDatasourceExplorerSavingServiceContrib;
import com.lanronia.common.datasource.explorer.ui.tree.ETDatasourceNodeUtils;

import java.util.Date;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;

/**
 * Contributes Save As for job nodes in the explorer. The selected job is renamed, reset and
 * written to a newly generated file by the editor manager registered for the job's editor.
 */
public class ChangeJobsExplorerNodeSavingServiceProvider implements
		IETDatasourceExplorerSavingServiceContrib {

	private static final Logger LOG = Logger.getLogger(ChangeJobsExplorerNodeSavingServiceProvider.class);

	public static final String CONFIG_ARCHIVE_EDITOR_ID = "com.lanronia.change.config.archiveEditor"; //$NON-NLS-1$
	public static final String CONFIG_COMPARE_EDITOR_ID = "com.lanronia.change.config.comparisonEditor"; //$NON-NLS-1$
	public static final String DATA_COMPARE_EDITOR_ID = "com.lanronia.change.data.comparisonEditor"; //$NON-NLS-1$
	public static final String SCHEMA_ARCHIVE_EDITOR_ID = "com.lanronia.change.schema.archiveEditor"; //$NON-NLS-1$
	public static final String SCHEMA_COMPARE_EDITOR_ID = "com.lanronia.change.schema.compareEditor"; //$NON-NLS-1$
	public static final String SCHEMA_MIGRATION_EDITOR_ID = "com.lanronia.change.schema.migrationEditor"; //$NON-NLS-1$

    public void doSaveAs() {

    	ChangeJobsExplorerNode jobNode = getJobNodeForSaveAs();

    	if (jobNode == null) {
    		return;
    	}

        Object modelObject = jobNode.getModelObject();

        if (modelObject instanceof IChangeJob) {

	        // The user has selected a job in the explorer so get the
			// instance of ChangeJob that corresponds to that selection
    		ChangeJob changeJob = ((IChangeJob) modelObject).getJobObject();

    		if (changeJob == null) {
    			// Cannot do a save as if we don't know what type of job
    			// it is
    			return;
    		}

    		// Determine the editor which handled this job from its JobType

    		String jobEditorId = changeJob.getEditorId();

    		// A job without a stored editor id falls back to a fixed mapping from its job type
    		// value to an editor id. Values outside 0 to 5 leave the id empty, and the save is
    		// abandoned below.
    		if (jobEditorId == null || jobEditorId.equals("")) { //$NON-NLS-1$
	    		switch (changeJob.getJobType().getValue()) {
    			case EnumJobType.CONFIG_ARCHIVE:
    				jobEditorId = CONFIG_ARCHIVE_EDITOR_ID;
    				break;
				case EnumJobType.CONFIG_COMPARE:
					jobEditorId = CONFIG_COMPARE_EDITOR_ID;
					break;
				case EnumJobType.DATA_COMPARE:
					jobEditorId = DATA_COMPARE_EDITOR_ID;
					break;
				case EnumJobType.SCHEMA_ARCHIVE:
					jobEditorId = SCHEMA_ARCHIVE_EDITOR_ID;
					break;
				case EnumJobType.SCHEMA_COMPARE:
					jobEditorId = SCHEMA_COMPARE_EDITOR_ID;
					break;
				case EnumJobType.SCHEMA_MIGRATION:
					jobEditorId = SCHEMA_MIGRATION_EDITOR_ID;
					break;
				}
    		}

    		if (jobEditorId == null || jobEditorId.equals("")) { //$NON-NLS-1$
    			return;
    		}

    		// The extension comes from the editor's declaration under org.eclipse.ui.editors. An
    		// editor not declared there yields an empty string and ends the save.
    		String jobFileExtension = getJobFileExtension(jobEditorId);

    		if (jobFileExtension == null || jobFileExtension.equals("")) { //$NON-NLS-1$
    			return;
    		}

         	// Obtain the new job name from the user
         	SaveAsDialog dialog = new SaveAsDialog(
         			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
         			changeJob.getName(),
         			changeJob.getJobType().getName(),
         			changeJob.getProject());

         	// The job is changed only after OK. Cancelling leaves it as it was.
         	if (dialog.open() == Dialog.OK) {
         		String newJobName = dialog.getValue();

	     		// Configure the job to reflect the newly entered
	     		// values
	     		changeJob.setName(newJobName);
	     		// Run date set to the epoch and results cleared, so the saved job carries no run
	     		// history.
	     		changeJob.setRunDate(new Date(0));
	     		changeJob.getResults().clear();

	     		// Obtain the name of the file where the new job will be
	     		// stored
	     		String jobFilename = CommonUtil.getJobFilename(
	     				changeJob.getJobType().getName(), jobFileExtension,
	     				changeJob.getProject());

	     		// Determine the file to store the new job
	     		ProjectsManager manager = new ProjectsManager(changeJob.getProject());
	     		// The file name is generated from the job type and project, not from the name
	     		// typed in the dialog.
	     		IFile file = manager.getFile(jobFileExtension, jobFilename);

				String filename = file.getLocation().toString();
				Resource resource = ChangeEMFUtil.createResource(filename);

				// Get the editor manager for the type of job being processed
				IChangeEditorManager editorManager = getChangeEditorManager(jobEditorId);

				// Without a registered manager nothing is written to the resource.
				if (editorManager != null) {
					// Set its target to the newly configured job
					editorManager.setTarget(changeJob);
					// Forcibly save the new job
					editorManager.save(resource, new NullProgressMonitor(), true);
				}
         	}
         }
	}

    /**
     * Enabled exactly when getJobNodeForSaveAs finds a node, which is the same condition doSaveAs
     * needs to act.
     */
    public boolean isSaveAsAllowed() {
    	// If a single file job node is selected, then its save as
    	// operation will be enabled.
    	ChangeJobsExplorerNode jobNode = getJobNodeForSaveAs();

		if (jobNode != null) {
			return true;
		}

    	return false;
    }

	/**
	 * Returns a node only when exactly one element is selected and it is a ChangeJobsExplorerNode.
	 * Otherwise returns null. The casts require the selection to be a StructuredSelection.
	 */
	private ChangeJobsExplorerNode getJobNodeForSaveAs() {
	    IStructuredSelection selection = ETDatasourceNodeUtils.getInstance()
				.getSelectedNodes();

		if (((StructuredSelection) selection).size() == 1) {
			Object element = ((StructuredSelection) selection).getFirstElement();

			// Check to make sure the selection is a job node (not a
			// node for a collection of jobs, for example)
			if (element instanceof ChangeJobsExplorerNode) {
				return (ChangeJobsExplorerNode)element;
			}
		}

		return null;
	}

	private String getJobFileExtension(String editorId) {

		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IExtensionPoint ep = reg
				.getExtensionPoint("org.eclipse.ui.editors"); //$NON-NLS-1$
		IExtension[] extensions = ep.getExtensions();

		for (int i = 0; i < extensions.length; i++) {
			IExtension ext = extensions[i];
			IConfigurationElement[] configElements = ext
					.getConfigurationElements();
			// Only the first configuration element of each extension is examined.
			String id = configElements[0].getAttribute("id"); //$NON-NLS-1$

			if (editorId.equals(id)) {
				String jobFileExtension = configElements[0]
						.getAttribute("extensions"); //$NON-NLS-1$
				return jobFileExtension;
			}
		}

		// Returns an empty string rather than null when no editor matches. The caller treats both
		// the same way.
		return ""; //$NON-NLS-1$
	}

	private IChangeEditorManager getChangeEditorManager(String editorId) {

		IConfigurationElement configElement = findRegistryDescriptor(editorId);

		// The manager is read from the first editorContent child only. With no editorContent
		// children the result is null.
		IConfigurationElement[] elements = configElement
				.getChildren("editorContent"); //$NON-NLS-1$
		IConfigurationElement editorContentConfig = null;
		if (elements.length > 0) {
			editorContentConfig = elements[0];
			elements = editorContentConfig
					.getChildren("manager"); //$NON-NLS-1$
			IChangeEditorManager manager = getEditorManager(elements);
			return manager;
		}

		return null;
	}

	private IConfigurationElement findRegistryDescriptor(String editorId) {

		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IExtensionPoint ep = reg
				.getExtensionPoint("com.lanronia.change.common.editor.changeEditor"); //$NON-NLS-1$
		IExtension[] extensions = ep.getExtensions();

		for (int i = 0; i < extensions.length; i++) {
			IExtension ext = extensions[i];
			IConfigurationElement[] editorConfigs = ext
					.getConfigurationElements();
			String id = editorConfigs[0].getAttribute("editorId"); //$NON-NLS-1$
			if (editorId.equals(id)) {

				return editorConfigs[0];
			}
		}

		return null;
	}

	private IChangeEditorManager getEditorManager(IConfigurationElement[] elements) {
		IChangeEditorManager manager = null;

		// Exactly one manager element is required. Zero or several give null, as does a class that
		// fails to instantiate, which is only logged.
		if (elements.length == 1) {
			try {
				manager = (IChangeEditorManager) elements[0]
						.createExecutableExtension("class"); //$NON-NLS-1$
			} catch (CoreException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
		}

		return manager;
	}
}
