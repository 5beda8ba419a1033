package com.lanronia.change.data.mapping.algorithm;

import com.lanronia.change.data.mapping.server.schema.AtomIdentifier;
import com.lanronia.change.data.mapping.server.schema.AtomSchema;
import com.lanronia.change.data.mapping.server.schema.ColumnDatatype;
import com.lanronia.change.data.mapping.server.schema.ColumnSchema;
import com.lanronia.change.data.mapping.server.schema.DatabaseSchema;
import com.lanronia.change.data.mapping.server.schema.KeySchema;
import com.lanronia.change.data.mapping.server.schema.OwnerSliceSchema;
import com.lanronia.change.data.mapping.server.schema.ServerSchema;
import com.lanronia.change.data.mapping.specification.api.IKey;
import com.lanronia.dbconnection.ServerIdentifier;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Reads the schema of a data source over its JDBC connection: its databases, their owners, and
 * the tables and views of each owner with their columns, keys and foreign key references.
 * <p>
 * Where the driver puts tables in schemas (PostgreSQL), the data source has one database - the one
 * it connects to - whose owners are its schemas. Where tables are in catalogs (MariaDB), each
 * catalog is a database with one owner of its own name. The system databases and schemas are left
 * out.
 */
public final class SchemaPopulationUtil {

	/** Depth that reads the databases of the server. */
	public static final int DEPTH_DATABASES = 1;

	/** Depth that reads the owners of the databases too. */
	public static final int DEPTH_OWNERS = 2;

	/** Depth that reads the tables and views of the owners too. */
	public static final int DEPTH_ATOMS = 3;

