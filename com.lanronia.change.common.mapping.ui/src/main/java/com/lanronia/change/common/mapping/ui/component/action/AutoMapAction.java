/*
 * Provides a mapping action that maps the selected source nodes automatically onto the selected
 * target root. refreshEnableState decides whether it is enabled from the nodes and target id
 * cached by MappingAction. doAction always asks for confirmation before mapping.
 */
package com.lanronia.change.common.mapping.ui.component.action;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.mapping.model.IMappingNode;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.List;

public class AutoMapAction extends MappingAction {

    private ServerIdentifier source;
    private List<ServerIdentifier> targets;

    /**
     * The source and candidate targets are used only to detect catalog-to-schema jobs.
     */
    public AutoMapAction(final ServerIdentifier source, final List<ServerIdentifier> targets) {
        this.source = source;
        this.targets = targets;
    }

    @Override
    public void doAction() {
        String selectedTargetNodeId = getSelectedTargetNode();
        List<IMappingNode<Object>> mappingNodes = getSelectedNodes();

        // The confirmation is asked every time, whatever is selected; declining maps nothing.
        if (!okToProceed()) {
            return;
        }

        mappingModel.automaticallyMapNodes(mappingNodes, selectedTargetNodeId);
    }

    @Override
    public void refreshEnableState() {
        boolean enabled = true;
        List<IMappingNode<Object>> mappingNodes = getSelectedNodes();
        if (mappingNodes != null) {
            String selectedTargetNodeId = getSelectedTargetNode();

            // The action is disabled as soon as any selected node fails a check.
            for (IMappingNode<Object> node : mappingNodes) {
                IMappingNode<Object> parent = node.getParent();
                // Top-level nodes are blocked only when the pairing of source and current target
                // is a catalog-to-schema job.
                if (parent == null || parent == mappingModel.getMappableData().getSource()) {
                    //Special case : check if we are mapping a catalog to a schema
                    if (ChangeEMFUtil.isCatalogToSchemaJob(this.source, this.getCurrentTarget(selectedTargetNodeId))) {
                        enabled = false;
                        break;
                    }
                } else {
                    // A node is blocked if its parent is also selected, or if the parent is
                    // already mapped on this target and none of its associates have children.
                    if (mappingNodes.contains(parent)
                        || (parent.hasTargetAssociate(selectedTargetNodeId) && !haveChildren(parent.getTargetAssociates(selectedTargetNodeId)))) {
                        enabled = false;
                        break;
                    }
                }
            }
        } else {
            enabled = false;
        }

        setEnabled(enabled);
    }
    
    /**
     * Given a uniqueId, it returns the target Database from the targets list of
     * all possible targets, or null if none matches.
     */
    private ServerIdentifier getCurrentTarget(String uniqueId) {
        // A linear scan; the first target whose unique identifier equals the id wins. A null id
        // matches none.
        for (ServerIdentifier target : targets) {
            if (target.getUniqueIdentifier().equals(uniqueId))
                return target;
        }
        return null;
    }
}
