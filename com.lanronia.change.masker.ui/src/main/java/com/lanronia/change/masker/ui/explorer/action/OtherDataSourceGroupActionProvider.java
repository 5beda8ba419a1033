package com.lanronia.change.masker.ui.explorer.action;

import com.lanronia.change.jobs.actions.BaseNodeActionProvider;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.action.NewFlatFileDatasourceAction;
import com.lanronia.change.masker.ui.action.NewXMLDatasourceAction;
import com.lanronia.change.masker.ui.explorer.model.OtherDatasourceExplorerGroupNode;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Provides context menu actions for Other Datasource groupings within the Masker Explorer
 */
public class OtherDataSourceGroupActionProvider extends BaseNodeActionProvider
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
		// This is null when no group node is selected, and then the menu is left unchanged.
		OtherDatasourceExplorerGroupNode node = getSelectedNode(OtherDatasourceExplorerGroupNode.class);
		
		if (node != null) {
			// Create a new Flat File Source Action
			NewFlatFileDatasourceAction ffAction = new NewFlatFileDatasourceAction(null, node.getProject());
			// Both actions get no model object, only the group's project. Their label and icon are
			// set here.
			ffAction.setText(Messages.NewFlatFile);
			ffAction.setImageDescriptor(MaskerUIImageRegistry.getImageDescriptor(MaskerUIImageRegistry.ICON_FFSource));
			
			// Create a new XML Source Action
			NewXMLDatasourceAction xmlAction = new NewXMLDatasourceAction(null, node.getProject());
			xmlAction.setText(Messages.NewXMLFile);
			xmlAction.setImageDescriptor(MaskerUIImageRegistry.getImageDescriptor(MaskerUIImageRegistry.ICON_XMLSource));
			
			// Add the actions to the context menu.
			menu.add(ffAction);
			// The order here sets the menu order: flat file first, then XML.
			menu.add(xmlAction);
		}
    }	
}
