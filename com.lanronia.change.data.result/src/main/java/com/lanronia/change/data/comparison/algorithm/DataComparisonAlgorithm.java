package com.lanronia.change.data.comparison.algorithm;

import com.lanronia.change.data.comparable.DataComparableFactory;
import com.lanronia.change.data.comparable.IDataComparable;
import com.lanronia.change.data.comparison.ComparisonOptions;
import com.lanronia.change.data.core.basetypes.IDatatype;
import com.lanronia.change.data.mapping.algorithm.SchemaPopulationUtil;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.result.FNVHash;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.change.data.result.specification.api.impl.ColumnComparisonResult;
import com.lanronia.change.data.result.specification.api.impl.ColumnValue;
import com.lanronia.change.data.result.specification.api.impl.ComparisonMessage;
import com.lanronia.change.data.result.specification.api.impl.DataComparisonResult;
import com.lanronia.change.data.result.specification.api.impl.DataProgressMessage;
import com.lanronia.change.data.result.specification.api.impl.RowComparisonResult;
import com.lanronia.change.data.result.specification.api.impl.RowIdentifier;
import com.lanronia.change.logging.ui.dialog.ChangeError;
import com.lanronia.comparison.framework.api.IComparisonAlgorithm;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.ETRuntimeException;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Compares the rows of each mapped pair of tables of a comparison result. The rows of the target
 * table are read and kept by the values of their comparison key; the rows of the source table are
 * then read and matched with them by key. A pair of rows matches when the values of all compared
 * columns match; with the hash option the rows are first compared by a hash (FNV) of their
 * values, and their values only when the hashes differ. Rows without a partner are only in the
 * source or only in the target.
 * <p>
 * Character values are compared as the options say: regardless of case, of trailing spaces, and
 * with an empty value matching a null one. The rows that do not match are kept in the result, with
 * the values of their compared columns.
 */
public class DataComparisonAlgorithm implements IComparisonAlgorithm<DataComparisonResult> {

	private static final Logger LOG = Logger.getLogger(DataComparisonAlgorithm.class);

	private final DataComparisonResult result;
	private final ServerIdentifier sourceSystem;
	private final ServerIdentifier targetSystem;
	private final ComparisonOptions options;
	private final IProgressMonitor monitor;
	private long totalRows;

	/**
	 * @param result the result whose containers and atoms are compared and filled
	 * @param options the comparison options
	 * @param monitor the monitor that can cancel the comparison; may be null
	 */
	public DataComparisonAlgorithm(DataComparisonResult result, ServerIdentifier sourceSystem, ServerIdentifier targetSystem,
			ComparisonOptions options, IProgressMonitor monitor) {
		this.result = result;
		this.sourceSystem = sourceSystem;
		this.targetSystem = targetSystem;
		this.options = options;
		this.monitor = monitor;
	}

	/**
	 * Compares every atom of every container of the result.
	 * 
	 * @return the result
	 */
	@Override
	public DataComparisonResult compare() {
		result.setLocked(true);
		try {
			for (IAtomContainerComparisonResult container : result.getAtomContainerResults()) {
				for (IAtomComparisonResult atomResult : container.getAtomResults()) {
					if (isCancelled()) {
						break;
					}
					container.notifyComparison(new ComparisonMessage(ComparisonMessage.MessageType.AtomBegin, Messages.bind(
							Messages.DataComparisonAlgorithm_TableComparisonMessage, new Object[] { container.getSourceAtomContainerName(),
									atomResult.getSourceAtomName(), container.getTargetAtomContainerName(), atomResult.getTargetAtomName() })));
					compare(atomResult);
					atomResult.finishedComparison();
					container.notifyComparison(new ComparisonMessage(ComparisonMessage.MessageType.AtomComplete, container));
				}
				if (isCancelled()) {
					container.setCancelled(true);
					container.notifyComparison(new ComparisonMessage(ComparisonMessage.MessageType.ComparisonCancel, container));
				} else {
					container.notifyComparison(new ComparisonMessage(ComparisonMessage.MessageType.AtomContainerComplete, container));
				}
			}
			if (isCancelled()) {
				result.setCancelled(true);
			}
			result.notifyJob(new ComparisonMessage(isCancelled() ? ComparisonMessage.MessageType.ComparisonCancel
					: ComparisonMessage.MessageType.ComparisonComplete, result));
		} finally {
			result.setLocked(false);
		}
		return result;
	}

