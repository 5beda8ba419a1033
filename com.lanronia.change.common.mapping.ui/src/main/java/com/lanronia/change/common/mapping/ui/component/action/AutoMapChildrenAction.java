/*
 * Provides a mapping action that maps the children of each selected source node onto the children
 * of that node's target associates. doAction first checks whether any existing child mapping would
 * move, asks once, then maps every selected node. The two mappingChange overloads do that check in
 * both directions between source and target children.
 */
package com.lanronia.change.common.mapping.ui.component.action;

import com.lanronia.change.common.mapping.model.IMappingNode;

import java.util.Collection;
import java.util.List;

public class AutoMapChildrenAction extends MappingAction {

	@Override
	public void doAction() {
		String selectedTargetNodeId = getSelectedTargetNode();
		List<IMappingNode<Object>> mappingNodes = getSelectedNodes();

		// Ask once if any existing child mapping would be lost
		for (IMappingNode<Object> node : mappingNodes) {
			Collection<IMappingNode<Object>> targetAssociates = node.getTargetAssociates(selectedTargetNodeId);
			if( targetAssociates == null) continue;

			if (mappingChange(node, targetAssociates, selectedTargetNodeId)) {
				if (!okToProceed()) {
					// Declining here maps nothing at all.
					return;
				}
				break;
			}
		}

		// Every selected node is mapped, including nodes with no target associates, since this
		// loop does not skip nulls.
		for (IMappingNode<Object> node : mappingNodes) {
			Collection<IMappingNode<Object>> targetAssociates = node.getTargetAssociates(selectedTargetNodeId);
			mappingModel.automaticallyMapChildrenOf(node, targetAssociates);
		}
	}

	public void refreshEnableState() {
		boolean enabled = true;
		List<IMappingNode<Object>> mappingNodes = getSelectedNodes();
		if (mappingNodes != null) {
			String selectedTargetNodeId = getSelectedTargetNode();

			for (IMappingNode<Object> node : mappingNodes) {
				Collection<IMappingNode<Object>> targetAssociates = node.getTargetAssociates(selectedTargetNodeId);

				// Enabled only if every selected node has children, has associates on this target
				// and at least one associate has children.
				if (targetAssociates == null || !node.hasChildren()
						|| !haveChildren(targetAssociates)) {
					enabled = false;
					break;
				}
			}
		} else {
			enabled = false;
		}

		setEnabled(enabled);
	}

	private boolean mappingChange(IMappingNode<Object> sourceNode,
			Collection<IMappingNode<Object>> targetNodes,
			String selectedTargetRootId) {
		// True if any one associate would see its child mapping change.
		for (IMappingNode<Object> targetNode : targetNodes) {
			if (mappingChange(sourceNode, targetNode, selectedTargetRootId)) {
				return true;
			}
		}

		return false;
	}

	private boolean mappingChange(IMappingNode<Object> sourceNode,
			IMappingNode<Object> targetNode, String selectedTargetRootId) {
		// Source to Target check
		for (IMappingNode<Object> sourceChildNode : sourceNode.getChildren()) {
			if (sourceChildNode.hasTargetAssociate(selectedTargetRootId)) {
				Collection<IMappingNode<Object>> targetAssociates = sourceChildNode
						.getTargetAssociates(selectedTargetRootId);
				for (IMappingNode<Object> targetAssociate : targetAssociates) {
					// e.g. a source child mapped to a target under node Y, while the node being
					// checked is Z, counts as a change.
					if (targetAssociate.getParent() != targetNode) {
						return true;
					}
				}
			}
		}

		// Target to Source check
		for (IMappingNode<Object> targetChildNode : targetNode.getChildren()) {
			// A target child fed from a source node outside sourceNode would also be remapped.
			if (targetChildNode.hasSourceAssociate()
					&& targetChildNode.getSourceAssociate().getParent() != sourceNode) {
				return true;
			}
		}

		return false;
	}
}
