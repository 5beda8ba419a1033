package com.lanronia.change.common.mapping.ui.component;

import com.lanronia.change.common.mapping.model.IMappingNode;
import com.lanronia.change.common.mapping.ui.util.MappingUIUtils;
import com.lanronia.change.common.ui.table.AbstractCellModifier;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Edits the Target column. It reads a source node's associates for the selected target root and
 * writes back the user's choice after asking for confirmation.
 */
public class MappingTableCellModifier extends AbstractCellModifier {

    public static final String ID = "MappingTableCellModifier"; //$NON-NLS-1$

    /* the model holding the mapping input and the selected target root */
    protected MappingCompositeModel model;

    private IMappingNode<?> selectedSourceCell;

    /**
     * Constructor
     * 
     * @param model
     */
    public MappingTableCellModifier(MappingCompositeModel model) {
        super(ID);
        this.model = model;

    }

    /**
     * table cells editabke
     */
    @Override
    public boolean canModify(Object element, String property) {
        return true;
    }

    /**
     * gets the target combo viewer input, which is a collection of associates
     */
    @Override
    public Object getValue(Object element, String property) {
        IMappingNode<?> item = (IMappingNode<?>) element; // the source item
        // Remembers the source node being edited; the check state provider and strategy read it as
        // the current source.
        selectedSourceCell = item;
        // Only the "Target" property yields a value, so the target column's property must be
        // exactly this string.
        if (property.equals("Target")) { // target column //$NON-NLS-1$
            if (item.getTargetAssociates(model.getSelectedTargetRootId()) != null)
                return item.getTargetAssociates(model
                        .getSelectedTargetRootId());
            // A source with no associates for the selected root gets a list holding only UNMAPPED.
            Collection<IMappingNode<?>> unmappedNode = new LinkedList<IMappingNode<?>>();
            unmappedNode.add(ComboBoxContentProvider.UNMAPPED);
            return unmappedNode;
        }
        return null; // otherwise, no cell editing

    }

    /**
     * modify the mapping of the selected source node
     */
    @Override
    public void modify(Object element, String property, Object value) {
        // Here element is the TreeItem, not the node as in getValue; the node is its data.
        String selectedTargetRootId = model.getSelectedTargetRootId();
        TreeItem treeItem = (TreeItem) element;
        IMappingNode<?> sourceNode = (IMappingNode<?>) treeItem.getData(); // the
        // source
        // node

        Collection<IMappingNode<Object>> associatedNodes;// the
        // associateNode
        try {
            // Any value that is not a collection is ignored and nothing changes.
            associatedNodes = (Collection<IMappingNode<Object>>) value;
        } catch (ClassCastException e) {
            return;
        }

        // keep only the associates that are valid for the source node
        Collection<IMappingNode<Object>> mappedNodes = MappingUIUtils
                .getValidAssociates(sourceNode, associatedNodes);

        Collection<IMappingNode<?>> newNodesToBeUnmapped = new LinkedList<IMappingNode<?>>();
        // Starts as all valid chosen nodes. For an already mapped source, it is reduced to the
        // difference: with current {A,B} and chosen {B,C}, map {C} and unmap {A}.
        Collection<IMappingNode<?>> newNodesToBeMapped = new LinkedList<IMappingNode<?>>(
                mappedNodes);

        // if the source node is already mapped
        if (sourceNode.hasTargetAssociate(selectedTargetRootId)) {
            // keep only the differences to the current mapping
            newNodesToBeMapped.removeAll(sourceNode
                    .getTargetAssociates(selectedTargetRootId));

            newNodesToBeUnmapped.addAll(sourceNode
                    .getTargetAssociates(selectedTargetRootId));
            newNodesToBeUnmapped.removeAll(mappedNodes);

        }

        // If UNMAPPED is chosen for a source that has no associates for this root, the method
        // returns without prompting.
        if (newNodesToBeMapped.contains(ComboBoxContentProvider.UNMAPPED)) {
            if (!sourceNode.hasTargetAssociate(selectedTargetRootId))
                return;

        }
        // If the choice equals the current mapping, there is no prompt and no change.
        if (newNodesToBeMapped.isEmpty() && newNodesToBeUnmapped.isEmpty())
            return;

        // The question is asked for every real change, not only for changes that drop associates.
        boolean changeMapping = okToProceed();
        // if not ok to proceed, then do not change mapping
        if (!changeMapping) {
            // undo mapping
            for (IMappingNode<?> mappedNode : newNodesToBeMapped) {
                // When the user refuses, each newly chosen real node is passed to changeSourceNode
                // with false for this source, and the source's associates stay as they were.
                if (!isUnmappedNode(mappedNode)) {
                    MappingUIUtils.changeSourceNode(mappedNode, sourceNode,
                            false);
                }
            }
            return;
        }

        // The associates are replaced by all valid chosen nodes, not just the difference. The
        // model is updated before listeners are told.
        associateNodes(sourceNode, mappedNodes);
        fireCellModified(true, null);
    }

    /**
     * associat the source node with the mappedNodes, so that the mapping graph
     * is updated
     * 
     * @param sourceNode
     * @param associatedNodes
     * @return mappedNodes
     */
    protected Collection<IMappingNode<Object>> associateNodes(
            IMappingNode sourceNode,
            Collection<IMappingNode<Object>> associatedNodes) {
        /*
         * in case multi-select, filter out the unmapped node
         */

        Collection<IMappingNode<Object>> mappedNodes = new LinkedList<IMappingNode<Object>>(
                associatedNodes);
        // Iterates the original collection while removing from the copy, which avoids
        // ConcurrentModificationException. Only the first UNMAPPED is removed.
        for (IMappingNode<Object> node : associatedNodes) {
            if (isUnmappedNode(node)) {
                mappedNodes.remove(node);
                break;
            }
        }

        String selectedTargetRootId = model.getSelectedTargetRootId();
        // An empty result means only UNMAPPED, or nothing, was chosen, so the source is detached
        // from the root.
        if (!mappedNodes.isEmpty()) {
            sourceNode.setTargetAssociates(selectedTargetRootId, mappedNodes);
        } else {
            sourceNode.disassociateTarget(selectedTargetRootId);
        }

        return mappedNodes;
    }

    /**
     * 
     * @param associatedNode
     * @return true if the associated Node is unmapped node
     */
    protected boolean isUnmappedNode(IMappingNode<?> associatedNode) {
        // Identity comparison: only the shared UNMAPPED instance counts.
        if (associatedNode == ComboBoxContentProvider.UNMAPPED)
            return true;
        return false;

    }

    /**
     * ask Y/N to proceed mapping, when the change might result in deletion of
     * some current mapping points.
     * 
     * @return true if the user agreed to proceed; otherwise, return false.
     */
    private boolean okToProceed() {
        // Must run on the UI thread, because Display.getCurrent() returns null on any other
        // thread.
        return MessageDialog.openQuestion(
                Display.getCurrent().getActiveShell(),
                Messages.MappingTableCellModifier_MappingLostWarning,
                Messages.MappingTableCellModifier_MappingLostMessage);

    }

    public IMappingNode<?> getSelectedSourceCell() {
        return selectedSourceCell;
    }

}
