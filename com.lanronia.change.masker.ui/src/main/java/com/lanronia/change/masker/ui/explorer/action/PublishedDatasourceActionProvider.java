package com.lanronia.change.masker.ui.explorer.action;

import com.lanronia.change.jobs.actions.BaseNodeActionProvider;
import com.lanronia.change.masker.ui.action.DeleteMaskedDataSourceAction;
import com.lanronia.change.masker.ui.action.OpenDataSourceEditorAction;
import com.lanronia.change.masker.ui.explorer.model.PublishedDatasourceExplorerNode;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * Provides context menu actions for Published Datasources within the Masker Plugin.
 *
 */
public class PublishedDatasourceActionProvider extends BaseNodeActionProvider
{
	/** Open action */
	private OpenDataSourceEditorAction openAction = null;

	/** Delete action */
	private DeleteMaskedDataSourceAction deleteAction = null;
	
	/** Listens for double clicks */
	private final IDoubleClickListener doubleClickListener = new IDoubleClickListener()
	{
		// A double click acts only on the first selected element, and only when it is a published
		// data source node. Other nodes are ignored here.
		public void doubleClick(DoubleClickEvent event)
		{
			// Create an open action.
			IStructuredSelection selection = (IStructuredSelection) event.getSelection();
			
			if(selection.size() > 0 && selection.getFirstElement() instanceof PublishedDatasourceExplorerNode){
				PublishedDatasourceExplorerNode node = (PublishedDatasourceExplorerNode)selection.getFirstElement();
				// This replaces the openAction field, which fillContextMenu also assigns, so
				// whichever ran last owns it.
				openAction = new OpenDataSourceEditorAction(node.getPublishedDatasource());
			
				//open the data source editor on double click
				openAction.run();
			}

		}
	};
	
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
		// Any non-empty selection shows the menu. Items are added only for a published data source
		// node.
		if (selection != null && selection.length > 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
    public void init(ICommonActionExtensionSite aSite)
    {
        super.init(aSite);

        // The viewer is cast to TreeViewer, so a viewer of another kind throws ClassCastException
        // here.
        final TreeViewer treeViewer = (TreeViewer)getActionSite().getStructuredViewer();
		
        if (treeViewer != null)
        {
            // The listener is a final field so dispose can remove the same instance that is added
            // here.
            treeViewer.addDoubleClickListener(doubleClickListener);
        }
    }
	
	/**
	 * {@inheritDoc}
	 */
    @Override
    public void dispose()
    {
        super.dispose();

		// The action site is read again after super.dispose() to detach the listener added in
		// init.
		final TreeViewer treeViewer = (TreeViewer)getActionSite().getStructuredViewer();

        if (treeViewer != null)
        {
            treeViewer.removeDoubleClickListener(doubleClickListener);
        }
    }

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void fillContextMenu(IMenuManager menu)
	{
		PublishedDatasourceExplorerNode node = getSelectedNode(PublishedDatasourceExplorerNode.class);
		
		if (node != null) {
			// open Action
			this.openAction = new OpenDataSourceEditorAction(node.getPublishedDatasource());
			this.openAction.setText(Messages.Open);
			// With the image cleared, the Open entry shows text only.
			this.openAction.setImageDescriptor(null);
			
			// delete Action
			this.deleteAction = new DeleteMaskedDataSourceAction(node.getPublishedDatasource());
			
			// Add the actions to the context menu.
			menu.add(this.openAction);
			menu.add(new Separator());
			menu.add(this.deleteAction);
			menu.add(new Separator());
		}
    }	
}
