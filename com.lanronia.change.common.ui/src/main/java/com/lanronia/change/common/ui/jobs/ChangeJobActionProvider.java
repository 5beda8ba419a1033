package com.lanronia.change.common.ui.jobs;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.ui.actions.OpenExportWizardAction;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionGroup;

/**
 * Purpose: <p>ChangeJobActionProvider is a foundational class to create an action 
 * provider for a node.</p>
 * 
 * <p>Subclasses should override the following as it pertains to them:
 * <ul>
 *   <li> protected ChangeJobAction createOpenAction() </li>
 * 	 <li> protected ChangeJobAction createOpenResultAction() </li>
 *   <li> protected ChangeJobAction createDeleteAction() </li>
 *   <li> protected ChangeJobAction createRunAction() </li>
 *   <li> protected ChangeJobAction createNewAction() </li>
 *   <li> protected ChangeJobAction createRenameAction() </li>
 *   <li> protected ChangeJobAction createViewReportAction() </li>
 * </ul>
 * </p>
 * 
 * <p>In the case that the standard actions do not work and you want a custom action for
 * your change job node, you will want to create a custom action that extends ChangeJobAction
 * with your specific behavior.</p>
 */
public abstract class ChangeJobActionProvider extends ActionGroup {

	/**
	 * The static instance of Logger
	 */
	private static final Logger LOG = Logger.getLogger(ChangeJobActionProvider.class);
	
	/**
	 * The job identifier used to differentiate jobs of different types.
	 */
	private String jobIdentifier = null;
	
	/**
	 * The set of actions to used within the node for this node.
	 */
	private Map<ChangeJobActionType, ChangeJobAction> typeToActionMap = null;

	/**
	 * init
	 * 
	 * Initializes this node with the given job identifier. A custom
	 * implementation class can override this for passing in additional
	 * information
	 * 
	 * @param jobIdentifier the jobIdentifier to use for searching in lucene
	 */
	public void init(String jobIdentifier) {
		
		assert jobIdentifier != null;
		
		this.jobIdentifier = jobIdentifier;
		// Each call builds a new map, so calling init again replaces every action. Before init
		// runs, getChangeJobAction returns null.
		this.typeToActionMap = new HashMap<ChangeJobActionType, ChangeJobAction>();
				
		//Create action for double-click/open
		this.initializeAction(ChangeJobActionType.OPEN, createOpenAction());
		
		//Create action for opening a result
		ChangeJobAction openResultAction = createOpenResultAction();
		// Only the open-result and view-report actions may be null, and they are then left
		// unregistered. The other create methods must return an action, because initializeAction
		// calls init on it.
		if(openResultAction != null) {
			this.initializeAction(ChangeJobActionType.OPEN_RESULT, openResultAction);
		}	
		
		// Create action for view report
		ChangeJobAction viewReportAction = createViewReportAction();
		if(viewReportAction != null) {
			this.initializeAction(ChangeJobActionType.VIEWREPORT, viewReportAction);
		}

		// Create action for deleting
		this.initializeAction(ChangeJobActionType.DELETE, createDeleteAction());
		
		// Create action for creating a new element
		this.initializeAction(ChangeJobActionType.NEW, createNewAction());
		
		// Create action for running
		this.initializeAction(ChangeJobActionType.RUN, createRunAction());
		
		// Create action for renaming
		this.initializeAction(ChangeJobActionType.RENAME, createRenameAction());		
	}
	
	/**
	 * initializeAction
	 * 
	 * Sets the appropriate action type and the associated action.
	 * 
	 * @param type The type of action to add.
	 * @param action The action to add.
	 */
	private void initializeAction(ChangeJobActionType type, ChangeJobAction action) {
		// This binds the action to this provider's identifier, so jobIdentifier must be set before
		// any action is registered.
		action.init(this.jobIdentifier);
		// There is one action per type; registering the same type again replaces the earlier
		// action.
		this.typeToActionMap.put(type, action);
	}
	
	/**
	 * Retrieves the job identifier for which this node is providing behavior.
	 * 
	 * @return The job identifier for which the provider provides actions for.
	 */
	public String getJobIdentifier() {
		return this.jobIdentifier;
	}
	
	/**
	 * Allows clients to get the appropriate action associated with this node.
	 * 
	 * @param type The type of action to get.
	 * @return The action to be used with this node.
	 */
	public ChangeJobAction getChangeJobAction(ChangeJobActionType type) {
		// This returns null for any type that was not registered, for example REPORT, which init
		// never adds.
		if (this.typeToActionMap != null && this.typeToActionMap.containsKey(type)) {
			return this.typeToActionMap.get(type);
		}
		return null;
	}
	
	/**
	 * Implementers should return a ChangeJobAction used to perform on the 
	 * source and target items involved.
	 * 
	 * @return The action to be performed on the source and target items of the
	 * 		   returned job.
	 */
	protected abstract ChangeJobAction createOpenAction();
	
	/**
	 * Implementers should return a ChangeJobAction used to view the result of a job.
	 * 
	 * @return The action to be performed to display a job result. If nothing, return null.
	 */
	protected abstract ChangeJobAction createOpenResultAction();

