/*
 * Bridges a workbench object contribution to an AbstractSelectedObjectsAction. selectionChanged
 * stores the tree selection, hands it to the wrapped action, and enables the menu entry only when
 * both this class's datasource check and the action's canExecute pass. run then takes the job's
 * source item and project from the nearest change job result node on the first selected path, and
 * the target from the server above that node's group, before delegating to the action.
 * selectionChanged must therefore have stored a selection before run is called.
 */
package com.lanronia.change.schema.newrefinements.ui.action;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.jobs.explorer.model.ChangeJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.ChangeJobsGroupExplorerNode;
import com.lanronia.change.jobs.explorer.model.ChangeJobsResultExplorerNode;
import com.lanronia.common.datasource.core.support.ETElementTypeEnum;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.talon.core.model.IETPresentationElement;
import com.lanronia.talon.core.model.tree.IETTreeNode;
import com.lanronia.talon.core.support.IETModelElement;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public abstract class AbstractSelectedObjectsActionDelegate implements IObjectActionDelegate
{
	protected AbstractSelectedObjectsAction action;

	private ITreeSelection treeSelection;

	/**
	 * getAction is called from the constructor, so a subclass implementation runs before the
	 * subclass's own field initializers and should not depend on them.
	 */
	public AbstractSelectedObjectsActionDelegate()
	{
		action = getAction();
	}

	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart)
	{
		// Ignore
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.ui.IObjectActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction delegateAction)
	{
		// When no result node is found, the source item and project are both null, and the action
		// is still run with them.
		final IChangeJobResult result = getChangeJobResult();
		action.setSourceItem(getSourceItem(result));
		// getTargetItem returns null when no server is found; AbstractSelectedObjectsAction.run
		// then asks the user for a target if the job is to run.
		action.setTargetItem(getTargetItem(treeSelection));
		action.setProject(getProject(result));
		action.run();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
	 * org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(IAction delegateAction, ISelection selection)
	{
		// Check for the valid selections
		if (selection instanceof ITreeSelection)
		{
			treeSelection = (ITreeSelection) selection;
			action.setSelection(treeSelection);
			// Both checks must pass: this class requires every element to sit under one
			// datasource, while the action's canExecute applies its own rules.
			delegateAction.setEnabled(validateSelection(treeSelection) && action.canExecute());
		}
		else
		{
			delegateAction.setEnabled(false);
		}
	}

	/**
	 * Creates and returns concrete action delegate represents.
	 *
	 * @return action delegate.
	 */
	protected abstract AbstractSelectedObjectsAction getAction();

	private ChangeJobItem<?> getSourceItem(IChangeJobResult result)
	{
		if (result != null)
		{
			ChangeJobItem<?> item = action.createSourceItem();
			item.init(result.getChangeJobResultObject());
			return item;
		}
		return null;
	}

	private ChangeJobItem<?> getTargetItem(final ITreeSelection selection)
	{
		ChangeJobDatasourceItem target = action.createTargetItem();

		ServerIdentifier serverIdentifier = getLiveSource();
		if (serverIdentifier == null)
		{
			return null;
		}
		target.setUniqueIdentifier(serverIdentifier.getUniqueIdentifier());

		return target;
	}

	/**
	 * Gets the IChangeJobResult from the ITreeSelection
	 *
	 * @return the IChangeJobResult if it exists, else null
	 */
	private IChangeJobResult getChangeJobResult()
	{
		TreePath path = treeSelection.getPaths()[0];
		int count = path.getSegmentCount();
		// Scans from the deepest segment toward the root, so the result node nearest the selected
		// element is returned.
		for (int i = count - 1; i >= 0; i--)
		{
			Object segment = path.getSegment(i);
			if (segment instanceof ChangeJobsResultExplorerNode)
			{
				ChangeJobsResultExplorerNode explorerNode = (ChangeJobsResultExplorerNode) segment;
				return (IChangeJobResult) explorerNode.getModelObject();
			}
		}
		return null;
	}

	/**
	 * Gets the server owning the job group of the selected job result
	 *
	 * @return the source ServerIdentifier, or null if none is found
	 */
	private ServerIdentifier getLiveSource()
	{
		ServerIdentifier serverIdentifier = null;
		TreePath path = treeSelection.getPaths()[0];
		int count = path.getSegmentCount();
		// Unlike getChangeJobResult, this loop does not stop at the first match, so when several
		// result nodes lie on the path, the one nearest the root decides the server.
		for (int i = count - 1; i >= 0; i--)
		{
			Object segment = path.getSegment(i);
			if (segment instanceof ChangeJobsResultExplorerNode)
			{
				ChangeJobsResultExplorerNode explorerNode = (ChangeJobsResultExplorerNode) segment;
				// The casts assume the layout result node, then jobs node, then group node, then
				// server identifier; any other layout throws ClassCastException.
				ChangeJobsExplorerNode parentNode = (ChangeJobsExplorerNode) explorerNode.getParent();
				ChangeJobsGroupExplorerNode grandParentNode = (ChangeJobsGroupExplorerNode) parentNode
					.getParent();
				serverIdentifier = (ServerIdentifier) grandParentNode.getParent();
			}
		}
		return serverIdentifier;
	}

	private String getProject(IChangeJobResult result)
	{
		String project = null;
		if (result != null)
		{
			project = result.getChangeJob().getProject();
		}

		return project;
	}

	private boolean validateSelection(ITreeSelection selection)
	{
		Object[] array = selection.toArray();
		if (array.length == 0)
		{
			return false;
		}

		// Every element is cast to IETTreeNode. Only the first element's datasource is checked for
		// a model element, and the rest must resolve to that very same instance. For example, two
		// tables under one datasource pass, while one table from each of two datasources fails.
		IETPresentationElement datasourse = getDatasourse((IETTreeNode) array[0]);

		if (!validateDatasource(datasourse))
		{
			return false;
		}

		for (Object object : array)
		{
			IETTreeNode node = (IETTreeNode) object;
			if (datasourse != getDatasourse(node))
			{
				return false;
			}
		}
		return true;
	}

	private IETPresentationElement getDatasourse(IETTreeNode node)
	{
		// Starts from the parent, so a selected datasource node is matched against its ancestors,
		// not itself.
		IETPresentationElement parent = node.getParent();
		while (parent != null)
		{
			if (parent.getElementType() == ETElementTypeEnum.DATASOURCE)
			{
				return parent;
			}
			parent = parent.getParent();
		}
		return null;
	}

	private boolean validateDatasource(IETPresentationElement datasource)
	{
		if (datasource == null)
		{
			return false;
		}
		IETModelElement modelElement = datasource.getModelElement();
		if (modelElement == null)
		{
			return false;
		}
		return true;
	}
}
