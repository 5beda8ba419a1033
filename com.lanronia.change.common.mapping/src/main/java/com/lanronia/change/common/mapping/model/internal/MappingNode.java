/*
 * A tree node keyed by id that splits its children into included and excluded maps. Each map is
 * either insertion-ordered or sorted by a comparator. Inclusion is inherited: a node reports
 * itself as excluded if it or any ancestor is excluded. setIncluded moves the node between its
 * parent's two maps through childIncludedStateChanged. Equality and hashing use the node's id
 * together with its parent, so two nodes are equal when their chains of ids up to the root are the
 * same.
 */
package com.lanronia.change.common.mapping.model.internal;

import com.lanronia.change.common.mapping.model.IMappingNode;

import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.TreeMap;

/**
 * Basic implementation of the IMappingNode interface
 * 
 * 
 */
public abstract class MappingNode<T> implements IMappingNode<T> {
	private Map<String, IMappingNode<T>> children;
	private Map<String, IMappingNode<T>> excludedChildren;
	private T mappedObject;
	private IMappingNode<T> parent;
	private String id;
	private String name;
	private String rootId;
	private boolean isIncluded = true;

	/**
	 * Constructor
	 */
	public MappingNode() {
		children = new LinkedHashMap<String, IMappingNode<T>>();
		excludedChildren = new LinkedHashMap<String, IMappingNode<T>>();
	}

	/**
	 * Constructor
	 * 
	 * @param comparator
	 *            - a comparator to sort nodes in a TreeMap
	 * @see TreeMap
	 */
	public MappingNode(Comparator<String> comparator) {
		children = new TreeMap<String, IMappingNode<T>>(comparator);
		excludedChildren = new TreeMap<String, IMappingNode<T>>(comparator);
	}

	public Collection<IMappingNode<T>> getChildren() {
		return children.values();
	}

	public IMappingNode<T> getParent() {
		return parent;
	}

	public T getMappedObject() {
		return mappedObject;
	}

	public void setMappedObject(T mappedObject) {
		this.mappedObject = mappedObject;
	}

	public boolean hasChildren() {
		if (children.size() > 0) {
			return true;
		}
		return false;
	}

	public void addNode(IMappingNode<T> node) {
		// The parent is cleared first so that placement depends on the node's own flag, not on an
		// ancestor in its old tree.
		node.setParent(null);
		if (node.isIncluded()) {
			// Adding a node whose id is already present replaces the earlier child with that id.
			children.put(node.getId(), node);
		} else {
			excludedChildren.put(node.getId(), node);
		}
		node.setParent(this);
	}

	public void removeNode(IMappingNode<T> node) {
		children.remove(node.getId());
		excludedChildren.remove(node.getId());
		node.setParent(null);
	}

	public void setParent(IMappingNode<T> parent) {
		this.parent = parent;
	}

	public String getId() {
		return id;
	}

	public void setId(String name) {
		this.id = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRootId() {
		// The root's root id is its own id. Other nodes cache the value from their parent on the
		// first call, and it is not recomputed if the node is moved later.
		if (parent == null)
			return id;
		if (rootId == null) {
			rootId = getParent().getRootId();
		}
		return rootId;
	}

	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		// Includes the parent's hash, which in turn includes its parent's, so the whole chain of
		// ids up to the root contributes.
		result = prime * result + ((parent == null) ? 0 : parent.hashCode());
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MappingNode<?> other = (MappingNode<?>) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (parent == null) {
			if (other.parent != null)
				return false;
		} else if (!parent.equals(other.parent))
			return false;
		return true;
	}

	public IMappingNode<T> getChild(String childId) {
		return children.get(childId);
	}

	public boolean isIncluded() {
		// Walks up the ancestors, so excluding a parent hides all of its descendants.
		boolean parentIncluded= parent!=null ? parent.isIncluded() : true;
		if (isIncluded && parentIncluded) {
			return true;
		} else {
			return false;
		}
	}

	public void setIncluded(boolean included) {
		// The parent is only notified when the flag really changes, so the child is never moved
		// between maps twice.
		if (this.isIncluded != included) {
			this.isIncluded = included;
			if (parent != null) {
				parent.childIncludedStateChanged(this, included);
			}
		}
	}

	public void childIncludedStateChanged(IMappingNode<T> child, boolean included) {
		if (included) {
			assert excludedChildren.get(child.getId()) == child;
			excludedChildren.remove(child.getId());
			children.put(child.getId(), child);
		} else {
			assert children.get(child.getId()) == child;
			children.remove(child.getId());
			excludedChildren.put(child.getId(), child);
		}
	}

	public Collection<IMappingNode<T>> getAllChildren() {
		// Included children come first, then excluded ones. Children that are equal are kept only
		// once.
		Collection<IMappingNode<T>> all = new LinkedHashSet<IMappingNode<T>>();
		all.addAll(children.values());
		all.addAll(excludedChildren.values());
		return all;
	}
}
