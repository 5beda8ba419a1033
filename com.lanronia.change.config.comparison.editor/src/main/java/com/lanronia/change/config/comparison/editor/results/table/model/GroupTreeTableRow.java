package com.lanronia.change.config.comparison.editor.results.table.model;

import com.lanronia.change.common.jobs.model.ChangeJobItem;

/**
 * Defines a group object, which contains a name and any number of child rows
 *
 */
public class GroupTreeTableRow implements IResultTreeTableRow 
{

	/**
	 * The group name
	 */
	private String groupName = null;
	
	/**
	 * Creates a new group represented by the given string
	 * @param groupName the group string
	 */
	public GroupTreeTableRow(String groupName)
	{
		// The name must be non-null and non-empty, but this is checked only when assertions are
		// enabled. The model passes property source names here.
		assert(groupName != null && !groupName.equals(""));
		this.groupName = groupName;
	}
	
	/**
	 * Gets the name for the group
	 * @return the group name
	 */
	@Override
	public String getName() 
	{
		return groupName;
	}

	/**
	 * For a grouped row, this is always <code>null</code>
	 * @return <code>null</code>
	 */
	@Override
	public String getOperationValue() 
	{
		return null;
	}

	/**
	 * For a grouped row, this is always <code>null</code>
	 * @return <code>null</code>
	 */
	@Override
	public String getSourceValue() 
	{
		return null;
	}

	/**
	 * For a grouped row, this is always <code>null</code>
	 * @return <code>null</code>
	 */
	@Override
	public String getTargetValue(ChangeJobItem target) 
	{
		return null;
	}

	/**
	 * For a grouped row, this is always <code>null</code>
	 * @return <code>null</code>
	 */
	@Override
	public Integer getComparisonResultType(ChangeJobItem target) 
	{
		return null;
	}

	/**
	 * For a grouped row, this is always <code>null</code>
	 * @return <code>null</code>
	 */
	@Override
	public IResultTreeTableRow getParentRow() 
	{
		// Groups are always top-level rows, so they never have a parent.
		return null;
	}

}
