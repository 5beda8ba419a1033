package com.lanronia.change.common.jobs.importer.model;

import java.util.Collection;
import java.util.Map;

/**
 * Interface that is responsible for to retrieve dependencies between jobs.
 * 
 */
public interface IDependencyManager<T> {
	
	/**
	 * Retrieves a map of object dependencies. To avoid collision of the same names, this map is grouped by resource extension.
	 * 
	 * @param importable A generetic object that is necessary in order to compute the dependencies. This object is known by the implementor.
	 * @return A map with the form: (Resource Extencion, List of the Dependencies).
	 */
	Map<String, Collection<String>> getDependencies(T importable);
}
