/*
 * Confirms with the user and then deletes the data comparison results selected in a history table.
 * The action is enabled only for a single selection. After a yes answer it schedules a short UI
 * job that re-reads the viewer's current selection, deletes every selected result, closes the
 * editor's results pages if they show a deleted result, and refreshes the table and the owning
 * project.
 */
package com.lanronia.change.data.comparison.editor.history;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.data.comparison.action.DeleteDataResultAction;
import com.lanronia.change.data.comparison.editor.results.ResultsPage;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult;
import com.lanronia.change.data.result.specification.api.IDataJobResult;
import com.lanronia.change.projects.ProjectsManager;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.progress.UIJob;

/**
 * Action to prompt the user to delete a result
 *
 */
public class DataResultDeleteAction extends GenericHistoryDataComparisonAction
{
	/**
	 * Editor hosting the history page, used for the dialog shell, for finding and removing result
	 * pages and for locating the project to refresh.
	 */
	private ChangeEditor	editor;

	/**
	 * @param editor
	 * @param viewer
	 */
	public DataResultDeleteAction(ChangeEditor editor, TableViewer viewer)
	{
		super(Messages.DataComparisonHistoryPage_RemoveLabel, viewer);
		this.editor = editor;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.lanronia.change.common.editor.page.history.GenericHistoryAction#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event)
	{
		ISelection selection = event.getSelection();
		// Replaces the inherited check rather than extending it, so deletion is offered for any
		// single selected element, including results whose detail has no file; an empty or
		// multiple selection disables it.
		setEnabled(selection != null && ((StructuredSelection)selection).size() == 1);
	}

	/*
	 * (non-Javadoc)
	 * @see com.lanronia.change.common.editor.page.history.GenericHistoryAction#runMenuAction(java.lang.Object)
	 */
	protected void runMenuAction(Object result)
	{
		// Display prompt to user whether to remove the result

		// Get the shell
		MessageBox messageBox = new MessageBox(editor.getEditorSite().getShell(), SWT.YES | SWT.NO);
		messageBox.setMessage(Messages.DataComparisonHistoryPage_ConfirmRemoveMessage);

		messageBox.setText(Messages.DataComparisonHistoryPage_ConfirmRemoveTitle);

		// Any answer other than yes, including closing the dialog, cancels before anything is
		// scheduled.
		if (messageBox.open() != SWT.YES)
		{
			return;
		}

		UIJob uiJob = new UIJob(Messages.DataComparisonHistoryPage_RemoveJobName)
		{
			public IStatus runInUIThread(IProgressMonitor monitor)
			{
				// The selection is read again when the job runs instead of using the method
				// argument, so every element selected at that moment is deleted, and each must be
				// a DataChangeJobResult or the cast below fails.
				ISelection sel = getViewer().getSelection();
				if (sel != null && !sel.isEmpty())
				{
					IStructuredSelection strSel = (IStructuredSelection)sel;
					Object[] objResults = strSel.toArray();
					DataChangeJobResult[] results = new DataChangeJobResult[objResults.length];
					for (int i = 0; i < results.length; i++)
					{
						results[i] = (DataChangeJobResult)objResults[i];
					}
					DeleteDataResultAction delAction = new DeleteDataResultAction(results);
					delAction.run();
					closeResultsPages(results);
					getViewer().refresh();
					// refresh the project
					ProjectsManager manager = new ProjectsManager(editor.getChangeJob().getProject());
					manager.refresh();
					return Status.OK_STATUS;
				}
				return Status.OK_STATUS;
			}
		};

		uiJob.setPriority(Job.SHORT);
		uiJob.schedule();
	}

	/**
	 * Closes the results pages if they show one of the deleted results
	 * 
	 * @param results
	 */
	private void closeResultsPages(DataChangeJobResult[] results)
	{
		IFormPage page = editor.findPage("com.lanronia.change.data.comparison.editor.results.ResultsPage");
		if (page != null)
		{
			ResultsPage<?> resultsPage = (ResultsPage<?>)page;
			for (int i = 0; i < results.length; i++)
			{
				IDataJobResult<?, ?> result = resultsPage.getResult();
				// Compares the result shown on the page with each deleted one; for example,
				// deleting results A and B while the page shows B matches on the second pass,
				// removes the pages and stops.
				if (result.getDataChangeJobResult().equals(results[i]))
				{
					// The database results page is removed along with the results page, and each
					// page's index is read just before its own removal.
					IFormPage dbPage = editor.findPage("com.lanronia.change.data.comparison.editor.results.DatabaseResultsPage");
					if (dbPage != null)
					{
						editor.removePage(dbPage.getIndex());
					}
					editor.removePage(resultsPage.getIndex());
					return;
				}
			}
		}
	}

}
