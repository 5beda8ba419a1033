/*
 * Adds to the row-identifier statement a second array of column values. It counts how many of
 * those values report themselves scriptable and how many do not, the same way the superclass
 * counts the identifying values.
 */
package com.lanronia.change.data.resolution.statement;

import com.lanronia.change.data.resolution.ColumnValue;
import com.lanronia.change.data.resolution.RowIdentifier;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;

/**
 * Abstract type for statements which carry column values in addition to the row identifier.
 */
public abstract class AbstractValuedStatement extends AbstractStatement
{
	private ColumnValue[] columnValues;
	private int supportedColumnValuesCount = 0;
	private int unsupportedColumnValuesCount = 0;

	public AbstractValuedStatement(RowIdentifier rowIdentifier, boolean isScriptableCKColumns, boolean isScriptableDataColumns,
                                   IRowComparisonResult.ResolveDirection direction, ColumnValue... columnValues)
	{
		super(rowIdentifier, isScriptableCKColumns, isScriptableDataColumns, direction);
		// The varargs array is stored as passed, not copied, so a caller that keeps it sees the
		// same array from getColumnValues.
		this.columnValues = columnValues;
		// Each value raises exactly one counter, so the supported and unsupported counts always
		// add up to getColumnValuesCount(); three values with one not scriptable give 2 and 1.
		for (ColumnValue columnValue : columnValues)
		{
			if(columnValue.isScriptable())
				supportedColumnValuesCount++;
			else
				unsupportedColumnValuesCount++;
		}
	}

	public ColumnValue[] getColumnValues()
	{
		return columnValues;
	}
	
	public int getColumnValuesCount()
	{
		return columnValues.length;
	}

	public int getSupportedColumnValuesCount()
	{
		return supportedColumnValuesCount;
	}

	public int getUnsupportedColumnValuesCount()
	{
		return unsupportedColumnValuesCount;
	}
}
