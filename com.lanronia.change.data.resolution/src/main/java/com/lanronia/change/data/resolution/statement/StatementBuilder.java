/*
 * Turns one row's comparison result into an insert, update or delete statement that brings one
 * side of a compared table in line with the other. getStatement walks the row's column results
 * alongside the column names of the side being written. For each column it picks the value and
 * data types through getValue, getFromDataType, getToDataType and isValueLoaded, and
 * getColumnValue turns them into typed ColumnValue objects. These are split into comparison-key
 * columns and changed-value columns and handed to the build methods. When any column cannot be
 * scripted as a literal, getSelectStatement attaches a select on the opposite side keyed by the
 * same comparison key.
 */
package com.lanronia.change.data.resolution.statement;

import com.lanronia.change.data.comparable.DataComparableFactory;
import com.lanronia.change.data.comparable.DataTime;
import com.lanronia.change.data.comparable.IDataComparable;
import com.lanronia.change.data.comparable.comparator.UnresolvableException;
import com.lanronia.change.data.core.basetypes.IDatatype;
import com.lanronia.change.data.core.basetypes.OracleCoreTypes;
import com.lanronia.change.data.core.basetypes.SQLServer2000CoreTypes;
import com.lanronia.change.data.core.basetypes.SQLServerCoreTypes;
import com.lanronia.change.data.core.basetypes.SybaseServer15CoreTypes;
import com.lanronia.change.data.core.basetypes.SybaseServerCoreTypes;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.resolution.ColumnValue;
import com.lanronia.change.data.resolution.RowIdentifier;
import com.lanronia.change.data.resolution.TableIdentifier;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IColumnComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult.ResolutionType;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult.ResolveDirection;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;

public class StatementBuilder {

	private static final Logger LOG = Logger.getLogger(StatementBuilder.class);

	/**
	 * Optional; when null, isCancelled always reports false and the build runs to completion.
	 */
	private IProgressMonitor monitor;

	public StatementBuilder(IProgressMonitor monitor) {
		this.monitor = monitor;
	}

