package com.lanronia.change.masker.ui.explorer.action;

import com.lanronia.change.jobs.actions.BaseNodeActionProvider;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.action.NewSelectionListAction;
import com.lanronia.change.masker.ui.explorer.model.SelectionListExplorerGroupNode;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Provides context menu actions for Selection List grouping nodes within the Masker Explorer
 */
public class SelectionListGroupActionProvider extends BaseNodeActionProvider
{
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
		// Any non-empty selection shows the menu. Without a group node, fillContextMenu adds
		// nothing.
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
		SelectionListExplorerGroupNode node = getSelectedNode(SelectionListExplorerGroupNode.class);
		
		if (node != null) {
			// The action takes only the group's project. Its label and icon are set here rather
			// than passed in.
			NewSelectionListAction newAction = new NewSelectionListAction(node.getProject());
			newAction.setText(Messages.CreateNew);
			newAction.setImageDescriptor(MaskerUIImageRegistry.getImageDescriptor(MaskerUIImageRegistry.ICON_SELECTIONLIST_ITEM));
			
			// Add the actions to the context menu.
			menu.add(newAction);
		}
    }	
}
