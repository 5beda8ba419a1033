/*
 * Automatically maps source schema nodes onto the schemas inside target catalog nodes, and carries
 * custom mappings over when the models are rebuilt. automaticallyMapChildrenOf first runs the
 * parent strategy. It then takes each source schema, or the source node itself when it has no
 * children, and looks at the catalogs that schema is already linked to. It searches each of those
 * catalogs for matching schemas, falls back to the catalog's default schema, and stores the result
 * as automatic associations. preserveMappedNodes walks the old source schemas that have custom
 * associations and replays them onto the nodes in the new models with the same names. When the
 * parent's mapped object is an ObjectIdentifier, names are compared in parent-qualified form.
 */
package com.lanronia.change.common.mapping.model;

import com.lanronia.change.common.mapping.emf.model.MappingSpecification;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.emf.common.util.EMap;

/**
 * Mapping strategy for schema objects to catalog.
 * 
 */
public class SchemaToCatalogMappingStrategy<T> extends AbstractIndependentNodesMappingStrategy<T> {

	@Override
	public void automaticallyMapChildrenOf(IMappingNode<T> sourceNode, Collection<IMappingNode<T>> targetNodes,
			MappingSpecification specification) {
		// With no target nodes, nothing runs at all, including the parent strategy's mapping.
		if (!targetNodes.isEmpty()) { // If no catalog nodes then no need to map schemas
			super.automaticallyMapChildrenOf(sourceNode, targetNodes, specification);
			EMap<Integer, Boolean> options = specification.getOptions();
			Collection<IMappingNode<T>> targetChildren = getAllChildren(targetNodes);
			// The root id comes from the first target node, so all target nodes are treated as
			// sharing one target root.
			String rootId = targetNodes.iterator().next().getRootId();
			for (IMappingNode<T> schema : sourceNode.getAllChildren()) {
				// Both flags are false, so every association found here ends up marked as
				// automatic rather than custom.
				findAssociationForSchema(schema, targetChildren, rootId, options, false, false);
			}

			// Source has no schemas: map the source node itself
			if (!sourceNode.hasChildren()) {
				findAssociationForSchema(sourceNode, targetChildren, rootId, options, false, false);
			}
			// If the source node has a custom association with this root, the target nodes are
			// recorded as the ones its children were automatically associated against.
			if (sourceNode.isCustomAssociated(rootId)) {
				sourceNode.setChildrenAutomaticallyAssociated(rootId, targetNodes);
			}
		}
	}

	@Override
	public void preserveMappedNodes(IMappingNode<T> oldSourceNode, IMappingNode<T> newSourceNode,
			IMappingNode<T> oldTargetNode, IMappingNode<T> newTargetNode, String oldTargetId, String newTargetId,
			MappingSpecification specification) {
		// Schemas without a custom association under the old target id are skipped, so the new
		// model keeps whatever automatic mapping it produces.
		for (IMappingNode<T> oldSourceSchema : oldSourceNode.getAllChildren()) { // Refresh Schemas only
			if (!oldSourceSchema.isCustomAssociated(oldTargetId)) {
				// Node has no custom associations
				continue;
			}

			EMap<Integer, Boolean> options = specification.getOptions();

			// A schema that is custom associated but has no targets was cleared on purpose. The
			// new schema is cleared as well, so the empty mapping survives the refresh.
			if (!oldSourceSchema.hasTargetAssociate(oldTargetId)) {
				IMappingNode<T> newSourceSchema = findNodeByName(newSourceNode, oldSourceSchema, options);
				newSourceSchema.disassociateTarget(newTargetId);
				continue;
			}

			Collection<IMappingNode<T>> oldTargetAssociates = oldSourceSchema.getTargetAssociates(oldTargetId);
			// The old target schemas are looked up by name in the new target tree. Any that no
			// longer exist simply drop out of the result.
			Collection<IMappingNode<T>> newTargetAssociates = findEquivalentNodesByName(newTargetNode, oldTargetAssociates, options);
			IMappingNode<T> newSourceSchema = findNodeByName(newSourceNode, oldSourceSchema, options);

			if (newTargetAssociates.isEmpty()) {
				// Target has been removed from new model
				// Remove all target mappings
				disassociateNode(newSourceSchema, newTargetId);
				continue; // Go to next schema
			}

			associateNode(newSourceSchema, newTargetAssociates, newTargetId);
		}
	}