	/**
	 * Returns null when any column converts to no ColumnValue or the needed select cannot be
	 * built; a cancel during the column walk also yields null, because statement is still unset at
	 * that point.
	 */
	public AbstractStatement getStatement(IAtomComparisonResult atomComparisonResult,
			IRowComparisonResult rowComparisonResult, ResolveDirection resolveDirection) {
		boolean containsNonScriptableValueColumns = false;
		boolean containsNonScriptableCKColumns = false;
		AbstractStatement statement = null;
		TableIdentifier tableId = getTableIdentifier(atomComparisonResult, resolveDirection);
		String[] columnNames = getColumnNames(atomComparisonResult, resolveDirection);
		ColumnValue comparisonKeyColumn = null;
		List<ColumnValue> comparisonKeyColumns = new ArrayList<ColumnValue>();
		List<ColumnValue> valueColumns = new ArrayList<ColumnValue>();
		// The identity column is looked up on the written side: the mapped atom for
		// SOURCE_TO_TARGET, the compared atom otherwise, matching what getTableIdentifier and
		// getColumnNames choose.
		IAtom atom = resolveDirection == ResolveDirection.SOURCE_TO_TARGET ? atomComparisonResult
				.getAtom().getCorrespondingAtomInMapping() : atomComparisonResult.getAtom();
		// i indexes columnNames in step with the column results, so both lists must share order
		// and length; it advances once per result whether or not that column is used.
		int i = 0;
		boolean modifiesIdentityColumn = false;
		boolean hasIdentityColumns = false;

		ResolutionType resolutionType = rowComparisonResult.getResolutionType(resolveDirection);

		for (IColumnComparisonResult columnComparisonResult : rowComparisonResult
				.getColumnComparisonResults()) {
			boolean isIdentityColumn = atom.getIdentityColumnName() != null
					&& atom.getIdentityColumnName().equals(columnNames[i]);
			if (isIdentityColumn && !hasIdentityColumns) {
				hasIdentityColumns = true;
			}
			if (isCancelled()) {
				return statement;
			}
			Object value = getValue(columnComparisonResult, resolveDirection, resolutionType);
			IDatatype fromDataType = getFromDataType(columnComparisonResult, resolveDirection,
					resolutionType);
			IDatatype toDataType = getToDataType(columnComparisonResult, resolveDirection,
					resolutionType);
			boolean largeDataTypeResolvable = isValueLoaded(columnComparisonResult,
					resolveDirection, resolutionType);

			if (columnComparisonResult.isPartOfComparisonKey()) {
				ColumnValue toColumnValue = getColumnValue(columnComparisonResult, resolutionType,
						columnNames[i], value, fromDataType, toDataType, largeDataTypeResolvable);
				if (toColumnValue == null) {
					return null;
				}
				if (!toColumnValue.isScriptable()) {
					containsNonScriptableCKColumns = true;
				}
				// The first key column is kept apart from the rest: keys A, B, C give
				// comparisonKeyColumn A and the array [B, C] for the RowIdentifier.
				if (comparisonKeyColumn == null) {
					comparisonKeyColumn = toColumnValue;
				} else {
					comparisonKeyColumns.add(toColumnValue);
				}
			} else if (resolutionType != ResolutionType.DELETE && !columnComparisonResult.isMatched()) {
				ColumnValue columnValue = getColumnValue(columnComparisonResult, resolutionType,
						columnNames[i], value, fromDataType, toDataType, largeDataTypeResolvable);
				if (columnValue == null) {
					return null;
				}
				if (!columnValue.isScriptable()) {
					containsNonScriptableValueColumns = true;
				}
				valueColumns.add(columnValue);
				// An UPDATE is flagged only when the identity column itself changed, while an
				// INSERT is flagged by hasIdentityColumns, set whenever the identity column
				// appears among the row's columns.
				if (!modifiesIdentityColumn && isIdentityColumn) {
					modifiesIdentityColumn = true;
				}
			}
			i++;
		}
		RowIdentifier rowId = new RowIdentifier(tableId, comparisonKeyColumn, comparisonKeyColumns
				.toArray(new ColumnValue[comparisonKeyColumns.size()]));
		if (resolutionType == ResolutionType.UPDATE) {
			statement = buildUpdateStatement(rowId, valueColumns, !containsNonScriptableCKColumns,
					!containsNonScriptableValueColumns, resolveDirection);
			statement.setModifiesIdentityColumn(modifiesIdentityColumn);
		} else if (resolutionType == ResolutionType.INSERT) {
			statement = buildInsertStatement(rowId, valueColumns, !containsNonScriptableCKColumns,
					!containsNonScriptableValueColumns, resolveDirection);
			statement.setInsertsIntoIdentityColumn(hasIdentityColumns);
		} else if (resolutionType == ResolutionType.DELETE) {
			// DELETE carries no value columns, so data columns count as scriptable and only the
			// key columns can trigger a select.
			statement = buildDeleteStatement(rowId, !containsNonScriptableCKColumns, true,
					resolveDirection);
		}
		// A column that cannot be scripted as a literal is read instead by selecting the row from
		// the opposite side; if that select cannot be built, the whole statement is dropped.
		if (!statement.isScriptableDataColumns() || !statement.isScriptableCKColumns()) {
			SelectStatement selectStatement = getSelectStatement(atomComparisonResult,
					rowComparisonResult, resolveDirection);
			if (selectStatement == null) {
				return null;
			} else {
				statement.setSelectStatement(selectStatement);
			}
		}
		return statement;
	}

