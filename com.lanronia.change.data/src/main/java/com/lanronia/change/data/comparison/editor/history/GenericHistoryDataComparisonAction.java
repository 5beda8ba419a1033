/*
 * Base for the history-table actions on data comparison results: it keeps the table viewer for
 * subclasses and narrows the inherited enablement so that a single selected result is enabled only
 * when its detail is backed by a file.
 */
package com.lanronia.change.data.comparison.editor.history;

import com.lanronia.change.common.editor.page.history.GenericHistoryAction;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;

/**
 * Base class for history actions on data comparison results
 */
public abstract class GenericHistoryDataComparisonAction extends GenericHistoryAction
{

	private TableViewer	viewer;

	/**
	 * Constructor
	 * 
	 * @param actionName
	 * @param viewer
	 */
	public GenericHistoryDataComparisonAction(String actionName, TableViewer viewer)
	{
		super(actionName);
		this.viewer = viewer;
	}

	/*
	 * (non-Javadoc)
	 * @see com.lanronia.change.common.editor.page.history.GenericHistoryAction#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event)
	{
		super.selectionChanged(event);
		// If the inherited check already disabled the action, that decision stands and no file
		// lookup is made.
		if (!isEnabled())
		{
			return;
		}

		IStructuredSelection selection = (IStructuredSelection)event.getSelection();

		// One selection
		if (selection == null || selection.size() != 1 || !(selection.getFirstElement() instanceof DataChangeJobResult))
		{
			return;
		}

		DataChangeJobResult result = (DataChangeJobResult)selection.getFirstElement();
		setEnabled(ChangeEMFUtil.objectHasFile(result.getChangeJobResultDetail()));
	}

	protected TableViewer getViewer()
	{
		return viewer;
	}
}
