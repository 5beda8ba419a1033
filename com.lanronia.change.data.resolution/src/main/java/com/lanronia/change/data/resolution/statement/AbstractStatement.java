package com.lanronia.change.data.resolution.statement;

import com.lanronia.change.data.resolution.ColumnValue;
import com.lanronia.change.data.resolution.RowIdentifier;
import com.lanronia.change.data.resolution.TableIdentifier;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents an abstract high-level statement against a database, identified by a row identifier.
 */
public abstract class AbstractStatement
{
	private TableIdentifier tableIdentifier;
	private ColumnValue[] rowIdentifierValues;
	private boolean isScriptableCKColumns;
	private boolean isScriptableDataColumns;
    private IRowComparisonResult.ResolveDirection direction;
	/**
	 * Stays null until setSelectStatement is called.
	 */
	private SelectStatement selectStatement;
	/**
	 * Both counts are computed once in the constructor and are not updated if the array is later
	 * changed.
	 */
	private int supportedRowIdentifierValuesCount = 0;
	private int unsupportedRowIdentifierValuesCount = 0;
	private boolean modifiesIdentityColumn = false;
	private boolean insertsIntoIdentityColumn = false;
	
	/**
	 * Constructs a high-level statement from a row identifier.
	 * 
	 * @param rowIdentifier
	 *            the row identifier supplying the table and the identifying column values.
	 * @param isScriptableCKColumns
	 *            Indicates whether or not the key column values should be included in the scripts.
	 * @param isScriptableDataColumns
	 *            Indicates whether or not the data column values should be included in the scripts.
	 * @param direction
	 *            the direction in which this statement will be resolved.
	 */
	public AbstractStatement(RowIdentifier rowIdentifier, boolean isScriptableCKColumns, boolean isScriptableDataColumns, IRowComparisonResult.ResolveDirection direction)
	{
		this.isScriptableCKColumns = isScriptableCKColumns;
		this.isScriptableDataColumns = isScriptableDataColumns;
		this.direction = direction;
		// Copies the identifier values into an array owned by this statement, so the row
		// identifier's collection is read only once, here. A null row identifier, or a null value
		// in it, throws a NullPointerException during construction.
		List <ColumnValue> identifiers = new ArrayList <ColumnValue>();
		for(ColumnValue v : rowIdentifier.getColumnValues())
		{
			identifiers.add(v);
		}
		this.rowIdentifierValues = new ColumnValue[identifiers.size()];
		identifiers.toArray(this.rowIdentifierValues);

		// Each value lands in exactly one bucket, so supported plus unsupported always equals
		// getRowIdentifierValuesCount(). For example, three key values with one not scriptable
		// give 2 and 1.
		for (ColumnValue columnValue : rowIdentifierValues)
		{
			if(columnValue.isScriptable())
				supportedRowIdentifierValuesCount++;
			else
				unsupportedRowIdentifierValuesCount++;
		}
		tableIdentifier = rowIdentifier.getTableIdentifier();
	}

	public int getUnsupportedRowIdentifierValuesCount()
	{
		return unsupportedRowIdentifierValuesCount;
	}

	public int getSupportedRowIdentifierValuesCount()
	{
		return supportedRowIdentifierValuesCount;
	}

	/**
	 * Returns the internal array, not a copy. Writes through it change this statement but leave
	 * the stored counts as they were.
	 */
	public ColumnValue[] getRowIdentifierValues()
	{
		return rowIdentifierValues;
	}

	public int getRowIdentifierValuesCount()
	{
		return rowIdentifierValues.length;
	}

	public TableIdentifier getTableIdentifier()
	{
		return tableIdentifier;
	}

	/**
	 * Indicates whether or not this statement is a delete statement.
	 */
	public abstract boolean isDelete();

	/**
	 * Indicates whether or not this statement is an insert statement.
	 */
	public abstract boolean isInsert();

	/**
	 * Indicates whether or not this statement is an update statement.
	 */
	public abstract boolean isUpdate();

	/**
	 * Indicates whether or not this statement is a select statement.
	 */
	public abstract boolean isSelect();

	/**
	 * Indicates whether or not key column values should be included in the script.
	 */
	public boolean isScriptableCKColumns()
	{
		return isScriptableCKColumns;
	}

	/**
	 * Indicates whether or not data column values should be included in the script.
	 */
	public boolean isScriptableDataColumns()
	{
		return isScriptableDataColumns;
	}

	/**
	 * Indicates in which direction this statement will be resolved
	 */
	public IRowComparisonResult.ResolveDirection getDirection()
	{
		return direction;
	}

	/**
	 * Returns the optional SELECT statement attached to this statement.
	 * 
	 * @return The select statement or null.
	 */
	public SelectStatement getSelectStatement()
	{
		return selectStatement;
	}

	/**
	 * Attaches a SELECT statement to this statement.
	 * 
	 * @param selectStatement
	 *            The SELECT statement to attach.
	 */
	public void setSelectStatement(SelectStatement selectStatement)
	{
		this.selectStatement = selectStatement;
	}

	/**
	 * Indicates whether or not one of the affected columns is an identity column
	 */
	public boolean modifiesIdentityColumn()
	{
		return modifiesIdentityColumn;
	}

	/**
	 * Marks this statement to have affected columns which have an identity property
	 */
	public void setModifiesIdentityColumn(boolean modifiesIdentityColumn)
	{
		this.modifiesIdentityColumn = modifiesIdentityColumn;
	}

	/**
	 * Indicates whether or not this statement inserts a value into an identity column.
	 */
	public boolean insertsIntoIdentityColumn()
	{
		return insertsIntoIdentityColumn;
	}


	/**
	 * Marks whether this statement inserts a value into an identity column.
	 */
	public void setInsertsIntoIdentityColumn(boolean insertsIntoIdentityColumn)
	{
		this.insertsIntoIdentityColumn = insertsIntoIdentityColumn;
	}
}
