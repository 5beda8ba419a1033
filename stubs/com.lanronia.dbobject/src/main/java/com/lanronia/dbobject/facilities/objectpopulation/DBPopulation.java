/* Stand-in for the maker's database object library (com.lanronia.dbobject): reads the objects of one
 * type from a data source's server over JDBC (DatabaseMetaData): catalogs, schemas, tables, views,
 * sequences, functions, procedures and the indexes of tables that are no keys (with their columns),
 * in the data source's catalog when it names one - or from the
 * stored model of a data source, or the cache of an archive, its identifier names. Only the filters' conditions
 * decide which objects count; the property values this stand-in does not read count as unknown.
 * Data sources of a Sybase or SQL Server type get their tables, views and sequences named as that
 * platform names them: in a catalog (the database connected to, where the driver reports none, as
 * PostgreSQL's) under an owner (dbo on a server without schemas, as MariaDB); those of an Oracle or
 * DB2 type get the databases of a server without schemas as its schemas, and its tables, views and
 * sequences under the schema that is their database.
 * Databases are read as Database objects and tables as Table objects; read with the objects that
 * use them, tables get the primary key, foreign keys and unique keys their translator requests, and
 * their indexes.
 * Read with their attributes, tables hold the columns and constraints their translator requests
 * (all without a translator), and views their query and, as objects they use, the tables and views
 * it reads. The attributes of foreign keys already read (their columns, the key
 * and table they refer to, their rules) are read into them on request. Observers are asked before
 * each object is read and can stop the reading. */
package com.lanronia.dbobject.facilities.objectpopulation;