	private SelectStatement getSelectStatement(IAtomComparisonResult atomComparisonResult,
			IRowComparisonResult rowComparisonResult, ResolveDirection direction) {
		// The select runs against the opposite side, so its table and column names come from the
		// flipped direction.
		ResolveDirection resolveDirection = null;
		if (direction == ResolveDirection.SOURCE_TO_TARGET) {
			resolveDirection = ResolveDirection.TARGET_TO_SOURCE;
		} else {
			resolveDirection = ResolveDirection.SOURCE_TO_TARGET;
		}
		String[] columnNames = getColumnNames(atomComparisonResult, resolveDirection);
		TableIdentifier tableId = getTableIdentifier(atomComparisonResult, resolveDirection);
		ColumnValue comparisonKeyColumn = null;
		List<ColumnValue> comparisonKeyColumns = new ArrayList<ColumnValue>();
		List<String> valueColumnNames = new LinkedList<String>();
		int i = 0;
		for (IColumnComparisonResult columnComparisonResult : rowComparisonResult
				.getColumnComparisonResults()) {
			if (isCancelled()) {
				return null;
			}
			if (columnComparisonResult.isPartOfComparisonKey()) {
				// Key values are read with the statement's own direction and resolution type,
				// giving the select the same key values the statement uses; the from type is
				// passed as both from and to type.
				ResolutionType resolutionType = rowComparisonResult.getResolutionType(direction);
				Object value = getValue(columnComparisonResult, direction, resolutionType);
				IDatatype fromDataType = getFromDataType(columnComparisonResult, direction,
						resolutionType);
				// Unlike the key value, the loaded check uses the flipped direction and that
				// direction's resolution type.
				boolean largeDataTypeResolvable = isValueLoaded(columnComparisonResult,
						resolveDirection, rowComparisonResult.getResolutionType(resolveDirection));

				ColumnValue columnValue = getColumnValue(columnComparisonResult, resolutionType,
						columnNames[i], value, fromDataType, fromDataType, largeDataTypeResolvable);
				if (columnValue == null) {
					return null;
				}
				if (comparisonKeyColumn == null) {
					comparisonKeyColumn = columnValue;
				} else {
					comparisonKeyColumns.add(columnValue);
				}
			} else {
				// Every non-key column is selected, whether or not it differs.
				valueColumnNames.add(columnNames[i]);
			}
			i++;
		}
		RowIdentifier rowId = new RowIdentifier(tableId, comparisonKeyColumn, comparisonKeyColumns
				.toArray(new ColumnValue[comparisonKeyColumns.size()]));
		return new SelectStatement(rowId, true, true, resolveDirection, valueColumnNames
				.toArray(new String[valueColumnNames.size()]));
	}

	protected TableIdentifier getTableIdentifier(IAtomComparisonResult atomComparisonResult,
			ResolveDirection resolveDirection) {
		TableIdentifier tableId = null;
		if (resolveDirection == ResolveDirection.SOURCE_TO_TARGET) {
			// The identifier is the owner name followed by the table name of the written side's
			// atom.
			String[] paths = { atomComparisonResult.getAtom().getCorrespondingAtomInMapping()
					.getOwnerSlice().getOwnerName(),
					atomComparisonResult.getAtom().getCorrespondingAtomInMapping().getName() };
			tableId = new TableIdentifier(paths);
		} else {
			String[] paths = { atomComparisonResult.getAtom().getOwnerSlice().getOwnerName(),
					atomComparisonResult.getAtom().getName() };
			tableId = new TableIdentifier(paths);
		}
		return tableId;
	}

	private String[] getColumnNames(IAtomComparisonResult atomComparisonResult,
			ResolveDirection resolveDirection) {
		String[] columnNames = (String[]) null;

		if (resolveDirection == ResolveDirection.SOURCE_TO_TARGET) {
			columnNames = atomComparisonResult.getTargetColumnNameList().toArray(
					new String[atomComparisonResult.getTargetColumnNameList().size()]);
		} else {
			columnNames = atomComparisonResult.getSourceColumnNameList().toArray(
					new String[atomComparisonResult.getSourceColumnNameList().size()]);
		}

		return columnNames;
	}