	private static final Set<String> SYSTEM_NAMES = new HashSet<String>(Arrays.asList("information_schema", //$NON-NLS-1$
			"pg_catalog", "mysql", "performance_schema", "sys")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private SchemaPopulationUtil() {
	}

	/**
	 * @return the JDBC connection of the data source, connecting first when needed
	 */
	public static Connection getConnection(ServerIdentifier server) {
		return server.getConnection();
	}

	/**
	 * Reads the databases of the data source, and deeper down to the depth.
	 * 
	 * @param depth DEPTH_DATABASES, DEPTH_OWNERS or DEPTH_ATOMS
	 */
	public static ServerSchema readServer(ServerIdentifier server, IProgressMonitor monitor, int depth) throws SQLException {
		ServerSchema schema = new ServerSchema(server.getAlias());
		Connection connection = getConnection(server);
		DatabaseMetaData metaData = connection.getMetaData();
		List<String> names = new ArrayList<String>();
		if (metaData.supportsCatalogsInTableDefinitions()) {
			try (ResultSet rs = metaData.getCatalogs()) {
				while (rs.next()) {
					names.add(rs.getString("TABLE_CAT")); //$NON-NLS-1$
				}
			}
		} else {
			names.add(connection.getCatalog());
		}
		for (String name : names) {
			if (name != null && !isSystemName(name)) {
				DatabaseSchema database = new DatabaseSchema(name);
				schema.getDatabases().add(database);
				updateDatabase(server, database, monitor, depth);
			}
		}
		return schema;
	}

	/**
	 * Reads the owners of the database when the depth reaches them, and their tables and views
	 * when it reaches those. Owners already read keep what was read of them, so their atoms are
	 * not read again.
	 * 
	 * @param depth DEPTH_OWNERS reads the owners, DEPTH_ATOMS their atoms too; less reads nothing
	 */
	public static void updateDatabase(ServerIdentifier server, DatabaseSchema database, IProgressMonitor monitor, int depth)
			throws SQLException {
		if (depth < DEPTH_OWNERS) {
			return;
		}
		DatabaseMetaData metaData = getConnection(server).getMetaData();
		List<String> owners = new ArrayList<String>();
		if (usesSchemas(metaData)) {
			try (ResultSet rs = metaData.getSchemas(database.getName(), null)) {
				while (rs.next()) {
					owners.add(rs.getString("TABLE_SCHEM")); //$NON-NLS-1$
				}
			}
		} else {
			owners.add(database.getName());
		}
		for (String owner : owners) {
			if (isSystemName(owner) || owner.toLowerCase(Locale.ROOT).startsWith("pg_")) { //$NON-NLS-1$
				continue;
			}
			OwnerSliceSchema ownerSlice = database.getOwnerSlice(owner);
			if (ownerSlice == null) {
				ownerSlice = new OwnerSliceSchema(owner);
				database.getOwnerSlices().add(ownerSlice);
			}
			if (depth >= DEPTH_ATOMS && ownerSlice.getInspectedTime() == null) {
				if (monitor != null && monitor.isCanceled()) {
					return;
				}
				updateOwnerSlice(server, database.getName(), ownerSlice, monitor);
			}
		}
		database.setOwnersRead(true);
	}

	/**
	 * Reads (again) the tables and views of the owner, with their columns, keys and references.
	 */
	public static void updateOwnerSlice(ServerIdentifier server, String databaseName, OwnerSliceSchema ownerSlice,
			IProgressMonitor monitor) throws SQLException {
		DatabaseMetaData metaData = getConnection(server).getMetaData();
		boolean schemas = usesSchemas(metaData);
		String catalog = schemas ? null : databaseName;
		String schema = schemas ? ownerSlice.getName() : null;
		ownerSlice.getAtoms().clear();
		List<AtomSchema> atoms = new ArrayList<AtomSchema>();
		try (ResultSet rs = metaData.getTables(catalog, schema, "%", null)) { //$NON-NLS-1$
			while (rs.next()) {
				String type = String.valueOf(rs.getString("TABLE_TYPE")).toUpperCase(Locale.ROOT); //$NON-NLS-1$
				boolean view = type.contains("VIEW"); //$NON-NLS-1$
				if (type.startsWith("SYSTEM") || type.contains("TEMPORARY") || (!view && !type.contains("TABLE"))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					continue;
				}
				atoms.add(new AtomSchema(rs.getString("TABLE_NAME"), view)); //$NON-NLS-1$
			}
		}
		for (AtomSchema atom : atoms) {
			if (monitor != null && monitor.isCanceled()) {
				return;
			}
			readColumns(metaData, catalog, schema, atom);
			if (!atom.isView()) {
				readKeys(metaData, catalog, schema, atom);
				readReferences(metaData, catalog, schema, atom, schemas);
			}
			ownerSlice.getAtoms().add(atom);
		}
		ownerSlice.setInspectedTime(new Date());
	}

	private static void readColumns(DatabaseMetaData metaData, String catalog, String schema, AtomSchema atom) throws SQLException {
		try (ResultSet rs = metaData.getColumns(catalog, schema, atom.getName(), "%")) { //$NON-NLS-1$
			while (rs.next()) {
				int size = rs.getInt("COLUMN_SIZE"); //$NON-NLS-1$
				Integer length = rs.wasNull() ? null : Integer.valueOf(size);
				boolean computed = "YES".equalsIgnoreCase(optionalString(rs, "IS_GENERATEDCOLUMN")); //$NON-NLS-1$ //$NON-NLS-2$
				boolean identity = "YES".equalsIgnoreCase(optionalString(rs, "IS_AUTOINCREMENT")); //$NON-NLS-1$ //$NON-NLS-2$
				ColumnDatatype datatype = new ColumnDatatype(rs.getString("TYPE_NAME"), rs.getInt("DATA_TYPE"), length, computed); //$NON-NLS-1$ //$NON-NLS-2$
				atom.getColumns().add(new ColumnSchema(rs.getString("COLUMN_NAME"), datatype, identity)); //$NON-NLS-1$
			}
		}
	}

	private static String optionalString(ResultSet rs, String column) {
		try {
			return rs.getString(column);
		} catch (SQLException e) {
			return null;
		}
	}

	/**
	 * The primary key first, then each unique index that is not the primary key's own.
	 */
	private static void readKeys(DatabaseMetaData metaData, String catalog, String schema, AtomSchema atom) throws SQLException {
		Map<Short, String> primaryColumns = new TreeMap<Short, String>();
		String primaryName = null;
		try (ResultSet rs = metaData.getPrimaryKeys(catalog, schema, atom.getName())) {
			while (rs.next()) {
				primaryColumns.put(rs.getShort("KEY_SEQ"), rs.getString("COLUMN_NAME")); //$NON-NLS-1$ //$NON-NLS-2$
				primaryName = rs.getString("PK_NAME"); //$NON-NLS-1$
			}
		}
		if (!primaryColumns.isEmpty()) {
			KeySchema primary = new KeySchema(IKey.Type.PRIMARY_KEY, primaryName);
			primary.getColumnNames().addAll(primaryColumns.values());
			atom.getKeys().add(primary);
		}
		Map<String, Map<Short, String>> indexes = new TreeMap<String, Map<Short, String>>();
		try (ResultSet rs = metaData.getIndexInfo(catalog, schema, atom.getName(), true, true)) {
			while (rs.next()) {
				String indexName = rs.getString("INDEX_NAME"); //$NON-NLS-1$
				String columnName = rs.getString("COLUMN_NAME"); //$NON-NLS-1$
				if (indexName == null || columnName == null || rs.getBoolean("NON_UNIQUE")) { //$NON-NLS-1$
					continue;
				}
				Map<Short, String> columns = indexes.get(indexName);
				if (columns == null) {
					columns = new TreeMap<Short, String>();
					indexes.put(indexName, columns);
				}
				columns.put(rs.getShort("ORDINAL_POSITION"), columnName); //$NON-NLS-1$
			}
		}
		for (Map.Entry<String, Map<Short, String>> index : indexes.entrySet()) {
			List<String> columns = new ArrayList<String>(index.getValue().values());
			if (index.getKey().equals(primaryName) || columns.equals(new ArrayList<String>(primaryColumns.values()))) {
				continue;
			}
			KeySchema unique = new KeySchema(IKey.Type.UNIQUE_INDEX, index.getKey());
			unique.getColumnNames().addAll(columns);
			atom.getKeys().add(unique);
		}
	}

	private static void readReferences(DatabaseMetaData metaData, String catalog, String schema, AtomSchema atom, boolean schemas)
			throws SQLException {
		Set<String> foreignKeyColumns = new HashSet<String>();
		try (ResultSet rs = metaData.getImportedKeys(catalog, schema, atom.getName())) {
			while (rs.next()) {
				String owner = rs.getString(schemas ? "PKTABLE_SCHEM" : "PKTABLE_CAT"); //$NON-NLS-1$ //$NON-NLS-2$
				AtomIdentifier referenced = new AtomIdentifier(owner, rs.getString("PKTABLE_NAME")); //$NON-NLS-1$
				if (!contains(atom.getReferencedTables(), referenced)) {
					atom.getReferencedTables().add(referenced);
				}
				foreignKeyColumns.add(rs.getString("FKCOLUMN_NAME")); //$NON-NLS-1$
			}
		}
		for (ColumnSchema column : atom.getColumns()) {
			column.setForeignKeyMember(foreignKeyColumns.contains(column.getName()));
		}
	}

	private static boolean contains(List<AtomIdentifier> identifiers, AtomIdentifier identifier) {
		for (AtomIdentifier known : identifiers) {
			if (known.getAtomName().equals(identifier.getAtomName())
					&& String.valueOf(known.getOwnerName()).equals(String.valueOf(identifier.getOwnerName()))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return whether the driver puts tables in schemas below its catalogs
	 */
	public static boolean usesSchemas(DatabaseMetaData metaData) throws SQLException {
		return metaData.supportsSchemasInTableDefinitions();
	}

	private static boolean isSystemName(String name) {
		return SYSTEM_NAMES.contains(name.toLowerCase(Locale.ROOT));
	}
}