	/**
	 * Implementers should return a ChangeJobAction used to create an instance 
	 * of the change job with the appropriate context in place.
	 * 
	 * @return The action to be performed to create a new job context.
	 */
	protected abstract ChangeJobAction createNewAction();
	
	/**
	 * Implementers should return a ChangeJobAction used to execute a change job
	 * that was created with a particular source and target configuration.
	 * 
	 * @return The action to be performed when a job should be run against the current configuration.
	 */
	protected abstract ChangeJobAction createRunAction();
	
	/**
	 * Implementers should return a ChangeJobAction used to display the report of a change job.
	 * 
	 * @return The action to be performed to display the report of a job. If nothing, return null.
	 */
	protected abstract ChangeJobAction createViewReportAction();
	
	/**
	 * All customizations of ChangeJobActionProvider can use a change job action that can
	 * be used for deleting a change job.
	 * 
	 * @return The action to be performed to delete an existing job context.
	 */
	protected ChangeJobAction createDeleteAction() {
		// Subclasses may override this to supply their own delete behaviour.
		return new ChangeJobDeleteAction();
	}
	
	/**
	 * All customizations of ChangeJobActionProvider can use a change job action that can
	 * be used for renaming a change job.
	 * 
	 * @return The action to be performed to rename an existing job context.
	 */
	protected ChangeJobAction createRenameAction() {
		return new ChangeJobRenameAction();
	}	
	
	//----------------------------------------------------------------------------
	
	public OpenExportWizardAction createOpenExportWizardAction(IChangeJobResult result) {
		// The result must not be null; the wizard is built from its result object.
		OpenExportWizardAction action = new OpenExportWizardAction(result.getChangeJobResultObject());
		action.setText(Messages.JobNodeActionProvider_0);
		
		return action;
	}	
	
	//----------------------------------------------------------------------------
	
	class ChangeJobDeleteAction extends ChangeJobAction {
		
		@Override
		public void run() {
			
			IChangeJob job = getChangeJob();
			if(job == null) {
				return;
			}
							
			// Nothing is touched unless the user confirms; answering no returns at once.
			if(!preDeleteWarning(job)) {
				return;
			}

			ChangeJob changeJob = job.getJobObject();
			// Without a model resource there is nothing to delete, and no file is removed.
			if(changeJob == null || changeJob.eResource() == null) {
				return;
			}

			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();

			IPath location = Path.fromOSString(job.getJobFilePath());
			IFile file = root.getFileForLocation(location);	

			IFile tmpfile = null;
			try {
				
				// collect the result files (the first result's file and every
				// result detail file) that must be deleted with the job
				Vector<IResource> vec = new Vector<IResource>();
				// Only the first result whose resource is a file adds that resource's file, while
				// every such result adds its own detail file.
				boolean rootNeeded = true;
				for(ChangeJobResult<?> obj:changeJob.getResults()){
					try
					{
						// Results with no resource or a non-file URI are skipped entirely,
						// including their detail.
						if( obj.eResource() != null && obj.eResource().getURI().isFile())
						{
						  if( rootNeeded == true )
						  {
						    String loc = obj.eResource().getURI().toFileString();
						    IPath path = Path.fromOSString(loc);
						    tmpfile = root.getFileForLocation(path);	
						    vec.add(tmpfile);
						    rootNeeded = false;
						  }
						  if( obj.getChangeJobResultDetail() != null &&
						    ((ChangeJobResultDetail)obj.getChangeJobResultDetail()).eResource() != null &&
						    ((ChangeJobResultDetail)obj.getChangeJobResultDetail()).eResource().getURI().toFileString() != null )
						  {
							  String loc = ((ChangeJobResultDetail)obj.getChangeJobResultDetail()).eResource().getURI().toFileString();
							  IPath  path = Path.fromOSString(loc);
							  tmpfile = root.getFileForLocation(path);	
						      vec.add(tmpfile);
						  }
						}						
					}catch (Exception e)
					{
						// A failure on one result is logged and the loop continues, so the
						// remaining files are still collected.
						LOG.error(e.getLocalizedMessage(),e);
					}
				}
				// The result files go first, then the model resource, then the job file. A
				// CoreException from any delete stops the later steps and is only logged.
				for( IResource tmpFile : vec)
				{
					// Force true deletes the file even if the workspace is out of sync with the
					// file system.
					if( tmpFile != null )
					{
						tmpFile.delete(true, new NullProgressMonitor());
					}
				}
				changeJob.deleteResource();
				file.delete(true, new NullProgressMonitor());

			} catch (CoreException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
		}
		
		private boolean preDeleteWarning(IChangeJob job) {
			// openQuestion returns true only when the user answers yes.
			boolean ret = MessageDialog.openQuestion(PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getShell(), Messages.DeleteConfirmation,
					MessageFormat.format(Messages.DeleteConfirmationMessage,
							job.getName()));

			if (ret) {
				ret = true;
			}
			return ret;
		}
		
	}
}
