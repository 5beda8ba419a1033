/* Stand-in for the maker's database object library (com.lanronia.dbobject): reads a table of the
 * object model from a server's catalog over JDBC - its columns (DatabaseMetaData.getColumns), its
 * primary key, foreign keys and unique keys (getPrimaryKeys, getImportedKeys, getIndexInfo) and its
 * check constraints (information_schema, as PostgreSQL and MariaDB keep them) - the indexes of
 * tables that are no keys (those that are not unique), with their columns, and the queries of views
 * (information_schema.views) and the tables and views they read (information_schema.view_table_usage). */
package com.lanronia.dbobject.generic.framework;

import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ForeignKey;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.GenericPackage;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.Table;

import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;

public final class TableCatalogReader {

	private static final Logger LOG = Logger.getLogger(TableCatalogReader.class);

	private TableCatalogReader() {
	}

	/** @return a new table of the model with that identifier, nothing read yet */
	public static Table createTable(ObjectIdentifier identifier) {
		Table table = (Table) GenericFactory.eINSTANCE.create(tables().getTable());
		table.setObjectIdentifier(identifier);
		return table;
	}

	/**
	 * Reads the parts of the table asked for from the catalog.
	 * @throws SQLException when the catalog cannot be read
	 */
	public static void read(DatabaseMetaData metaData, Table table, boolean columns, boolean primaryKey,
			boolean foreignKeys, boolean uniqueKeys, boolean checks) throws SQLException {
		ObjectIdentifier id = table.getObjectIdentifier();
		String pkName = null;
		Map<Short, String> pkColumns = new TreeMap<Short, String>();
		try (ResultSet rs = metaData.getPrimaryKeys(id.getCatalog(), schema(metaData, id), id.getName())) {
			while (rs.next()) {
				pkName = rs.getString("PK_NAME"); //$NON-NLS-1$
				pkColumns.put(rs.getShort("KEY_SEQ"), rs.getString("COLUMN_NAME")); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		if (columns) {
			readColumns(metaData, table, pkColumns.values());
		}
		if (primaryKey && !pkColumns.isEmpty()) {
			ModelObjects.ObjectRootImpl key = (ModelObjects.ObjectRootImpl) GenericFactory.eINSTANCE
					.create(tables().getPrimaryKeyIndex());
			key.setObjectIdentifier(child(id, EnumObjectType.PRIMARYKEYINDEX, pkName));
			addIndexColumns(key, new ArrayList<String>(pkColumns.values()));
			table.getPrimaryKeyConstraints().add((com.lanronia.dbobject.generic.PrimaryKeyIndex) key);
		}
		if (foreignKeys) {
			for (Map.Entry<String, List<String[]>> fk : importedKeys(metaData, id).entrySet()) {
				ForeignKey key = (ForeignKey) GenericFactory.eINSTANCE.create(tables().getForeignKey());
				key.setObjectIdentifier(child(id, EnumObjectType.FOREIGNKEY, fk.getKey()));
				fill(key, fk.getValue());
				table.getForeignKeyConstraints().add(key);
			}
		}
		if (uniqueKeys) {
			readUniqueKeys(metaData, table, pkName);
		}
		if (checks) {
			readChecks(metaData, table);
		}
	}

	/**
	 * Reads the columns of the foreign key and the key it references again, from the imported keys
	 * of its table (the parent of its identifier).
	 * @throws SQLException when the catalog cannot be read
	 */
	public static void readForeignKey(DatabaseMetaData metaData, ForeignKey key) throws SQLException {
		ObjectIdentifier table = key.getObjectIdentifier().getParent();
		if (table == null) {
			return;
		}
		List<String[]> rows = importedKeys(metaData, table).get(key.getName());
		if (rows != null) {
			fill(key, rows);
		}
	}

	/**
	 * @return the schema of the object as the server has it: none on a server without schemas, where
	 *         the owner it is named under as a platform (dbo) is no level of its names
	 */
	public static String schema(DatabaseMetaData metaData, ObjectIdentifier id) throws SQLException {
		return metaData.supportsSchemasInTableDefinitions() ? id.getSchema() : null;
	}

	private static GenericPackageImpl tables() {
		return (GenericPackageImpl) GenericPackage.eINSTANCE;
	}

	private static ObjectIdentifier child(ObjectIdentifier table, EnumObjectType type, String name) {
		ObjectIdentifier id = GenericFactory.eINSTANCE.createObjectIdentifier();
		id.setType_(type);
		id.setCatalog(table.getCatalog());
		id.setSchema(table.getSchema());
		id.setName(name);
		id.setParent((ObjectIdentifier) table.clone());
		return id;
	}

	private static void readColumns(DatabaseMetaData metaData, Table table, java.util.Collection<String> pkColumns)
			throws SQLException {
		ObjectIdentifier id = table.getObjectIdentifier();
		Map<Integer, ModelObjects.ColumnImpl> ordered = new TreeMap<Integer, ModelObjects.ColumnImpl>();
		try (ResultSet rs = metaData.getColumns(id.getCatalog(), schema(metaData, id), id.getName(), "%")) { //$NON-NLS-1$
			while (rs.next()) {
				// the table and schema names are LIKE patterns: other tables may match them too
				if (!id.getName().equals(rs.getString("TABLE_NAME")) //$NON-NLS-1$
						|| (schema(metaData, id) != null && !id.getSchema().equals(rs.getString("TABLE_SCHEM")))) { //$NON-NLS-1$
					continue;
				}
				ModelObjects.ColumnImpl column = (ModelObjects.ColumnImpl) GenericFactory.eINSTANCE
						.create(tables().getColumn());
				String name = rs.getString("COLUMN_NAME"); //$NON-NLS-1$
				column.setObjectIdentifier(child(id, EnumObjectType.COLUMN, name));
				column.set("size_", Long.valueOf(rs.getLong("COLUMN_SIZE"))); //$NON-NLS-1$ //$NON-NLS-2$
				ModelObjects.DatatypeImpl datatype = (ModelObjects.DatatypeImpl) GenericFactory.eINSTANCE
						.create(tables().getDatatype());
				datatype.set("name", rs.getString("TYPE_NAME")); //$NON-NLS-1$ //$NON-NLS-2$
				datatype.set("baseType_", Integer.valueOf(rs.getInt("DATA_TYPE"))); //$NON-NLS-1$ //$NON-NLS-2$
				column.set("datatype", datatype); //$NON-NLS-1$
				column.set("partOfPrimaryKey", Boolean.valueOf(pkColumns.contains(name))); //$NON-NLS-1$
				column.set("computed", Boolean.valueOf("YES".equals(generated(rs)))); //$NON-NLS-1$ //$NON-NLS-2$
				column.set("nullable", Boolean.valueOf(rs.getInt("NULLABLE") != DatabaseMetaData.columnNoNulls)); //$NON-NLS-1$ //$NON-NLS-2$
				column.set("digits", Integer.valueOf(rs.getInt("DECIMAL_DIGITS"))); //$NON-NLS-1$ //$NON-NLS-2$
				// the default of a serial column is the sequence the server made for it
				if (!rs.getString("TYPE_NAME").toLowerCase().endsWith("serial")) { //$NON-NLS-1$ //$NON-NLS-2$
					column.set("defaultValue", rs.getString("COLUMN_DEF")); //$NON-NLS-1$ //$NON-NLS-2$
				}
				ordered.put(rs.getInt("ORDINAL_POSITION"), column); //$NON-NLS-1$
			}
		}
		for (ModelObjects.ColumnImpl column : ordered.values()) {
			table.getColumns().add(column);
		}
	}

	private static String generated(ResultSet rs) {
		try {
			return rs.getString("IS_GENERATEDCOLUMN"); //$NON-NLS-1$
		} catch (SQLException e) {
			// drivers before JDBC 4.1 do not tell
			return null;
		}
	}

	/* Per foreign key name, its rows in key order: column, referenced column, referenced catalog,
	 * schema, table and key, delete rule and update rule. */
	private static Map<String, List<String[]>> importedKeys(DatabaseMetaData metaData, ObjectIdentifier table)
			throws SQLException {
		Map<String, Map<Short, String[]>> keys = new LinkedHashMap<String, Map<Short, String[]>>();
		try (ResultSet rs = metaData.getImportedKeys(table.getCatalog(), schema(metaData, table), table.getName())) {
			while (rs.next()) {
				String name = rs.getString("FK_NAME"); //$NON-NLS-1$
				Map<Short, String[]> rows = keys.get(name);
				if (rows == null) {
					rows = new TreeMap<Short, String[]>();
					keys.put(name, rows);
				}
				rows.put(rs.getShort("KEY_SEQ"), new String[] { rs.getString("FKCOLUMN_NAME"), //$NON-NLS-1$ //$NON-NLS-2$
						rs.getString("PKCOLUMN_NAME"), rs.getString("PKTABLE_CAT"), rs.getString("PKTABLE_SCHEM"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						rs.getString("PKTABLE_NAME"), rs.getString("PK_NAME"), rule(rs.getShort("DELETE_RULE")), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						rule(rs.getShort("UPDATE_RULE")) }); //$NON-NLS-1$
			}
		}
		Map<String, List<String[]>> ordered = new LinkedHashMap<String, List<String[]>>();
		for (Map.Entry<String, Map<Short, String[]>> key : keys.entrySet()) {
			ordered.put(key.getKey(), new ArrayList<String[]>(key.getValue().values()));
		}
		return ordered;
	}

	private static void fill(ForeignKey key, List<String[]> rows) {
		ModelObjects.ForeignKeyImpl impl = (ModelObjects.ForeignKeyImpl) key;
		impl.getForeignKeyColumns().clear();
		impl.getReferencedColumns().clear();
		for (String[] row : rows) {
			impl.getForeignKeyColumns().add(row[0]);
			impl.getReferencedColumns().add(row[1]);
		}
		String[] first = rows.get(0);
		ObjectIdentifier referencedTable = GenericFactory.eINSTANCE.createObjectIdentifier();
		referencedTable.setType_(EnumObjectType.TABLE);
		referencedTable.setCatalog(first[2]);
		referencedTable.setSchema(first[3]);
		referencedTable.setName(first[4]);
		impl.set("primaryUniqueKey", child(referencedTable, EnumObjectType.PRIMARYKEYINDEX, first[5])); //$NON-NLS-1$
		impl.set("deleteRule", first[6]); //$NON-NLS-1$
		impl.set("updateRule", first[7]); //$NON-NLS-1$
	}

	/* The rule of a foreign key as its SQL words; null for no action (and restrict). */
	private static String rule(short rule) {
		switch (rule) {
		case DatabaseMetaData.importedKeyCascade:
			return "CASCADE"; //$NON-NLS-1$
		case DatabaseMetaData.importedKeySetNull:
			return "SET NULL"; //$NON-NLS-1$
		case DatabaseMetaData.importedKeySetDefault:
			return "SET DEFAULT"; //$NON-NLS-1$
		default:
			return null;
		}
	}

	private static void addIndexColumns(EObject key, List<String> names) {
		@SuppressWarnings("unchecked")
		List<EObject> columns = (List<EObject>) ((ModelObjects.ModelObject) key).get("columns"); //$NON-NLS-1$
		for (String name : names) {
			ModelObjects.IndexColumnImpl column = (ModelObjects.IndexColumnImpl) GenericFactory.eINSTANCE
					.create(tables().getIndexColumn());
			column.set("name", name); //$NON-NLS-1$
			columns.add(column);
		}
	}

	private static void readUniqueKeys(DatabaseMetaData metaData, Table table, String pkName) throws SQLException {
		ObjectIdentifier id = table.getObjectIdentifier();
		for (Map.Entry<String, Map<Short, String>> key : indexes(metaData, id, true).entrySet()) {
			// the primary key's index is no unique key
			if (key.getKey().equals(pkName) || "PRIMARY".equals(key.getKey())) { //$NON-NLS-1$
				continue;
			}
			ModelObjects.UniqueKeyIndexImpl uniqueKey = (ModelObjects.UniqueKeyIndexImpl) GenericFactory.eINSTANCE
					.create(tables().getUniqueKeyIndex());
			uniqueKey.setObjectIdentifier(child(id, EnumObjectType.UNIQUEKEYINDEX, key.getKey()));
			addIndexColumns(uniqueKey, new ArrayList<String>(key.getValue().values()));
			table.getUniqueKeyConstraints().add(uniqueKey);
		}
	}

	/**
	 * @param catalog the catalog of the tables; null for every catalog
	 * @return the identifiers of the indexes of the tables that are no keys, each named below its table
	 * @throws SQLException when the catalog cannot be read
	 */
	public static List<ObjectIdentifier> readIndexes(DatabaseMetaData metaData, String catalog) throws SQLException {
		List<ObjectIdentifier> tables = new ArrayList<ObjectIdentifier>();
		try (ResultSet rs = metaData.getTables(catalog, null, "%", new String[] { "TABLE" })) { //$NON-NLS-1$ //$NON-NLS-2$
			while (rs.next()) {
				ObjectIdentifier table = GenericFactory.eINSTANCE.createObjectIdentifier(EnumObjectType.TABLE,
						rs.getString("TABLE_SCHEM"), rs.getString("TABLE_NAME")); //$NON-NLS-1$ //$NON-NLS-2$
				table.setCatalog(rs.getString("TABLE_CAT")); //$NON-NLS-1$
				tables.add(table);
			}
		}
		List<ObjectIdentifier> indexes = new ArrayList<ObjectIdentifier>();
		for (ObjectIdentifier table : tables) {
			indexes.addAll(readIndexes(metaData, table));
		}
		return indexes;
	}

	/**
	 * @return the identifiers of the indexes of the table that are no keys, each named below it
	 * @throws SQLException when the catalog cannot be read
	 */
	public static List<ObjectIdentifier> readIndexes(DatabaseMetaData metaData, ObjectIdentifier table) throws SQLException {
		List<ObjectIdentifier> indexes = new ArrayList<ObjectIdentifier>();
		for (String name : indexes(metaData, table, false).keySet()) {
			indexes.add(child(table, EnumObjectType.INDEX, name));
		}
		return indexes;
	}

	/**
	 * @param id the identifier of an index that is no key, named below its table
	 * @return the index of the model, with its columns
	 * @throws SQLException when the catalog cannot be read
	 */
	public static ObjectRoot readIndex(DatabaseMetaData metaData, ObjectIdentifier id) throws SQLException {
		ObjectRoot index = (ObjectRoot) GenericFactory.eINSTANCE.create(tables().getIndex());
		index.setObjectIdentifier(id);
		Map<Short, String> columns = indexes(metaData, id.getParent(), false).get(id.getName());
		addIndexColumns(index, columns == null ? new ArrayList<String>() : new ArrayList<String>(columns.values()));
		return index;
	}

	/**
	 * @return the query defining the view (information_schema.views), or null when the server has
	 *         no such view
	 * @throws SQLException when the catalog cannot be read
	 */
	public static String readDefinition(DatabaseMetaData metaData, ObjectIdentifier view) throws SQLException {
		try (PreparedStatement statement = metaData.getConnection().prepareStatement(
				"SELECT view_definition FROM information_schema.views WHERE table_schema = ? AND table_name = ?")) { //$NON-NLS-1$
			statement.setString(1, schema(metaData, view) != null ? view.getSchema() : view.getCatalog());
			statement.setString(2, view.getName());
			try (ResultSet rs = statement.executeQuery()) {
				return rs.next() ? rs.getString(1) : null;
			}
		}
	}

	/**
	 * @return the tables and views the view's query reads (information_schema.view_table_usage,
	 *         with their types from information_schema.tables), in the view's catalog on a server
	 *         with schemas, else in the database that holds them; none on a server without that
	 *         view
	 */
	public static List<ObjectIdentifier> readUses(DatabaseMetaData metaData, ObjectIdentifier view) throws SQLException {
		String sql = "SELECT u.table_schema, u.table_name, t.table_type FROM information_schema.view_table_usage u" //$NON-NLS-1$
				+ " JOIN information_schema.tables t ON t.table_schema = u.table_schema AND t.table_name = u.table_name" //$NON-NLS-1$
				+ " WHERE u.view_schema = ? AND u.view_name = ?"; //$NON-NLS-1$
		List<ObjectIdentifier> uses = new ArrayList<ObjectIdentifier>();
		boolean schemas = metaData.supportsSchemasInTableDefinitions();
		try (PreparedStatement statement = metaData.getConnection().prepareStatement(sql)) {
			statement.setString(1, schema(metaData, view) != null ? view.getSchema() : view.getCatalog());
			statement.setString(2, view.getName());
			try (ResultSet rs = statement.executeQuery()) {
				while (rs.next()) {
					ObjectIdentifier used = GenericFactory.eINSTANCE.createObjectIdentifier(
							"VIEW".equals(rs.getString(3)) ? EnumObjectType.VIEW : EnumObjectType.TABLE, //$NON-NLS-1$
							schemas ? rs.getString(1) : null, rs.getString(2));
					used.setCatalog(schemas ? view.getCatalog() : rs.getString(1));
					uses.add(used);
				}
			}
		} catch (SQLException e) {
			// a server without information_schema.view_table_usage (MariaDB before it) has none to tell
			LOG.warn("Cannot read the tables and views " + view.getName() + " reads: " + e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return uses;
	}

	/* Per index of the table, the unique ones or the others, its columns in index order. */
	private static Map<String, Map<Short, String>> indexes(DatabaseMetaData metaData, ObjectIdentifier id, boolean unique)
			throws SQLException {
		Map<String, Map<Short, String>> indexes = new LinkedHashMap<String, Map<Short, String>>();
		try (ResultSet rs = metaData.getIndexInfo(id.getCatalog(), schema(metaData, id), id.getName(), unique, true)) {
			while (rs.next()) {
				String name = rs.getString("INDEX_NAME"); //$NON-NLS-1$
				String column = rs.getString("COLUMN_NAME"); //$NON-NLS-1$
				// statistics rows are no indexes
				if (name == null || column == null || rs.getBoolean("NON_UNIQUE") == unique) { //$NON-NLS-1$
					continue;
				}
				Map<Short, String> columns = indexes.get(name);
				if (columns == null) {
					columns = new TreeMap<Short, String>();
					indexes.put(name, columns);
				}
				columns.put(rs.getShort("ORDINAL_POSITION"), column); //$NON-NLS-1$
			}
		}
		return indexes;
	}

	/* The server's own NOT NULL checks (PostgreSQL lists them too) are no check constraints of the table. */
	private static void readChecks(DatabaseMetaData metaData, Table table) {
		ObjectIdentifier id = table.getObjectIdentifier();
		String sql = "SELECT tc.constraint_name, cc.check_clause FROM information_schema.table_constraints tc" //$NON-NLS-1$
				+ " JOIN information_schema.check_constraints cc ON cc.constraint_name = tc.constraint_name" //$NON-NLS-1$
				+ " AND cc.constraint_schema = tc.constraint_schema" //$NON-NLS-1$
				+ " WHERE tc.constraint_type = 'CHECK' AND tc.table_name = ? AND tc.table_schema = ?"; //$NON-NLS-1$
		try (PreparedStatement statement = metaData.getConnection().prepareStatement(sql)) {
			statement.setString(1, id.getName());
			statement.setString(2, schema(metaData, id) != null ? id.getSchema() : id.getCatalog());
			try (ResultSet rs = statement.executeQuery()) {
				while (rs.next()) {
					String name = rs.getString(1);
					if (name == null || name.endsWith("_not_null")) { //$NON-NLS-1$
						continue;
					}
					ModelObjects.CheckConstraintImpl check = (ModelObjects.CheckConstraintImpl) GenericFactory.eINSTANCE
							.create(tables().getCheckConstraint());
					check.setObjectIdentifier(child(id, EnumObjectType.CHECKCONSTRAINT, name));
					check.set("condition", rs.getString(2)); //$NON-NLS-1$
					table.getCheckConstraints().add(check);
				}
			}
		} catch (SQLException e) {
			// a server without information_schema check constraints has none to tell
			LOG.warn("Cannot read the check constraints of " + id.getName() + ": " + e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
