/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of a mapping
 * between a source table and a target table of a data comparison (names qualified by their
 * owners), with the mappings of their columns.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

import java.util.LinkedHashSet;
import java.util.Set;

public class TableMapping extends IdedBean {

	private String sourceTableName;
	private String targetTableName;
	private String comparisonKeyName;
	private String sourceFilterCriterion;
	private String targetFilterCriterion;
	private Boolean isCompare;
	private Boolean mustNotBeMapped;
	private Set<ColumnMapping> columnMappings = new LinkedHashSet<ColumnMapping>();

	/** @return the source table, as owner.table */
	public String getSourceTableName() {
		return sourceTableName;
	}

	public void setSourceTableName(String sourceTableName) {
		this.sourceTableName = sourceTableName;
	}

	/** @return the target table, as owner.table */
	public String getTargetTableName() {
		return targetTableName;
	}

	public void setTargetTableName(String targetTableName) {
		this.targetTableName = targetTableName;
	}

	public String getComparisonKeyName() {
		return comparisonKeyName;
	}

	public void setComparisonKeyName(String comparisonKeyName) {
		this.comparisonKeyName = comparisonKeyName;
	}

	public String getSourceFilterCriterion() {
		return sourceFilterCriterion;
	}

	public void setSourceFilterCriterion(String sourceFilterCriterion) {
		this.sourceFilterCriterion = sourceFilterCriterion;
	}

	public String getTargetFilterCriterion() {
		return targetFilterCriterion;
	}

	public void setTargetFilterCriterion(String targetFilterCriterion) {
		this.targetFilterCriterion = targetFilterCriterion;
	}

	public Boolean getIsCompare() {
		return isCompare;
	}

	public void setIsCompare(Boolean isCompare) {
		this.isCompare = isCompare;
	}

	public Boolean getMustNotBeMapped() {
		return mustNotBeMapped;
	}

	public void setMustNotBeMapped(Boolean mustNotBeMapped) {
		this.mustNotBeMapped = mustNotBeMapped;
	}

	public Set<ColumnMapping> getColumnMappings() {
		return columnMappings;
	}

	public void setColumnMappings(Set<ColumnMapping> columnMappings) {
		this.columnMappings = columnMappings;
	}
}
