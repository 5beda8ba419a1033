package com.lanronia.change.config.comparison.editor.results.table.model;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType;

import java.util.HashMap;

public class PropertyResultTreeTableRow implements IResultTreeTableRow {

	private ArchiveConfigurationProperty archiveProperty;

	/**
	 * Each entry is keyed by ChangeJobItem equals and hashCode. A target with no difference has no
	 * entry.
	 */
	private HashMap <ChangeJobItem, ConfigurationPropertyDifference> differencesMap = new HashMap<ChangeJobItem, ConfigurationPropertyDifference>();
	
	private String sourceValue;

	private IResultTreeTableRow parent;

	public PropertyResultTreeTableRow(ArchiveConfigurationProperty property, String sourceValue) {
		this.archiveProperty = property;
		this.sourceValue = sourceValue;
	}

	@Override
	public Integer getComparisonResultType(ChangeJobItem target) 
	{
		// This stays null both for targets without a difference and for differences without a
		// type.
		Integer value = null;
		ConfigurationPropertyDifference diff = differencesMap.get(target);
		if (diff != null)
		{
			// sub archives WILL have results, but if the properties are completely different
			// then for every target where the sub-archive does NOT contain that property, we have 
			// nothing to compare, so will have a null result.
			// so in this  case, we don't set any value at all
			ResultType targetResult = diff.getType();
			value = targetResult != null ? targetResult.getValue() : null;
		}
		return value;
	}

	@Override
	public String getName() {
		return archiveProperty.getPropertyName();
	}

	@Override
	public String getOperationValue() {
		// The operator comes from the property the model chose, which is the source property when
		// one exists.
		return archiveProperty.getOperator().getName();
	}

	@Override
	public String getSourceValue() {
		return sourceValue;
	}

	@Override
	public String getTargetValue(ChangeJobItem target) 
	{
		// An empty string, not null, is returned when there is no difference or no target
		// property; summary and group rows return null instead.
		String value = ""; //$NON-NLS-1$
		ConfigurationPropertyDifference diff = differencesMap.get(target);
		if (diff != null)
		{
			// sub archives WILL have results, but if the properties are completely different
			// then for every target where the sub-archive does NOT contain that property, we have 
			// nothing to compare, so will have a null result.
			// so in this  case, we don't set any value at all
			ArchiveConfigurationProperty targetProperty = diff.getTargetProperty();
			value = targetProperty != null ? targetProperty.getValue() : ""; //$NON-NLS-1$
		}
		return value;
	}

	@Override
	public IResultTreeTableRow getParentRow() {
		return parent;
	}

	public void setParentRow(IResultTreeTableRow row) {
		parent = row;
	}

	public void addTargetDiff(ChangeJobItem target, ConfigurationPropertyDifference propDiff) {
		// This replaces any earlier difference stored for the same target.
		differencesMap.put(target, propDiff);
	}
}
