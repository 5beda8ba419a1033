/*
 * Base for archive explorer nodes that hold a typed model object, a display name, a parent and a
 * child collection that is filled later. A null children collection means the node is not loaded
 * yet.
 */
package com.lanronia.change.schema.jobs.explorer.model.population.nodes;

import com.lanronia.change.jobs.explorer.model.ChangeExplorerNode;

import java.util.Collection;

public abstract class AbstractSchemaArchiveExplorerNode<T> extends
		ChangeExplorerNode implements ISchemaArchiveExplorerNode {

	private T modelObj;
	private String name;
	private Object parent;
	private Collection<ISchemaArchiveExplorerNode> children;

		/**
		 * Takes the type string of whatever node type the subclass's getType returns.
		 */
		public String getNodeTypeString() {
		return getType().getTypeString();
	}

	public Collection<ISchemaArchiveExplorerNode> getChildren() {
		return children;
	}

	public void setChildren(Collection<ISchemaArchiveExplorerNode> children) {
		this.children = children;
	}

	public String getName() {
		return name;
	}

	public Object getParent() {
		return parent;
	}

	public void setParent(Object parent) {
		this.parent = parent;
	}

	/**
	 * When children are still unknown the node claims to have some, so a tree still shows it as
	 * expandable. Examples: null gives true, an empty list gives false, and one element gives
	 * true.
	 */
	public boolean hasChildren() {
		if(children!=null){
			return !children.isEmpty();
		}
		
		return true;
	}

	public T getModelObject() {
		return modelObj;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setModelObj(T obj) {
		this.modelObj = obj;
	}

	/**
	 * Loaded means setChildren has received a non-null collection, even an empty one; passing null
	 * makes the node unloaded again.
	 */
	@Override
	public boolean isLoaded() {
		if (children != null) {
			return true;
		} else {
			return false;
		}
		
	}

}
