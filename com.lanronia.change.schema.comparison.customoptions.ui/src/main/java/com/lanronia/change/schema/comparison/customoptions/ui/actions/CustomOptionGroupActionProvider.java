/*
 * Adds a "create new option" entry to the context menu of a custom option group node. When the
 * group's container is a workspace folder, the new action gets the name of that folder's project.
 * The entry uses the custom-option icon from the image registry. It is enabled only when exactly
 * one group node is selected.
 */
package com.lanronia.change.schema.comparison.customoptions.ui.actions;

import com.lanronia.change.jobs.actions.BaseNodeActionProvider;
import com.lanronia.change.schema.comparison.customoptions.ui.CustomOptionImageRegistry;
import com.lanronia.change.schema.comparison.customoptions.ui.explorer.CustomOptionExplorerGroupNode;

import org.eclipse.core.internal.resources.Folder;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.TreeItem;

public class CustomOptionGroupActionProvider extends BaseNodeActionProvider
{

    @Override
    public void fillContextMenu(IMenuManager aMenu)
    {
        CustomOptionExplorerGroupNode tableGroupNode = getSelectedNode(CustomOptionExplorerGroupNode.class);

        NewCustomOptionAction newAction = new NewCustomOptionAction();
        // For any other kind of container no project name is set, and the action keeps a null
        // name.
        if (tableGroupNode.getContainer() instanceof Folder)
        {
            Folder folder = (Folder) tableGroupNode.getContainer();
            newAction.setProjectName(folder.getProject().getName());
        }
        newAction.setText(Messages.CustomOptionActionProvider_CreateNewOption);
        ImageDescriptor newImage = CustomOptionImageRegistry.getImageDescriptor(CustomOptionImageRegistry.ICON_CUSTOM_OPTION);
        newAction.setImageDescriptor(newImage);
        aMenu.add(newAction);
        newAction.setEnabled(getSelectedNodes(CustomOptionExplorerGroupNode.class).size() == 1);

    }
    
    @Override
    protected boolean showMenu(TreeItem[] selection)
    {
        // Always show the menu items for the CustomOptionGroupActionProvider group
        return true;
    }

}
