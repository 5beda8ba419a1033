/*
 * Result for one column of a compared row. It is serializable and gives a matched flag, the value
 * and datatype for each side, and whether the column is in the comparison key.
 */
package com.lanronia.change.data.result.specification.api;

import com.lanronia.change.data.core.basetypes.IDatatype;

import java.io.Serializable;

public interface IColumnComparisonResult extends Serializable,
		ILargeTypeColumnComparisonResult {
	boolean isMatched();

	void setMatched(boolean matched);
        
	Object getSourceColumnValue();

	/**
	 * Kept apart from the plain getter, so callers choose between the stored value and the form
	 * meant for display.
	 */
	Object getSourceColumnValueToDisplay();

	/**
	 * Both setters declare Exception, so every caller must handle a checked failure.
	 */
	void setSourceColumnValue(Object t) throws Exception;
        
	Object getTargetColumnValue();

	Object getTargetColumnValueToDisplay();

	void setTargetColumnValue(Object t) throws Exception;

	/**
	 * if no references to the readers exist, this will clean up the property
	 * change events.
	 */
	public void dispose();	
	
	IDatatype getSourceColumnDataType();
        
        IDatatype getTargetColumnDataType();
        
        boolean isPartOfComparisonKey();
}