	private boolean isCancelled() {
		return monitor != null && monitor.isCanceled();
	}

	/**
	 * Compares the rows of one pair of tables; an error reading them is kept on the atom result.
	 */
	private void compare(IAtomComparisonResult atomResult) {
		IAtom source = atomResult.getAtom();
		IAtom target = source.getCorrespondingAtomInMapping();
		List<IColumn> columns = new ArrayList<IColumn>();
		for (IColumn column : source.getColumns()) {
			if (column.isMapped() && !column.isExcludedFromComparison()) {
				columns.add(column);
				atomResult.addSourceColumnName(column.getName());
				atomResult.addTargetColumnName(column.getCorrespondingColumnInMapping().getName());
			}
		}
		List<IColumn> keyColumns = new ArrayList<IColumn>(source.getCurrentComparisonKey().getColumns());
		boolean[] key = new boolean[columns.size()];
		int[] keyIndexes = new int[keyColumns.size()];
		for (int i = 0; i < keyColumns.size(); i++) {
			keyIndexes[i] = columns.indexOf(keyColumns.get(i));
			if (keyIndexes[i] < 0) {
				atomResult.addChangeError(new ChangeError(Messages.bind(Messages.DataComparisonAlgorithm_KeyColumnNotCompared,
						keyColumns.get(i).getName(), source.getName())));
				return;
			}
			key[keyIndexes[i]] = true;
		}
		List<IColumn> targetColumns = new ArrayList<IColumn>();
		for (IColumn column : columns) {
			targetColumns.add(column.getCorrespondingColumnInMapping());
		}
		try {
			Map<String, List<Row>> targetRows = new LinkedHashMap<String, List<Row>>();
			for (Row row : read(targetSystem, target, targetColumns)) {
				String keyText = keyText(row.values, keyIndexes);
				List<Row> rows = targetRows.get(keyText);
				if (rows == null) {
					rows = new ArrayList<Row>();
					targetRows.put(keyText, rows);
				}
				rows.add(row);
			}
			List<Row> sourceRows = read(sourceSystem, source, columns);
			totalRows = sourceRows.size();
			Map<String, Integer> sourceKeyCounts = new LinkedHashMap<String, Integer>();
			for (Row row : sourceRows) {
				String keyText = keyText(row.values, keyIndexes);
				Integer count = sourceKeyCounts.get(keyText);
				sourceKeyCounts.put(keyText, count == null ? 1 : count + 1);
			}
			Map<String, Integer> seen = new LinkedHashMap<String, Integer>();
			for (Row sourceRow : sourceRows) {
				if (isCancelled()) {
					return;
				}
				String keyText = keyText(sourceRow.values, keyIndexes);
				int occurrence = seen.containsKey(keyText) ? seen.get(keyText) + 1 : 0;
				seen.put(keyText, occurrence);
				List<Row> candidates = targetRows.get(keyText);
				Row targetRow = null;
				if (candidates != null) {
					for (Row candidate : candidates) {
						if (!candidate.used) {
							targetRow = candidate;
							candidate.used = true;
							break;
						}
					}
				}
				boolean sourceUnique = sourceKeyCounts.get(keyText) == 1;
				if (targetRow == null) {
					if (options.isEnabled(ComparisonOptions.Option.CHECK_ROWS_FROM_SOURCE)) {
						addRow(atomResult, columns, key, sourceRow, null, IRowComparisonResult.ComparisonResultType.LEFT_ONLY,
								sourceUnique, occurrence, true, 0);
					}
					continue;
				}
				boolean targetUnique = candidates.size() == 1;
				if (matches(columns, sourceRow, targetRow)) {
					atomResult.addRowComparisonResult(null);
					notifyRow(atomResult, 2);
				} else {
					addRow(atomResult, columns, key, sourceRow, targetRow, IRowComparisonResult.ComparisonResultType.DIFFERENT,
							sourceUnique, occurrence, targetUnique, candidates.indexOf(targetRow));
				}
			}
			if (options.isEnabled(ComparisonOptions.Option.CHECK_ROWS_FROM_TARGET)) {
				for (List<Row> rows : targetRows.values()) {
					for (Row targetRow : rows) {
						if (!targetRow.used) {
							addRow(atomResult, columns, key, null, targetRow, IRowComparisonResult.ComparisonResultType.RIGHT_ONLY,
									true, 0, rows.size() == 1, rows.indexOf(targetRow));
						}
					}
				}
			}
		} catch (SQLException | ETRuntimeException e) {
			LOG.error(e.getLocalizedMessage(), e);
			atomResult.addChangeError(new ChangeError(Messages.bind(Messages.DataComparisonAlgorithm_ReadFailed, source.getName(),
					e.getLocalizedMessage())));
		}
	}

