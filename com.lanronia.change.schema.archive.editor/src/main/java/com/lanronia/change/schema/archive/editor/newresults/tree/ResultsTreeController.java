/*
 * Runs the archive result tree on top of the common tree controller: it shows the result node tree
 * of a schema archive version, applies check-state changes and offers compare and DDL-extraction
 * actions in the context menu. refreshTreeViewer wraps the version's root result node in a
 * ResultTreeNode and sets it as viewer input on the UI thread. Check-state changes go either node
 * by node to the inherited strategy or, for large batches, through one pass from the root. Both
 * menu actions read the version from the manager; the compare action calls a method on it, so it
 * expects a non-null version.
 */
package com.lanronia.change.schema.archive.editor.newresults.tree;

import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.archive.ddlextraction.ExtractDDLScriptsJobInfo;
import com.lanronia.change.schema.archive.editor.action.DelegateAction;
import com.lanronia.change.schema.archive.editor.action.OpenExtractDDLAction;
import com.lanronia.change.schema.archive.editor.newresults.IArchiveResultsManager;
import com.lanronia.change.schema.comparison.editor.action.CompareSelectedObjectsAction;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.change.schema.ui.results.tree.CommonResultsTreeController;
import com.lanronia.change.schema.ui.results.tree.ResultTreeNode;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.ui.progress.UIJob;

public class ResultsTreeController extends CommonResultsTreeController
{
	public ResultsTreeController(final IArchiveResultsManager manager)
	{
		super(manager);
	}

	/**
	 * @see com.lanronia.change.schema.ui.results.tree.CommonResultsTreeController#createMenuListener(java.lang.String, java.lang.String)
	 */
	@Override
	public IMenuListener createMenuListener(
		String objectType,
		String operationType
	)
	{
		// The listener adds both actions only while a node is selected, and builds them anew each
		// time the menu opens so they pick up the current selection and version.
		return new IMenuListener()
		{
			public void menuAboutToShow(IMenuManager manager)
			{
				if(selectedNode != null)
				{
					manager.add(getCompareAction());
					manager.add(getExtractDDLScripts());
				}
			}
		};
	}

	/**
	 * @param treeNodes_ - {@link AbstractResultNode}
	 */
	public void notifyTableCheckstateChanged(Collection<AbstractResultNode<?>> treeNodes_)
	{
		// Below 500 nodes each node is updated on its own, checked when its scope is ALL. At 500
		// or more, one pass from the root updates scopes from the leaves instead, so 499 nodes
		// cost 499 calls while 500 cost a single tree pass.
		if(treeNodes_.size() < 500)
		{
			for(AbstractResultNode<?> node : treeNodes_)
				checkstateStrategy.checkstateChanged(node, node.getScope() == EnumTreeNodeScope.ALL);
		}
		else
		{
			SchemaArchiveVersion jobObject = getVersion();
			// Without a version there is no tree to update, so in this case the method only
			// refreshes the viewer.
			if(jobObject != null)
			{
				ResultNode rootNode = jobObject
						.getChangeJobResultDetail().getResultNodeRepository().getResultNodeTree();
				checkstateStrategy.updateScopeBasedOnLeafs((AbstractResultNode) rootNode);
			}
		}
		// Runs after both branches so the viewer shows the new check states.
		treeViewer.refresh();
	}

	/**
	 * @return version or null
	 */
	private SchemaArchiveVersion getVersion()
	{
		return (SchemaArchiveVersion) manager.getVersion();
	}

	/*------------------------------*/
	/* connect jface-elements to EMF */
	/*------------------------------*/
	/**
	 * @param version_ - version whose result tree becomes the viewer input
	 */
	public void refreshTreeViewer(final SchemaArchiveVersion version_)
	{
		// A UIJob sets the input on the display thread, so callers on any thread can use this
		// method. As a system job it stays out of the progress view, and short priority schedules
		// it ahead of longer jobs.
		UIJob job = new UIJob("")
		{
			@Override
			public IStatus runInUIThread(IProgressMonitor monitor)
			{
				// A viewer that does not exist yet or a null version ends the job with OK and
				// changes nothing.
				if(treeViewer == null || version_ == null)
					return Status.OK_STATUS;

				SchemaArchiveVersionDetail resultObject = version_
						.getChangeJobResultDetail();

				AbstractResultNode rootNode = (AbstractResultNode) resultObject.getResultNodeRepository()
						.getResultNodeTree();
				ResultTreeNode treeNode = new ResultTreeNode(rootNode, true);

				treeViewer.setInput(treeNode);
				treeViewer.refresh();

				return Status.OK_STATUS;
			}
		};
		job.setPriority(Job.SHORT);
		job.setSystem(true);
		job.schedule();
	}

	private IAction getCompareAction()
	{
		DelegateAction action = new DelegateAction(getVersion(),
				new CompareSelectedObjectsAction(), Messages.ResultsTreeController_Compare);
		// The wrapped compare action receives the viewer's current selection, cast to a tree
		// selection, before the menu shows it.
		action.getUsedAction().setSelection((ITreeSelection) treeViewer.getSelection());
		// The action is enabled only while the version is contained in an EMF resource.
		action.setEnabled(getVersion().eResource() != null);
		return action;
	}

	/**
	 * @return action extracting the DDL scripts of the selected objects
	 */
	private IAction getExtractDDLScripts()
	{
		// Object identifiers come from the selected node, cast to ResultNode; the job info then
		// pairs them with the manager's current version.
		List<ObjectIdentifier> objectIDs = SchemaArchiveUtils.getSelectedResults((ResultNode)selectedNode);
		
		ExtractDDLScriptsJobInfo jobInfo = new ExtractDDLScriptsJobInfo(
			(SchemaArchiveVersion)manager.getVersion(), objectIDs);
		OpenExtractDDLAction action = new OpenExtractDDLAction(jobInfo);
		return action;		
	}
}
