/*
 * Opens a saved schema comparison version in its job's editor and shows it on the results page.
 * run refuses while the parent job cannot be edited, opens or reuses the editor through
 * OpenNewSchemaComparisonAction, and then either shows the version directly or, when an unsaved
 * result is open and the user chooses to save it, waits for the save job via SaveListener. The
 * editor's opening-result-page flag keeps opens from overlapping: it is set before the work starts
 * and cleared in openResultPage's finally block, in the catch, or on a failed save.
 */
package com.lanronia.change.schema.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.dialog.SaveCurrentResultDialog;
import com.lanronia.change.common.editor.dialog.UnableToOpenResultDialog;
import com.lanronia.change.schema.comparison.editor.SchemaComparisonManager;
import com.lanronia.change.schema.comparison.editor.results.ResultsPage;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.UIJob;

public class OpenSchemaComparisonResultAction extends Action 
{	
	/**
	 * Version to display; it must be set through setVersion before run, because run dereferences
	 * it at once to reach the parent job.
	 */
	private SchemaComparisonVersion version = null;
	private static final Logger LOG = Logger.getLogger(OpenSchemaComparisonResultAction.class);
	
	public void setVersion(SchemaComparisonVersion version)
	{
		this.version = version;
	}
	
	/**
	 * Posts the error dialog through a system UIJob so it can be called from any thread; the
	 * dialog appears after the caller has returned.
	 */
	private static void showJobRunningMessage()
	{
		UIJob job = new UIJob(Messages.OpenSchemaComparisonResultAction_UnableToOpenComparisonVersionTitle)
		{

			@Override
			public IStatus runInUIThread(IProgressMonitor monitor)
			{
				MessageDialog.openError
				(
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
			    	Messages.OpenSchemaComparisonResultAction_UnableToOpenComparisonVersionTitle, 
			    	Messages.OpenSchemaComparisonResultAction_UnableToOpenComparsionVersionDetail
				);
				return Status.OK_STATUS;
			}
			
		};
		job.setSystem(true);
		job.schedule();
	}
	
	public void run()
	{
		
		//Not allowed to open results of a Schema Comparison that is running
		SchemaComparisonJob job = (SchemaComparisonJob)version.getParentJob();
		if (!job.isCanEdit())
		{
			showJobRunningMessage();
			return;
		}
		
		// Maps the job's EMF resource URI to a workspace file so the editor action can open the
		// job file; the first match is used when several workspace files share the location.
		IFile file = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocation(new Path(job.eResource().getURI().toFileString()))[0];
		OpenNewSchemaComparisonAction openEditorAction = new OpenNewSchemaComparisonAction(job, file);
		openEditorAction.run();
		
		// Null when no editor was opened, in which case run does nothing more.
		ChangeEditor editor = (ChangeEditor)openEditorAction.getOpenedEditor();
		
		if (editor != null && editor.getChangeJob() != null)
		{
			//If it is ChangeJob currently running , prompt the user with a error dialog
			if (!editor.getChangeJob().isCanEdit())
			{
				showJobRunningMessage();
				return;
			}
			// While a result page open is already in progress in this editor, a second request
			// only shows a dialog.
			if (editor.isOpeningResultPage())
			{
				UnableToOpenResultDialog.showDialog();			
				return;
			}
			try
			{
				// Set before any dialog so other requests see it; it is cleared by
				// openResultPage's finally block, by the catch below, or by SaveListener when the
				// save fails.
				editor.setOpeningResultPage(true);
				if (editor.isUnsavedVersionOpen())
				{
					SaveCurrentResultDialog confirmDialog = new SaveCurrentResultDialog(editor);
					if (confirmDialog.shouldSaveCurrentResult())
					{					
						// The listener is attached before the save starts so its completion is not
						// missed; opening the page is then left to SaveListener, hence the return.
						confirmDialog.addListener(new SaveListener(editor));
						confirmDialog.saveCurrentResult();
						return;
					}
				}			
				openResultPage(editor);   
			}
			catch(Exception e)
			{
				LOG.error(e.getLocalizedMessage(),e);								
				editor.setOpeningResultPage(false);
			}
		}
	}
	
	/**
	 * Completes a deferred open once the save job ends: a failed save only releases the opening
	 * flag, and a successful one opens the page in a UIJob because done may be called off the UI
	 * thread.
	 */
	class SaveListener extends JobChangeAdapter
	{
		private ChangeEditor editor;
		
		public SaveListener(ChangeEditor editor)
		{
			assert (editor != null);
			this.editor = editor;
		}
		
		public void done(IJobChangeEvent event)
		{
			if (!event.getResult().isOK())
			{
				editor.setOpeningResultPage(false);
				return;
			}
			UIJob job = new UIJob(Messages.OpenSchemaComparisonResultAction_OpenResult)
			{
				public IStatus runInUIThread(IProgressMonitor monitor)
				{
					openResultPage(editor);
					return Status.OK_STATUS;
				}		
			};
			job.setSystem(true);
			job.schedule();
		}
	}

	/**
	 * Finds the results page by id, creating and adding it on first use, points it at version and
	 * activates it. The finally block resets the manager's unsaved version and the editor's
	 * unsaved and opening flags even when the page fails to initialise, so later opens are not
	 * blocked.
	 */
	private void openResultPage(ChangeEditor editor)
	{
		try
		{
			// note: Create results page if it does not existing
			ResultsPage rPage = (ResultsPage) editor.findPage("com.lanronia.change.schema.comparison.editor.results.ResultsPage");
			if (rPage == null)
			{
				rPage = new ResultsPage(editor);
				editor.addPage(rPage);
			}
			rPage.setVersionToDisplay(version);
			editor.setActivePage ("com.lanronia.change.schema.comparison.editor.results.ResultsPage");
		}
		catch (PartInitException e)
		{
			LOG.error(e.getLocalizedMessage(),e);		
		}
		finally
		{
			SchemaComparisonManager manager = (SchemaComparisonManager)editor.getContentDesciptor().getEditorManager();
			manager.setCurrentUnsavedVersion(null);
			editor.setUnsavedVersionOpen(false);
			editor.setOpeningResultPage(false);
		}
	}
}