	private void notifyRow(IAtomComparisonResult atomResult, int rowsCount) {
		int percent = totalRows == 0 ? 100 : (int) Math.min(100, atomResult.getRowCount() * 100L / totalRows);
		atomResult.notifyComparison(new ComparisonMessage(ComparisonMessage.MessageType.RowComplete,
				new DataProgressMessage(rowsCount, totalRows, 0, percent)));
	}

	/**
	 * Keeps a row that does not match, with the values of its compared columns.
	 */
	private void addRow(IAtomComparisonResult atomResult, List<IColumn> columns, boolean[] key, Row sourceRow, Row targetRow,
			IRowComparisonResult.ComparisonResultType type, boolean sourceUnique, int sourceIndex, boolean targetUnique,
			int targetIndex) {
		RowComparisonResult row = new RowComparisonResult();
		row.setComparisonResultType(type);
		List<ColumnValue> sourceKey = new ArrayList<ColumnValue>();
		List<ColumnValue> targetKey = new ArrayList<ColumnValue>();
		boolean largeValues = options.isEnabled(ComparisonOptions.Option.CACHE_LONG_DATA_TYPES);
		for (int i = 0; i < columns.size(); i++) {
			IColumn column = columns.get(i);
			IDatatype sourceType = column.getDatatype();
			IDatatype targetType = column.getCorrespondingColumnInMapping().getDatatype();
			ColumnComparisonResult columnResult = new ColumnComparisonResult(key[i], sourceType, targetType);
			try {
				if (sourceRow != null) {
					columnResult.setSourceColumnValue(sourceRow.values[i], largeValues && isLarge(sourceType));
				}
				if (targetRow != null) {
					columnResult.setTargetColumnValue(targetRow.values[i], largeValues && isLarge(targetType));
				}
			} catch (Exception e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
			columnResult.setSourceColumnLargeTypeResolvable(largeValues || !isLarge(sourceType));
			columnResult.setTargetColumnLargeTypeResolvable(largeValues || !isLarge(targetType));
			columnResult.setMatched(sourceRow != null && targetRow != null
					&& valuesMatch(sourceType, targetType, sourceRow.values[i], targetRow.values[i]));
			row.addColumnComparisonResult(columnResult);
			if (key[i]) {
				if (sourceRow != null) {
					sourceKey.add(new ColumnValue(sourceType, sourceRow.values[i]));
				}
				if (targetRow != null) {
					targetKey.add(new ColumnValue(targetType, targetRow.values[i]));
				}
			}
		}
		if (sourceRow != null) {
			row.setSourceRowIdentifier(identifier(type, sourceKey, sourceUnique, sourceIndex));
		}
		if (targetRow != null) {
			row.setTargetRowIdentifier(identifier(type, targetKey, targetUnique, targetIndex));
		}
		atomResult.addRowComparisonResult(row);
		notifyRow(atomResult, 1);
	}

	private static RowIdentifier identifier(IRowComparisonResult.ComparisonResultType type, List<ColumnValue> key, boolean unique,
			int index) {
		RowIdentifier identifier = new RowIdentifier(type, null, key.toArray(new ColumnValue[key.size()]));
		identifier.setUnique(unique);
		identifier.setUniqueId(index);
		return identifier;
	}

	private static boolean isLarge(IDatatype type) {
		int jdbcType = type.getJdbcDataType();
		return jdbcType == Types.CLOB || jdbcType == Types.BLOB || jdbcType == Types.STRUCT;
	}

	/**
	 * With the hash option, rows whose hashes are equal match; otherwise (and when the hashes
	 * differ) each column's values are compared.
	 */
	private boolean matches(List<IColumn> columns, Row sourceRow, Row targetRow) {
		if (options.isEnabled(ComparisonOptions.Option.USE_HASH) && sourceRow.hash() == targetRow.hash()) {
			return true;
		}
		for (int i = 0; i < columns.size(); i++) {
			IColumn column = columns.get(i);
			if (!valuesMatch(column.getDatatype(), column.getCorrespondingColumnInMapping().getDatatype(), sourceRow.values[i],
					targetRow.values[i])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Compares two values of a column pair with the comparator of their data types, after the
	 * options have been applied to character values.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private boolean valuesMatch(IDatatype sourceType, IDatatype targetType, Object sourceValue, Object targetValue) {
		Object a = normalize(sourceValue);
		Object b = normalize(targetValue);
		if (a == null || b == null) {
			return a == null && b == null;
		}
		IDataComparable comparable = DataComparableFactory.getDataComparable(sourceType, targetType);
		if (comparable == null || !comparable.canBeCompared(false)) {
			return a.equals(b) || (a instanceof byte[] && b instanceof byte[] && Arrays.equals((byte[]) a, (byte[]) b));
		}
		try {
			return comparable.compare(a, b) == 0;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Applies the options to a character value: trailing spaces dropped, lower case, an empty
	 * value taken as null.
	 */
	private Object normalize(Object value) {
		if (!(value instanceof String)) {
			return value;
		}
		String text = (String) value;
		if (options.isEnabled(ComparisonOptions.Option.IGNORE_SPACE)) {
			int end = text.length();
			while (end > 0 && text.charAt(end - 1) == ' ') {
				end--;
			}
			text = text.substring(0, end);
		}
		if (options.isEnabled(ComparisonOptions.Option.IGNORE_CASE)) {
			text = text.toLowerCase(Locale.ROOT);
		}
		if (text.isEmpty() && options.isEnabled(ComparisonOptions.Option.MATCH_EMPTY_WITH_NULL)) {
			return null;
		}
		return text;
	}

	/**
	 * @return the text the key values of a row are kept by: numbers by their value, character
	 *         values as the options make them
	 */
	private String keyText(Object[] values, int[] keyIndexes) {
		StringBuilder text = new StringBuilder();
		for (int index : keyIndexes) {
			text.append(valueText(normalize(values[index]))).append('\u0000');
		}
		return text.toString();
	}

	private static String valueText(Object value) {
		if (value == null) {
			return "\u0001"; //$NON-NLS-1$
		}
		if (value instanceof Number) {
			try {
				return new BigDecimal(value.toString()).stripTrailingZeros().toPlainString();
			} catch (NumberFormatException e) {
				return value.toString();
			}
		}
		if (value instanceof byte[]) {
			return ColumnComparisonResult.convertBinaryToString((byte[]) value);
		}
		return value.toString();
	}

	/**
	 * Reads the compared columns of the rows of the atom that its condition selects.
	 */
	private List<Row> read(ServerIdentifier server, IAtom atom, List<IColumn> columns) throws SQLException {
		Connection connection = SchemaPopulationUtil.getConnection(server);
		DatabaseMetaData metaData = connection.getMetaData();
		String quote = metaData.getIdentifierQuoteString();
		quote = quote == null || quote.trim().isEmpty() ? "" : quote.trim(); //$NON-NLS-1$
		StringBuilder sql = new StringBuilder("SELECT "); //$NON-NLS-1$
		for (int i = 0; i < columns.size(); i++) {
			sql.append(i == 0 ? "" : ", ").append(quote(columns.get(i).getName(), quote)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		sql.append(" FROM ").append(quote(atom.getOwnerSlice().getOwnerName(), quote)).append('.').append(quote(atom.getName(), quote)); //$NON-NLS-1$
		if (atom.hasSelectiveComparisonSqlString()) {
			sql.append(" WHERE (").append(atom.getSelectiveComparisonSqlString()).append(')'); //$NON-NLS-1$
		}
		List<Row> rows = new ArrayList<Row>();
		try (PreparedStatement statement = connection.prepareStatement(sql.toString()); ResultSet rs = statement.executeQuery()) {
			while (rs.next()) {
				Object[] values = new Object[columns.size()];
				for (int i = 0; i < columns.size(); i++) {
					values[i] = value(rs, i + 1, columns.get(i).getDatatype().getJdbcDataType());
				}
				rows.add(new Row(values));
			}
		}
		return rows;
	}

	private static String quote(String identifier, String quote) {
		return quote + identifier.replace(quote.isEmpty() ? "\u0000" : quote, quote + quote) + quote; //$NON-NLS-1$
	}

	/**
	 * @return the value of the column as the comparators of its JDBC type take it
	 */
	private static Object value(ResultSet rs, int index, int jdbcType) throws SQLException {
		Object value;
		switch (jdbcType) {
		case Types.BIT:
		case Types.BOOLEAN:
			value = rs.getBoolean(index);
			break;
		case Types.TINYINT:
		case Types.SMALLINT:
		case Types.INTEGER:
			value = rs.getInt(index);
			break;
		case Types.BIGINT:
			value = rs.getLong(index);
			break;
		case Types.REAL:
			value = rs.getFloat(index);
			break;
		case Types.FLOAT:
		case Types.DOUBLE:
			value = rs.getDouble(index);
			break;
		case Types.DECIMAL:
		case Types.NUMERIC:
			value = rs.getBigDecimal(index);
			break;
		case Types.CHAR:
		case Types.VARCHAR:
		case Types.LONGVARCHAR:
		case Types.NCHAR:
		case Types.NVARCHAR:
		case Types.LONGNVARCHAR:
			value = rs.getString(index);
			break;
		case Types.DATE:
			value = rs.getDate(index);
			break;
		case Types.TIME:
			value = rs.getTime(index);
			break;
		case Types.TIMESTAMP:
			value = rs.getTimestamp(index);
			break;
		case Types.BINARY:
		case Types.VARBINARY:
		case Types.LONGVARBINARY:
			value = rs.getBytes(index);
			break;
		default:
			value = rs.getObject(index);
		}
		return rs.wasNull() ? null : value;
	}

	/**
	 * The values of the compared columns of one row.
	 */
	private final class Row {
		private final Object[] values;
		private boolean used;
		private Long hash;

		Row(Object[] values) {
			this.values = values;
		}

		/**
		 * @return the FNV hash of the texts of the row's values, as the options make them
		 */
		long hash() {
			if (hash == null) {
				FNVHash fnv = new FNVHash();
				for (Object value : values) {
					fnv.updateHash(valueText(normalize(value)).getBytes(StandardCharsets.UTF_8));
					fnv.updateHash((byte) 0);
				}
				hash = fnv.getHash();
			}
			return hash;
		}
	}
}
