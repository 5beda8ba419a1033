package com.lanronia.change.data.resolution.statement;

import com.lanronia.change.data.resolution.ColumnValue;
import com.lanronia.change.data.resolution.RowIdentifier;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;

import java.util.LinkedList;
import java.util.List;

/**
 * Represents an INSERT statement.
 */
public class InsertStatement extends AbstractValuedStatement
{
	private String  [] columnNames;

	/**
	 * Constructs the INSERT statement.
	 * 
	 * @param rowIdentifier
	 *            The row identifier whose columns lead the column list.
	 * @param isScriptableCKColumns
	 *            Indicates whether or not the key column values should be included in the statement.
	 * @param isScriptableDataColumns
	 *            Indicates whether or not the column values should be included in the statement.
	 * @param direction
	 *            The direction in which this statement will be resolved.
	 * @param columnValues
	 *            The column values and column names from the insert statement.
	 */
	public InsertStatement(RowIdentifier rowIdentifier, boolean isScriptableCKColumns, boolean isScriptableDataColumns,
			IRowComparisonResult.ResolveDirection direction, ColumnValue... columnValues)
	{
		super(rowIdentifier, isScriptableCKColumns, isScriptableDataColumns, direction, columnValues);

		// The column list puts the identifier columns first, then the value columns, each in its
		// given order, and keeps duplicates. For example, key id with values name and price gives
		// [id, name, price].
		List<String> names = new LinkedList<String>();
		for (ColumnValue columnValue : rowIdentifier.getColumnValues())
		{
			names.add(columnValue.getColumnName());
		}
		for (ColumnValue columnValue : columnValues)
		{
			names.add(columnValue.getColumnName());
		}
		this.columnNames = new String[names.size()];
		names.toArray(this.columnNames);
	}

	/**
	 * Returns the internal array, not a copy.
	 */
	public String[] getColumnList()
	{
		return columnNames;
	}
	
	public int getColumnCount()
	{
		return columnNames.length;
	}

	@Override
	public boolean isDelete()
	{
		return false;
	}

	@Override
	public boolean isInsert()
	{
		return true;
	}

	@Override
	public boolean isUpdate()
	{
		return false;
	}

	@Override
	public boolean isSelect()
	{
		return false;
	}
}
