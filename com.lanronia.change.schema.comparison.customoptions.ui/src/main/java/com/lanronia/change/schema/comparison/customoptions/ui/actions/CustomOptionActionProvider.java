/*
 * Contributes edit and delete entries to the navigator context menu for custom option nodes, and
 * makes a double-click open the edit dialog. Both menu entries work on the CustomOption model
 * objects behind the selected nodes. The editAction field is rebuilt on every menu fill and on
 * every double-click, so each run uses the current selection. init must run before any
 * double-click can occur, because that is where the listener is attached to the viewer.
 */
package com.lanronia.change.schema.comparison.customoptions.ui.actions;

import com.lanronia.change.jobs.actions.BaseNodeActionProvider;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOption;
import com.lanronia.change.schema.comparison.customoptions.ui.explorer.CustomOptionExplorerNode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * Action Provider for CustomOptionExplorerNode
 *
 */
public class CustomOptionActionProvider extends BaseNodeActionProvider
{
    /**
     * Shared by the context menu and the double-click listener, and replaced by createEditAction
     * each time.
     */
    private CustomOptionAction editAction;

    /**
     * Fill in the context menu
     */
    @Override
    public void fillContextMenu(IMenuManager menu)
    {
        List<CustomOptionExplorerNode> nodes = getSelectedNodes(CustomOptionExplorerNode.class);

        createEditAction(nodes);
        menu.add(editAction);
        // Enabling depends on the node count, not on how many CustomOptions were found. For
        // example, one selected node whose model object is not a CustomOption still enables edit
        // with an empty list.
        editAction.setEnabled(nodes.size() == 1);

        CustomOptionAction deleteAction = new CustomOptionAction(getCustomOptions(nodes),
                CustomOptionActionType.CUSTOMOPTION_DELETE);
        deleteAction.setText(Messages.CustomOptionActionProvider_Delete);
        menu.add(deleteAction);
        // Delete handles any number of nodes; with none selected it is added but disabled.
        deleteAction.setEnabled(nodes.size() >= 1);
    }

    private void createEditAction(List<CustomOptionExplorerNode> nodes)
    {
        editAction = new CustomOptionAction(getCustomOptions(nodes), CustomOptionActionType.CUSTOMOPTION_EDIT);
        editAction.setText(Messages.CustomOptionActionProvider_Edit);
    }

    /*
     * Get the list of CustomOptions from a list of nodes
     */
    private List<CustomOption> getCustomOptions(List<CustomOptionExplorerNode> nodes)
    {
        List<CustomOption> customOptions = new ArrayList<CustomOption>();

        for (CustomOptionExplorerNode explorerNode : nodes)
        {
            // Nodes without a CustomOption model object are dropped, so the result can be shorter
            // than the node list.
            if (explorerNode != null && explorerNode.getModelObject() != null
                    && explorerNode.getModelObject() instanceof CustomOption)
            {
                customOptions.add((CustomOption) explorerNode.getModelObject());
            }
        }

        return customOptions;
    }

    @Override
    protected boolean showMenu(TreeItem[] selection)
    {
        // Always show the menu items for the CustomOptionActionProvider group
        return true;
    }

    private final IDoubleClickListener doubleClickListener = new IDoubleClickListener()
    {
        public void doubleClick(DoubleClickEvent event)
        {
            IStructuredSelection selection = (IStructuredSelection) event.getSelection();
            // Only the first selected element is used, and only when it is a custom option node.
            // This skips the confirmation and enable checks of the menu and runs edit at once.
            if (selection.size() > 0 && selection.getFirstElement() instanceof CustomOptionExplorerNode)
            {
                List<CustomOptionExplorerNode> allNodes = new ArrayList<CustomOptionExplorerNode>();
                allNodes.add((CustomOptionExplorerNode) selection.getFirstElement());
                createEditAction(allNodes);
                editAction.run();
            }
        }
    };

    @Override
    public void init(ICommonActionExtensionSite aSite)
    {
        super.init(aSite);

        // The action site is available only after super.init, which is why the listener is
        // attached afterwards; the viewer is assumed to be a TreeViewer.
        TreeViewer tree = (TreeViewer) getActionSite().getStructuredViewer();
        if (tree != null)
        {
            tree.addDoubleClickListener(doubleClickListener);
        }
    }

}
