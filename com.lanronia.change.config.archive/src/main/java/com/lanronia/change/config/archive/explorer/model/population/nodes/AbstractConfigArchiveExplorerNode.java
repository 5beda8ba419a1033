package com.lanronia.change.config.archive.explorer.model.population.nodes;

import com.lanronia.change.jobs.explorer.model.ChangeExplorerNode;

import java.util.Collection;

/**
 * Config Archive Explorer node abstract class. This is the base class for all the
 * Config Archive Explorer Nodes. It contains the common attributes and data
 * among all the nodes.
 * 
 *
 * @param <T> type of model object the node represents
 */
public abstract class AbstractConfigArchiveExplorerNode<T> extends
		ChangeExplorerNode implements IConfigArchiveExplorerNode {
	
	/** Name of the node */
	private String name;
	
	/** Parent node */
	private Object parent;
	
	/** List of this node's children */
	private Collection<IConfigArchiveExplorerNode> children;
	
	/** Node's associated Model Object */
	private T modelObj;

	
	/**
	 * Get the collection of children (IConfigArchiveExplorerNodes) for this object <i>
	 * may return null</i>
	 * 
	 * @return Collection<IConfigArchiveExplorerNode>
	 */
	public Collection<IConfigArchiveExplorerNode> getChildren() {
		// Returns the stored collection itself, and null until the population job sets it.
		return children;
	}

	/**
	 * Use of this method is intended for the Model Population job. Sets the
	 * collection of children (IConfigArchiveExplorerNodes)<i> passing null will result
	 * in null collection </i>
	 * 
	 * @param children
	 */
	public void setChildren(Collection<IConfigArchiveExplorerNode> children) {
		this.children = children;
	}

	/**
	 * @return Name of the node
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Get the parent object
	 * 
	 * @return Object parent
	 */
	public Object getParent() {
		return parent;
	}

	/**
	 * Sets the parent of this node
	 * 
	 * @param parent
	 */
	public void setParent(Object parent) {
		this.parent = parent;
	}


	/**
	 * Returns true if the node has children,
	 * returns true if children collection is not loaded
	 * @return true if node has children<br>
	 * 		   false if the children collection is empty
	 */
	public boolean hasChildren() {
		// A null collection means the children are not populated yet, so the node reports children
		// to stay expandable until population runs. An empty collection means it is loaded and has
		// no children.
		if (children != null)
			return !children.isEmpty();
		
		return true;
	}

	/**
	 * Get the node's associated Model Object
	 * 
	 * @return T Model Object
	 */
	@Override
	public T getModelObject() {
		return modelObj;
	}

	/**
	 * Sets the name
	 * 
	 * @param name
	 *            to set to
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Sets the Model Object
	 * 
	 * @param obj
	 *            to associate with a model
	 */
	public void setModelObj(T obj) {
		this.modelObj = obj;
	}

	/**
	 * returns true if the current nodes children have been populated
	 * @return true if the node is populated. <br>
	 * 	       false if the node is not populated. 
	 */
	@Override
	public boolean isLoaded() {
		// Loaded state depends only on the children field. An empty collection counts as loaded,
		// and setChildren(null) marks the node unloaded again.
		if (children != null)
			return true;
		return false;
	}

}
