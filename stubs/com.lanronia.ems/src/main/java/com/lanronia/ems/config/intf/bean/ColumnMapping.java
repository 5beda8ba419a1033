/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of a mapping
 * between a source column and a target column of a data comparison.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

public class ColumnMapping extends IdedBean {

	private String sourceColumnName;
	private String targetColumnName;
	private Boolean isCompare;
	private Boolean isComparisionKey;
	private Boolean mustNotBeMapped;

	public String getSourceColumnName() {
		return sourceColumnName;
	}

	public void setSourceColumnName(String sourceColumnName) {
		this.sourceColumnName = sourceColumnName;
	}

	public String getTargetColumnName() {
		return targetColumnName;
	}

	public void setTargetColumnName(String targetColumnName) {
		this.targetColumnName = targetColumnName;
	}

	public Boolean getIsCompare() {
		return isCompare;
	}

	public void setIsCompare(Boolean isCompare) {
		this.isCompare = isCompare;
	}

	/** @return whether the column is part of the comparison key (the repository's spelling) */
	public Boolean getIsComparisionKey() {
		return isComparisionKey;
	}

	public void setIsComparisionKey(Boolean isComparisionKey) {
		this.isComparisionKey = isComparisionKey;
	}

	public Boolean getMustNotBeMapped() {
		return mustNotBeMapped;
	}

	public void setMustNotBeMapped(Boolean mustNotBeMapped) {
		this.mustNotBeMapped = mustNotBeMapped;
	}
}
