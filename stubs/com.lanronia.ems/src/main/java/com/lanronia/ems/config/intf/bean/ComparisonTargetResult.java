/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of the outcome of a comparison run for one target.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds one target's counts and property differences; the difference set starts empty and keeps
 * insertion order, and its setter replaces it with the given set itself.
 */
public class ComparisonTargetResult extends IdedBean {

	private Integer comparisonTargetResultId;
	private ComparisonItem comparisonItem;
	private Integer passCount;
	private Integer failCount;
	private Integer notCheckedCount;
	private Set<ConfigPropertyDifference> configPropertyDifferences = new LinkedHashSet<ConfigPropertyDifference>();

	public Integer getComparisonTargetResultId() {
		return comparisonTargetResultId;
	}

	public void setComparisonTargetResultId(Integer comparisonTargetResultId) {
		this.comparisonTargetResultId = comparisonTargetResultId;
	}

	public ComparisonItem getComparisonItem() {
		return comparisonItem;
	}

	public void setComparisonItem(ComparisonItem comparisonItem) {
		this.comparisonItem = comparisonItem;
	}

	public Integer getPassCount() {
		return passCount;
	}

	public void setPassCount(Integer passCount) {
		this.passCount = passCount;
	}

	public Integer getFailCount() {
		return failCount;
	}

	public void setFailCount(Integer failCount) {
		this.failCount = failCount;
	}

	public Integer getNotCheckedCount() {
		return notCheckedCount;
	}

	public void setNotCheckedCount(Integer notCheckedCount) {
		this.notCheckedCount = notCheckedCount;
	}

	public Set<ConfigPropertyDifference> getConfigPropertyDifferences() {
		return configPropertyDifferences;
	}

	public void setConfigPropertyDifferences(Set<ConfigPropertyDifference> configPropertyDifferences) {
		this.configPropertyDifferences = configPropertyDifferences;
	}
}
