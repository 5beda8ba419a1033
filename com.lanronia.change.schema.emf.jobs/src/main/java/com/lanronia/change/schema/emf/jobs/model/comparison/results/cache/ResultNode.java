/*
 * Serializable tree node for one comparison result. It holds the result's ID, name, alter type,
 * object type, sync flag, node type, a parent link and a children list created on first use. Each
 * constructor sets scope to ALL. Only the first two constructors set a node type, and the second
 * converts it from the results-package enum. Visibility is fixed at true, and setVisible ignores
 * its argument.
 */
package com.lanronia.change.schema.emf.jobs.model.comparison.results.cache;

import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.common.ui.viewers.ITreeNode;
import com.lanronia.dbobject.facilities.comparison.AlterType;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultNode implements ITreeNode<ResultNode>, Serializable {

	private static final long serialVersionUID = -821669481178017810L;

	private Long resultID;
	private String name;
	private AlterType alterType;
	private EnumObjectType objectType;
	private boolean isSynchronized;

	private EnumResultNodeType nodeType;
	/**
	 * Transient, so it is null after deserialization. getScope sets it back to ALL on the next
	 * read.
	 */
	private transient EnumTreeNodeScope scope;
	/**
	 * Parent and children are both serialized, so writing any node writes the whole connected
	 * tree.
	 */
	private ResultNode parent;
	private List<ResultNode> children;

	public ResultNode(Long resultID, String name, AlterType alterType,
			EnumResultNodeType nodeType) {
		this.resultID = resultID;
		this.name = name;
		this.alterType = alterType;
		this.nodeType = nodeType;
		this.scope = EnumTreeNodeScope.ALL;
	}

	public ResultNode(Long resultID, String name, AlterType alterType,
			com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType nodeType) {
		this.resultID = resultID;
		this.name = name;
		this.alterType = alterType;
		this.nodeType = nodeType.convert();
		this.scope = EnumTreeNodeScope.ALL;
	}
	/**
	 * Leaves nodeType null, so getNodeType returns null for nodes built this way.
	 */
	public ResultNode(Long resultID, String name, AlterType alterType) {
		this.resultID = resultID;
		this.name = name;
		this.alterType = alterType;
		this.scope = EnumTreeNodeScope.ALL;
	}

	@Override
	public EnumTreeNodeScope getScope() {
		if (scope == null) {
			scope = EnumTreeNodeScope.ALL;
		}
		return scope;
	}

	@Override
	public void setScope(EnumTreeNodeScope scope) {
		this.scope = scope;
	}

	public Long getResultID() {
		return resultID;
	}

	public String getName() {
		return name;
	}

	public void setAlterType(AlterType alterType) {
		this.alterType = alterType;
	}

	public AlterType getAlterType() {
		return alterType;
	}

	public void setObjectType(EnumObjectType objectType) {
		this.objectType = objectType;
	}

	public EnumObjectType getObjectType() {
		return objectType;
	}

	public void setSynchronized(boolean isSynchronized) {
		this.isSynchronized = isSynchronized;
	}

	public boolean isSynchronized() {
		return isSynchronized;
	}

	public void setVisible(boolean visible) {
		// No-op
	}

	public boolean isVisible() {
		return true;
	}

	public EnumResultNodeType getNodeType() {
		return nodeType;
	}

	@Override
	public ResultNode getParent() {
		return parent;
	}

	@Override
	public void setParent(ResultNode parent) {
		this.parent = parent;
	}

	@Override
	public List<ResultNode> getChildren() {
		// Created on first access. The live list is returned, so callers add children to it
		// directly, and setParent is not called for them.
		if (children == null)
			children = new ArrayList<ResultNode>();
		return children;
	}
}
