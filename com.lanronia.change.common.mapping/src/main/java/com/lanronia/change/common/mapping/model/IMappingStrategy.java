package com.lanronia.change.common.mapping.model;

import com.lanronia.change.common.mapping.emf.model.MappingSpecification;

import java.util.Collection;

/**
 * Decides how associations spread through the tree. The on...Associate callbacks run after a node
 * gets a new associate and may clear links on its parent or children. The other methods perform
 * automatic matching or carry mappings over after incremental edits.
 */
public interface IMappingStrategy<T> {
	/**
	 * After associating target node to the source node, given node may need to change/delete its children associates.
	 * @param node The node to change
	 * @param targetRootId Root node ID of the target group.
	 * @param associate Target associate that node should became associated with
	 */
	void onTargetAssociate(IMappingNode<T> node, String targetRootId, IMappingNode<T> associate);
	/**
	 * After associating source node to the target node, given node may need to change/delete its children associates.
	 * @param node The node to change
	 * @param associate Source associate that node should became associated with
	 */
	void onSourceAssociate(IMappingNode<T> node, IMappingNode<T> associate);
	/**
	 * Tries to automatically associate children of sourceNode with children of targetNode.
	 * Uses mapping strategy with respective mapping hints from specification model.
	 * @param sourceNode The node which children should be compared against targetNode's children
	 * @param targetNodes The nodes which children should be compared against sourceNode's children
	 * @param specification The model of map specification containing mapping hints
	 */
	void automaticallyMapChildrenOf(IMappingNode<T> sourceNode, Collection<IMappingNode<T>> targetNodes, MappingSpecification specification);
	/**
	 * Tries to associate each node from collection of nodes to children of sourceNode using mapping hints from specification model.
	 * @param nodes Nodes to associate to sourceNode children
	 * @param targetRootId Root node ID of the target group
	 * @param sourceNode The node which nodes collection should be compared to
	 * @param targetNode The target nodes root which children can be associated with nodes
	 * @param specification The model of map specification containing mapping hints
	 */
	void automaticallyMapNodes(Collection<IMappingNode<T>> nodes, String targetRootId, IMappingNode<T> sourceNode,
			IMappingNode<T> targetNode, MappingSpecification specification);
	/**
	 * Restores mapping of nodes identified as changed from old node trees to new node trees.
	 * @param oldSourceNode Source tree before beginning changes
	 * @param newSourceNode Source tree after incremental editing of sources
	 * @param oldTargetNode Target tree before beginning changes
	 * @param newTargetNode Target tree after incremental editing of sources
	 * @param oldTargetId Root node ID of target tree before beginning changes
	 * @param newTargetId Root node ID of target tree after beginning changes
	 * @param specification The model of map specification with hints
	 */
	void preserveMappedNodes(IMappingNode<T> oldSourceNode, IMappingNode<T> newSourceNode, IMappingNode<T> oldTargetNode,
			IMappingNode<T> newTargetNode, String oldTargetId, String newTargetId, MappingSpecification specification);
}