	/**
	 * Converts a raw value into a ColumnValue typed by the written side's JDBC type, with a flag
	 * that says whether it can be scripted as a literal. Returns null when formatting fails or the
	 * JDBC type is not handled, and the callers then give up on the row.
	 */
	@SuppressWarnings("unchecked")
	private ColumnValue getColumnValue(IColumnComparisonResult comparisonResult,
			ResolutionType resolutionType, String columnName, Object fromValue,
			IDatatype fromDataType, IDatatype toDataType, boolean largeDataTypeResolvable) {

		Object value = null;
		IDataComparable dataComparable = DataComparableFactory.getDataComparable(fromDataType,
				toDataType);
		int fromDataTypeJdbc = fromDataType.getJdbcDataType();
		int toDataTypeJdbc = toDataType.getJdbcDataType();

		// Large values pass through unformatted: BLOB to BLOB, anything read from a CLOB, and a
		// CLOB written from CLOB, CHAR, VARCHAR or LONGVARCHAR.
		if ((toDataTypeJdbc == Types.BLOB && fromDataTypeJdbc == Types.BLOB)
				|| fromDataTypeJdbc == Types.CLOB) {
			value = fromValue;
		} else if (toDataTypeJdbc == Types.CLOB
				&& (fromDataTypeJdbc == Types.CLOB || fromDataTypeJdbc == Types.CHAR
						|| fromDataTypeJdbc == Types.VARCHAR || fromDataTypeJdbc == Types.LONGVARCHAR)) {
			value = fromValue;

		} else if (fromValue != null
				&& dataComparable.canBeResolved(fromValue, 100000)) {
			try {
				value = dataComparable.formatValue(fromValue);
			} catch (UnresolvableException e) {
				// The error is logged, and returning null makes getStatement or getSelectStatement
				// return null.
				LOG.error(e.getLocalizedMessage(),e);
				return null;
			}
		}

		// The cases cast value to the Java class of the target type, so formatValue must have
		// produced that class.
		switch (toDataTypeJdbc) {
		case Types.BIT:
		case Types.BOOLEAN:
			return new ColumnValue<Boolean>(columnName, toDataType, true, (Boolean) value);
		case Types.INTEGER:
		case Types.SMALLINT:
		case Types.TINYINT:
			return new ColumnValue<Integer>(columnName, toDataType, true, (Integer) value);
		case Types.BIGINT:
			return new ColumnValue<Long>(columnName, toDataType, true, (Long) value);
		case Types.LONGVARBINARY:
			return new ColumnValue<byte[]>(columnName, toDataType, true, (byte[]) value);
		case Types.VARBINARY:
		case Types.BINARY:
			boolean isScript = true;
			// A binary column with a server timestamp base type cannot be scripted on INSERT, nor
			// on UPDATE unless it is a key column; as a key, or in a DELETE, it stays scriptable.
			if (isTimeStamp(toDataType)) {
				if (resolutionType == ResolutionType.INSERT
						|| (resolutionType == ResolutionType.UPDATE && !comparisonResult
								.isPartOfComparisonKey())) {
					isScript = false;
				}
			}
			return new ColumnValue<byte[]>(columnName, toDataType, isScript, (byte[]) value);
		case Types.CHAR:
		case Types.VARCHAR:
		case Types.LONGVARCHAR:
		case Types.SQLXML:
			// Character and XML values are scriptable only when isValueLoaded reported the large
			// value as available.
			return new ColumnValue<String>(columnName, toDataType, largeDataTypeResolvable,
					(String) value);
		case Types.REAL:
		case Types.FLOAT:
			return new ColumnValue<Float>(columnName, toDataType, true, (Float) value);
		case Types.DOUBLE:
			return new ColumnValue<Double>(columnName, toDataType, true, (Double) value);
		case Types.DECIMAL:
		case Types.NUMERIC:
			return new ColumnValue<BigDecimal>(columnName, toDataType, true, (BigDecimal) value);
		case Types.DATE:
			return new ColumnValue<java.sql.Date>(columnName, toDataType, true, (java.sql.Date) value);
		case Types.TIME:
			return new ColumnValue<DataTime>(columnName, toDataType, true, (DataTime) value);
		case Types.TIMESTAMP:
			// Timezone-bearing timestamps are always carried as DataTime.
			if (isTimestampWithTimezone(toDataType.getBaseTypeName())) {
				return new ColumnValue<DataTime>(columnName, toDataType, true, (DataTime) value);
			}
			// A DataTime that wraps a Timestamp keeps its DataTime form; any other value is cast
			// to Timestamp.
			if (value instanceof DataTime && ((DataTime) value).getTime() instanceof Timestamp) {
				return new ColumnValue<DataTime>(columnName, toDataType, true, (DataTime) value);
			}
			return new ColumnValue<Timestamp>(columnName, toDataType, true, (Timestamp) value);
		case Types.BLOB:
			// A BLOB value that is neither byte[] nor String falls through to the CLOB case and is
			// cast to String.
			if (value instanceof byte[]) {
				return new ColumnValue<byte[]>(columnName, toDataType, largeDataTypeResolvable,
						(byte[]) value);
			} else if (value instanceof String) {
				return new ColumnValue<String>(columnName, toDataType, largeDataTypeResolvable,
						(String) value);
			}
		case Types.CLOB:
			return new ColumnValue<String>(columnName, toDataType, largeDataTypeResolvable,
					(String) value);
		}
		// JDBC types not listed above yield null.
		return null;
	}