import com.lanronia.common.cache.manager.ICommonCacheHandler;
import com.lanronia.dbconnection.ConnectionRuntimeException;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.ETRuntimeException;
import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbobject.core.ExecutableCollection;
import com.lanronia.dbobject.facilities.objectpopulation.cache.archive.CachedPopulationIdentifier;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.utils.dependencytranslator.ObjectTypeSelection;
import com.lanronia.dbobject.generic.DataSource;
import com.lanronia.dbobject.generic.Dependency;
import com.lanronia.dbobject.generic.DependencyMap;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.ForeignKey;
import com.lanronia.dbobject.generic.GenericFactory;
import com.lanronia.dbobject.generic.GenericPackage;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.Table;
import com.lanronia.dbobject.generic.framework.TableCatalogReader;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;
import com.lanronia.dbobject.translator.Translator;
import com.lanronia.dbobject.translator.properties.EnumIndexProperties;
import com.lanronia.dbobject.translator.properties.EnumTableProperties;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DBPopulation {

	private static final Logger LOG = Logger.getLogger(DBPopulation.class);

	private final ServerIdentifier server;
	private final EnumObjectType type;
	private final List<Observer> errorObservers = new ArrayList<Observer>();
	private final List<Observer> observers = new ArrayList<Observer>();
	private final List<ObjectIdentifier> objects = new ArrayList<ObjectIdentifier>();
	private EnumOrderingType orderingType = EnumOrderingType.NONE;
	private ETRuntimeException error;
	private Translator translator;
	private ObjectTypeSelection dependencyTypes;

	DBPopulation(ServerIdentifier server, EnumObjectType type) {
		this.server = server;
		this.type = type;
	}

	/** @param orderingType the order the objects are kept in */
	public void setOrderingType(EnumOrderingType orderingType) {
		this.orderingType = orderingType;
	}

	/** @param observers told of each error the population meets */
	public void addErrorObservers(Collection<? extends Observer> observers) {
		if (observers != null) {
			errorObservers.addAll(observers);
		}
	}

	/** @param observer told of each error the population meets */
	public void addErrorObserver(Observer observer) {
		errorObservers.add(observer);
	}

	/** @param observer asked with each object before it is read; answering false stops the reading */
	public void addObserver(Observer observer) {
		observers.add(observer);
	}

	public void removeObserver(Observer observer) {
		observers.remove(observer);
	}

	private boolean observe(Object object) {
		for (Observer observer : new ArrayList<Observer>(observers)) {
			if (!observer.observe(this, object)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @param translator the translator of the properties to read: of the properties read with the
	 *        objects that use a table, the kinds of key it requests
	 */
	public void setTranslator(Translator translator) {
		this.translator = translator;
	}

	/**
	 * Reads the objects of the population's type that pass every filter. An error is told to the
	 * error observers and raised again by {@link #getObjectCount()} and by the collection returned
	 * when it is executed; a server that cannot be reached raises a ConnectionRuntimeException.
	 * @return the objects read
	 */
	public ExecutableCollection populate(Collection<Filter> filters, EnumPopulationType populationType) {
		objects.clear();
		error = null;
		List<ObjectRoot> roots = new ArrayList<ObjectRoot>();
		try {
			DataSource datasource = server instanceof PopulationIdentifier ? ((PopulationIdentifier) server).getDatasource()
					: null;
			ICommonCacheHandler cache = server instanceof CachedPopulationIdentifier
					? ((CachedPopulationIdentifier) server).getCache() : null;
			if (datasource != null || cache != null) {
				for (ObjectRoot stored : datasource != null ? readStored(datasource) : readCached(cache)) {
					if (accepts(filters, stored.getObjectIdentifier())) {
						objects.add(stored.getObjectIdentifier());
						roots.add(EcoreUtil.copy(stored));
					}
				}
			} else {
				DatabaseMetaData metaData = connect().getMetaData();
				for (ObjectIdentifier object : read(metaData)) {
					if (accepts(filters, object)) {
						objects.add(object);
					}
				}
				order();
				for (ObjectIdentifier object : objects) {
					if (!observe(object)) {
						break;
					}
					roots.add(root(metaData, object, populationType));
				}
			}
		} catch (SQLException e) {
			fail(e.getLocalizedMessage(), e);
		} catch (ETRuntimeException e) {
			fail(e.getLocalizedMessage(), e);
		}
		return new ExecutableCollection(roots, error);
	}

	/** Reads the objects of the population's type that pass the filter (see the method above). */
	public ExecutableCollection populate(Filter filter, EnumPopulationType populationType) {
		return populate(Collections.singletonList(filter), populationType);
	}

	/** @param types the types of the objects that use each table a USED_BY population notes */
	public void setDependencyObjectTypes(ObjectTypeSelection types) {
		this.dependencyTypes = types;
	}

	/**
	 * Reads the attributes of objects already made: foreign keys (whose identifiers name their
	 * tables as parents) get their columns, the key and table they reference and what a delete or
	 * update of a referenced row does again; with USED_BY, tables note their keys and indexes of the selected
	 * dependency types as objects that use them. Other objects are left as they are.
	 * @throws ETRuntimeException when the server cannot be read
	 */
	public void populateExisting(Collection<?> existing, EnumPopulationType populationType) {
		if (existing == null || existing.isEmpty()) {
			return;
		}
		error = null;
		try {
			DatabaseMetaData metaData = connect().getMetaData();
			for (Object object : existing) {
				if (object instanceof ForeignKey && ((ForeignKey) object).getObjectIdentifier() != null) {
					if (!observe(object)) {
						return;
					}
					TableCatalogReader.readForeignKey(metaData, (ForeignKey) object);
				} else if (object instanceof ObjectRoot && populationType == EnumPopulationType.USED_BY
						&& ((ObjectRoot) object).getObjectIdentifier().getType_() == EnumObjectType.TABLE) {
					if (!observe(object)) {
						return;
					}
					noteKeys(metaData, (ObjectRoot) object);
				}
			}
		} catch (SQLException e) {
			fail(e.getLocalizedMessage(), e);
		} catch (ETRuntimeException e) {
			fail(e.getLocalizedMessage(), e);
		}
		if (error != null) {
			throw error;
		}
	}

	/* The keys and indexes of the selected dependency types that belong to a table, as objects that use it. */
	private void noteKeys(DatabaseMetaData metaData, ObjectRoot table) throws SQLException {
		Table read = TableCatalogReader.createTable((ObjectIdentifier) table.getObjectIdentifier().clone());
		TableCatalogReader.read(metaData, read, false, isDependency(EnumObjectType.PRIMARYKEYINDEX),
				isDependency(EnumObjectType.FOREIGNKEY), isDependency(EnumObjectType.UNIQUEKEYINDEX), false);
		List<ObjectRoot> keys = new ArrayList<ObjectRoot>(read.getPrimaryKeyConstraints());
		keys.addAll(read.getForeignKeyConstraints());
		keys.addAll(read.getUniqueKeyConstraints());
		if (isDependency(EnumObjectType.INDEX)) {
			for (ObjectIdentifier index : TableCatalogReader.readIndexes(metaData, read.getObjectIdentifier())) {
				ObjectRoot object = GenericFactory.eINSTANCE.createObjectRoot();
				object.setObjectIdentifier(index);
				keys.add(object);
			}
		}
		for (ObjectRoot key : keys) {
			note(table.getUsedBy(), key);
		}
	}

	private boolean isDependency(EnumObjectType type) {
		return dependencyTypes == null || dependencyTypes.isSelected(type);
	}

	/* Whether a table read with its attributes reads that part: everything without a translator. */
	private boolean isTablePart(EnumTranslatorProperties property) {
		return translator == null || translator.getAllRequestedProperties().contains(property);
	}

	/** @return the number of objects read */
	public int getObjectCount() {
		if (error != null) {
			throw error;
		}
		return objects.size();
	}

	private boolean accepts(Collection<Filter> filters, ObjectIdentifier object) {
		// the indexes read are those that are no keys: their users made them
		Map<EnumTranslatorProperties, String> properties = type == EnumObjectType.INDEX
				? Collections.<EnumTranslatorProperties, String>singletonMap(EnumIndexProperties.IsUserDefined, "1") //$NON-NLS-1$
				: Collections.<EnumTranslatorProperties, String>emptyMap();
		for (Filter filter : filters) {
			if (!filter.accepts(type, object, properties)) {
				return false;
			}
		}
		return true;
	}

	private Connection connect() {
		try {
			return server.getConnection();
		} catch (ETRuntimeException e) {
			throw new ConnectionRuntimeException(e.getLocalizedMessage(), e);
		}
	}

	/* The objects of the population's type that the archive's cache keeps. */
	private List<ObjectRoot> readCached(ICommonCacheHandler cache) {
		List<ObjectRoot> stored = new ArrayList<ObjectRoot>();
		for (Object key : cache.getKeys()) {
			Object content = cache.read(key);
			if (content instanceof ObjectRoot && ((ObjectRoot) content).getObjectIdentifier() != null
					&& ((ObjectRoot) content).getObjectIdentifier().getType_() == type) {
				stored.add((ObjectRoot) content);
			}
		}
		return stored;
	}

	/* The objects of the population's type that the stored model holds. */
	private List<ObjectRoot> readStored(DataSource datasource) {
		List<ObjectRoot> stored = new ArrayList<ObjectRoot>();
		for (TreeIterator<EObject> it = datasource.eAllContents(); it.hasNext();) {
			EObject content = it.next();
			if (content instanceof ObjectRoot && ((ObjectRoot) content).getObjectIdentifier() != null
					&& ((ObjectRoot) content).getObjectIdentifier().getType_() == type) {
				stored.add((ObjectRoot) content);
			}
		}
		return stored;
	}

	/* The object of the model for an identifier read; databases as Database objects. */
	private ObjectRoot root(DatabaseMetaData metaData, ObjectIdentifier object, EnumPopulationType populationType)
			throws SQLException {
		boolean attributes = populationType == EnumPopulationType.ATTRIBUTES
				|| populationType == EnumPopulationType.ATTRIBUTES_USED_BY || populationType == EnumPopulationType.FULLY;
		ObjectRoot root = type == EnumObjectType.DATABASE
				? (ObjectRoot) GenericFactory.eINSTANCE.create(GenericPackage.eINSTANCE.getDatabase())
				: type == EnumObjectType.TABLE ? TableCatalogReader.createTable(object)
						: type == EnumObjectType.INDEX ? TableCatalogReader.readIndex(metaData, object)
								: GenericFactory.eINSTANCE.createObjectRoot();
		root.setObjectIdentifier(object);
		if (type == EnumObjectType.VIEW && attributes) {
			root.eSet(root.eClass().getEStructuralFeature("definition"), TableCatalogReader.readDefinition(metaData, object)); //$NON-NLS-1$
			for (ObjectIdentifier used : TableCatalogReader.readUses(metaData, object)) {
				uses(root, platformIdentifier(metaData, used.getCatalog(), used.getSchema(), used.getName()), used.getType_());
			}
		}
		if (type == EnumObjectType.TABLE && attributes) {
			TableCatalogReader.read(metaData, (Table) root, isTablePart(EnumTableProperties.Columns),
					isTablePart(EnumTableProperties.PrimaryKeyConstraints),
					isTablePart(EnumTableProperties.ForeignKeyConstraints),
					isTablePart(EnumTableProperties.UniqueKeyConstraints),
					isTablePart(EnumTableProperties.CheckConstraints));
		}
		if ((populationType == EnumPopulationType.ATTRIBUTES_USED_BY || populationType == EnumPopulationType.FULLY)
				&& type == EnumObjectType.TABLE) {
			readKeys(metaData, root);
		}
		return root;
	}

	/* The keys of a table that the translator requests, and its indexes, as objects that use the table. */
	private void readKeys(DatabaseMetaData metaData, ObjectRoot table) throws SQLException {
		ObjectIdentifier id = table.getObjectIdentifier();
		String primaryKey = null;
		try (ResultSet rs = metaData.getPrimaryKeys(id.getCatalog(), TableCatalogReader.schema(metaData, id), id.getName())) {
			while (rs.next()) {
				primaryKey = rs.getString("PK_NAME"); //$NON-NLS-1$
			}
		}
		if (primaryKey != null && isRequested(EnumTableProperties.PrimaryKeyConstraints)) {
			usedBy(table, EnumObjectType.PRIMARYKEYINDEX, primaryKey);
		}
		if (isRequested(EnumTableProperties.ForeignKeyConstraints)) {
			Set<String> foreignKeys = new LinkedHashSet<String>();
			try (ResultSet rs = metaData.getImportedKeys(id.getCatalog(), TableCatalogReader.schema(metaData, id), id.getName())) {
				while (rs.next()) {
					foreignKeys.add(rs.getString("FK_NAME")); //$NON-NLS-1$
				}
			}
			for (String foreignKey : foreignKeys) {
				usedBy(table, EnumObjectType.FOREIGNKEY, foreignKey);
			}
		}
		if (isRequested(EnumTableProperties.UniqueKeyConstraints)) {
			Set<String> uniqueKeys = new LinkedHashSet<String>();
			try (ResultSet rs = metaData.getIndexInfo(id.getCatalog(), TableCatalogReader.schema(metaData, id), id.getName(), true, true)) {
				while (rs.next()) {
					String index = rs.getString("INDEX_NAME"); //$NON-NLS-1$
					if (index != null && !index.equals(primaryKey)) {
						uniqueKeys.add(index);
					}
				}
			}
			for (String uniqueKey : uniqueKeys) {
				usedBy(table, EnumObjectType.UNIQUEKEYINDEX, uniqueKey);
			}
		}
		for (ObjectIdentifier index : TableCatalogReader.readIndexes(metaData, id)) {
			usedBy(table, EnumObjectType.INDEX, index.getName());
		}
	}

	private boolean isRequested(EnumTranslatorProperties property) {
		return translator != null && translator.getAllRequestedProperties().contains(property);
	}

	/* Notes an object of the table (named below it) as one that uses the table. */
	private static void usedBy(ObjectRoot table, EnumObjectType type, String name) {
		ObjectIdentifier tableId = table.getObjectIdentifier();
		ObjectIdentifier id = GenericFactory.eINSTANCE.createObjectIdentifier();
		id.setType_(type);
		id.setCatalog(tableId.getCatalog());
		id.setSchema(tableId.getSchema());
		id.setName(name);
		id.setParent((ObjectIdentifier) tableId.clone());
		ObjectRoot object = type == EnumObjectType.FOREIGNKEY
				? (ObjectRoot) GenericFactory.eINSTANCE.create(GenericPackage.eINSTANCE.getForeignKey())
				: GenericFactory.eINSTANCE.createObjectRoot();
		object.setObjectIdentifier(id);
		note(table.getUsedBy(), object);
	}

	/* Notes a table or view (named as the view is) as one the view uses. */
	private static void uses(ObjectRoot view, ObjectIdentifier id, EnumObjectType type) {
		id.setType_(type);
		ObjectRoot object = GenericFactory.eINSTANCE.createObjectRoot();
		object.setObjectIdentifier(id);
		note(view.getUses(), object);
	}

	/* Adds the object to the dependencies of its type. */
	private static void note(DependencyMap map, ObjectRoot object) {
		EnumObjectType type = object.getObjectIdentifier().getType_();
		Dependency dependency = GenericFactory.eINSTANCE.createDependency();
		dependency.setObject(object);
		EList<Dependency> dependencies = map.getMap_().get(type);
		if (dependencies == null) {
			map.getMap_().put(type, new BasicEList<Dependency>());
			dependencies = map.getMap_().get(type);
		}
		dependencies.add(dependency);
	}

	private List<ObjectIdentifier> read(DatabaseMetaData metaData) throws SQLException {
		List<ObjectIdentifier> read = new ArrayList<ObjectIdentifier>();
		String catalog = server.getCatalog() == null || server.getCatalog().isEmpty() ? null : server.getCatalog();
		switch (type) {
		case CATALOG:
		case DATABASE:
			try (ResultSet rs = metaData.getCatalogs()) {
				while (rs.next()) {
					read.add(identifier(null, null, rs.getString("TABLE_CAT"))); //$NON-NLS-1$
				}
			}
			break;
		case SCHEMA:
			// a server without schemas answers its databases as the schemas of an Oracle or DB2 type
			boolean databases = isSchemaPlatform() && !metaData.supportsSchemasInTableDefinitions();
			try (ResultSet rs = databases ? metaData.getCatalogs() : metaData.getSchemas()) {
				while (rs.next()) {
					read.add(databases ? identifier(null, null, rs.getString("TABLE_CAT")) //$NON-NLS-1$
							: identifier(rs.getString("TABLE_CATALOG"), null, rs.getString("TABLE_SCHEM"))); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			break;
		case TABLE:
		case VIEW:
		case SEQUENCE:
			try (ResultSet rs = metaData.getTables(catalog, null, "%", new String[] { type.name() })) { //$NON-NLS-1$
				while (rs.next()) {
					read.add(platformIdentifier(metaData, rs.getString("TABLE_CAT"), rs.getString("TABLE_SCHEM"), rs.getString("TABLE_NAME"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			}
			break;
		case FUNCTION:
			try (ResultSet rs = metaData.getFunctions(catalog, null, "%")) { //$NON-NLS-1$
				while (rs.next()) {
					read.add(identifier(rs.getString("FUNCTION_CAT"), rs.getString("FUNCTION_SCHEM"), rs.getString("FUNCTION_NAME"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			}
			break;
		case PROCEDURE:
			try (ResultSet rs = metaData.getProcedures(catalog, null, "%")) { //$NON-NLS-1$
				while (rs.next()) {
					read.add(identifier(rs.getString("PROCEDURE_CAT"), rs.getString("PROCEDURE_SCHEM"), rs.getString("PROCEDURE_NAME"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			}
			break;
		case INDEX:
			read.addAll(TableCatalogReader.readIndexes(metaData, catalog));
			break;
		default:
			fail("Objects of type " + type + " are not read by this stand-in", null); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return read;
	}

	/*
	 * A table, view or sequence as a server of the data source's Sybase or SQL Server type names it:
	 * in a catalog (the database connected to, where the driver reports none) under an owner (dbo on
	 * a server without schemas); of an Oracle or DB2 type: under the schema its database is on a
	 * server without schemas.
	 */
	private ObjectIdentifier platformIdentifier(DatabaseMetaData metaData, String catalog, String schema, String name)
			throws SQLException {
		if (server.getServerType() == EnumServerType.SYBASE || server.getServerType() == EnumServerType.SQLSERVER) {
			catalog = catalog == null ? metaData.getConnection().getCatalog() : catalog;
			schema = schema == null ? "dbo" : schema; //$NON-NLS-1$
		} else if (isSchemaPlatform()) {
			schema = schema == null ? catalog : schema;
		}
		return identifier(catalog, schema, name);
	}

	private boolean isSchemaPlatform() {
		return server.getServerType() == EnumServerType.ORACLE || server.getServerType() == EnumServerType.DB2;
	}

	private ObjectIdentifier identifier(String catalog, String schema, String name) {
		ObjectIdentifier identifier = GenericFactory.eINSTANCE.createObjectIdentifier();
		identifier.setType_(type);
		identifier.setCatalog(catalog);
		identifier.setSchema(schema);
		identifier.setName(name);
		return identifier;
	}

	private void order() {
		if (orderingType != EnumOrderingType.NONE) {
			final boolean ignoreCase = orderingType == EnumOrderingType.INDEPENDENT_TOLOWER;
			objects.sort((a, b) -> ignoreCase ? a.getName().compareToIgnoreCase(b.getName())
					: a.getName().compareTo(b.getName()));
		}
	}

	private void fail(String message, Exception cause) {
		LOG.error(message, cause);
		error = cause instanceof ConnectionRuntimeException ? (ConnectionRuntimeException) cause
				: new ETRuntimeException(message, cause);
		for (Observer observer : errorObservers) {
			observer.observe(error, message);
		}
	}
}
