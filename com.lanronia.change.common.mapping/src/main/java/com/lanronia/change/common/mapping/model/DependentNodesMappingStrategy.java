package com.lanronia.change.common.mapping.model;

import com.lanronia.change.common.mapping.emf.model.MappingSpecification;

import java.util.Collection;

/**
 * When a source is associated, the parent's source link and the children's target links are
 * cleared. A node and its direct relatives never keep associations made at different levels.
 */
public class DependentNodesMappingStrategy<T> extends AbstractMappingStrategy<T> {

	/**
	 * When source node is associated to a target, node's parent should be disassociated from its source.
	 * Also node's children should be disassociated from their targets.
	 * @param node The node to change
	 * @param associated The new source associate
	 */
	@Override
	public void onSourceAssociate(IMappingNode<T> node, IMappingNode<T> associated) {
		if (node.getParent() != null) {
			node.getParent().disassociateSource();
		}
		node.disassociateChildren();
	}

	/**
	 * When target node associates, node's parent should be disassociated from its target,
	 * and if the parent has no automatically associated children it is no longer custom associated.
	 * Also node's target children should be disassociated from its targets.
	 * @param node Node to change
	 * @param targetRootId Root node ID of the target group
	 * @param associate Target associate that node should became associated with
	 */
	@Override
	public void onTargetAssociate(IMappingNode<T> node, String targetRootId, IMappingNode<T> associate) {
		if (node.getParent() != null) {
			node.getParent().disassociateTarget(targetRootId);
			// A null list means the parent has no automatically associated children recorded for
			// this root. Only then does it lose its custom flag. Otherwise the flag stays.
			if (node.getParent().getChildrenAutomaticallyAssociated(targetRootId) == null) {
				node.getParent().setCustomAssociated(false, targetRootId);
			}
		}
		node.disassociateChildren(targetRootId);
	}

	/**
	 * Associate father and his target and all children without associations of them all.
	 * The source node is then marked as custom associated with the target nodes as its automatically associated children.
	 * @param sourceNode Node which children should be compared against target's children
	 * @param targetNodes Target nodes which children should be compared against source's children
	 * @param specification Mapping specification containing hints how to compare nodes.
	 */
	@Override
	public void automaticallyMapChildrenOf(IMappingNode<T> sourceNode, Collection<IMappingNode<T>> targetNodes,
			MappingSpecification specification) {
		// The guard is needed because iterator().next() on an empty collection throws
		// NoSuchElementException. With no targets, nothing is mapped or marked.
		if (!targetNodes.isEmpty()) {
			super.automaticallyMapChildrenOf(sourceNode, targetNodes, specification);
			// All target nodes are taken to share one root id, so the first one's id is used.
			String rootId = targetNodes.iterator().next().getRootId();
			sourceNode.setCustomAssociated(true, rootId);
			sourceNode.setChildrenAutomaticallyAssociated(rootId, targetNodes);
		}
	}
	
	/**
	 * Node for given root node hasn't been associated by the user neither by an automatic association.
	 */
	@Override
	protected boolean mayBeAssociatedToTarget(IMappingNode<T> node, String targetRootId) {
		// A custom associated node is refused even when it has no target associate left. Automatic
		// mapping never overrides a user's choice.
		if (node.hasTargetAssociate(targetRootId) || node.isCustomAssociated(targetRootId)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Node hasn't been associated with any source yet.
	 */
	@Override
	protected boolean mayBeAssociatedToSource(IMappingNode<T> node) {
		return !node.hasSourceAssociate();
	}

}