	private boolean isTimeStamp(IDatatype dataType) {
		// Compares the base type name, ignoring case, against the TIMESTAMP names of the SQL
		// Server, SQL Server 2000, Sybase and Sybase 15 core types.
		if (StringUtils.equalsIgnoreCase(SQLServerCoreTypes.TIMESTAMP.getTypeName(), dataType
				.getBaseTypeName())
				|| StringUtils.equalsIgnoreCase(SybaseServer15CoreTypes.TIMESTAMP.getTypeName(),
						dataType.getBaseTypeName())
				|| StringUtils.equalsIgnoreCase(SybaseServerCoreTypes.TIMESTAMP.getTypeName(),
						dataType.getBaseTypeName())
				|| StringUtils.equalsIgnoreCase(SQLServer2000CoreTypes.TIMESTAMP.getTypeName(),
						dataType.getBaseTypeName())) {
			return true;
		}
		return false;
	}

	/**
	 * Only CLOB and BLOB columns can be unloaded: for those, the resolvable flag of the reading
	 * side is returned, and every other type counts as loaded. The resolution type is not
	 * consulted.
	 */
	private boolean isValueLoaded(IColumnComparisonResult columnComparisonResult,
			ResolveDirection resolveDirection, ResolutionType resolutionType) {
		if (resolveDirection == ResolveDirection.SOURCE_TO_TARGET) {
			IDatatype sourceDataType = columnComparisonResult.getSourceColumnDataType();
			int jdbcDataType = sourceDataType.getJdbcDataType();
			if (jdbcDataType == Types.CLOB || jdbcDataType == Types.BLOB) {
				return columnComparisonResult.isSourceColumnLargeTypeResolvable();
			}
			return true;
		} else {
			IDatatype targetDataType = columnComparisonResult.getTargetColumnDataType();
			int jdbcDataType = targetDataType.getJdbcDataType();
			if (jdbcDataType == Types.CLOB || jdbcDataType == Types.BLOB) {
				return columnComparisonResult.isTargetColumnLargeTypeResolvable();
			}
			return true;
		}
	}

	/**
	 * Picks the side the value is read from. For INSERT and UPDATE this is the side named first in
	 * the direction; for DELETE it is the other side, the one holding the row to remove.
	 * SOURCE_TO_TARGET DELETE, for example, reads the target value.
	 */
	private Object getValue(IColumnComparisonResult columnComparisonResult,
			ResolveDirection resolveDirection, ResolutionType resolutionType) {

		Object value = null;

		if (resolveDirection == ResolveDirection.SOURCE_TO_TARGET) {
			if (resolutionType == ResolutionType.DELETE) {
				value = columnComparisonResult.getTargetColumnValue();
			} else {
				value = columnComparisonResult.getSourceColumnValue();
			}
		} else {
			if (resolutionType == ResolutionType.DELETE) {
				value = columnComparisonResult.getSourceColumnValue();
			} else {
				value = columnComparisonResult.getTargetColumnValue();
			}
		}
		return value;
	}

