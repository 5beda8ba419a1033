package com.lanronia.change.schema.archive.editor.action;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.newrefinements.ui.action.AbstractSelectedObjectsAction;
import com.lanronia.dbconnection.ServerIdentifier;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITreeSelection;

/**
 * Action that runs another action with the archive version as its source.
 */
public class DelegateAction extends Action
{
	private AbstractSelectedObjectsAction action;
	private SchemaArchiveVersion archiveVersion;

	/**
	 * Constructor.
	 * 
	 * @param archiveVersion the archive version
	 * @param action the action to delegate
	 */
	public DelegateAction(SchemaArchiveVersion archiveVersion, AbstractSelectedObjectsAction action)
	{
		this.action = action;
		this.archiveVersion = archiveVersion;
	}
	
	/**
	 * Constructor.
	 * 
	 * @param archiveVersion the archive version
	 * @param action the action to delegate
	 * @param text the action text
	 */
	public DelegateAction(SchemaArchiveVersion archiveVersion, AbstractSelectedObjectsAction action, final String text)
	{
		super(text);
		this.action = action;
		this.archiveVersion = archiveVersion;
	}

	/**
	 * Change the source and target items to archive version and the target server used to do the
	 * archiving and execute the action.
	 */
	@Override
	public void run()
	{
		// The delegate's source item is rebuilt on every run from the archive version. It replaces
		// whatever source the delegate held before.
		ChangeJobItem<?> sourceItem = action.createSourceItem();
		sourceItem.init(archiveVersion);
		action.setSourceItem(sourceItem);

		ChangeJobDatasourceItem targetItem = action.createTargetItem();
		final ChangeJob changeJob = archiveVersion.getParentJob(); 
		// The target server comes from the source item of the job that owns the version. If that
		// item cannot adapt to ServerIdentifier, the target keeps the identifier createTargetItem
		// gave it.
		ServerIdentifier serverIdentifier = (ServerIdentifier) changeJob.getSourceItem().adapt(ServerIdentifier.class);
		if (null != serverIdentifier)
		{
			targetItem.setUniqueIdentifier(serverIdentifier.getUniqueIdentifier());
		}
		action.setTargetItem((ChangeJobItem<?>) targetItem);

		action.setProject(changeJob.getProject());
		action.run();
	}

	/**
	 * Check if the action used is enabled
	 * @param selection
	 */
	public void deteremineEnableState(ISelection selection)
	{
		// A selection that is not a tree selection leaves both the delegate's selection and this
		// action's enabled state unchanged.
		if (selection instanceof ITreeSelection)
		{
			action.setSelection((ITreeSelection) selection);
			// Enabled only when the delegate can execute and the version is still attached to an
			// EMF resource.
			setEnabled(action.canExecute() && archiveVersion != null && archiveVersion.eResource() != null);
		}
	}	
	
	/**
	 * Returns the action delegated.
	 * @return the action
	 */
	public AbstractSelectedObjectsAction getUsedAction()
	{
		return action;
	}
}
