/*
 * Holds the source and target catalog, owner and table names for a stored sync table as a fixed
 * table mapping. The names are set once in the constructor. The mapping has no column mappings, no
 * dependent mappings and no filter.
 */
package com.lanronia.change.data.result.partial.sync;

import com.lanronia.change.masker.sync.algorithm.mapping.IColumnMapping;
import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;

import java.util.ArrayList;
import java.util.List;

public class PartialTableMapping implements ITableMapping {
	private String sourceCatalog;
	private String sourceOwner;
	private String sourceName;
	private String targetCatalog;
	private String targetOwner;
	private String targetName;

	public PartialTableMapping(String sourceCatalog, String sourceOwner, String sourceName, String targetCatalog,
			String targetOwner, String targetName) {
		this.sourceCatalog = sourceCatalog;
		this.sourceOwner = sourceOwner;
		this.sourceName = sourceName;
		this.targetCatalog = targetCatalog;
		this.targetOwner = targetOwner;
		this.targetName = targetName;
	}

	@Override
	public List<IColumnMapping> getColumnMapping() {
		// Returns a new empty list on each call, so anything added to it is not kept.
		return new ArrayList<IColumnMapping>();
	}

	@Override
	public List<ITableMapping> getDependantMappings() {
		// Also a new empty list on each call; no dependent tables are ever listed.
		return new ArrayList<ITableMapping>();
	}

	@Override
	public String getFilter() {
		// Null, in line with hasFilter returning false; callers should check hasFilter first.
		return null;
	}

	@Override
	public String getSourceCatalog() {
		return sourceCatalog;
	}

	@Override
	public String getSourceOwner() {
		return sourceOwner;
	}

	@Override
	public String getSourceTable() {
		return sourceName;
	}

	@Override
	public String getTargetCatalog() {
		return targetCatalog;
	}

	@Override
	public String getTargetOwner() {
		return targetOwner;
	}

	@Override
	public String getTargetTable() {
		return targetName;
	}

	@Override
	public boolean hasFilter() {
		return false;
	}

}