	/**
	 * Follows the same side choice as getValue, so a value and its data type always come from the
	 * same column.
	 */
	private IDatatype getFromDataType(IColumnComparisonResult columnComparisonResult,
			ResolveDirection resolveDirection, ResolutionType resolutionType) {
		if (resolveDirection == ResolveDirection.SOURCE_TO_TARGET) {
			if (resolutionType == ResolutionType.DELETE) {
				return columnComparisonResult.getTargetColumnDataType();
			} else {
				return columnComparisonResult.getSourceColumnDataType();
			}
		} else {
			if (resolutionType == ResolutionType.DELETE) {
				return columnComparisonResult.getSourceColumnDataType();
			} else {
				return columnComparisonResult.getTargetColumnDataType();
			}
		}
	}

	/**
	 * The to type is always the written side's type, regardless of resolution type.
	 */
	private IDatatype getToDataType(IColumnComparisonResult columnComparisonResult,
			ResolveDirection resolveDirection, ResolutionType resolutionType) {
		if (resolveDirection == ResolveDirection.SOURCE_TO_TARGET) {
			return columnComparisonResult.getTargetColumnDataType();
		} else {
			return columnComparisonResult.getSourceColumnDataType();
		}
	}

	/**
	 * Public build methods that take an already assembled RowIdentifier and value columns and pass
	 * the scriptable flags straight to the statement.
	 */
	public InsertStatement buildInsertStatement(RowIdentifier rowIdentifier,
			Iterable<ColumnValue> values, boolean isScriptableCKColumns,
			boolean isScriptableDataColumns, ResolveDirection direction) {
		return new InsertStatement(rowIdentifier, isScriptableCKColumns, isScriptableDataColumns,
				direction, toArray(values));
	}

	public UpdateStatement buildUpdateStatement(RowIdentifier rowIdentifier,
			Iterable<ColumnValue> values, boolean isScriptableCKColumns,
			boolean isScriptableDataColumns, ResolveDirection direction) {
		return new UpdateStatement(rowIdentifier, isScriptableCKColumns, isScriptableDataColumns,
				direction, toArray(values));
	}

	public DeleteStatement buildDeleteStatement(RowIdentifier rowIdentifier,
			boolean isScriptableCKColumns, boolean isScriptableDataColumns, ResolveDirection direction) {
		return new DeleteStatement(rowIdentifier, isScriptableCKColumns, isScriptableDataColumns,
				direction);
	}

	/**
	 * Copies the values into a new array in iteration order; an empty iterable yields an empty
	 * array.
	 */
	private ColumnValue[] toArray(Iterable<ColumnValue> values) {
		List<ColumnValue> valuesList = new LinkedList<ColumnValue>();
		Iterator<ColumnValue> it = values.iterator();
		while (it.hasNext()) {
			valuesList.add(it.next());
		}

		ColumnValue[] results = new ColumnValue[valuesList.size()];
		valuesList.toArray(results);
		return results;
	}

	/**
	 * Returns true if the monitor was canceled.
	 */
	private boolean isCancelled() {
		// A null monitor never reports a cancel.
		if (monitor != null) {
			return monitor.isCanceled();
		}
		return false;
	}

	/**
	 * Only SQL Server DATETIMEOFFSET and Oracle TIMESTAMP WITH TIME ZONE count, matched
	 * case-insensitively; a null name never matches.
	 */
	private boolean isTimestampWithTimezone(final String typeName) {
		if (SQLServerCoreTypes.DATETIMEOFFSET.getTypeName().equalsIgnoreCase(typeName)
				|| OracleCoreTypes.TIMESTAMPWITHTIMEZONE.getTypeName().equalsIgnoreCase(typeName)) {
			return true;
		}
		return false;
	}
}
