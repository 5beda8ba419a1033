/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of a mapping
 * between a database (and owner) of a data comparison's source and one of its target, with the
 * mappings of their tables.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

import java.util.LinkedHashSet;
import java.util.Set;

public class DatabaseMapping extends IdedBean {

	private String sourceDatabaseName;
	private String targetDatabaseName;
	private String sourceOwnerName;
	private String targetOwnerName;
	private Boolean isCompare;
	private Set<TableMapping> tableMappings = new LinkedHashSet<TableMapping>();

	public String getSourceDatabaseName() {
		return sourceDatabaseName;
	}

	public void setSourceDatabaseName(String sourceDatabaseName) {
		this.sourceDatabaseName = sourceDatabaseName;
	}

	public String getTargetDatabaseName() {
		return targetDatabaseName;
	}

	public void setTargetDatabaseName(String targetDatabaseName) {
		this.targetDatabaseName = targetDatabaseName;
	}

	public String getSourceOwnerName() {
		return sourceOwnerName;
	}

	public void setSourceOwnerName(String sourceOwnerName) {
		this.sourceOwnerName = sourceOwnerName;
	}

	public String getTargetOwnerName() {
		return targetOwnerName;
	}

	public void setTargetOwnerName(String targetOwnerName) {
		this.targetOwnerName = targetOwnerName;
	}

	/** @return whether the databases are compared */
	public Boolean getIsCompare() {
		return isCompare;
	}

	public void setIsCompare(Boolean isCompare) {
		this.isCompare = isCompare;
	}

	public Set<TableMapping> getTableMappings() {
		return tableMappings;
	}

	public void setTableMappings(Set<TableMapping> tableMappings) {
		this.tableMappings = tableMappings;
	}
}
