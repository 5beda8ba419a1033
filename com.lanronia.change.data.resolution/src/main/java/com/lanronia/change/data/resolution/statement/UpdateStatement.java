package com.lanronia.change.data.resolution.statement;

import com.lanronia.change.data.resolution.ColumnValue;
import com.lanronia.change.data.resolution.RowIdentifier;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;

/**
 * Represents an UPDATE statement: the new values of the changed columns of the row the identifier
 * names.
 */
public class UpdateStatement extends AbstractValuedStatement
{
	/**
	 * Constructs the UPDATE statement.
	 * 
	 * @param rowIdentifier
	 *            The row identifier of the row to update.
	 * @param isScriptableCKColumns
	 *            Indicates whether or not the key column values should be included in the statement.
	 * @param isScriptableDataColumns
	 *            Indicates whether or not the column values should be included in the statement.
	 * @param direction
	 *            The direction in which this statement will be resolved.
	 * @param columnValues
	 *            The new values of the changed columns.
	 */
	public UpdateStatement(RowIdentifier rowIdentifier, boolean isScriptableCKColumns, boolean isScriptableDataColumns,
			IRowComparisonResult.ResolveDirection direction, ColumnValue... columnValues)
	{
		super(rowIdentifier, isScriptableCKColumns, isScriptableDataColumns, direction, columnValues);
	}

	@Override
	public boolean isDelete()
	{
		return false;
	}

	@Override
	public boolean isInsert()
	{
		return false;
	}

	@Override
	public boolean isUpdate()
	{
		return true;
	}

	@Override
	public boolean isSelect()
	{
		return false;
	}
}
