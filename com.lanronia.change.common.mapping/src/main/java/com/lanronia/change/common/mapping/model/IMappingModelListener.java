package com.lanronia.change.common.mapping.model;

/**
 * Interface for listeners that want to receive notifications about mapping
 * model changes.
 * 
 */
public interface IMappingModelListener {
	/** Dirty state has changed. */
	void dirtyStateChanged();
}
