package com.lanronia.change.schema.mapping.model;

import com.lanronia.change.common.mapping.model.IMappingManager;
import com.lanronia.change.schema.mapping.internal.model.MappingManager;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;

/**
 * Provides mapping manager instances.
 * 
 */
@SuppressWarnings("unchecked")
public final class FactoryMappingManager {

	private static IMappingManager<?> manager = null;

	private FactoryMappingManager() {
	}

	/**
	 * Returns the mapping manager that was set, or creates a new one if none was set.
	 * 
	 * @return {@link IMappingManager}
	 */
	public static IMappingManager<?> create(IRefinementManager linkManager) {

		// A manager set through setMappingManager takes precedence; otherwise every call builds a
		// new MappingManager, which is not stored.
		if (manager != null) {
			return manager;
		}
		return new MappingManager(linkManager);
	}


	/**
	 * Sets the mapping manager returned by {@link #create(IRefinementManager)}.
	 * 
	 * @param mapping
	 *            An IMappingManager to set.
	 */
	public static void setMappingManager(IMappingManager<?> mapping) {

		// Passing null restores creating a new manager on each call.
		manager = mapping;
	}
}
