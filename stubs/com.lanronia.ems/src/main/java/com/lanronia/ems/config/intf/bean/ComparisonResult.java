/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of one run of a configuration comparison.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds one run's totals and its per-target results; the pass, fail and not-checked counts and the
 * score are plain boxed values with no link between them here, so nothing checks that they agree
 * with the target results.
 */
public class ComparisonResult extends IdedBean {

	private Integer comparisonResultId;
	private Date comparisonDate;
	private Character createdBy;
	private ComparisonItem comparisonItem;
	private ConfigArchive configArchive;
	private Integer passCount;
	private Integer failCount;
	private Integer notCheckedCount;
	private Double score;
	private Set<ComparisonTargetResult> comparisonTargetResults = new LinkedHashSet<ComparisonTargetResult>();

	public Integer getComparisonResultId() {
		return comparisonResultId;
	}

	public void setComparisonResultId(Integer comparisonResultId) {
		this.comparisonResultId = comparisonResultId;
	}

	public Date getComparisonDate() {
		return comparisonDate;
	}

	public void setComparisonDate(Date comparisonDate) {
		this.comparisonDate = comparisonDate;
	}

	public Character getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(Character createdBy) {
		this.createdBy = createdBy;
	}

	public ComparisonItem getComparisonItem() {
		return comparisonItem;
	}

	public void setComparisonItem(ComparisonItem comparisonItem) {
		this.comparisonItem = comparisonItem;
	}

	public ConfigArchive getConfigArchive() {
		return configArchive;
	}

	public void setConfigArchive(ConfigArchive configArchive) {
		this.configArchive = configArchive;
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

	public Double getScore() {
		return score;
	}

	public void setScore(Double score) {
		this.score = score;
	}

	public Set<ComparisonTargetResult> getComparisonTargetResults() {
		return comparisonTargetResults;
	}

	public void setComparisonTargetResults(Set<ComparisonTargetResult> comparisonTargetResults) {
		this.comparisonTargetResults = comparisonTargetResults;
	}
}
