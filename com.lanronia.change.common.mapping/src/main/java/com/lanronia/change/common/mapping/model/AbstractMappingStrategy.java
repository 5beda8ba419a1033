/*
 * Matches source mapping nodes to target nodes by name for one target root.
 * automaticallyMapChildrenOf matches a source node's children against its targets' children, while
 * automaticallyMapNodes remaps given nodes against their parent's targets or, under the source
 * root, against the target root's children. Both paths go through findAssociations, which clears
 * old associations, lets findAssociationsForNode fill two maps shared by all sources of the call,
 * and only then writes the results. Subclasses decide eligibility through the two abstract checks
 * and may change the compared name.
 */
package com.lanronia.change.common.mapping.model;

import com.lanronia.change.common.mapping.emf.model.MappingOption;
import com.lanronia.change.common.mapping.emf.model.MappingSpecification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.emf.common.util.EMap;

public abstract class AbstractMappingStrategy<T> implements IMappingStrategy<T> {
	/**
	 * Groups come out of a HashMap in no set order, while each list keeps input order; a node with
	 * a null parent goes under the null key.
	 */
	private Map<IMappingNode<T>,Collection<IMappingNode<T>>> groupNodesByParent(Collection<IMappingNode<T>> mappedNodes) {
		Map<IMappingNode<T>,Collection<IMappingNode<T>>> groupedNodes = new HashMap<IMappingNode<T>, Collection<IMappingNode<T>>>();
		for (IMappingNode<T> mappedNode : mappedNodes) {
			Collection<IMappingNode<T>> groupedChildren = groupedNodes.get(mappedNode.getParent());
			if (groupedChildren == null) {
				groupedChildren = new LinkedList<IMappingNode<T>>();
				groupedNodes.put(mappedNode.getParent(), groupedChildren);
			}
			groupedChildren.add(mappedNode);
		}
		return groupedNodes;
	}

	@Override
	public void automaticallyMapChildrenOf(IMappingNode<T> sourceNode,
			Collection<IMappingNode<T>> targetNodes, MappingSpecification specification) {
		if (!targetNodes.isEmpty()) {
			EMap<Integer, Boolean> options = specification.getOptions();

			Collection<IMappingNode<T>> sourceChildren = sourceNode.getAllChildren();
			// The root id is read from the first target only, so all target nodes are expected to
			// belong to one root.
			String targetRootId = targetNodes.iterator().next().getRootId();
			// Candidates are the direct children of all targets together; false, false keeps the
			// eligibility checks and leaves matches not flagged as custom associated.
			findAssociations(sourceChildren, getAllChildren(targetNodes), targetRootId, options, false, false);
		}
	}

	protected void findAssociations(Collection<IMappingNode<T>> sourceChildren, Collection<IMappingNode<T>> candidateNodes,
			String targetRootId, EMap<Integer, Boolean> options, boolean considerAllPossibilities, boolean mapped) {
		Map<IMappingNode<T>, Collection<IMappingNode<T>>> foundAssociations =
				new HashMap<IMappingNode<T>, Collection<IMappingNode<T>>>();

		Map<IMappingNode<T>, IMappingNode<T>> foundAssociationsInverse =
				new HashMap<IMappingNode<T>, IMappingNode<T>>();

		// Every source is searched before anything is written, because the two maps are shared and
		// a later source's exact match may take a target from an earlier source's list.
		for (IMappingNode<T> sourceChildNode : sourceChildren) {
			if (sourceChildNode.hasTargetAssociate(targetRootId)) {
				sourceChildNode.disassociateTarget(targetRootId);
				sourceChildNode.setCustomAssociated(mapped, targetRootId);
			}

			findAssociationsForNode(sourceChildNode, candidateNodes, options, considerAllPossibilities, targetRootId, foundAssociations, foundAssociationsInverse);
		}

		for (IMappingNode<T> sourceChildNode : foundAssociations.keySet()) {
			Collection<IMappingNode<T>> targetChildNodes = foundAssociations.get(sourceChildNode);
			// A list is empty when each target it held was taken by another source's exact match;
			// that source is left without a target associate.
			if(!targetChildNodes.isEmpty()) {
				sourceChildNode.setTargetAssociates(targetRootId, targetChildNodes);
				sourceChildNode.setCustomAssociated(mapped, targetRootId);
			}
		}
	}

	protected abstract boolean mayBeAssociatedToSource(IMappingNode<T> targetNode);

	protected abstract boolean mayBeAssociatedToTarget(IMappingNode<T> sourceNode, String targetRootId);

