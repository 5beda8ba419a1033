/*
 * Stores one source root node and target root nodes keyed by id; getters throw
 * MappingRuntimeException rather than returning null when nothing is set.
 */
package com.lanronia.change.common.mapping.model;

import java.util.Collection;
import java.util.LinkedHashMap;

public class MappableData<T> implements IMappableData<T> {
	
	private IMappingNode<T> source;
	/**
	 * Insertion order is kept, so getTargets iterates in add order; re-adding an existing id
	 * replaces the node but keeps its slot.
	 */
	private LinkedHashMap<String, IMappingNode<T>> targets = new LinkedHashMap<String, IMappingNode<T>>();
	
	@Override
	public IMappingNode<T> getSource() {
		if (source != null) {
			return source;
		} else {
			throw new MappingRuntimeException(Messages.MappingSourceNotSet);
		}
	}

	@Override
	public IMappingNode<T> getTarget(String id) {
		IMappingNode<T> target = targets.get(id);
		if(target != null) {
			return target;
		} else {
			throw new MappingRuntimeException(Messages.bind(Messages.MappingNodeNotFound, id));
		}
	}

	@Override
	public Collection<IMappingNode<T>> getTargets() {
		// Live view of the map: later addTarget calls show through it.
		return targets.values();
	}

	@Override
	public void addTarget(IMappingNode<T> target) {
		assert target != null;
		assert target.getId() != null;
		targets.put(target.getId(), target);
	}

	@Override
	public void setSource(IMappingNode<T> source) {
		assert source != null;
		this.source = source;
	}

}
