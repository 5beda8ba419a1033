package com.lanronia.change.masker.ui.explorer.action;

import com.lanronia.change.jobs.actions.BaseNodeActionProvider;
import com.lanronia.change.masker.ui.action.DeleteSelectionListAction;
import com.lanronia.change.masker.ui.action.DuplicateSelectionListAction;
import com.lanronia.change.masker.ui.action.EditSelectionListAction;
import com.lanronia.change.masker.ui.action.ViewSelectionListUsageAction;
import com.lanronia.change.masker.ui.explorer.model.SelectionListExplorerNode;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Provides context menu actions for SelectionList nodes.
 * 
 * <p>Edit, Duplicate, Delete and View Usage</p>
 */
public class SelectionListActionProvider extends BaseNodeActionProvider
{
	/** Edit action */
	private EditSelectionListAction editAction = null;

	/** Delete action */
	private DeleteSelectionListAction deleteAction = null;
	
	/** Usage action */
	private ViewSelectionListUsageAction useAction = null;
	
	/** Duplicate action */
	private DuplicateSelectionListAction copyAction = null;
	
	/**
	 * For these nodes, a context menu is displayed when the user
	 * selects at least one node. Provide additional logic if the context menu is 
	 * to be displayed when a subset of the actual node type is selected.
	 * 
	 * @param selection The tree item(s) selected in the navigator view
	 * @return TRUE if the context menu must be displayed, FALSE otherwise.
	 * 
	 * @see BaseNodeActionProvider#showMenu(TreeItem[])
	 */
	protected boolean showMenu(TreeItem[] selection)
	{
		// Any non-empty selection shows the menu. Items are added only for a selection list node.
		if (selection != null && selection.length > 0) {
			return true;
		}
		return false;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void fillContextMenu(IMenuManager menu)
	{
		SelectionListExplorerNode node = getSelectedNode(SelectionListExplorerNode.class);
		
		if (node != null) {
			// All four actions are rebuilt on each menu opening and share the selected node's
			// selection list.
			this.editAction = new EditSelectionListAction(node.getSelectionList());
			this.deleteAction = new DeleteSelectionListAction(node.getSelectionList());
			this.useAction = new ViewSelectionListUsageAction(node.getSelectionList());
			this.copyAction = new DuplicateSelectionListAction(node.getSelectionList());
			
			
			// Add the actions to the context menu.
			menu.add(this.editAction);
			// The menu order is Edit, Duplicate, Delete, View Usage, each followed by a separator.
			// This differs from the order the fields are declared in.
			menu.add(new Separator());
			menu.add(this.copyAction);
			menu.add(new Separator());
			menu.add(this.deleteAction);
			menu.add(new Separator());
			menu.add(this.useAction);
			menu.add(new Separator());
		}
    }	
}
