package com.lanronia.change.common.mapping.model;

import java.util.Collection;

/**
 * This interface represents a mapping result instance for a space to space mapping.
 */
public interface IMappingResult<T> {
	
	/**
	 * Gets all mapped model objects.
	 * @return The mapped model objects.
	 */
	Collection<T> getMappedObjects();

	/**
	 * Gets the model objects belonging to the same catalog as mappedObject or in the catalog with the same name as targetCatalog.
	 * @param mappedObject
	 * @param mappingRootId
	 * @return The mapped model objects.
	 */
	Collection<T> getMappedObjects(T mappedObject, String mappingRootId);

}
