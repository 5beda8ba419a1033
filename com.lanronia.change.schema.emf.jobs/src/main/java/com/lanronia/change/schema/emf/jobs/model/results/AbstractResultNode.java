/*
 * Base node for result trees, typed on its own subclass so parent and children share that type.
 * Subclasses supply the name and object type, and the node keeps its kind, scope, parent link and
 * child list.
 */
package com.lanronia.change.schema.emf.jobs.model.results;

import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.common.ui.viewers.ITreeNode;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractResultNode<T extends AbstractResultNode<T>> implements
		Serializable, ITreeNode<T> {

	private static final long serialVersionUID = 5941088767195021674L;
	private EnumResultNodeType nodeType;
	/**
	 * Transient, so this is null after deserialization; getScope puts ALL back lazily.
	 */
	private transient EnumTreeNodeScope scope;
	private T parent;
	private List<T> children;
	
	public AbstractResultNode(EnumResultNodeType nodeType) {
		this.nodeType = nodeType;
		this.scope = EnumTreeNodeScope.ALL;
	}
	
	public abstract String getName();
	public abstract EnumObjectType getObjectType();
	public EnumResultNodeType getNodeType() {
		return this.nodeType;
	}
	
	public void setScope(EnumTreeNodeScope scope) {
		this.scope = scope;
	}

	public EnumTreeNodeScope getScope() {
		if (scope == null) {
			scope = EnumTreeNodeScope.ALL;
		}
		return scope;
	}

	public void setParent(T parent) {
		this.parent = parent;
	}

	public T getParent() {
		return this.parent;
	}

	/**
	 * The list is created on first use, so this never returns null and callers can add children
	 * straight to it.
	 */
	public List<T> getChildren() {
		if (children == null) {
			children = new ArrayList<T>();
		}
		return children;
	}

	public boolean isVisible() {
		return true;
	}

	public void setVisible(boolean visible) {
		
	}
}
