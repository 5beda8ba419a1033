package com.lanronia.change.schema.archive.editor.action;

import com.lanronia.change.common.ui.actions.OpenSQLFileAction;
import com.lanronia.change.util.CommonUtils;

import java.text.MessageFormat;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.UIJob;

/**
 * Action to open extracted ddls.
 */
public class OpenDDLsAction extends Action
{
	private final String serverUniqueIdentifier;
	private final String rootDirectory;
	private final List<String> ddlList;

	/**
	 * Constructor.
	 * 
	 * @param serverUniqueIdentifier
	 *            The unique identifier of the server.
	 * @param rootDirectory
	 *            The root directory of the extracted ddls.
	 * @param ddlList
	 *            The list of relative path for each extracted ddl.
	 */
	public OpenDDLsAction(final String serverUniqueIdentifier, final String rootDirectory, final List<String> ddlList)
	{
		this.serverUniqueIdentifier = serverUniqueIdentifier;
		this.rootDirectory = rootDirectory;
		this.ddlList = ddlList;
	}

	@Override
	public void run()
	{
		// Dialogs must run on the UI thread, so the work is wrapped in a UIJob. run() returns as
		// soon as the job is scheduled.
		UIJob job = new UIJob(Messages.OpenDDLsAction_OpenDDLScript)
		{

			@Override
			public IStatus runInUIThread(IProgressMonitor monitor)
			{
				// Only exactly one script is offered for opening. Zero or several scripts fall
				// through to opening the root directory.
				if (ddlList.size() == 1)
				{
					// A single script: offer to open the file directly
					if (MessageDialog.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
							Messages.OpenDDLsAction_OpenDDLScript, Messages.OpenDDLsAction_OpenDDLScriptQuestion))
					{

						// The entry is passed exactly as stored in ddlList, without joining it to
						// rootDirectory.
						OpenSQLFileAction action = new OpenSQLFileAction(serverUniqueIdentifier, ddlList.get(0), false);
						action.run();
					}
				}
				else
				{
					// Several scripts: open the root directory that contains them
					boolean lSuccess = CommonUtils.openDirectory(rootDirectory);
					// If the directory cannot be opened, its path is shown so the user can locate
					// the scripts.
					if (!lSuccess)
					{
						// show error
						MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
								Messages.OpenDDLsAction_OpenDDLScript, MessageFormat.format(
										Messages.OpenDDLsAction_OpenDDLScriptDirectory, rootDirectory));
					}
				}
				// The status is OK even when the user declines or the directory fails to open;
				// those cases are reported only by dialog.
				return Status.OK_STATUS;
			}
		};
		job.schedule();
	}

}
