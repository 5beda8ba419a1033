package com.lanronia.change.schema.jobs.archive;

import java.util.Iterator;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.navigator.CommonNavigator;

/**
 * Handles the organize by setting of the result tree.
 */
public abstract class OrganizeByActionDelegate implements IObjectActionDelegate {

	/** the tree viewer */
	private TreeViewer treeViewer;

	/** The checkable menu tree node */
	private RootResultTreeNode treeNode;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface
	 * .action.IAction, org.eclipse.ui.IWorkbenchPart)
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		// Only a CommonNavigator part supplies the viewer. Any other part leaves the previously
		// stored viewer unchanged.
		if (targetPart instanceof CommonNavigator) {
			treeViewer = (TreeViewer) ((CommonNavigator) targetPart).getCommonViewer();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		// Without a viewer nothing happens. The grouping is switched only when the root's current
		// grouping differs from this delegate's.
		if (treeViewer != null) {			
			// check if organiza by changed
			if (treeNode.getOrganizeBy() != getOrganizeBy()) {
				
				// we don't want to keep all opened nodes when switching from
				// organize by type to organize by owner or vice versa
				treeViewer.collapseToLevel(treeNode, TreeViewer.ALL_LEVELS);
				
				// Collapsing first discards the expanded state of the old grouping. Setting
				// organizeBy then marks the root's children for recomputation.
				treeNode.setOrganizeBy(getOrganizeBy());
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action
	 * .IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof IStructuredSelection) {

			Iterator<?> iterator = ((IStructuredSelection) selection).iterator();

			while (iterator.hasNext()) {
				Object object = iterator.next();
				
				// The last RootResultTreeNode in the selection becomes the target. The check mark
				// shows whether that root already uses this delegate's grouping.
				if (object instanceof RootResultTreeNode) {
					treeNode = ((RootResultTreeNode) object);
					action.setChecked(treeNode.getOrganizeBy() == getOrganizeBy());
				}				
			}
		}
	}
	
	/**
	 * @return EnumOrganizeBy the organize by
	 */
	protected abstract AbstractResultTreeNode.EnumOrganizeBy getOrganizeBy();
}
