/* Stand-in for the maker's database object library (com.lanronia.dbobject): writes the DDL that
 * creates or drops one object, from what the JDBC metadata of the object's server tells of it:
 * tables (columns, their types, defaults and nullability, the primary key), views (their definition
 * from information_schema.views), schemas and catalogs. Other object types are not written. */
package com.lanronia.dbobject.facilities.actions.generic;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class ObjectDDLWriter {

	private static final String NL = "\n"; //$NON-NLS-1$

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
		Connection connection = server.getConnection();
		DatabaseMetaData metaData = connection.getMetaData();
		String statement;
		switch (id.getType_()) {
		case TABLE:
			statement = createTable(metaData, id, as);
			break;
		case VIEW:
			statement = createView(connection, metaData, id, as);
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
		return statement + (terminate ? ";" : "") + NL; //$NON-NLS-1$ //$NON-NLS-2$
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
		default:
			throw new IllegalArgumentException("Objects of type " + id.getType_() + " are not dropped by this stand-in"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private static String createTable(DatabaseMetaData metaData, ObjectIdentifier id, ObjectIdentifier as)
			throws SQLException {
		List<String> lines = new ArrayList<String>();
		try (ResultSet rs = metaData.getColumns(id.getCatalog(), id.getSchema(), id.getName(), null)) {
			while (rs.next()) {
				if (!id.getName().equals(rs.getString("TABLE_NAME")) //$NON-NLS-1$
						|| (id.getSchema() != null && !id.getSchema().equals(rs.getString("TABLE_SCHEM")))) { //$NON-NLS-1$
					continue;
				}
				String typeName = rs.getString("TYPE_NAME"); //$NON-NLS-1$
				StringBuilder line = new StringBuilder("  ").append(quote(metaData, rs.getString("COLUMN_NAME"))) //$NON-NLS-1$ //$NON-NLS-2$
						.append(' ').append(typeName).append(size(rs.getInt("DATA_TYPE"), rs.getInt("COLUMN_SIZE"), //$NON-NLS-1$ //$NON-NLS-2$
								rs.getInt("DECIMAL_DIGITS"))); //$NON-NLS-1$
				if (rs.getInt("NULLABLE") == DatabaseMetaData.columnNoNulls) { //$NON-NLS-1$
					line.append(" NOT NULL"); //$NON-NLS-1$
				}
				String defaultValue = rs.getString("COLUMN_DEF"); //$NON-NLS-1$
				if (defaultValue != null && !typeName.toLowerCase().endsWith("serial")) { //$NON-NLS-1$
					line.append(" DEFAULT ").append(defaultValue); //$NON-NLS-1$
				}
				lines.add(line.toString());
			}
		}
		require(!lines.isEmpty(), id);
		TreeMap<Short, String> key = new TreeMap<Short, String>();
		try (ResultSet rs = metaData.getPrimaryKeys(id.getCatalog(), id.getSchema(), id.getName())) {
			while (rs.next()) {
				key.put(rs.getShort("KEY_SEQ"), quote(metaData, rs.getString("COLUMN_NAME"))); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		if (!key.isEmpty()) {
			lines.add("  PRIMARY KEY (" + String.join(", ", key.values()) + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return "CREATE TABLE " + name(metaData, as) + " (" + NL + String.join("," + NL, lines) + NL + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	private static String createView(Connection connection, DatabaseMetaData metaData, ObjectIdentifier id,
			ObjectIdentifier as) throws SQLException {
		String definition = null;
		try (PreparedStatement statement = connection.prepareStatement(
				"SELECT view_definition FROM information_schema.views WHERE table_schema = ? AND table_name = ?")) { //$NON-NLS-1$
			statement.setString(1, id.getSchema() != null ? id.getSchema() : id.getCatalog());
			statement.setString(2, id.getName());
			try (ResultSet rs = statement.executeQuery()) {
				if (rs.next()) {
					definition = rs.getString(1);
				}
			}
		}
		require(definition != null, id);
		definition = definition.trim();
		if (definition.endsWith(";")) { //$NON-NLS-1$
			definition = definition.substring(0, definition.length() - 1).trim();
		}
		return "CREATE VIEW " + name(metaData, as) + " AS " + definition; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String size(int dataType, int size, int digits) {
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
			return size > 0 && size < 1000 ? "(" + size + "," + digits + ")" : ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		default:
			return ""; //$NON-NLS-1$
		}
	}

	/** @return the object's name qualified by its schema (or, on servers without schemas, its catalog) */
	private static String name(DatabaseMetaData metaData, ObjectIdentifier id) throws SQLException {
		String owner = id.getSchema() != null ? id.getSchema() : id.getCatalog();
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
