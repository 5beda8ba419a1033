package com.lanronia.change.masker.ui.explorer.action;

import com.lanronia.change.jobs.actions.BaseNodeActionProvider;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.action.OpenDataSourceEditorAction;
import com.lanronia.change.masker.ui.explorer.model.PublishedDatasourceExplorerGroupNode;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Provides context menu actions for Published Datasources grouping within the Masker Plugin.
 *
 */
public class PublishedDatasourceGroupActionProvider extends BaseNodeActionProvider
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
		PublishedDatasourceExplorerGroupNode node = getSelectedNode(PublishedDatasourceExplorerGroupNode.class);
		
		if (node != null) {
			// This is built with no data source, only the group's project. It is the same action
			// class that opens an existing source elsewhere, here labelled Create New.
			OpenDataSourceEditorAction newAction = new OpenDataSourceEditorAction();
			newAction.setText(Messages.CreateNew);
			newAction.setCurrentProject(node.getProject());
			newAction.setImageDescriptor(MaskerUIImageRegistry.getImageDescriptor(MaskerUIImageRegistry.ICON_MASKED_DATASOURCE_ITEM));
			
			// Add the actions to the context menu.
			menu.add(newAction);
		}
    }	
}
