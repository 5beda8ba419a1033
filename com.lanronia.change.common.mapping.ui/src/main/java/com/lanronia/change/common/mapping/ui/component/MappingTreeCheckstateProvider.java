package com.lanronia.change.common.mapping.ui.component;

import com.lanronia.change.common.mapping.model.IMappingNode;
import com.lanronia.change.common.ui.viewers.ICheckstateProvider;

/**
 * Computes check and gray states in the target tree for the source cell last read by the cell
 * modifier.
 */
public class MappingTreeCheckstateProvider implements ICheckstateProvider {

    /* the model holding the mapping input and the selected target root */
    private MappingCompositeModel model;

    private MappingCompositeDescriptor mappingDescriptor;

    /**
     * Constructor
     * 
     * @param model
     * @param mappingDescriptor
     */
    public MappingTreeCheckstateProvider(MappingCompositeModel model,
            MappingCompositeDescriptor mappingDescriptor) {
        this.model = model;
        this.mappingDescriptor = mappingDescriptor;
    }

    @Override
    public boolean isChecked(Object element) {
        if (!(element instanceof IMappingNode))
            return false;
        IMappingNode<?> mappingNode = (IMappingNode<?>) element;
        IMappingNode<?> sourceNode = mappingDescriptor
                .getMappingTableCellModifier().getSelectedSourceCell();
        // UNMAPPED is checked when no source is selected, when the source has no associates for
        // this root, or when none of its associates names the source as its changed source
        // associate.
        if (mappingNode == ComboBoxContentProvider.UNMAPPED) {
            // no source node selected
            if (sourceNode == null) {
                return true;
            }
            // there is no target binding
            if (!sourceNode.hasTargetAssociate(model.getSelectedTargetRootId())) {
                return true;
            }
            // unmapped is unchecked as soon as one target associate belongs
            // to the selected source node
            for (IMappingNode<?> item : sourceNode
                    .getTargetAssociates(model.getSelectedTargetRootId())) {
                // Compares against each associate's changed source associate rather than trusting
                // the associate list alone.
                if (sourceNode.equals(item.getChangedSourceAssociate())) {
                    return false;
                }
            }
            return true;
        }
        // a element is checked if the selected source node is its changed
        // source associate
        if (sourceNode != null
                && sourceNode.equals(mappingNode.getChangedSourceAssociate())) {
            return true;
        }
        // For a leaf source, a parent target is checked only when every child is checked, applied
        // recursively down the target tree.
        if (sourceNode != null && !sourceNode.hasChildren()
                && mappingNode.hasChildren()) {
            for (IMappingNode<?> node : mappingNode.getChildren()) {
                if (!isChecked(node)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean isGrayed(Object element) {
        if (!(element instanceof IMappingNode))
            return false;
        IMappingNode<?> mappingNode = (IMappingNode<?>) element;
        IMappingNode<?> sourceNode = mappingDescriptor
                .getMappingTableCellModifier().getSelectedSourceCell();

        // if the target tree node has children and the currently selected
        // source node is not a catalog
        if (mappingNode.hasChildren()
                && (sourceNode == null || !isCatalog(sourceNode))) {
            // Grayed only when some but not all children are checked. When all or none are checked
            // it is not grayed, and a source with children never causes graying.
            if (mappingNode.hasChildren()) {
                int nodeUnchecked = 0;
                for (IMappingNode<?> node : mappingNode.getChildren()) {
                    if (!isChecked(node)) {
                        nodeUnchecked++;
                    }
                }
                if (nodeUnchecked == 0
                        || mappingNode.getChildren().size() == nodeUnchecked) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns whether the node represents a catalog
     * 
     * @param node
     *            the node to verify
     * @return true if the node represents a catalog
     */
    private boolean isCatalog(IMappingNode<?> node) {
        // A catalog here means any node that has children.
        if (node.hasChildren())
            return true;
        return false;
    }

}
