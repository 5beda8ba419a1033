package com.lanronia.change.data.comparison.util;

import com.lanronia.change.data.comparison.ComparisonOptions;
import com.lanronia.change.data.comparison.algorithm.IColumnDataSetFilter;
import com.lanronia.change.data.mapping.algorithm.SchemaPopulationUtil;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.result.specification.api.impl.ColumnValue;
import com.lanronia.change.data.result.specification.api.impl.RowIdentifier;
import com.lanronia.dbconnection.ServerIdentifier;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads from their data sources the rows of a compared table and of the table it is mapped to
 * that a filter selects: the filter's columns of the rows whose comparison key has the values of
 * the filter's row identifiers (the key values as the comparison read them, so the options of the
 * comparison play no part in finding them again).
 */
public class AtomDataSetProvider implements IAtomDataSetProvider {

	private final ServerIdentifier sourceSystem;
	private final ServerIdentifier targetSystem;
	private final IAtom atom;
	private final IColumnDataSetFilter filter;

	/**
	 * @param sourceSystem the data source of the source table
	 * @param targetSystem the data source of the target table
	 * @param atom the source table; its mapped table is the target
	 * @param filter what to read
	 * @param options the options the tables were compared with
	 */
	public AtomDataSetProvider(ServerIdentifier sourceSystem, ServerIdentifier targetSystem, IAtom atom,
			IColumnDataSetFilter filter, ComparisonOptions options) {
		this.sourceSystem = sourceSystem;
		this.targetSystem = targetSystem;
		this.atom = atom;
		this.filter = filter;
	}

	@Override
	public List<Object[]> getSourceDataSet() throws SQLException {
		return read(sourceSystem, atom, filter.getSourceColumnNames(), filter.getSourceKeyColumnNames(),
				filter.getSourceRow());
	}

	@Override
	public List<Object[]> getTargetDataSet() throws SQLException {
		return read(targetSystem, atom.getCorrespondingAtomInMapping(), filter.getTargetColumnNames(),
				filter.getTargetKeyColumnNames(), filter.getTargetRow());
	}

	/**
	 * Reads the columns of the rows of the table whose key columns hold the values of the row
	 * identifier (a null value matching NULL), within the table's comparison condition.
	 */
	private static List<Object[]> read(ServerIdentifier server, IAtom table, List<String> columns, List<String> keyColumns,
			RowIdentifier row) throws SQLException {
		if (server == null || table == null || row == null || columns.isEmpty()) {
			return Collections.emptyList();
		}
		Connection connection = SchemaPopulationUtil.getConnection(server);
		DatabaseMetaData metaData = connection.getMetaData();
		String quote = metaData.getIdentifierQuoteString();
		quote = quote == null || quote.trim().isEmpty() ? "" : quote.trim(); //$NON-NLS-1$
		StringBuilder sql = new StringBuilder("SELECT "); //$NON-NLS-1$
		for (int i = 0; i < columns.size(); i++) {
			sql.append(i == 0 ? "" : ", ").append(quote(columns.get(i), quote)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		sql.append(" FROM ").append(quote(table.getOwnerSlice().getOwnerName(), quote)).append('.') //$NON-NLS-1$
				.append(quote(table.getName(), quote));
		List<ColumnValue> keyValues = row.getColumnValues();
		List<Object> parameters = new ArrayList<Object>();
		String glue = " WHERE "; //$NON-NLS-1$
		for (int i = 0; i < keyColumns.size() && i < keyValues.size(); i++) {
			Object value = keyValues.get(i) == null ? null : keyValues.get(i).getColumnValue();
			sql.append(glue).append(quote(keyColumns.get(i), quote));
			if (value == null) {
				sql.append(" IS NULL"); //$NON-NLS-1$
			} else {
				sql.append(" = ?"); //$NON-NLS-1$
				parameters.add(value);
			}
			glue = " AND "; //$NON-NLS-1$
		}
		if (table.hasSelectiveComparisonSqlString()) {
			sql.append(glue).append('(').append(table.getSelectiveComparisonSqlString()).append(')');
		}
		List<Object[]> rows = new ArrayList<Object[]>();
		try (PreparedStatement statement = connection.prepareStatement(sql.toString())) {
			for (int i = 0; i < parameters.size(); i++) {
				statement.setObject(i + 1, parameters.get(i));
			}
			try (ResultSet rs = statement.executeQuery()) {
				while (rs.next()) {
					Object[] values = new Object[columns.size()];
					for (int i = 0; i < columns.size(); i++) {
						values[i] = rs.getObject(i + 1);
					}
					rows.add(values);
				}
			}
		}
		return rows;
	}

	private static String quote(String identifier, String quote) {
		return quote + identifier.replace(quote.isEmpty() ? "\u0000" : quote, quote + quote) + quote; //$NON-NLS-1$
	}
}
