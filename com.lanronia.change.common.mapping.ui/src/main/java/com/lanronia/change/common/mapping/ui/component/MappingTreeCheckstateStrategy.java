package com.lanronia.change.common.mapping.ui.component;

import com.lanronia.change.common.mapping.model.IMappingNode;
import com.lanronia.change.common.mapping.ui.util.MappingUIUtils;
import com.lanronia.change.common.ui.viewers.ChangeCheckedTreeViewer;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;

/**
 * Turns check toggles in the target tree into mapping changes for the source cell selected in the
 * cell modifier.
 */
public class MappingTreeCheckstateStrategy implements ICheckStateListener {

    private MappingCompositeDescriptor mappingDescriptor;

    /**
     * Constructor
     * 
     * @param mappingDescriptor
     */
    public MappingTreeCheckstateStrategy(
            MappingCompositeDescriptor mappingDescriptor) {
        this.mappingDescriptor = mappingDescriptor;
    }

    /**
     * Updates the mapping of the selected source node when a target node is
     * checked or unchecked. Checking the unmapped entry detaches the source
     * node from all checked target nodes; checking any other node unchecks
     * the unmapped entry and maps its valid nodes to the source node.
     */
    @Override
    public void checkStateChanged(CheckStateChangedEvent event) {

        IMappingNode<?> node = (IMappingNode<?>) event.getElement();
        boolean isChecked = event.getChecked();
        IMappingNode<?> sourceNode = mappingDescriptor
                .getMappingTableCellModifier().getSelectedSourceCell();
        ChangeCheckedTreeViewer treeViewer = (ChangeCheckedTreeViewer) event
                .getSource();

        // Until a source cell has been edited, toggles change no mapping.
        if (sourceNode == null)
            return;

        if (node == ComboBoxContentProvider.UNMAPPED) {
            if (isChecked) {
                // Checking UNMAPPED passes every checked node to changeSourceNode with false for
                // this source. Unchecking UNMAPPED only refreshes.
                Object[] checkedElements = treeViewer.getCheckedElements();
                // detach the source node from every checked node
                for (Object targetNode : checkedElements) {
                    if (targetNode instanceof IMappingNode<?>) {
                        MappingUIUtils.changeSourceNode(
                                (IMappingNode<?>) targetNode, sourceNode,
                                !isChecked);
                    }
                }

            }
            // The refresh re-reads the check states from the provider after the model change.
            treeViewer.refresh();

        } else {
            // UNMAPPED is checked only when nothing else is checked. The count is taken before the
            // mapping change below.
            treeViewer.setChecked(ComboBoxContentProvider.UNMAPPED,
                    treeViewer.getCheckedElements().length == 0);

            // get all the valid leaf nodes for the checked element
            MappingUIUtils.changeSourceNode(
                    (MappingUIUtils.getValidAssociates(sourceNode, node)),
                    sourceNode, isChecked);

        }

    }

}
