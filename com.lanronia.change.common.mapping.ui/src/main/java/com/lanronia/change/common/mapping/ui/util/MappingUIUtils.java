package com.lanronia.change.common.mapping.ui.util;

import com.lanronia.change.common.mapping.model.IMappingNode;
import com.lanronia.change.common.mapping.ui.component.ComboBoxContentProvider;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * util methods used by the classes of the module.
 *
 */
public final class MappingUIUtils {
	
	private MappingUIUtils() { 
	}
	
	/**
	 * change the selected source node (if any) or the the current associate.
	 * @param nodes the nodes that will updated their associates
	 * @param sourceNode the selected source node (if any)
	 * @param shouldMap true to indicate we want to create the relation, false to indicate we want to remove
	 */
	public static void changeSourceNode(final Collection<IMappingNode<Object>> nodes, final IMappingNode sourceNode, boolean shouldMap) {
		for(final IMappingNode<Object> node: nodes) {
			// Mapping sets the same source on every node. A null sourceNode clears them all.
			if(shouldMap) {
				node.changeSourceAssociate(sourceNode);
			} else {
				// Unmapping clears only nodes currently pointing at sourceNode. A null sourceNode
				// changes nothing.
				if( sourceNode != null) {
					if(sourceNode.equals(node.getChangedSourceAssociate())) {
						node.changeSourceAssociate(null);
					}
				}
			}
		}
	}
	
	/**
	 * change the source associate of a single node.
	 * @param node the node that will update its associate (ignored if null)
	 * @param sourceNode the selected source node (if any)
	 * @param shouldMap true to indicate we want to create the relation, false to indicate we want to remove
	 */
	public static void changeSourceNode(final IMappingNode<?> node, final IMappingNode sourceNode, boolean shouldMap) {
		if(node != null) {
			if(shouldMap) {
				node.changeSourceAssociate(sourceNode);
			} else {
				if( sourceNode != null) {
					if(sourceNode.equals(node.getChangedSourceAssociate())) {
						node.changeSourceAssociate(null);
					}
				}
			}
		}
	}

	/**
	 * get the valid associates of the executable source dependency node
	 * @param sourceNode the selected source node
	 * @param associatedNode the current associate
	 * @return the valid nodes to be updated for the source node
	 */
	public static Collection<IMappingNode<Object>> getValidAssociates(final IMappingNode<?> sourceNode, final IMappingNode<?> associatedNode) {
		final Collection<IMappingNode<Object>> associatedNodes = new LinkedList<>();
		
		// Single node is wrapped so both overloads share one path.
		associatedNodes.add((IMappingNode<Object>) associatedNode);
		
		return getValidAssociates(sourceNode, associatedNodes);
	}
	
	/**
	 * get the valid associates of the executable source dependency node
	 * @param sourceNode the selected source node
	 * @param associatedNodes the current associates
	 * @return the valid nodes to be updated for the source node
	 */
	public static Collection<IMappingNode<Object>> getValidAssociates(final IMappingNode<?> sourceNode, final Collection<IMappingNode<Object>> associatedNodes) {
		final Collection<IMappingNode<Object>> mappedNodes = new LinkedList<>();
		
		// if unmapped...
		if(associatedNodes.contains(ComboBoxContentProvider.UNMAPPED)) {
			mappedNodes.add((IMappingNode<Object>) ComboBoxContentProvider.UNMAPPED);
		} else {
			final Map<IMappingNode<Object>, Collection<IMappingNode<Object>>> catalogs = groupNodes(associatedNodes);
			
			// A source without children gets schemas. A source with children gets only the
			// catalogs, with null possibly among the keys.
			if(!sourceNode.hasChildren()) {
				for (final IMappingNode<Object> catalog : catalogs.keySet()) {
					mappedNodes.addAll(getIncludedSchemas(catalog, catalogs.get(catalog)));
				}
			} else {
				mappedNodes.addAll(catalogs.keySet());
			}
		}	
		
		return mappedNodes;
	}

	/**
	 * Nodes with children become catalog keys. A leaf goes under its parent only if that parent is
	 * also in the collection and is not top-level. Otherwise it goes under the null key. Example:
	 * {C, S1}, where S1's parent is C and C has a parent, gives C -> [S1].
	 */
	private static Map<IMappingNode<Object>, Collection<IMappingNode<Object>>> groupNodes(final Collection<IMappingNode<Object>> nodes) {
		final Map<IMappingNode<Object>, Collection<IMappingNode<Object>>> catalogs = new HashMap<>();
		Collection<IMappingNode<Object>> schemas;
		IMappingNode<Object> catalog;

		for (final IMappingNode<Object> node : nodes) {
			if (node.hasChildren()) {
				catalogs.put(node, new LinkedList<IMappingNode<Object>>());
			} else {
				catalog = (node.getParent() != null && node.getParent().getParent() != null && nodes.contains(node.getParent())) ? node.getParent()
						: null;
				schemas = catalogs.get(catalog);

				if (schemas == null) {
					schemas = new LinkedList<IMappingNode<Object>>();
					catalogs.put(catalog, schemas);
				}

				schemas.add(node);
			}
		}

		return catalogs;
	}

	private static Collection<IMappingNode<Object>> getIncludedSchemas(final IMappingNode<Object> catalog,
			final Collection<IMappingNode<Object>> schemas) {
		// Leaves without a selected catalog are returned as given.
		if (catalog == null) {
			return schemas;
		}

		final Collection<IMappingNode<Object>> includedSchemas = new LinkedList<IMappingNode<Object>>();

		// Keeps the catalog's child order, taking only children that were selected.
		for (final IMappingNode<Object> schema : catalog.getChildren()) {
			if (schemas.contains(schema)) {
				includedSchemas.add(schema);
			}
		}

		// A catalog selected without any of its children stands for all of them. Example: C with
		// children A and B: {C} gives [A, B], and {C, A} gives [A].
		return includedSchemas.isEmpty() ? catalog.getChildren() : includedSchemas;
	}
}
