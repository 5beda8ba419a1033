/*
 * A base tree node that holds a name, a parent, a model object and its own children list. The node
 * starts empty and unloaded. setChildren copies the given nodes in and marks the node loaded, and
 * hasChildren reports true until then, so an expander shows before population. Setting the parent
 * also recomputes the inherited datasourceId from the parent's type.
 */
package com.lanronia.change.jobs.explorer.model;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.talon.core.model.tree.IETDatasourceInfo;

import java.util.ArrayList;
import java.util.Collection;

public abstract class AbstractChangeJobsExplorerNode extends ChangeExplorerNode
		implements IChangeJobsExplorerNode {

	public static final String TYPE = "type"; //$NON-NLS-1$

	private String name;
	private Object parent;
	private Collection<IChangeJobsExplorerNode> children;
	private Object modelObj;
	private boolean isLoaded = false;

	public AbstractChangeJobsExplorerNode() {
		children = new ArrayList<IChangeJobsExplorerNode>();
	}

	public Collection<IChangeJobsExplorerNode> getChildren() {
		return children;
	}

	/**
	 * The elements are copied into this node's own list, and an empty collection still marks the
	 * node loaded.
	 */
	public void setChildren(Collection<IChangeJobsExplorerNode> children) {
		isLoaded = true;
		this.children.clear();
		this.children.addAll(children);
	}

	public String getName() {
		return name;
	}

	public Object getParent() {
		return parent;
	}

	public void setParent(Object parent) {
		this.parent = parent;
		updateDatasourceID(parent);
	}

	private void updateDatasourceID(Object parent) {
		if (IETDatasourceInfo.class.isInstance(parent)) {
			datasourceId = ((IETDatasourceInfo) parent).getDatasourceID();
		} else if (ServerIdentifier.class.isInstance(parent)) {
			datasourceId = ((ServerIdentifier) parent).getUniqueIdentifier();
		} else {
			// A parent of any other type, including null, resets the id to an empty string.
			datasourceId = ""; //$NON-NLS-1$
		}
	}

	public boolean hasChildren() {
		// A new node returns true; after setChildren with an empty collection, it returns false.
		if (isLoaded() && children.isEmpty()) {
			return false;
		}
		return true;
	}

	public Object getModelObject() {
		return modelObj;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setModelObj(Object obj) {
		modelObj = obj;
	}

	public boolean isLoaded() {
		return isLoaded;
	}

	@Override
	public boolean testAttribute(Object target, String name, String value) {
		if (!(target instanceof IChangeJobsExplorerNode)) {
			return false;
		}
		// The match needs the name "type" in any case, a value equal to this node's own type
		// string (not the target's), and a target of type CHANGE_JOBS_NODE; otherwise the parent
		// class decides.
		if (TYPE.equalsIgnoreCase(name) && getNodeType().equals(value)) {
			if (((IChangeJobsExplorerNode) target).getType() == ChangeJobsNodeType.CHANGE_JOBS_NODE) {
				return true;
			}
		}
		return super.testAttribute(target, name, value);
	}

	/**
	 * Calculate and return the node type
	 * @return the type of the node
	 */
	protected abstract String getNodeType();

	/**
	 * Get the label for the tree's node
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		// Returns null until setName is called.
		return getName();
	}

}
