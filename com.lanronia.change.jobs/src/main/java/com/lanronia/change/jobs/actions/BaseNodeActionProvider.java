/*
 * Registers a menu-detect listener on the navigator tree so that, each time a context menu is
 * requested, the subclass's showMenu decides whether it may open and the sourceItem and
 * targetItems fields are recomputed before the menu is filled. The source is the datasource node
 * nearest the clicked selected item, or nearest the first selected item. The targets are every
 * other selected datasource node. The helper methods read the ActionContext selection and filter
 * it by type. init adds the listener and dispose removes it.
 */
package com.lanronia.change.jobs.actions;

import com.lanronia.common.datasource.core.ETDatasourceEnum;
import com.lanronia.common.datasource.core.model.tree.IETDatasourceNode;
import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.events.MenuDetectEvent;
import org.eclipse.swt.events.MenuDetectListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * Base action provider used to make finding selected nodes easier. Handles
 * grabbing structured selections correctly and casting them to specified object
 * types. Relevant to Eclipse IDE's common nav view selection model.
 */
public abstract class BaseNodeActionProvider extends CommonActionProvider {

	/**
	 * Server of the datasource node found for the clicked item; null when no DATASOURCE node is
	 * found. It is rewritten on every menu detection.
	 */
	protected ServerIdentifier sourceItem = null;
	/**
	 * Replaced by a new list on every menu detection rather than cleared, so a list read earlier
	 * keeps its old contents.
	 */
	protected List<ServerIdentifier> targetItems = new ArrayList<ServerIdentifier>();

	@Override
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		TreeViewer treeViewer = (TreeViewer) getActionSite()
				.getStructuredViewer();
		if (treeViewer != null) {
			// The listener is only attached when the site has a viewer; without it, sourceItem and
			// targetItems stay at their initial values.
			treeViewer.getTree().addMenuDetectListener(menuDetectListener);
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		TreeViewer treeViewer = (TreeViewer) getActionSite()
				.getStructuredViewer();
		// SWT throws when a disposed widget is used, so removal is skipped once the tree is gone.
		if (treeViewer != null && !treeViewer.getTree().isDisposed()) {
			treeViewer.getTree().removeMenuDetectListener(menuDetectListener);
		}
	}

	/**
	 * @param selection
	 * @return whether the menu should be displayed
	 */
	protected abstract boolean showMenu(TreeItem[] selection);

	private MenuDetectListener menuDetectListener = new MenuDetectListener() {
		@Override
		public void menuDetected(MenuDetectEvent e) {
			TreeViewer treeViewer = (TreeViewer) getActionSite()
					.getStructuredViewer();
			TreeItem[] selection = treeViewer.getTree().getSelection();
			if (!showMenu(selection)) {
				// Clearing doit stops the menu from showing, but the source and target computation
				// below still runs.
				e.doit = false;
			}
			// The event carries display coordinates, which must be turned into tree-relative
			// coordinates before getItem can find the row under the pointer.
			Point displayPoint = new Point(e.x, e.y);
			Point treePoint = treeViewer.getTree().toControl(displayPoint);
			TreeItem pointTreeItem = treeViewer.getTree().getItem(treePoint);
			TreeItem treeItem = null;
			// The row under the pointer only counts if it is part of the selection; otherwise the
			// first selected row is used, and with an empty selection treeItem stays null.
			for (TreeItem item : selection) {
				if (pointTreeItem == item) {
					treeItem = item;
					break;
				}
			}
			if (treeItem == null && selection.length > 0) {
				treeItem = selection[0];
			}
			createDatasources(treeItem);
		}

		private void createDatasources(TreeItem treeItem) {
			Object node = null;
			if (treeItem != null) {
				node = treeItem.getData();
				// Walks up through parent items until a datasource node is found, so a click on a
				// child row below a datasource still resolves to that datasource; if the root is
				// passed without a match, node is left as the last non-datasource data.
				while (!(node instanceof IETDatasourceNode)) {
					treeItem = treeItem.getParentItem();
					if (treeItem == null) {
						break;
					}
					node = treeItem.getData();
				}
			}
			IETDatasourceNode sourceNode = null;
			if (node instanceof IETDatasourceNode
					&& ((IETDatasourceNode) node).getType() == ETDatasourceEnum.DATASOURCE) {
				sourceNode = (IETDatasourceNode) node;
				// The node's data is an IETDatasource, whose own data is the ServerIdentifier.
				sourceItem = (ServerIdentifier) ((IETDatasource) sourceNode
						.getData()).getData();
			} else {
				sourceItem = null;
			}
			targetItems = new ArrayList<ServerIdentifier>();
			// Targets come from the ActionContext selection, not the tree selection read above.
			List<IETDatasourceNode> selectedNodes = getSelectedNodes(IETDatasourceNode.class);
			for (IETDatasourceNode aNode : selectedNodes) {
				// The source node is excluded by identity. For example, with three datasources
				// selected and the second one clicked, the source is the second and the targets
				// are the first and third.
				if (aNode != sourceNode
						&& aNode.getType() == ETDatasourceEnum.DATASOURCE) {
					targetItems.add((ServerIdentifier) ((IETDatasource) aNode
							.getData()).getData());
				}
			}
		}
	};

	protected <T> T getSelectedNode(Class<T> type) {
		List<T> nodes = getSelectedNodes(type);
		// First match in selection order, or null when nothing of that type is selected.
		return nodes.size() > 0 ? nodes.get(0) : null;
	}

	protected <T> List<T> getSelectedNodes(Class<T> type) {
		List<T> nodes = new ArrayList<T>();
		List<Object> selection = getSelection();

		for (Object selectedElement : selection) {
			if (selectedElement != null && type.isInstance(selectedElement)) {
				nodes.add(type.cast(selectedElement));
			}
		}
		return nodes;
	}

	protected List<Object> getSelection() {
		List<Object> nodes = new ArrayList<Object>();
		ActionContext context = getContext();
		// Any selection that is absent or not structured yields an empty list, so callers never
		// see null.
		if (context.getSelection() == null
				|| !(context.getSelection() instanceof IStructuredSelection)) {
			return nodes;
		}
		IStructuredSelection selection = (IStructuredSelection) context
				.getSelection();
		for (Object selectedElement : selection.toList()) {
			nodes.add(selectedElement);
		}
		return nodes;
	}

}
