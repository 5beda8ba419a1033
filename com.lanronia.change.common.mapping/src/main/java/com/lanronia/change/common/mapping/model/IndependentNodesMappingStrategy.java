package com.lanronia.change.common.mapping.model;

import com.lanronia.change.common.mapping.emf.model.MappingSpecification;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.emf.common.util.EMap;

/**
 * Unlike the dependent strategy, this one recurses into every matched child pair. Parents and
 * children may then hold associations at the same time.
 */
public class IndependentNodesMappingStrategy<T> extends AbstractIndependentNodesMappingStrategy<T> {

	/**
	 * Associate father and his target and all children without associations of them all
	 * and then for each pair of mapped children make the same.
	 */
	@Override
	public void automaticallyMapChildrenOf(IMappingNode<T> sourceNode, Collection<IMappingNode<T>> targetNodes,
			MappingSpecification specification) {
		// Empty targets are skipped, since iterator().next() would throw.
		if (!targetNodes.isEmpty()) {
			super.automaticallyMapChildrenOf(sourceNode, targetNodes, specification);
			String rootId = targetNodes.iterator().next().getRootId();
			for (IMappingNode<T> sourceChild : sourceNode.getChildren()) {
				if (sourceChild.hasTargetAssociate(rootId)) {
					// Recurses only into children that received a target for this root. Depth is
					// bounded by the source tree depth.
					automaticallyMapChildrenOf(sourceChild, sourceChild.getTargetAssociates(rootId), specification);
				}
			}
			// The children list is recorded only for nodes that are already custom associated.
			// This differs from the dependent strategy, which always sets the flag.
			if (sourceNode.isCustomAssociated(rootId)) {
				sourceNode.setChildrenAutomaticallyAssociated(rootId, targetNodes);
			}
		}
	}

	/**
	 * Tries to relate old association with new node tree even if the position of source node changed.
	 * If association is no longer possible, disassociate the target, if any.
	 */
	@Override
	public void preserveMappedNodes(IMappingNode<T> oldSourceNode, IMappingNode<T> newSourceNode,
			IMappingNode<T> oldTargetNode, IMappingNode<T> newTargetNode, String oldTargetId, String newTargetId,
			MappingSpecification specification) {
		
		for (IMappingNode<T> oldSourceChild : oldSourceNode.getAllChildren()) {
			EMap<Integer, Boolean> options = specification.getOptions();
			if (oldSourceChild.isCustomAssociated(oldTargetId)) {
				if (oldSourceChild.hasTargetAssociate(oldTargetId)) {
					Collection<IMappingNode<T>> oldTargetAssociates = oldSourceChild.getTargetAssociates(oldTargetId);
					Collection<IMappingNode<T>> newTargetAssociates = findCatalogSchemaNodesByName(newTargetNode,
							oldTargetAssociates, options);
					IMappingNode<T> newSourceAssociate = findNodeByName(newSourceNode, oldSourceChild, options);
					// A leaf source with no matching targets still reaches associateNode with an
					// empty collection.
					if (newTargetAssociates.isEmpty() && newSourceAssociate.hasChildren()) {
						disassociateNode(newSourceAssociate, newTargetId);
					} else {
						associateNode(newSourceAssociate, newTargetAssociates, newTargetId);
					}
				} else {
					IMappingNode<T> sourceNode = findNodeByName(newSourceNode, oldSourceChild, options);
					sourceNode.disassociateTarget(newTargetId);
				}
			}
			// Runs for every old child, custom associated or not, so schema links are rebuilt
			// under each catalog.
			associateSchemas(oldSourceChild, newSourceNode, newTargetNode, oldTargetId, newTargetId, options);
		}
	}

	/**
	 * Tries to relate old schemas association with new node tree.
	 * If association is no longer possible, disassociate the target, if any.
	 * @param oldSourceNode Catalog node of some object in a tree before beginning changes
	 * @param newSourceNode Source tree after incremental editing
	 * @param newTargetNode Target tree after incremental editing
	 * @param oldTargetId Root node ID of old target source
	 * @param newTargetId Root node ID of current target source
	 * @param options Specification with hints
	 */
	private void associateSchemas(IMappingNode<T> oldSourceNode, IMappingNode<T> newSourceNode,
			IMappingNode<T> newTargetNode, String oldTargetId, String newTargetId, EMap<Integer, Boolean> options) {
		for (IMappingNode<T> oldSchema : oldSourceNode.getAllChildren()) {

			IMappingNode<T> newSourceSchema = findSchemaNodeById(newSourceNode, oldSchema, options);
			if (oldSchema.hasTargetAssociate(oldTargetId) && oldSchema.isCustomAssociated(oldTargetId)) {
				Collection<IMappingNode<T>> oldTargetSchemas = oldSchema.getTargetAssociates(oldTargetId);
				Collection<IMappingNode<T>> newTargetSchemas = findEquivalentNodesByName(newTargetNode, oldTargetSchemas,
						options);
				associateNode(newSourceSchema, newTargetSchemas, newTargetId);
			} else {
				// Schemas that were not custom associated lose their target in the new tree, even
				// if one would still match.
				newSourceSchema.disassociateTarget(newTargetId);
			}
		}
	}

	/**
	 * Tries to find all target catalog nodes in a new tree whose schemas are equal to the schemas of the target associates.
	 * @param targetNode Catalog node of corresponding source in a new tree
	 * @param oldTargetAssociates Target associates of each old schema, as we are interested in schemas
	 * @param options Specification with hints
	 * @return {@code Collection<IMappingNode>} Collection of new target nodes to associate
	 */
	private Collection<IMappingNode<T>> findCatalogSchemaNodesByName(IMappingNode<T> targetNode, Collection<IMappingNode<T>> oldTargetAssociates,
			EMap<Integer, Boolean> options) {
		Collection<IMappingNode<T>> newTargetSchemas = new LinkedList<>();
		for (IMappingNode<T> oldTarget : oldTargetAssociates) {
			IMappingNode<T> newTarget = findCatalogSchemaNodeByName(targetNode, oldTarget, options);
			// Unmatched associates are dropped, so the result may be shorter than the input or
			// empty.
			if (newTarget != null) {
				newTargetSchemas.add(newTarget);
			}
		}
		return newTargetSchemas;
	}
	
	/**
	 * Tries to find target catalog node in a new tree with the same schema as the old's one.
	 * Cases described in {@link #findNodeByName(IMappingNode, IMappingNode, EMap)} apply.
	 * @param targetNode Catalog node of corresponding source in a new tree
	 * @param oldTargetAssociate Old target associate of some schema, as we are interested in a schema co descendants
	 * @param options Specification with hints
	 * @return Nodes of the same schema or on the same level
	 */
	private IMappingNode<T> findCatalogSchemaNodeByName(IMappingNode<T> targetNode, IMappingNode<T> oldTargetAssociate,
			EMap<Integer, Boolean> options) {
		Iterator<IMappingNode<T>> iterator = targetNode.getChildren().iterator();
		if (iterator.hasNext()) {
			IMappingNode<T> child = iterator.next();
			// A childless first child is read as a sign that the target tree has no schema level
			// here. The old associate must have a parent, or getParent().getParent() throws.
			if (!child.hasChildren() && oldTargetAssociate.getParent().getParent() != null) {
				return findToSchemaNode(targetNode, oldTargetAssociate, options);
			}
		}		
		return findNodeByName(targetNode, oldTargetAssociate, options);
	}
}
