/* Stand-in for the maker's database object library (com.lanronia.dbobject): writes the DDL that
 * creates or drops one object - from the object of the model as it was read (an archived one, say)
 * when it holds what the DDL needs, else from what the JDBC metadata of the object's server tells of
 * it: tables (columns, their types, defaults and nullability, the primary key; then their foreign
 * keys), views (their query, naming the schema they are created in where it named their own), indexes
 * that are no keys, schemas and catalogs - and the ALTER TABLE statements that change a table's
 * columns as the differences found in them tell. Other object types are not written. */
package com.lanronia.dbobject.facilities.actions.generic;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.ModificationDetails;
import com.lanronia.dbobject.facilities.comparison.ChangeType;
import com.lanronia.dbobject.generic.Column;
import com.lanronia.dbobject.generic.ForeignKey;
import com.lanronia.dbobject.generic.IndexColumn;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.PrimaryKeyIndex;
import com.lanronia.dbobject.generic.Table;
import com.lanronia.dbobject.generic.framework.TableCatalogReader;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public final class ObjectDDLWriter {

	private static final String NL = "\n"; //$NON-NLS-1$

	/* A column's definition as create writes it: its type, NOT NULL, its default (after the name). */
	private static final Pattern COLUMN = Pattern.compile("\\S+ (.+?)( NOT NULL)?(?: DEFAULT (.*))?"); //$NON-NLS-1$

	private ObjectDDLWriter() {
	}

	/**
	 * @param terminate whether the statement ends with a semicolon
	 * @return the statement creating the object, ending with a line break
	 * @throws IllegalArgumentException when the object's type is not written, or the server has no
	 *         such object
	 */
	public static String create(ServerIdentifier server, ObjectRoot object, boolean terminate) throws SQLException {
		return create(server, object, object.getObjectIdentifier(), terminate);
	}

	/**
	 * @param as the identifier the statement names the new object by (the schema the object is
	 *        created in, say), read from the object on the server
	 * @return the statement creating a copy of the object under the identifier given, ending with a
	 *         line break
	 * @throws IllegalArgumentException when the object's type is not written, or the server has no
	 *         such object
	 */
	public static String create(ServerIdentifier server, ObjectRoot object, ObjectIdentifier as, boolean terminate)
			throws SQLException {
		ObjectIdentifier id = object.getObjectIdentifier();
		DatabaseMetaData metaData = server.getConnection().getMetaData();
		String end = (terminate ? ";" : "") + NL; //$NON-NLS-1$ //$NON-NLS-2$
		String statement;
		switch (id.getType_()) {
		case TABLE:
			statement = createTable(metaData, object, as, end);
			break;
		case VIEW:
			statement = createView(metaData, object, as);
			break;
		case INDEX:
			statement = createIndex(metaData, object, as);
			break;
		case SCHEMA:
			require(contains(metaData.getSchemas(), "TABLE_SCHEM", id.getName()), id); //$NON-NLS-1$
			statement = "CREATE SCHEMA " + quote(metaData, as.getName()); //$NON-NLS-1$
			break;
		case CATALOG:
		case DATABASE:
			require(contains(metaData.getCatalogs(), "TABLE_CAT", id.getName()), id); //$NON-NLS-1$
			statement = "CREATE DATABASE " + quote(metaData, as.getName()); //$NON-NLS-1$
			break;
		default:
			throw new IllegalArgumentException("The DDL of " + id.getType_() + " objects is not written by this stand-in"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return statement + end;
	}

	/**
	 * @return the statement dropping the object, ending with a line break
	 * @throws IllegalArgumentException when objects of its type are not dropped by this stand-in
	 */
	public static String drop(ServerIdentifier server, ObjectIdentifier id, boolean terminate) throws SQLException {
		switch (id.getType_()) {
		case TABLE:
		case VIEW:
		case SCHEMA:
		case SEQUENCE:
		case FUNCTION:
		case PROCEDURE:
			return "DROP " + id.getType_().name() + " " + name(server.getConnection().getMetaData(), id) //$NON-NLS-1$ //$NON-NLS-2$
					+ (terminate ? ";" : "") + NL; //$NON-NLS-1$ //$NON-NLS-2$
		case INDEX:
			DatabaseMetaData metaData = server.getConnection().getMetaData();
			return "DROP INDEX " + (isMySQL(metaData) ? quote(metaData, id.getName()) + " ON " + name(metaData, id.getParent()) //$NON-NLS-1$ //$NON-NLS-2$
					: name(metaData, id)) + (terminate ? ";" : "") + NL; //$NON-NLS-1$ //$NON-NLS-2$
		default:
			throw new IllegalArgumentException("Objects of type " + id.getType_() + " are not dropped by this stand-in"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * @param details the differences found in the table's columns (ModificationDetails), each column's
	 *        definition in the source (new) and the target (old) as create writes them
	 * @return the statements that make the columns of the table like the source's, one per column,
	 *         each ending with a line break
	 */
	public static String alter(ServerIdentifier server, ObjectIdentifier table, List<ModificationDetails> details,
			boolean terminate) throws SQLException {
		DatabaseMetaData metaData = server.getConnection().getMetaData();
		StringBuilder statements = new StringBuilder();
		for (ModificationDetails detail : details) {
			statements.append("ALTER TABLE ").append(name(metaData, table)); //$NON-NLS-1$
			if (detail.getChangeType() == ChangeType.ADD) {
				statements.append(" ADD ").append(detail.getNewValue()); //$NON-NLS-1$
			} else if (detail.getChangeType() == ChangeType.DELETE) {
				statements.append(" DROP COLUMN ").append(detail.getName()); //$NON-NLS-1$
			} else if (isMySQL(metaData)) {
				statements.append(" MODIFY ").append(detail.getNewValue()); //$NON-NLS-1$
			} else {
				statements.append(alterColumn(detail.getName(), COLUMN.matcher(detail.getNewValue()), COLUMN.matcher(detail.getOldValue())));
			}
			statements.append(terminate ? ";" : "").append(NL); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return statements.toString();
	}

	/* The standard actions changing a column's type, nullability and default, as its definitions differ. */
	private static String alterColumn(String column, Matcher source, Matcher target) {
		source.matches();
		target.matches();
		List<String> actions = new ArrayList<String>();
		String alter = " ALTER COLUMN " + column; //$NON-NLS-1$
		if (!source.group(1).equals(target.group(1))) {
			actions.add(alter + " SET DATA TYPE " + source.group(1)); //$NON-NLS-1$
		}
		if (source.group(2) == null ? target.group(2) != null : target.group(2) == null) {
			actions.add(alter + (source.group(2) == null ? " DROP NOT NULL" : " SET NOT NULL")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (source.group(3) == null ? target.group(3) != null : !source.group(3).equals(target.group(3))) {
			actions.add(alter + (source.group(3) == null ? " DROP DEFAULT" : " SET DEFAULT " + source.group(3))); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return String.join(",", actions); //$NON-NLS-1$
	}

	/* The table as the object holds it (read with its columns), else as its server holds it now. */
	private static String createTable(DatabaseMetaData metaData, ObjectRoot object, ObjectIdentifier as, String end)
			throws SQLException {
		ObjectIdentifier id = object.getObjectIdentifier();
		Table table = object instanceof Table && !((Table) object).getColumns().isEmpty() ? (Table) object : null;
		if (table == null) {
			table = TableCatalogReader.createTable((ObjectIdentifier) id.clone());
			TableCatalogReader.read(metaData, table, true, true, true, false, false);
		}
		List<String> lines = new ArrayList<String>();
		for (Column column : table.getColumns()) {
			StringBuilder line = new StringBuilder("  ").append(quote(metaData, column.getName())).append(' ') //$NON-NLS-1$
					.append(column.getDatatype().getName())
					.append(size(column.getDatatype().getBaseType_(), column.getSize_(), (Integer) feature(column, "digits"))); //$NON-NLS-1$
			if (!Boolean.TRUE.equals(feature(column, "nullable"))) { //$NON-NLS-1$
				line.append(" NOT NULL"); //$NON-NLS-1$
			}
			String defaultValue = (String) feature(column, "defaultValue"); //$NON-NLS-1$
			if (defaultValue != null) {
				line.append(" DEFAULT ").append(defaultValue); //$NON-NLS-1$
			}
			lines.add(line.toString());
		}
		require(!lines.isEmpty(), id);
		for (PrimaryKeyIndex key : table.getPrimaryKeyConstraints()) {
			lines.add("  PRIMARY KEY (" + columns(metaData, key.getColumns()) + ")"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		StringBuilder statements = new StringBuilder("CREATE TABLE ").append(name(metaData, as)).append(" (").append(NL) //$NON-NLS-1$ //$NON-NLS-2$
				.append(String.join("," + NL, lines)).append(NL).append(')'); //$NON-NLS-1$
		for (ForeignKey key : table.getForeignKeyConstraints()) {
			ObjectIdentifier referenced = (ObjectIdentifier) key.getPrimaryUniqueKey().getParent().clone();
			if (Objects.equals(owner(referenced), owner(id))) {
				referenced.setCatalog(as.getCatalog());
				referenced.setSchema(as.getSchema());
			}
			statements.append(end).append("ALTER TABLE ").append(name(metaData, as)).append(" ADD CONSTRAINT ") //$NON-NLS-1$ //$NON-NLS-2$
					.append(quote(metaData, key.getName())).append(" FOREIGN KEY (").append(names(metaData, key.getForeignKeyColumns())) //$NON-NLS-1$
					.append(") REFERENCES ").append(name(metaData, referenced)).append(" (") //$NON-NLS-1$ //$NON-NLS-2$
					.append(names(metaData, (List<?>) feature(key, "referencedColumns"))).append(')'); //$NON-NLS-1$
			if (feature(key, "deleteRule") != null) { //$NON-NLS-1$
				statements.append(" ON DELETE ").append(feature(key, "deleteRule")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (feature(key, "updateRule") != null) { //$NON-NLS-1$
				statements.append(" ON UPDATE ").append(feature(key, "updateRule")); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return statements.toString();
	}

	/* The view's query as the object holds it, else as its server holds it now; in the schema created in. */
	private static String createView(DatabaseMetaData metaData, ObjectRoot object, ObjectIdentifier as) throws SQLException {
		ObjectIdentifier id = object.getObjectIdentifier();
		String definition = (String) feature(object, "definition"); //$NON-NLS-1$
		if (definition == null) {
			definition = TableCatalogReader.readDefinition(metaData, id);
		}
		require(definition != null, id);
		definition = definition.trim();
		if (definition.endsWith(";")) { //$NON-NLS-1$
			definition = definition.substring(0, definition.length() - 1).trim();
		}
		if (owner(id) != null && owner(as) != null && !owner(id).equals(owner(as))) {
			definition = definition.replaceAll("(?<![\\w$\"])" + Pattern.quote(quote(metaData, owner(id)) + "."), //$NON-NLS-1$ //$NON-NLS-2$
					Matcher.quoteReplacement(quote(metaData, owner(as)) + ".")); //$NON-NLS-1$
		}
		return "CREATE VIEW " + name(metaData, as) + " AS " + definition; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/* The index (no key) with the columns the object holds, else those its server holds now. */
	private static String createIndex(DatabaseMetaData metaData, ObjectRoot object, ObjectIdentifier as) throws SQLException {
		ObjectIdentifier id = object.getObjectIdentifier();
		List<?> columns = (List<?>) feature(object, "columns"); //$NON-NLS-1$
		if (columns == null || columns.isEmpty()) {
			columns = (List<?>) feature(TableCatalogReader.readIndex(metaData, id), "columns"); //$NON-NLS-1$
		}
		require(!columns.isEmpty(), id);
		return "CREATE INDEX " + quote(metaData, id.getName()) + " ON " + name(metaData, as.getParent()) + " (" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ columns(metaData, columns) + ")"; //$NON-NLS-1$
	}

	/* The value of the object's feature of that name; null for an object without such a feature. */
	private static Object feature(EObject object, String name) {
		EStructuralFeature feature = object.eClass().getEStructuralFeature(name);
		return feature == null ? null : object.eGet(feature);
	}

	private static String columns(DatabaseMetaData metaData, List<?> columns) throws SQLException {
		List<String> names = new ArrayList<String>();
		for (Object column : columns) {
			names.add(((IndexColumn) column).getName());
		}
		return names(metaData, names);
	}

	private static String names(DatabaseMetaData metaData, List<?> names) throws SQLException {
		List<String> quoted = new ArrayList<String>();
		for (Object name : names) {
			quoted.add(quote(metaData, (String) name));
		}
		return String.join(", ", quoted); //$NON-NLS-1$
	}

	private static String owner(ObjectIdentifier id) {
		return id.getSchema() != null ? id.getSchema() : id.getCatalog();
	}

	private static boolean isMySQL(DatabaseMetaData metaData) throws SQLException {
		String product = metaData.getDatabaseProductName().toLowerCase(Locale.ROOT);
		return product.contains("mysql") || product.contains("mariadb"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String size(int dataType, long size, Integer digits) {
		switch (dataType) {
		case Types.CHAR:
		case Types.VARCHAR:
		case Types.NCHAR:
		case Types.NVARCHAR:
		case Types.BINARY:
		case Types.VARBINARY:
			return size > 0 && size < Integer.MAX_VALUE ? "(" + size + ")" : ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		case Types.NUMERIC:
		case Types.DECIMAL:
			return size > 0 && size < 1000 ? "(" + size + "," + (digits == null ? 0 : digits) + ")" : ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		default:
			return ""; //$NON-NLS-1$
		}
	}

	/** @return the object's name qualified by its schema (or, on servers without schemas, its catalog) */
	private static String name(DatabaseMetaData metaData, ObjectIdentifier id) throws SQLException {
		String owner = owner(id);
		return (owner == null ? "" : quote(metaData, owner) + ".") + quote(metaData, id.getName()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** Quotes a name only when it is no plain identifier in the case the server keeps them in. */
	private static String quote(DatabaseMetaData metaData, String name) throws SQLException {
		String letters = metaData.storesLowerCaseIdentifiers() ? "a-z" //$NON-NLS-1$
				: metaData.storesUpperCaseIdentifiers() ? "A-Z" : "A-Za-z"; //$NON-NLS-1$ //$NON-NLS-2$
		if (name.matches("[" + letters + "_][" + letters + "0-9_$]*")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return name;
		}
		String quote = metaData.getIdentifierQuoteString().trim();
		return quote + name.replace(quote, quote + quote) + quote;
	}

	private static boolean contains(ResultSet rs, String column, String name) throws SQLException {
		try (ResultSet names = rs) {
			while (names.next()) {
				if (names.getString(column).equals(name)) {
					return true;
				}
			}
		}
		return false;
	}

	private static void require(boolean found, ObjectIdentifier id) {
		if (!found) {
			throw new IllegalArgumentException("The server has no " + id); //$NON-NLS-1$
		}
	}
}
