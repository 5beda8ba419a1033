/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of a configuration comparison job.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Carries a comparison's fields, with one source item beside a set of target items; every set
 * starts as an empty LinkedHashSet, so its getter gives null only after a setter passes null, and
 * the setters store the set they receive rather than a copy, so later changes to it show through
 * the getter.
 */
public class Comparison extends IdedBean {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	private String description;
	private Boolean isCompliance;
	private Date createDate;
	private Date lastComparisonDate;
	private ComparisonType comparisonType;
	private ComparisonItem comparisonItem;
	private Set<ComparisonItem> comparisonItems = new LinkedHashSet<ComparisonItem>();
	private Set<ComparisonOption> comparisonOptions = new LinkedHashSet<ComparisonOption>();
	private Set<DatabaseMapping> databaseMappings = new LinkedHashSet<DatabaseMapping>();

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Boolean getIsCompliance() {
		return isCompliance;
	}

	public void setIsCompliance(Boolean isCompliance) {
		this.isCompliance = isCompliance;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getLastComparisonDate() {
		return lastComparisonDate;
	}

	public void setLastComparisonDate(Date lastComparisonDate) {
		this.lastComparisonDate = lastComparisonDate;
	}

	public ComparisonType getComparisonType() {
		return comparisonType;
	}

	public void setComparisonType(ComparisonType comparisonType) {
		this.comparisonType = comparisonType;
	}

	/** @return the source of the comparison */
	public ComparisonItem getComparisonItem() {
		return comparisonItem;
	}

	public void setComparisonItem(ComparisonItem comparisonItem) {
		this.comparisonItem = comparisonItem;
	}

	/** @return the targets of the comparison */
	public Set<ComparisonItem> getComparisonItems() {
		return comparisonItems;
	}

	public void setComparisonItems(Set<ComparisonItem> comparisonItems) {
		this.comparisonItems = comparisonItems;
	}

	/** @return the options the comparison was set to (a data comparison's, by option id) */
	public Set<ComparisonOption> getComparisonOptions() {
		return comparisonOptions;
	}

	public void setComparisonOptions(Set<ComparisonOption> comparisonOptions) {
		this.comparisonOptions = comparisonOptions;
	}

	/** @return the database mappings of a data comparison */
	public Set<DatabaseMapping> getDatabaseMappings() {
		return databaseMappings;
	}

	public void setDatabaseMappings(Set<DatabaseMapping> databaseMappings) {
		this.databaseMappings = databaseMappings;
	}

	private Integer comparisonId;
	private Set<Refinement> refinements = new LinkedHashSet<Refinement>();
	private Set<ComparisonResult> comparisonResults = new LinkedHashSet<ComparisonResult>();

	public Integer getComparisonId() {
		return comparisonId;
	}

	public void setComparisonId(Integer comparisonId) {
		this.comparisonId = comparisonId;
	}

	public Set<Refinement> getRefinements() {
		return refinements;
	}

	public void setRefinements(Set<Refinement> refinements) {
		this.refinements = refinements;
	}

	public Set<ComparisonResult> getComparisonResults() {
		return comparisonResults;
	}

	public void setComparisonResults(Set<ComparisonResult> comparisonResults) {
		this.comparisonResults = comparisonResults;
	}
}
