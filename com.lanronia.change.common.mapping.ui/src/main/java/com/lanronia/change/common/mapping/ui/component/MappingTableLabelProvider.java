package com.lanronia.change.common.mapping.ui.component;

import com.lanronia.change.common.mapping.model.IMappingNode;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the table viewer part that of the mapping page that shows
 * source node names in the first column with their mapped nodes in the second
 * column.
 * 
 */
public class MappingTableLabelProvider extends LabelProvider implements
        ITableLabelProvider {
    protected MappingCompositeModel model;

    protected MappingCompositeDescriptor descriptor;

    public MappingTableLabelProvider(MappingCompositeModel model,
            MappingCompositeDescriptor descriptor) {
        this.model = model;
        this.descriptor = descriptor;
    }

    @Override
    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    @Override
    public String getColumnText(Object element, int columnIndex) {
        IMappingNode<?> sourceNode = (IMappingNode<?>) element;
        // The column indexes come from the descriptor, so the column order is not hard-coded here.
        int sourceColumnIndex = descriptor.getSourceColumnIndex();
        int targetColumnIndex = descriptor.getTargetColumnIndex();
        // show source node name
        if (columnIndex == sourceColumnIndex) {
            return sourceNode.getName();
        }
        // show target node name for the second column
        if (columnIndex == targetColumnIndex) {
            // get associate from selected target target tree
            if (sourceNode.getTargetAssociates(model
                    .getSelectedTargetRootId()) != null) {
                // The loop only reads the first element. One non-null associate shows its path, a
                // single null shows Unmapped, and two or more show the multiple-mapping label.
                int size = sourceNode.getTargetAssociates(
                        model.getSelectedTargetRootId()).size();
                for (IMappingNode<?> associatedNode : sourceNode
                        .getTargetAssociates(model.getSelectedTargetRootId())) {
                    if (size == 1) {
                        if (associatedNode != null) {

                            return getPath(associatedNode);

                        }
                        return Messages.MappingTableLabelProvider_UnmappedLabel;
                    }
                    return Messages.MappingTableLabelProvider_MultipleMappingLabel;

                }
            }
            // Reached when the associates are null or empty.
            return Messages.MappingTableLabelProvider_UnmappedLabel;
        }
        // All other columns are blank.
        return ""; //$NON-NLS-1$
    }

    /**
     * Builds the path of the node from its ancestors below the root.
     * 
     * @param node
     *            the node to generate label for
     * @return a String representation of the node (names separated by '.')
     */
    protected String getPath(IMappingNode<?> node) {
        String path = node.getName();
        // Stops below the root, so the root's name is left out. For example, R > T > C gives
        // "T.C", and a direct child of the root gives just its own name.
        if (node.getParent() != null && node.getParent().getParent() != null) {
            path = getPath(node.getParent()) + "." + path; //$NON-NLS-1$
        }

        return path;
    }
}