	/**
	 * Associates the given schema node with schemas of the catalogs it is mapped to.
	 */
	protected void findAssociationForSchema(IMappingNode<T> sourceNode, Collection<IMappingNode<T>> targetChildren,
			String targetRootId, EMap<Integer, Boolean> options, boolean forceAssociation, boolean customAssociated) {
		// Maps each source node to the target schemas gathered across all of its catalogs. The
		// second map holds the reverse link, from target schema to source node.
		Map<IMappingNode<T>, Collection<IMappingNode<T>>> foundAssociations = new HashMap<IMappingNode<T>, Collection<IMappingNode<T>>>();
		Map<IMappingNode<T>, IMappingNode<T>> foundAssociationsInverse = new HashMap<IMappingNode<T>, IMappingNode<T>>();

		// This only runs when the node is already linked to catalogs under this root. Otherwise
		// both maps stay empty and the node's associations are left as they are.
		if (sourceNode.hasTargetAssociate(targetRootId)) {
			for (IMappingNode<T> targetCatalog : sourceNode.getTargetAssociates(targetRootId)) {
				findAssociationForSchema(sourceNode, targetCatalog, targetRootId, options, forceAssociation, customAssociated,
						foundAssociations, foundAssociationsInverse);
			}
		}

		// Replicate by-name associations
		for (IMappingNode<T> sourceChildNode : foundAssociations.keySet()) {
			Collection<IMappingNode<T>> targetChildNodes = foundAssociations.get(sourceChildNode);
			// An empty list means no catalog gave a match or a default schema, and in that case
			// the node's existing associations are kept.
			if (!targetChildNodes.isEmpty()) {
				sourceChildNode.setTargetAssociates(targetRootId, targetChildNodes);
				// This must come after setTargetAssociates, because that call always sets the
				// custom flag to true. Here it is overwritten with the value passed in.
				sourceChildNode.setCustomAssociated(customAssociated, targetRootId);
			}
		}
	}

	@Override
	protected String getNodeNameToBeCompared(IMappingNode<T> node) {
		// Expects the node to have a parent, since the qualified name is built from the parent's
		// mapped object.
		T mappedObj = node.getParent().getMappedObject();
		if (mappedObj instanceof ObjectIdentifier) {
			ObjectIdentifier parentId = (ObjectIdentifier) node.getParent().getMappedObject();
			String fullName;
			if (parentId.getName() == null) {
				// When the parent has no name, the node's own name fills both arguments of the
				// pattern. For a node named SALES, both arguments are SALES.
				fullName = MessageFormat.format(Messages.FullNameNode, node.getName(), node.getName());
			} else {
				fullName = MessageFormat.format(Messages.FullNameNode, parentId.getName(), node.getName());
			}
			return fullName;
		} else {
			return super.getNodeNameToBeCompared(node);
		}
	}

	@Override
	protected IMappingNode<T> findEquivalentNodeByName(IMappingNode<T> rootNode, IMappingNode<T> node,
			EMap<Integer, Boolean> options) {
		// Equivalent-node lookups for this strategy are sent to findToCatalogNode.
		return findToCatalogNode(rootNode, node, options);
	}
	/**
	 * Matches one source node against the schemas of a single catalog and merges the result into
	 * the shared maps.
	 */
	private void findAssociationForSchema(IMappingNode<T> sourceNode, IMappingNode<T> targetCatalog, String targetRootId,
			EMap<Integer, Boolean> options, boolean forceAssociation, boolean customAssociated,
			Map<IMappingNode<T>, Collection<IMappingNode<T>>> foundAssociations,
			Map<IMappingNode<T>, IMappingNode<T>> foundAssociationsInverse) {

		// These maps are new for each catalog, so the emptiness check below reflects this catalog
		// only.
		Map<IMappingNode<T>, Collection<IMappingNode<T>>> catalogAssociations = new HashMap<IMappingNode<T>, Collection<IMappingNode<T>>>();
		Map<IMappingNode<T>, IMappingNode<T>> catalogAssociationsInverse = new HashMap<IMappingNode<T>, IMappingNode<T>>();

		findAssociationsForNode(sourceNode, targetCatalog.getAllChildren(), options, forceAssociation, targetRootId,
				catalogAssociations, catalogAssociationsInverse);

		// The same list is reused across catalogs. A schema linked to two catalogs therefore
		// collects targets from both.
		Collection<IMappingNode<T>> nodes = foundAssociations.get(sourceNode);
		if (nodes == null) {
			nodes = new LinkedList<IMappingNode<T>>();
			foundAssociations.put(sourceNode, nodes);
		}

		if (catalogAssociations.isEmpty()) {
			// No matching schema found, fall back to the catalog's default schema
			IMappingNode<T> defaultSchema = getDefaultSchema(targetCatalog.getAllChildren());
			if (defaultSchema != null) {
				nodes.add(defaultSchema);
				foundAssociationsInverse.put(defaultSchema, sourceNode);
			}
		} else {
			nodes.addAll(catalogAssociations.get(sourceNode)); // Add found schemas
			foundAssociationsInverse.putAll(catalogAssociationsInverse);
		}
	}
}
