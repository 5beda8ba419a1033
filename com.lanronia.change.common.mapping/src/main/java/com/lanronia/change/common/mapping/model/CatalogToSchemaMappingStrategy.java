/*
 * Maps source catalogs and their schemas onto one level of target nodes: catalogs are matched by
 * the inherited search, then each catalog's schemas are matched against the same candidates.
 * Catalog targets that no schema claimed go to the catalog's default schema, and once any of its
 * schemas holds targets the catalog loses its own association. Names are compared with the
 * parent's name composed in when the parent maps an ObjectIdentifier. preserveMappedNodes carries
 * custom schema associations from an old tree to a new one by id and name.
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

public class CatalogToSchemaMappingStrategy<T> extends AbstractIndependentNodesMappingStrategy<T> {
	@Override
	public void automaticallyMapChildrenOf(IMappingNode<T> sourceNode, Collection<IMappingNode<T>> targetNodes, MappingSpecification specification) {
		if (!targetNodes.isEmpty()) {
			// Catalogs are matched first so that the schema pass below can replace a catalog's
			// association with its schemas' associations.
			super.automaticallyMapChildrenOf(sourceNode, targetNodes, specification);

			EMap<Integer, Boolean> options = specification.getOptions();
			Collection<IMappingNode<T>> sourceChildren = sourceNode.getAllChildren();
			String targetRootId = targetNodes.iterator().next().getRootId();
			// match children of node sourceNode automatically
			for (IMappingNode<T> database: sourceChildren)
				// look for schemas default
				findAssociationsForCatalog(database.getAllChildren(), getAllChildren(targetNodes), targetRootId, options, false, false);

			// The marker is set only for a custom-associated source node; onTargetAssociate clears
			// it when one of these targets moves to another source.
			if(sourceNode.isCustomAssociated(targetRootId))
				sourceNode.setChildrenAutomaticallyAssociated(targetRootId, targetNodes);
		}
	}

	@Override
	public void preserveMappedNodes(IMappingNode<T> oldSourceRootNode, IMappingNode<T> newSourceRootNode,
			IMappingNode<T> oldTargetRootNode, IMappingNode<T> newTargetRootNode, String oldTargetRootId,
			String newTargetRootId, MappingSpecification specification) {
		// Only custom-associated schemas are carried over; the new schema is found by id under the
		// new source root's catalogs, and new targets by name among the new target root's
		// children.
		for (IMappingNode<T> oldCatalogNode : oldSourceRootNode.getAllChildren())
			for(IMappingNode<T> oldSchemaNode: oldCatalogNode.getAllChildren())
				if(oldSchemaNode.isCustomAssociated(oldTargetRootId)){
					EMap<Integer, Boolean> options = specification.getOptions();
					if(oldSchemaNode.hasTargetAssociate(oldTargetRootId)) {
						Collection<IMappingNode<T>> oldTargetNodes = oldSchemaNode.getTargetAssociates(oldTargetRootId);
						Collection<IMappingNode<T>> newTargetNodes = findEquivalentNodesByName(newTargetRootNode, oldTargetNodes, options);
						IMappingNode<T> newSchemaNode = findSchemaNodeById(newSourceRootNode, oldSchemaNode, options);
						// With no surviving target the new schema loses both its own and its
						// children's associations for the new root.
						if(newTargetNodes.isEmpty()) {
							// When no old target survives, the schema is disassociated and the
							// remaining schemas of this catalog are still processed.
							disassociateNode(newSchemaNode, newTargetRootId);
							// goes on with the remaining schemas of this catalog
							continue;
						} else
							associateNode(newSchemaNode, newTargetNodes, newTargetRootId);
					} else {
						// A custom-associated schema that had no targets leaves its equivalent in
						// the new tree without a target associate as well.
						IMappingNode<T> newSchemaNode = findSchemaNodeById(newSourceRootNode, oldSchemaNode, options);
						newSchemaNode.disassociateTarget(newTargetRootId);
					}
				}
	}

	/**
	 * Works like findAssociations, but additionally associates the targets of the parent catalog
	 * to its default schema when they were not matched by another schema, and removes the target
	 * association of the parent catalog once one of its schemas gets associated.
	 */
	protected void findAssociationsForCatalog(Collection<IMappingNode<T>> sourceChildren, Collection<IMappingNode<T>> candidateNodes,
			String targetRootId, EMap<Integer, Boolean> options, boolean associateThreewayCanCaseFound, boolean mapped) {

		Map<IMappingNode<T>, Collection<IMappingNode<T>>> foundAssociations =
				new HashMap<IMappingNode<T>, Collection<IMappingNode<T>>>();

		Map<IMappingNode<T>, IMappingNode<T>> foundAssociationsInverse =
				new HashMap<IMappingNode<T>, IMappingNode<T>>();

		for (IMappingNode<T> sourceChildNode : sourceChildren) {
			if (sourceChildNode.hasTargetAssociate(targetRootId)) {
				sourceChildNode.disassociateTarget(targetRootId);
				sourceChildNode.setCustomAssociated(mapped, targetRootId);
			}

			findAssociationsForNode(sourceChildNode, candidateNodes, options, associateThreewayCanCaseFound, targetRootId, foundAssociations, foundAssociationsInverse);
		}

		// Only the first schema's parent is checked, so all given schemas are expected to share
		// one catalog; an empty collection skips this step.
		if(hasTargetAssociateForParent(sourceChildren, targetRootId)) {
			// The default is the schema named dbo, else the first one. Example: catalog Sales
			// targets T1 and T2 and schema hr matched T1 by name, so T2 is unclaimed and goes to
			// dbo.
			IMappingNode<T> defaultSchema = getDefaultSchema(sourceChildren);
			Collection<IMappingNode<T>> nodes = null;
			if(defaultSchema!=null) {
				for(IMappingNode<T> targetNode:defaultSchema.getParent().getTargetAssociates(targetRootId))
					if(!foundAssociationsInverse.containsKey(targetNode)) {
						foundAssociationsInverse.put(targetNode, defaultSchema);
						nodes = foundAssociations.get(defaultSchema);
						if(nodes==null) {
							nodes = new LinkedList<IMappingNode<T>>();
							foundAssociations.put(defaultSchema, nodes);
						}
						nodes.add(targetNode);
					}
			}
		}

		for (IMappingNode<T> sourceChildNode : foundAssociations.keySet()) {
			Collection<IMappingNode<T>> targetChildNodes = foundAssociations.get(sourceChildNode);
			if(!targetChildNodes.isEmpty()) {
				// In that example Sales then loses its association, hr gets T1 and dbo gets T2; a
				// catalog none of whose schemas holds a target keeps its own.
				sourceChildNode.getParent().disassociateTarget(targetRootId);
				sourceChildNode.setTargetAssociates(targetRootId, targetChildNodes);
				sourceChildNode.setCustomAssociated(mapped, targetRootId);
			}
		}
	}

	@Override
	protected String getNodeNameToBeCompared(IMappingNode<T> sourceSchemaNode) {
		// Applies to both sides of a comparison: a node whose parent maps an ObjectIdentifier is
		// compared by a name built with Messages.FullNameNode from the parent's name and its own,
		// and without a parent name its own name fills both places.
		if(sourceSchemaNode.getParent().getMappedObject() instanceof ObjectIdentifier) {
			ObjectIdentifier parentId = (ObjectIdentifier)sourceSchemaNode.getParent().getMappedObject();
			String fullName;
			if(parentId.getName()==null)
				fullName = MessageFormat.format(Messages.FullNameNode, sourceSchemaNode.getName(), sourceSchemaNode.getName());
			else
				fullName = MessageFormat.format(Messages.FullNameNode, parentId.getName(), sourceSchemaNode.getName());

			return fullName;
		}

		return super.getNodeNameToBeCompared(sourceSchemaNode);
	}

	/**
	 * Finds the equivalent schema node by name.
	 */
	@Override
	protected IMappingNode<T> findEquivalentNodeByName(IMappingNode<T> rootNode, IMappingNode<T> sourceOrDestinationNode, EMap<Integer, Boolean> options) {
		// Always searches at schema level, skipping the inherited choice between catalog and
		// schema search.
		return findToSchemaNode(rootNode, sourceOrDestinationNode, options);
	}

	/**
	 * Determines whether the parent of the given nodes (the catalog) has a target associate,
	 * looking at the parent of the first node.
	 */
	private boolean hasTargetAssociateForParent(Collection<IMappingNode<T>> sourceChildren, String targetRootId) {
		// return if parent node has target associate
		if (sourceChildren.iterator().hasNext()){
			IMappingNode<T> node = sourceChildren.iterator().next();
			return node.getParent().hasTargetAssociate(targetRootId);
		}

		return false;

	}


}
