package com.lanronia.change.config.comparison.editor.results.table.model;

import com.lanronia.change.common.jobs.model.ChangeJobItem;

/**
 * Defines a row used by the {@link IResultTreeTableModel} interface. These rows can be created
 * as needed by the model. I.e. group nodes, leave nodes, summary rows, etc.
 *
 */
public interface IResultTreeTableRow {

	/**
	 * Gets the name of this object.
	 * @return the object name
	 */
	public String getName();
	
	/**
	 * The 'source system' string value of this object
	 * @return the source system value
	 */
	public String getSourceValue();
	
	/**
	 * The operation (e.g. IN, NOTIN, GT, LT, etc) value for this object
	 * @return the operation value
	 */
	public String getOperationValue();
	
	/**
	 * The target system string value of this object
	 * @param target the target object to get the value for
	 * @return the target system value
	 */
	public String getTargetValue(ChangeJobItem target);
	
	/**
	 * Gets the {@link ResultType} of this row. That is, the value of this row, if it's a pass, fail, or not found.
	 * @return the {@link ResultType}
	 */
	public Integer getComparisonResultType(ChangeJobItem target);
	
	/**
	 * Gets the parent table row for this object, if one exists. 
	 * @return the parent row
	 */
	public IResultTreeTableRow getParentRow();
}
