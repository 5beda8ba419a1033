/*
 * Handles callbacks from script generation for one change job. When a generated script exists as a
 * file, it asks the user on the UI thread whether to open it. When generation completes, it
 * refreshes the job's SQL data output folder so that the new files appear in the workspace. The
 * started notification and the iterator form of notifyScriptGenerated do nothing.
 */
package com.lanronia.change.data.comparison.editor.action;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.resolution.scriptgen.IDDLGenCallback;
import com.lanronia.change.common.ui.actions.OpenSQLFileAction;
import com.lanronia.change.data.resolution.project.SQLDataResourceType;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.dbconnection.ServerIdentifier;

import java.io.File;
import java.util.Iterator;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.UIJob;

public class DataSyncScriptUICallback  implements IDDLGenCallback {
	
	private ChangeJob changeJob;
	
	public DataSyncScriptUICallback(ChangeJob changeJob) {
		this.changeJob = changeJob;
	}

	@Override
	public void notifyGenerationComplete(boolean status, String statusMsg) {
		// The refresh happens whatever the status value is, so output written before a failure
		// also becomes visible.
		refresh(getOutputFolder());
		
	}

	@Override
	public void notifyGenerationStarted() {
		
	}

	@Override
	public void notifyScriptGenerated(final ServerIdentifier target, String scriptName, final String script) {
		// The script argument is used as a file path. If nothing exists at that path, no prompt is
		// shown.
		File file = new File(script);
		if (file.exists()) {
			// The prompt is posted as a UIJob because generation can report from a background
			// thread.
			UIJob uiJob = new UIJob(Messages.DataSyncScriptUICallback_OpeningDMLScript) {

				public IStatus runInUIThread(IProgressMonitor monitor) {
					boolean result = MessageDialog.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
							 Messages.DataSyncScriptUICallback_OpenDMLScript, Messages.DataSyncScriptUICallback_DoYouWantOpen + Path.fromOSString(script).lastSegment() + "?");
					if (result) {
						// The target's unique identifier is handed to the open action along with
						// the script path.
						OpenSQLFileAction open = new OpenSQLFileAction(target.getUniqueIdentifier(), script, false);
						open.run();
					}
					return org.eclipse.core.runtime.Status.OK_STATUS;

				}

			};
			uiJob.schedule();
		}
	}

	private IContainer getOutputFolder() {
		ProjectsManager manager = new ProjectsManager(changeJob.getProject());
		// The folder is found from the job's project and the job's name under the SQL data
		// resource type.
		return   manager.getFolder(SQLDataResourceType.INSTANCE, changeJob.getName());
		
			}

	private void refresh(IContainer folder) {
		try {
			// DEPTH_INFINITE also refreshes nested folders. A CoreException is caught here, so
			// completion handling still returns normally.
			folder.refreshLocal(IContainer.DEPTH_INFINITE, null);
		} catch (CoreException e) {
			
		}
	}

	@Override
	public void notifyScriptGenerated(ServerIdentifier targetSystem,
			String scriptType, String statement, Iterator<String> scriptOutput) {
		
		
	}
	
	

}
