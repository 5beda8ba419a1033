/*
 * Adds two-way association state to a mapping node. Under each target root id it keeps a list of
 * target nodes, and it also keeps one source node. It tracks per-root flags for custom
 * associations and the targets that children were automatically associated against. Setting
 * targets calls setSourceAssociate on each target, and disassociating calls back into the other
 * side, so both ends of a link change together. The IMappingStrategy is told about each new link
 * before the link is stored. changedSource normally follows source, but changeSourceAssociate can
 * move it on its own.
 */
package com.lanronia.change.common.mapping.model.internal;

import com.lanronia.change.common.mapping.model.IMappingNode;
import com.lanronia.change.common.mapping.model.IMappingStrategy;
import com.lanronia.dbconnection.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Basic implementation of the IMappingNode interface to provide associable node functionality (source and target associates)
 * 
 * 
 */
public class AssociableNode<T> extends MappingNode<T> {
	/**
	 * Keyed by target root id, so one node can hold separate mappings into several target trees.
	 */
	private Map<String, Collection<IMappingNode<T>>> targets;
	private IMappingNode<T> source;
	private IMappingNode<T> changedSource;
	/**
	 * A missing entry counts as false in isCustomAssociated.
	 */
	private Map<String, Boolean> customAssociated;
	private Map<String, Collection<IMappingNode<T>>> childrenAutomaticallyAssociated;
	private IMappingStrategy<T> mappingStrategy;

	/**
	 * Constructor
	 * 
	 * @param mappingStrategy
	 *            - strategy for saving source and target associates
	 */
	public AssociableNode(IMappingStrategy<T> mappingStrategy) {
		this.targets = new HashMap<String, Collection<IMappingNode<T>>>();
		this.customAssociated = new HashMap<String, Boolean>();
		this.childrenAutomaticallyAssociated = new HashMap<String, Collection<IMappingNode<T>>>();
		this.mappingStrategy = mappingStrategy;
	}

	/**
	 * Constructor
	 * 
	 * @param comparator
	 *            - a comparator to sort nodes in a TreeMap
	 * @param mappingStrategy
	 *            - strategy for saving source and target associates
	 * @see java.util.TreeMap
	 */
	public AssociableNode(Comparator<String> comparator, IMappingStrategy<T> mappingStrategy) {
		super(comparator);
		this.targets = new HashMap<String, Collection<IMappingNode<T>>>();
		this.customAssociated = new HashMap<String, Boolean>();
		this.childrenAutomaticallyAssociated = new HashMap<String, Collection<IMappingNode<T>>>();
		this.mappingStrategy = mappingStrategy;
	}

	public IMappingNode<T> getSourceAssociate() {
		return source;
	}

	
	public IMappingNode<T> getChangedSourceAssociate() {
		return changedSource;
	}

	public Collection<IMappingNode<T>> getTargetAssociates(String targetId) {
		return targets.get(targetId);
	}

	public boolean hasSourceAssociate() {
		if (source != null) {
			return true;
		}
		return false;
	}

	public boolean hasTargetAssociate(String targetId) {
		if (targets.containsKey(targetId) && targets.get(targetId) != null && !targets.get(targetId).isEmpty()) {
			return true;
		}
		return false;
	}

	public void setSourceAssociate(IMappingNode<T> associable) {
		// Clearing first makes the previous source drop this node from its target list. A node
		// therefore has at most one source.
		disassociateSource();
		// The strategy is notified before the fields change. It receives null when the link is
		// being cleared.
		mappingStrategy.onSourceAssociate(this, associable);
		this.source = associable;
		this.changedSource = associable;
	}

	public void setTargetAssociates(String targetRootId, Collection<IMappingNode<T>> associables) {
		// Replaces every target under this root. The old targets lose their source through the
		// callback.
		disassociateTarget(targetRootId);
		Collection<IMappingNode<T>> nodes = new LinkedList<IMappingNode<T>>();
		if (associables != null) {
			for (IMappingNode<T> node : associables) {
				mappingStrategy.onTargetAssociate(this, targetRootId, node);
				nodes.add(node);
				// Each new target then points back at this node, which detaches it from any
				// earlier source.
				node.setSourceAssociate(this);
			}
		}
		// When associables is null or empty, an empty list is stored, and hasTargetAssociate
		// reports false.
		targets.put(targetRootId, nodes);
		// Any explicit set counts as custom. A caller that wants an automatic mapping has to reset
		// the flag afterwards.
		setCustomAssociated(true, targetRootId);
	}

