/*
 * Opens a selected history result in the results editor by handing the hosting editor and the
 * result to OpenDataResultAction.
 */
package com.lanronia.change.data.comparison.editor.history;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.data.comparison.editor.action.OpenDataResultAction;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult;

import org.eclipse.jface.viewers.TableViewer;

/**
 * Action to open the result in the results editor
 */
public class DataResultOpenAction extends GenericHistoryDataComparisonAction
{
	private ChangeEditor	editor;

	/**
	 * @param editor
	 * @param viewer
	 */
	public DataResultOpenAction(ChangeEditor editor, TableViewer viewer)
	{
		super(Messages.DataResultOpenAction_OpenLabel, viewer);
		this.editor = editor;
	}

	/*
	 * (non-Javadoc)
	 * @see com.lanronia.change.common.editor.page.history.GenericHistoryAction#runMenuAction(java.lang.Object)
	 */
	protected void runMenuAction(Object result)
	{
		// The argument is cast directly, so it must be a DataChangeJobResult; the editor field
		// gives the delegate the editor in which to show it.
		OpenDataResultAction action = new OpenDataResultAction(editor, (DataChangeJobResult)result);
		action.run();
	}

}
