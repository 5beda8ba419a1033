/*
 * Holds one node of an archive result tree: an object identifier, a display name, the node type,
 * and a lazily computed count of objects beneath it.
 */
package com.lanronia.change.schema.emf.jobs.model.archive.results.cache;

import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;

/**
 * <code>ResultNode</code> represents a node of a result tree.
 * 
 * 
 */
public class ResultNode extends AbstractResultNode<ResultNode> {

	private static final long serialVersionUID = -6583531534258068732L;

	private ObjectIdentifier objectId;

	private String name;

	/**
	 * Transient, so it is null after deserialization and recomputed by getTreeCount, and it is not
	 * reset when children change.
	 */
	private transient Integer treeCount;

	public ResultNode(ObjectIdentifier objectId, String name,
			EnumResultNodeType nodeType) {
		super(nodeType);
		this.objectId = objectId;
		this.name = name;
	}

	public Integer getTreeCount() {
		if (treeCount == null) {
			treeCount = computeChildrenCount(this);
		}
		return treeCount;
	}

	private int computeChildrenCount(ResultNode parent) {
		int count = 0;
		// Only children of TYPE nodes are counted, with other nodes summing their subtrees, so
		// owners holding type groups of 3 and 2 objects give 5.
		if (parent.getNodeType() == EnumResultNodeType.TYPE) {
			count = parent.getChildren().size();
		} else {
			for (ResultNode child : parent.getChildren()) {
				count += computeChildrenCount(child);
			}
		}
		return count;
	}

	public ObjectIdentifier getObjectId() {
		return objectId;
	}	

	@Override
	public String getName() {
		return name;
	}

	@Override
	public EnumObjectType getObjectType() {
		return objectId.getType_();
	}
}