	protected void findAssociationsForNode(IMappingNode<T> sourceChildNode, Collection<IMappingNode<T>> candidateNodes,
			EMap<Integer, Boolean> options, boolean associateThreewayCanCaseFound, String targetRootId,
			Map<IMappingNode<T>, Collection<IMappingNode<T>>> foundAssociations, Map<IMappingNode<T>,
			IMappingNode<T>> foundAssociationsInverse) {
		// All three option keys must be present, since a missing key yields a null Boolean and
		// unboxing it throws a NullPointerException.
		boolean ignoreCase = options.get(MappingOption.IGNORE_CASE.getKey());
		boolean ignoreUnderscore = options.get(MappingOption.IGNORE_UNDERSCORE.getKey());
		boolean ignoreSpaces = options.get(MappingOption.IGNORE_SPACE.getKey());
		boolean foundCandidate = false;
		// The flag bypasses both eligibility checks; automaticallyMapNodes passes true and
		// automaticallyMapChildrenOf passes false.
		if (associateThreewayCanCaseFound || mayBeAssociatedToTarget(sourceChildNode, targetRootId)) {
			Map<IMappingNode<T>, Collection<IMappingNode<T>>> groupedTargetChildren
					= groupNodesByParent(candidateNodes);

			for (IMappingNode<T> targetChildrenParent : groupedTargetChildren.keySet()) {
				Collection<IMappingNode<T>> targetChildren = groupedTargetChildren.get(targetChildrenParent);
				for (IMappingNode<T> targetChildNode : targetChildren) {
					if (associateThreewayCanCaseFound || mayBeAssociatedToSource(targetChildNode)) {
						boolean foundSourceName = NameComparison.compare(
								getNodeNameToBeCompared(sourceChildNode),
								getNodeNameToBeCompared(targetChildNode), ignoreCase, ignoreUnderscore, ignoreSpaces);

						boolean compareForFullMatch = NameComparison.compare(
								getNodeNameToBeCompared(sourceChildNode),
								getNodeNameToBeCompared(targetChildNode), false, false, false);

						// A loose match is taken only as this source's first match, while the
						// target is unclaimed and the source has no entry; an exact match is
						// always taken. Example: source A orders loosely claims target Orders,
						// then source B Orders matches it exactly, so the block below removes it
						// from A's list and gives it to B.
						if ((!foundCandidate && foundSourceName) || compareForFullMatch) {
							if ((foundAssociationsInverse.containsKey(targetChildNode)
									|| foundAssociations.containsKey(sourceChildNode))
									&& !compareForFullMatch)
								continue;

							if (foundAssociationsInverse.containsKey(targetChildNode)) {
								Collection<IMappingNode<T>> nodes = foundAssociations.get(foundAssociationsInverse.get(targetChildNode));
								nodes.remove(targetChildNode);
								foundAssociationsInverse.remove(targetChildNode);
							}

							Collection<IMappingNode<T>> nodes = foundAssociations.get(sourceChildNode);
							if (nodes == null) {
								nodes = new LinkedList<IMappingNode<T>>();
								foundAssociations.put(sourceChildNode, nodes);
							}

							foundAssociationsInverse.put(targetChildNode, sourceChildNode);
							nodes.add(targetChildNode);
							foundCandidate = true;
						}

						// The break leaves only the current parent group, so exact matches in
						// later groups can still be added to this source.
						if (compareForFullMatch) // fail-safe to avoid considering more than one match
							break;
					}
				}
			}
		}
	}

	/**
	 * Called on both the source and the target node of each comparison, so an override changes
	 * both sides.
	 */
	protected String getNodeNameToBeCompared(IMappingNode<T> sourceChildNode) {
		return sourceChildNode.getName();
	}

	/**
	 * Gets all children of the given collection of mapping nodes.
	 */
	protected Collection<IMappingNode<T>> getAllChildren(Collection<IMappingNode<T>> targetNodes) {
		// Flattens one level below each given node into a single list, in the order of the given
		// nodes.
		Collection<IMappingNode<T>> children = new LinkedList<IMappingNode<T>>();
		for (IMappingNode<T> targetNode : targetNodes)
			children.addAll(targetNode.getAllChildren());

		return children;
	}

	@Override
	public void automaticallyMapNodes(Collection<IMappingNode<T>> nodes, String targetRootId,
			IMappingNode<T> sourceRoot, IMappingNode<T> targetRoot, MappingSpecification specification) {
		EMap<Integer, Boolean> options = specification.getOptions();
		Map<IMappingNode<T>, Collection<IMappingNode<T>>> mappedChildrenByParent = new HashMap<IMappingNode<T>, Collection<IMappingNode<T>>>();
		for(IMappingNode<T> node:nodes) {
			// Each given node loses its association first, even one with no parent, which is then
			// never remapped.
			node.disassociateTarget(targetRootId);

			IMappingNode<T> parent = node.getParent();

			if(parent!=null && mappedChildrenByParent.get(parent)==null)
				mappedChildrenByParent.put(parent, new ArrayList<IMappingNode<T>>());

			if(parent!=null)
				mappedChildrenByParent.get(parent).add(node);
		}

		for(IMappingNode<T> parent:mappedChildrenByParent.keySet()) {
			Collection<IMappingNode<T>> candidateNodes = null;
			// Candidates are the direct children of the parent's current targets; under the source
			// root they are the target root's children; under any other unassociated parent the
			// nodes stay unassociated.
			if(parent.hasTargetAssociate(targetRootId)) {
				candidateNodes = new LinkedList<IMappingNode<T>>();
				for(IMappingNode<T> targetAssociate :parent.getTargetAssociates(targetRootId))
				candidateNodes.addAll(targetAssociate.getChildren());
			} else if(parent==sourceRoot) {
				candidateNodes = targetRoot.getChildren();
			}

			if(candidateNodes != null)
				findAssociations(mappedChildrenByParent.get(parent), candidateNodes, targetRootId, options, true, true);
		}
	}

	/**
	 * Both callbacks and preserveMappedNodes do nothing here; subclasses override what they need.
	 */
	@Override
	public void onSourceAssociate(IMappingNode<T> sourceNode, IMappingNode<T> targetNode) {
	}

	@Override
	public void onTargetAssociate(IMappingNode<T> sourceNode, String targetRootId, IMappingNode<T> targetNode) {
	}

	@Override
	public void preserveMappedNodes(IMappingNode<T> oldSourceRootNode, IMappingNode<T> newSourceRootNode,
			IMappingNode<T> oldTargetRootNode, IMappingNode<T> newTargetRootNode, String oldTargetRootId,
			String newTargetRootId, MappingSpecification specification) {
	}
}
