package com.lanronia.change.common.editor.viewercontribution.internal;

import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Orders the entries of the archive version list. The list hands over the label of each entry,
 * which is the name of its {@link ArchiveVersionNode}. Entries sort by node priority (most recent,
 * second most recent, create and use new, then the others); among equal priorities the newer run
 * date comes first, and labels decide the rest.
 */
public class ArchiveVersionNodeComparator implements Comparator<Object> {

	/**
	 * Nodes by name. With two nodes of the same name the first one counts.
	 */
	private Map<String, ArchiveVersionNode> nodesByName = new HashMap<String, ArchiveVersionNode>();

	/**
	 * @param nodes the nodes shown in the list, may be null
	 */
	public ArchiveVersionNodeComparator(ArchiveVersionNode[] nodes) {
		if (nodes != null) {
			for (ArchiveVersionNode node : nodes) {
				if (!nodesByName.containsKey(node.getName())) {
					nodesByName.put(node.getName(), node);
				}
			}
		}
	}

	@Override
	public int compare(Object left, Object right) {
		ArchiveVersionNode leftNode = nodesByName.get(String.valueOf(left));
		ArchiveVersionNode rightNode = nodesByName.get(String.valueOf(right));
		// A label without a node sorts after every node.
		int leftPriority = leftNode != null ? leftNode.getPriority() : Integer.MAX_VALUE;
		int rightPriority = rightNode != null ? rightNode.getPriority() : Integer.MAX_VALUE;
		if (leftPriority != rightPriority) {
			return leftPriority < rightPriority ? -1 : 1;
		}
		if (leftNode != null && rightNode != null) {
			Date leftDate = leftNode.getModelObject().getRunDate();
			Date rightDate = rightNode.getModelObject().getRunDate();
			if (leftDate != null && rightDate != null && !leftDate.equals(rightDate)) {
				return rightDate.compareTo(leftDate);
			}
		}
		return String.valueOf(left).compareTo(String.valueOf(right));
	}
}