	public void disassociateChildren(String targetRootId) {
		// Clears the target links of every child, included or excluded, and resets their custom
		// flags. It also forgets the record of automatic child associations.
		Collection<IMappingNode<T>> children = getAllChildren();
		for (IMappingNode<T> child : children) {
			child.disassociateTarget(targetRootId);
			child.setCustomAssociated(false, targetRootId);
		}
		setChildrenNotAutomaticallyAssociated(targetRootId);
	}

	public void disassociateChildren() {
		Collection<IMappingNode<T>> children = getAllChildren();
		for (IMappingNode<T> child : children) {
			child.disassociateSource();
		}
	}

	public void disassociateSource() {
		if (hasSourceAssociate()) {
			// The source holds this node under the root id of this node's own tree, so that id is
			// used to remove it.
			source.disassociateTarget(getRootId(), this);
			this.source = null;
		}
	}

	public void disassociateTarget(String targetRootId) {
		if (hasTargetAssociate(targetRootId)) {
			Collection<IMappingNode<T>> nodes = targets.remove(targetRootId);
			for (IMappingNode<T> node : nodes) {
				node.setSourceAssociate(null);
			}
		}
		// Clearing is also recorded as custom. A node that is custom but has no targets therefore
		// stands for a deliberate empty mapping.
		setCustomAssociated(true, targetRootId);
	}

	public void disassociateTarget(String targetRootId, IMappingNode<T> associable) {
		if (hasTargetAssociate(targetRootId)) {
			Collection<IMappingNode<T>> nodes = targets.get(targetRootId);
			if (nodes.remove(associable)) {
				associable.setSourceAssociate(null);
			}
			// An emptied list is removed, so hasTargetAssociate goes back to false.
			if (nodes.isEmpty()) {
				targets.remove(targetRootId);
			}
		}
		setCustomAssociated(true, targetRootId);
	}

	public Map<String, Collection<IMappingNode<T>>> getTargetAssociates() {
		// The map is read-only, but the collections inside it are the live lists held by this
		// node.
		return Collections.unmodifiableMap(targets);
	}

	/**
	 * Builds the path of ids from below the root down to this node. The root returns an empty
	 * list, and a direct child of the root returns a list with just its own id.
	 */
	public List<String> getIdentifier() {
		if (getParent() == null)
			return new ArrayList<String>();
		List<String> path = getParent().getIdentifier();
		path.add(getId());
		return path;
	}

	public boolean isCustomAssociated(String targetId) {
		Boolean associated = customAssociated.get(targetId);
		if (associated != null && associated.booleanValue()) {
			return true;
		}
		return false;
	}

	public void setCustomAssociated(boolean customAssociated, String targetId) {
		this.customAssociated.put(targetId, customAssociated);
	}

	public Collection<IMappingNode<T>> getChildrenAutomaticallyAssociated(String targetId) {
		return childrenAutomaticallyAssociated.get(targetId);
	}

	public void setChildrenAutomaticallyAssociated(String targetId, IMappingNode<T> target) {
		// Wraps the single target in a list and stores it under the given id.
		setChildrenAutomaticallyAssociated(targetId, CollectionUtils.createLinkedList(target));
	}

	public void setChildrenAutomaticallyAssociated(String targetId, Collection<IMappingNode<T>> targets) {
		this.childrenAutomaticallyAssociated.put(targetId, targets);
	}

	public void setChildrenNotAutomaticallyAssociated(String targetId) {
		this.childrenAutomaticallyAssociated.remove(targetId);
	}

	
	/**
	 * Moves only changedSource. The source link, and the target list on the other side, are left
	 * unchanged.
	 */
	public void changeSourceAssociate(IMappingNode<T> newAssociable) {
		this.changedSource = newAssociable;
	}
}
