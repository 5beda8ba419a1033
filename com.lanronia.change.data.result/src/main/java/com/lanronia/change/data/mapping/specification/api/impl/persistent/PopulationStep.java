package com.lanronia.change.data.mapping.specification.api.impl.persistent;

/**
 * One step that brings what was read of a data source into the mapping.
 */
public interface PopulationStep {

	/**
	 * Brings the schema into the mapping objects.
	 */
	void populate();
}
