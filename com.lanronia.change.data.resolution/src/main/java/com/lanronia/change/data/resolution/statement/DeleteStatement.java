package com.lanronia.change.data.resolution.statement;

import com.lanronia.change.data.resolution.RowIdentifier;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;

/**
 * Represents a DELETE statement of the row the identifier names.
 */
public class DeleteStatement extends AbstractStatement
{
	/**
	 * Constructs the DELETE statement.
	 * 
	 * @param rowIdentifier
	 *            The row identifier of the row to delete.
	 * @param isScriptableCKColumns
	 *            Indicates whether or not the key column values should be included in the statement.
	 * @param isScriptableDataColumns
	 *            Indicates whether or not the data column values should be included in the statement.
	 * @param direction
	 *            The direction in which this statement will be resolved.
	 */
	public DeleteStatement(RowIdentifier rowIdentifier, boolean isScriptableCKColumns, boolean isScriptableDataColumns,
			IRowComparisonResult.ResolveDirection direction)
	{
		super(rowIdentifier, isScriptableCKColumns, isScriptableDataColumns, direction);
	}

	@Override
	public boolean isDelete()
	{
		return true;
	}

	@Override
	public boolean isInsert()
	{
		return false;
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
