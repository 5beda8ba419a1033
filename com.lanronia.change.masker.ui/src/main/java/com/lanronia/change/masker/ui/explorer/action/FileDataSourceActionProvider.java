package com.lanronia.change.masker.ui.explorer.action;

import com.lanronia.change.jobs.actions.BaseNodeActionProvider;
import com.lanronia.change.masker.ui.action.DeleteFileDataSourceAction;
import com.lanronia.change.masker.ui.action.EditFileDataSourceAction;
import com.lanronia.change.masker.ui.explorer.model.AbstractMaskerGroupNode;
import com.lanronia.change.masker.ui.explorer.model.FlatFileExplorerNode;
import com.lanronia.change.masker.ui.explorer.model.XMLFileExplorerNode;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Provides context menu actions for Flat or XML File Datasources within the Masker Plugin.
 *
 */
public class FileDataSourceActionProvider extends BaseNodeActionProvider
{
	/** Edit action */
	private EditFileDataSourceAction editAction = null;

	/** Delete action */
	private DeleteFileDataSourceAction deleteAction = null;
	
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
		// Any non-empty selection shows the menu. Which items appear is decided in
		// fillContextMenu.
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
		// Flat file nodes are looked up first. An XML node is tried only when no flat file node is
		// selected.
		AbstractMaskerGroupNode node = getSelectedNode(FlatFileExplorerNode.class);
		if(node == null){
			node = getSelectedNode(XMLFileExplorerNode.class);
		}
		
		if (node != null) {
			// Both actions are rebuilt each time the menu opens, so they act on the node selected
			// now.
			this.editAction = new EditFileDataSourceAction(node.getModelObject(), node.getProject());
			this.deleteAction = new DeleteFileDataSourceAction(node.getModelObject(), node.getProject());
			
			// Add the actions to the context menu.
			menu.add(this.editAction);
			// The separators keep Edit and Delete apart in the menu.
			menu.add(new Separator());
			menu.add(this.deleteAction);
			menu.add(new Separator());
		}
    }	
}
