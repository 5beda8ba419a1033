/*
 * Gives both custom option node kinds the same custom option icon; the group node is labelled with
 * a localized folder name and each leaf node with its own name.
 */
package com.lanronia.change.schema.comparison.customoptions.ui.explorer.provider;

import com.lanronia.change.schema.comparison.customoptions.ui.CustomOptionImageRegistry;
import com.lanronia.change.schema.comparison.customoptions.ui.explorer.CustomOptionExplorerGroupNode;
import com.lanronia.change.schema.comparison.customoptions.ui.explorer.CustomOptionExplorerNode;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This is main label provider for the custom options explorer (left hand side).
 *
 */
public class CustomOptionExplorerLabelProvider extends LabelProvider {
	 
    public Image getImage(Object element) {
        // Any other element gets no image.
        if (element instanceof CustomOptionExplorerGroupNode || element instanceof CustomOptionExplorerNode){
           return CustomOptionImageRegistry.getImage(CustomOptionImageRegistry.ICON_CUSTOM_OPTION);
        }
        return null;
    }
 
    public String getText(Object element) {
        // The group label comes from the message bundle rather than the container name.
        if (element instanceof CustomOptionExplorerGroupNode) {
        	return Messages.CustomOptionExplorerFolderName;
        }
        else if (element instanceof CustomOptionExplorerNode) {
        	CustomOptionExplorerNode groupNode = (CustomOptionExplorerNode) element;
            return groupNode.getName();
        }
        // Elements not built by the custom options content provider get no text.
        return null;
    }
}
