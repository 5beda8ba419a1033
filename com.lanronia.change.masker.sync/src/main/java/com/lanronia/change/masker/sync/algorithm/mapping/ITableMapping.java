/*
 * Links a source table to a target table by owner, catalog and name, with its column mappings, an
 * optional filter, and dependant mappings used to order mappings.
 */
package com.lanronia.change.masker.sync.algorithm.mapping;

import java.util.List;

/**
 * Table-based mapping interface.
 *
 */
public interface ITableMapping {
	
	public String getSourceOwner();
	
	public String getSourceCatalog();
	
	public String getSourceTable();
	
	public String getTargetOwner();
	
	public String getTargetCatalog();
	
	public String getTargetTable();
	
	public List<IColumnMapping> getColumnMapping();
	
	public boolean hasFilter();
	
	public String getFilter();
	
	public List<ITableMapping> getDependantMappings();

}
