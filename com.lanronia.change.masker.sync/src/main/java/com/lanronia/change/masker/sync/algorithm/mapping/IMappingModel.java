package com.lanronia.change.masker.sync.algorithm.mapping;

import java.util.List;

/**
 * The logical mapping model. Very basic - just contains the list of table mappings
 * 
 *
 */
public interface IMappingModel {

	/**
	 * The list of table mappings that DependencyOrganizer orders before processing.
	 */
	public abstract List<ITableMapping> getTableMappings();
}
