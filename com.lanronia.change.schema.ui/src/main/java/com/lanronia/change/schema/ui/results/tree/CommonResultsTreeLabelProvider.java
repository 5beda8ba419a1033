/*
 * Picks the icon and text for each results-tree row by unwrapping the ResultTreeNode to its result
 * node: the icon follows the node type, and the text is the node's name.
 */
package com.lanronia.change.schema.ui.results.tree;

import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.change.schema.emf.jobs.model.results.EnumGenericResultNode;
import com.lanronia.change.schema.ui.ObjectTypeImageEnum;
import com.lanronia.change.schema.ui.SchemaRefinementsImageRegistry;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Common labels provider for the tree of the comparison and refinements viewer.
 *
 */
public class CommonResultsTreeLabelProvider extends LabelProvider {

    @Override
    public Image getImage(Object element) {

        final AbstractResultNode<?> node = ((ResultTreeNode) element).getValue();

        switch (node.getNodeType()) {

            // Generic nodes share one type, so the name decides: a node named like the
            // server-objects generic node gets the types icon, and every other generic node gets
            // the databases icon that catalog nodes also use.
            case GENERIC:
                if (isServerObjectsNode(node)) {
                    return SchemaRefinementsImageRegistry.getImage(SchemaRefinementsImageRegistry.ICON_TYPES);
                } else {
                    return SchemaRefinementsImageRegistry.getImage(SchemaRefinementsImageRegistry.ICON_DATABASES);
                }
            case CATALOG:
                return SchemaRefinementsImageRegistry.getImage(SchemaRefinementsImageRegistry.ICON_DATABASES);

            case OWNER:
                return SchemaRefinementsImageRegistry.getImage(SchemaRefinementsImageRegistry.ICON_USERS);

            case TYPE:
                // Type nodes get an icon looked up from their object type, not a fixed registry
                // key.
                return ObjectTypeImageEnum.findImageForType(node.getObjectType());

            // Any other node type falls back to the inherited label provider image.
            default:
                return super.getImage(element);
        }

    }

    @Override
    public String getText(Object element) {

        if (element instanceof ResultTreeNode) {
            return ((ResultTreeNode) element).getName();
        }

        // An element that is not a ResultTreeNode gets an empty label.
        return "";
    }

    private boolean isServerObjectsNode(AbstractResultNode<?> node) {
        return node.getName().equals(EnumGenericResultNode.SERVER_OBJECTS.getName());
    }
}
