/*
 * Counts the selected instance nodes under a result tree root and tallies them per object-type
 * display name. The first call to either getter starts one lazy recursive walk. After that, the
 * cached results are returned even if the tree changes.
 */
package com.lanronia.change.schema.ui.results.summary;

import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.Map;
import java.util.TreeMap;

public class ResultsSummary<T extends AbstractResultNode<T>> {

	protected T rootNode;

	private Map<EnumObjectType, String> displayNameMap;

	private Map<String, Long> objectTypesSummaryMap;

	private long selectedObjectsCount;

	protected boolean wasComputed;

	public ResultsSummary(T rootNode, Map<EnumObjectType, String> displayNameMap) {
		this.rootNode = rootNode;
		this.displayNameMap = displayNameMap;

		objectTypesSummaryMap = new TreeMap<String, Long>();
	}

	public long getSelectedObjectsCount() {
		if (!wasComputed) {
			computeSummaryInfo(rootNode);
		}
		return selectedObjectsCount;
	}

	public Map<String, Long> getObjectTypesSummaryMap() {
		if (!wasComputed) {
			computeSummaryInfo(rootNode);
		}
		return objectTypesSummaryMap;
	}

	protected void computeSummaryInfo(T node) {
		for (T child : node.getChildren()) {
			// A node with scope NONE is skipped along with its whole subtree. Other non-instance
			// nodes are only descended into, while instance nodes are counted and not descended.
			if (child.getScope() != EnumTreeNodeScope.NONE) {
				if (child.getNodeType() != EnumResultNodeType.INSTANCE) {
					computeSummaryInfo(child);
				} else {
					selectedObjectsCount++;
					populateInfo(child);
				}
			}
		}
		wasComputed = true;
	}

	protected void populateInfo(T selectedNode) {
		// Keys are display names, so object types that share a name merge into one entry. The
		// TreeMap keeps keys sorted, and two instances of one type give that name the count 2.
		String objectType = displayNameMap.get(selectedNode.getObjectType());
		if (objectTypesSummaryMap.containsKey(objectType)) {
			Long typesCounter = objectTypesSummaryMap.get(objectType);
			objectTypesSummaryMap.put(objectType, typesCounter + 1);
		} else {
			objectTypesSummaryMap.put(objectType, 1L);
		}
	}

}
