package com.lanronia.change.masker.ui.utils;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.TableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.EList;

/**
 *Utility class to build the queries for select from tables.
 * 
 */
public final class QueryBuilder {
	/**
	 * Matches any single punctuation or whitespace character.
	 */
	private static Pattern specialCharPattern = Pattern
			.compile("[\\p{Punct}\\p{Space}]");

	private QueryBuilder() {
	}

	/**
	 * Build a query to get select and where information together.
	 * 
	 * 
	 * @param settings
	 *            table settings information.
	 * 
	 * @return the select query
	 */
	public static String prepareSelectQuery1(PublishedTableInfo settings) {
		TableInfo table = settings.getMTable();
		EList<MaskedColumnInfo> selectedColumns = settings.getMColumns();

		StringBuffer selQuery = new StringBuffer("SELECT ");

		for (int i = 0; i < selectedColumns.size(); i++) {
			MaskedColumnInfo column = selectedColumns.get(i);
			ColumnInfo selectedColumn = column.getMColumn();
			String sqlColumnName = getQualifiedColumnName(column);
			selQuery.append(sqlColumnName);

			String columnAlias = selectedColumn.getAlias();
			// A null or blank alias adds no AS clause; any other alias is quoted like an
			// identifier.
			if (!isEmpty(columnAlias)) {
				selQuery.append(" as ").append(getEnclosedName(columnAlias));
			}

			// Every column but the last is followed by ", ", so the list has no trailing comma.
			if (i < (selectedColumns.size() - 1)) {
				selQuery.append(", ");
			}

		}

		selQuery.append(" FROM ");
		selQuery.append(getQualifiedTableName(table));

		String whereClause = settings.getWhereClause();
		// A null or blank where clause leaves the query without a WHERE part.
		if (!isEmpty(whereClause)) {
			selQuery.append(" WHERE ").append(whereClause);
		}

		return selQuery.toString();
	}

	/**
	 * Get qualified column name returns the qualified name of the column. This
	 * will be used in the select query.
	 * 
	 * 
	 * @param column
	 *            the column for which query needs to be prepared.
	 * @return the qualified column name
	 */
	public static String getQualifiedColumnName(MaskedColumnInfo column) {
		// A column whose container is null is written unprefixed: a user-defined column as its raw
		// expression, any other as its quoted name.
		PublishedTableInfo table = (PublishedTableInfo) column.eContainer();
		ColumnInfo columnInfo = column.getMColumn();
		String prefix = null;
		if (table == null) {
			return columnInfo.isUserDefined() ? columnInfo.getExpression()
					: getEnclosedName(columnInfo.getName());
		}

		if (columnInfo.isUserDefined()) {
			return columnInfo.getExpression();
		}

		// Example: catalog db, schema dbo, table T and column c give "db"."dbo"."T"."c".
		prefix = getQualifiedTableName(table.getMTable());
		return new StringBuilder(prefix).append(".").append(
				getEnclosedName(columnInfo.getName())).toString();

	}

	/**
	 * Get qualified table name returns the qualified name of the table. This
	 * will be used in the select query.
	 * 
	 * 
	 * @param table
	 *            table information.
	 * @return the qualified table name
	 */
	public static String getQualifiedTableName(TableInfo table) {
		String dbName = table.getTableCatalog();
		String ownerName = table.getTableSchema();
		StringBuffer value = new StringBuffer();

		// A null or blank catalog or schema is left out together with its dot, so a table with
		// only a name gives just "T".
		value.append(isEmpty(dbName) ? "" : new StringBuilder(
				(getEnclosedName(dbName))).append(".").toString());
		value.append(isEmpty(ownerName) ? "" : new StringBuilder(
				(getEnclosedName(ownerName))).append(".").toString());

		// Embedded double quotes are doubled before enclosing, so a"b becomes "a""b".
		value.append(getEnclosedName(table.getTableName()));

		return value.toString();
	}

	/**
	 * Returns the name of table or column enclosed with quotes(") so that it
	 * forces the name of table or column to be interpreted correctly in the
	 * query.
	 * 
	 * 
	 * @param name
	 * @return the enclosed name
	 */
	private static String getEnclosedName(String name) {
		// if contains " to that needs to be escaped
		// alway force enclose the name
		return new StringBuilder("\"").append(
				name.replaceAll("\"", "\"\"")).append("\"").toString();

	}

	/**
	 * Check whether the name contains punctuation or whitespace.
	 * 
	 * @param name
	 * @return true if a special character is found
	 */
	private static boolean containsSpecialChar(String name) {
		Matcher matcher = specialCharPattern.matcher(name);
		return matcher.find();
	}

	/**
	 * Check whether the given string is empty.
	 * 
	 * @param s
	 * @return true if null or blank
	 */
	private static boolean isEmpty(String s) {
		// Whitespace-only strings count as empty, so a blank alias, catalog, schema or where
		// clause is dropped, not quoted.
		if (s == null || s.trim().length() == 0) {
			return true;
		}

		return false;
	}

}
