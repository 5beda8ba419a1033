package com.lanronia.change.common.mapping.model;

import com.lanronia.change.common.mapping.emf.model.MappingSpecification;
import com.lanronia.change.common.mapping.util.MappingUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.emf.common.util.EMap;

/**
 * Abstract mapping strategy in which any source node may be associated to
 * any target node, independently of the other nodes.
 */
public abstract class AbstractIndependentNodesMappingStrategy<T> extends AbstractMappingStrategy<T> {

	/**
	 * Every target node is accepted, so associations are never filtered by node kind here.
	 */
	@Override
	protected boolean mayBeAssociatedToSource(IMappingNode<T> targetNode) {
		return true;
	}

	@Override
	protected boolean mayBeAssociatedToTarget(IMappingNode<T> sourceNode, String targetRootId) {
		return true;
	}

	/**
	 * Clears the previous source's automatic-children marker only when the target moves to a
	 * different source and that marker holds this target node.
	 */
	@Override
	public void onTargetAssociate(final IMappingNode<T> sourceNode, String targetRootId, IMappingNode<T> targetNode) {
		if(targetNode.hasSourceAssociate() && targetNode.getSourceAssociate() != sourceNode
				&& targetNode.getSourceAssociate().getChildrenAutomaticallyAssociated(targetRootId) != null
				&& targetNode.getSourceAssociate().getChildrenAutomaticallyAssociated(targetRootId).contains(targetNode))
			targetNode.getSourceAssociate().setChildrenNotAutomaticallyAssociated(targetRootId);
	}

	@Override
	public void automaticallyMapNodes(Collection<IMappingNode<T>> oldNodes, String targetRootId, IMappingNode<T> sourceRootNode, IMappingNode<T> targetRootNode, MappingSpecification specification) {
		// After the base mapping, every old node that still has a target for this root gets its
		// children remapped against those targets.
		super.automaticallyMapNodes(oldNodes, targetRootId, sourceRootNode, targetRootNode, specification);
		for (IMappingNode<T> oldNode : oldNodes)
			if (oldNode.hasTargetAssociate(targetRootId))
				automaticallyMapChildrenOf(oldNode, oldNode.getTargetAssociates(targetRootId), specification);
	}

	/**
	 * Returns the schema named "dbo" if present, otherwise the first schema in iteration order, or
	 * null for an empty collection.
	 */
	protected IMappingNode<T> getDefaultSchema(Collection<IMappingNode<T>> schemas) {
		IMappingNode<T> defaultSchema = null;
		for (IMappingNode<T> schema : schemas)
			if (schema.getName().equals("dbo")) { //$NON-NLS-1$
				defaultSchema = schema;
				break;
			}

		if (defaultSchema == null && !schemas.isEmpty())
			defaultSchema = schemas.iterator().next();

		return defaultSchema;
	}

	/**
	 * Sets the associates for the source node.
	 * @param candidates -
	 * 		is the candidate that will be the target associates of the source node.
	 * @param sourceNode -
	 * 		is the source node that will be associated to new targets candidates.
	 * @param targetRootId -
	 * 		is the target root ID.
	 */
	protected void associateNode(IMappingNode<T> sourceNode,
			Collection<IMappingNode<T>> candidates, String targetRootId) {
		// A null source or an empty candidate collection leaves any existing association
		// untouched.
		if (sourceNode != null) {
			if(!candidates.isEmpty())
				sourceNode.setTargetAssociates(targetRootId, candidates);
		}
	}

	/**
	 * Breaks the target associations of the source node and of its children
	 * for the given target root.
	 * @param sourceNode -
	 * 		is the source node that will have the targets associates broken.
	 * @param targetRootId -
	 * 		is the target root ID.
	 */
	protected void disassociateNode(IMappingNode<T> sourceNode, String targetRootId) {
		if (sourceNode != null) {
			// The node's own target is dropped before its children's, for this target root only.
			sourceNode.disassociateTarget(targetRootId);
			sourceNode.disassociateChildren(targetRootId);
		}
	}

	/**
	 * Finds a specific node by the name of the node.
	 * @param targetRootNode - is the root node from where the search starts.
	 * @param sourceNode - is the source node that has the name necessary to find the equivalent node.
	 * @param options - override the default search matching.
	 *
	 * @return the equivalent node, if found, otherwise, null.
	 */
	protected IMappingNode<T> findNodeByName(IMappingNode<T> targetRootNode, IMappingNode<T> sourceNode, EMap<Integer, Boolean> options) {
		// Returns the first name match in getAllChildren order, so later nodes with the same name
		// are never found.
		for (IMappingNode<T> targetNode : targetRootNode.getAllChildren())
			if (MappingUtils.stringEquals(targetNode.getName(), sourceNode.getName(), options))
				return targetNode;

		return null;
	}

	/**
	 * Finds the equivalent node of each node of the given collection by its name, searching
	 * below the rootNode. Every equivalent node found is included in the output collection.
	 *
	 * @param rootNode - is the node where the source and target nodes will search for its equivalent nodes.
	 * @param sourceOrDestinationNodes - is the collection of the nodes to found the equivalent node from
	 * 				the rootNode collection.
	 * @param options - override the default search matching.
	 *
	 * @return a collection of equivalent nodes.
	 */
	protected Collection<IMappingNode<T>> findEquivalentNodesByName(IMappingNode<T> rootNode,
			Collection<IMappingNode<T>> sourceOrDestinationNodes, EMap<Integer, Boolean> options) {
		// Nodes with no equivalent are dropped, so the result may be shorter than the input; order
		// follows the input.
		Collection<IMappingNode<T>> nodes = new LinkedList<IMappingNode<T>>();
		for (IMappingNode<T> nodeargetNode : sourceOrDestinationNodes) {
			IMappingNode<T> node = findEquivalentNodeByName(rootNode, nodeargetNode, options);
			if (node != null)
				nodes.add(node);
		}

		return nodes;
	}

	/**
	 * Finds the equivalent node of the given node by its name, searching below the rootNode.
	 * If the children of the rootNode have children themselves, they are treated as catalogs,
	 * otherwise as schemas.
	 *
	 * @param rootNode - is the node where the source and target nodes will search for its equivalent nodes.
	 * @param sourceOrDestinationNode - is the node to found the equivalent node from
	 * 				the rootNode collection.
	 * @param options - override the default search matching.
	 *
	 * @return the equivalent node that matches the name of sourceOrDestinationNode.
	 */
	protected IMappingNode<T> findEquivalentNodeByName(IMappingNode<T> rootNode,
			IMappingNode<T> sourceOrDestinationNode, EMap<Integer, Boolean> options) {
		// Only the first child decides the search: if it has children, the tree is treated as
		// catalogs, otherwise as schemas. A root with no children yields null.
		Iterator<IMappingNode<T>> targetsIter = rootNode.getChildren().iterator();
		while (targetsIter.hasNext()) {
			IMappingNode<T> targetNode = targetsIter.next();
			if(targetNode.hasChildren())
				return findToCatalogNode(rootNode, sourceOrDestinationNode, options);

			return findToSchemaNode(rootNode, sourceOrDestinationNode, options);
		}

		return null;
	}

	/**
	 * Finds the schema node looking into the whole catalog tree (architecture).
	 *
	 * @param sourceNode - is the source node to be searched.
	 * @param sourceOrDestinationNode - is the equivalent node that will perform the search
	 * 					for its equivalent mapped object from sourceNode.
	 * @param options - override the default search matching.
	 *
	 * @return the schema node, if it was found, otherwise, null.
	 */
	protected IMappingNode<T> findSchemaNodeById(IMappingNode<T> sourceNode,
			IMappingNode<T> sourceOrDestinationNode, EMap<Integer, Boolean> options) {
		// Searches exactly two levels (catalog, then schema) and compares ids rather than names.
		for(IMappingNode<T> catalog : sourceNode.getAllChildren())
			for(IMappingNode<T> schema: catalog.getAllChildren())
				if(MappingUtils.stringEquals(schema.getId(), sourceOrDestinationNode.getId(), options))
					return schema;

		return null;
	}

	/**
	 * Looks for a schema-type node below the destination node.
	 *
	 * @param destinationNode - is the target node.
	 * @param sourceOrDestinationNode - is the equivalent node that will perform the search
	 * 					for its equivalent mapped object from destinationNode.
	 * @param options - override the default search matching.
	 *
	 * @return the schema node from the destination node.
	 */
	protected IMappingNode<T> findToSchemaNode(IMappingNode<T> destinationNode, IMappingNode<T> sourceOrDestinationNode, EMap<Integer, Boolean> options) {
		// a node below a catalog is searched by its parent's name, otherwise by its own name
		String nameToBeFound = (sourceOrDestinationNode.getParent().getParent() != null) ?
				sourceOrDestinationNode.getParent().getName() : sourceOrDestinationNode.getName();

		for (IMappingNode<T> targetNode : destinationNode.getAllChildren())
			if (MappingUtils.stringEquals(targetNode.getName(), nameToBeFound, options))
				return targetNode;

		return null;
	}

	/**
	 * Looks for a schema node inside the catalog nodes of the destination node.
	 *
	 * @param destinationNode - is the target node.
	 * @param sourceOrDestinationNode - is the equivalent node that will perform the search
	 * 					for its equivalent mapped object from destinationNode.
	 * @param options - override the default search matching.
	 *
	 * @return the schema node from the destination node.
	 */
	protected IMappingNode<T> findToCatalogNode(IMappingNode<T> destinationNode, IMappingNode<T> sourceOrDestinationNode, EMap<Integer, Boolean> options) {
		// the node is a schema: search it by its id
		if(sourceOrDestinationNode.getParent().getParent() != null)
			return findSchemaNodeById(destinationNode, sourceOrDestinationNode, options);

		// the node is a catalog: search the schema of the same name, otherwise the default schema
		for (IMappingNode<T> targetCatalogNode : destinationNode.getAllChildren()) {
			// Only the first catalog whose name matches is searched; later catalogs with the same
			// name are ignored.
			if (MappingUtils.stringEquals(targetCatalogNode.getName(), sourceOrDestinationNode.getName(), options)) {
				for (IMappingNode<T> targetSchemaNode : targetCatalogNode.getAllChildren())
					if (MappingUtils.stringEquals(targetSchemaNode.getName(), sourceOrDestinationNode.getName(), options))
						return targetSchemaNode;

				// Falls back to the default schema even when no schema name matches, so a matching
				// catalog yields null only if it has no schemas.
				return getDefaultSchema(targetCatalogNode.getAllChildren());
			}
		}

		return null;
	}
}
