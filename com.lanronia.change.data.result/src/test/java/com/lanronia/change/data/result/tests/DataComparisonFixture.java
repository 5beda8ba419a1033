package com.lanronia.change.data.result.tests;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.data.comparison.ChangeDataComparator;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonFactory;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.MappingFactory;
import com.lanronia.change.data.mapping.manager.IMappingManager;
import com.lanronia.change.data.mapping.manager.IMappingModel.MappingItemType;
import com.lanronia.change.data.mapping.manager.MappingManager;
import com.lanronia.change.data.mapping.manager.MappingModel;
import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.mapping.specification.api.OwnerSlice;
import com.lanronia.change.data.result.Activator;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;
import com.lanronia.change.data.result.specification.api.impl.ColumnValue;
import com.lanronia.change.data.result.specification.api.impl.DataComparisonResult;
import com.lanronia.change.data.result.specification.api.impl.RowIdentifier;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.DuplicateNameException;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;

/**
 * Data comparison jobs between two scratch schemas of this machine's PostgreSQL (system
 * properties backend.pg.url, backend.db.user, backend.db.password; by default database, user and
 * password "backend" on localhost), registered as data sources of the program, saved to their job
 * file, read back and run. Serves the tests of the result, the resolution and the export.
 */
public final class DataComparisonFixture {

	/** The table both schemas hold: one row the same, one changed, one only on each side. */
	public static final String[] SOURCE_ROWS = { "(1, 'apple', 10)", "(2, 'pear', 20)", "(3, 'plum', 30)" };
	public static final String[] TARGET_ROWS = { "(1, 'apple', 10)", "(2, 'pear', 25)", "(4, 'fig', 40)" };

	private static boolean packagesRegistered;

	private DataComparisonFixture() {
	}

	/**
	 * The plug-in, with its preferences in memory: result caches under target/, validator
	 * severities at their defaults; and the model packages the parts contribute, registered as the
	 * platform does.
	 */
	public static synchronized void setUp() {
		if (Activator.getDefault() == null) {
			final PreferenceStore store = new PreferenceStore();
			store.setValue("comparison.cache.default.location", false); //$NON-NLS-1$
			store.setValue("comparison.cache.location", new File("target/result-cache").getAbsolutePath()); //$NON-NLS-1$ //$NON-NLS-2$
			new Activator() {
				@Override
				public IPreferenceStore getPreferenceStore() {
					return store;
				}
			};
		}
		if (packagesRegistered) {
			return;
		}
		for (IConfigurationElement element : TestRegistry.get().getConfigurationElementsFor("org.eclipse.emf.ecore.generated_package")) { //$NON-NLS-1$
			final String className = element.getAttribute("class"); //$NON-NLS-1$
			if (!element.getContributor().getName().startsWith("com.lanronia.") //$NON-NLS-1$
					|| EPackage.Registry.INSTANCE.containsKey(element.getAttribute("uri"))) { //$NON-NLS-1$
				continue;
			}
			EPackage.Registry.INSTANCE.put(element.getAttribute("uri"), new EPackage.Descriptor() { //$NON-NLS-1$
				public EPackage getEPackage() {
					try {
						return (EPackage) Class.forName(className).getField("eINSTANCE").get(null); //$NON-NLS-1$
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				}

				public EFactory getEFactory() {
					return null;
				}
			});
		}
		packagesRegistered = true;
	}

	/** @return a PostgreSQL data source, registered with the program's data source manager */
	public static ServerIdentifier postgres(String alias) {
		return register(alias, "org.postgresql.Driver", //$NON-NLS-1$
				System.getProperty("backend.pg.url", "jdbc:postgresql://localhost:5432/backend")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** @return a MariaDB data source, registered with the program's data source manager */
	public static ServerIdentifier mariadb(String alias) {
		return register(alias, "org.mariadb.jdbc.Driver", //$NON-NLS-1$
				System.getProperty("backend.mariadb.url", "jdbc:mariadb://localhost:3306/backend")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** @return a PostgreSQL data source on a port nothing listens on, not registered */
	public static ServerIdentifier unreachable() {
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("JDBCDriverClass", "org.postgresql.Driver"); //$NON-NLS-1$ //$NON-NLS-2$
		options.setCustomOption("URL", "jdbc:postgresql://localhost:1/backend?connectTimeout=2"); //$NON-NLS-1$ //$NON-NLS-2$
		return new ServerIdentifier("uid-unreachable-" + System.nanoTime(), "unreachable", EnumServerType.JDBC, options); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static ServerIdentifier register(String alias, String driver, String url) {
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("JDBCDriverClass", driver); //$NON-NLS-1$
		options.setCustomOption("URL", url); //$NON-NLS-1$
		options.setCustomOption("UserName", System.getProperty("backend.db.user", "backend")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		options.setCustomOption("Password", System.getProperty("backend.db.password", "backend")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		String unique = "uid-" + alias + "-" + System.nanoTime(); //$NON-NLS-1$ //$NON-NLS-2$
		ServerIdentifier server = new ServerIdentifier(unique, alias + System.nanoTime(), EnumServerType.JDBC, options);
		try {
			ETDatasourceManager.getInstance().getServerManager().addServer(server, null);
		} catch (DuplicateNameException e) {
			throw new IllegalStateException(e);
		}
		return server;
	}

	/** @return a name for a scratch schema that no other run uses */
	public static String scratchName(String prefix) {
		return prefix + "_" + Long.toString(System.nanoTime(), 36); //$NON-NLS-1$
	}

	/** Runs the statements on the server, in order. */
	public static void execute(ServerIdentifier server, String... statements) throws SQLException {
		Connection connection = server.getConnection();
		try (Statement statement = connection.createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		}
	}

	/** @return the rows of the query, their values apart by a space, each row ended by | */
	public static String rows(ServerIdentifier server, String query) throws SQLException {
		StringBuilder rows = new StringBuilder();
		Connection connection = server.getConnection();
		try (Statement statement = connection.createStatement(); ResultSet rs = statement.executeQuery(query)) {
			while (rs.next()) {
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					rows.append(i > 1 ? " " : "").append(rs.getString(i)); //$NON-NLS-1$ //$NON-NLS-2$
				}
				rows.append('|');
			}
		}
		return rows.toString();
	}

	/** Makes the two schemas, each with the items table and its rows. */
	public static void itemsTables(ServerIdentifier server, String sourceSchema, String targetSchema) throws SQLException {
		execute(server, "CREATE SCHEMA " + sourceSchema, "CREATE SCHEMA " + targetSchema); //$NON-NLS-1$ //$NON-NLS-2$
		for (String schema : new String[] { sourceSchema, targetSchema }) {
			execute(server, "CREATE TABLE " + schema + ".items (id integer PRIMARY KEY, name varchar(20), qty integer)"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		execute(server, "INSERT INTO " + sourceSchema + ".items VALUES " + String.join(", ", SOURCE_ROWS), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"INSERT INTO " + targetSchema + ".items VALUES " + String.join(", ", TARGET_ROWS)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * @return a new data comparison job between the data sources that compares only the owner
	 *         (schema) of the source database with the owner of the target database
	 */
	public static DataComparisonJob job(String name, ServerIdentifier source, String sourceDatabase, String sourceOwner,
			ServerIdentifier target, String targetDatabase, String targetOwner) {
		DataComparisonJob job = DataComparisonFactory.eINSTANCE.createNewDataComparisonJob();
		job.setName(name);
		job.setSourceItem(item(source));
		job.getTargetItems().add(item(target));
		DatabaseMapping owners = MappingFactory.eINSTANCE.createDatabaseMapping();
		owners.setSourceDatabaseName(sourceDatabase);
		owners.setSourceOwnerName(sourceOwner);
		owners.setTargetDatabaseName(targetDatabase);
		owners.setTargetOwnerName(targetOwner);
		owners.setIsCompare(true);
		job.getDatabaseMappings().add(owners);
		return job;
	}

	private static ChangeJobDatasourceItem item(ServerIdentifier server) {
		ChangeJobDatasourceItem item = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		item.setUniqueIdentifier(server.getUniqueIdentifier());
		return item;
	}

	/** @return the job as its job file in the folder holds it: written there and read back */
	public static DataComparisonJob saveAndLoad(DataComparisonJob job, File folder) throws Exception {
		URI uri = URI.createFileURI(new File(folder, job.getName() + ".dcj").getAbsolutePath()); //$NON-NLS-1$
		Resource file = resourceSet().createResource(uri);
		file.getContents().add(job);
		file.save(Collections.emptyMap());
		return (DataComparisonJob) resourceSet().getResource(uri, true).getContents().get(0);
	}

	private static ResourceSet resourceSet() {
		ResourceSet resources = new ResourceSetImpl();
		resources.getResourceFactoryRegistry().getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION,
				new XMIResourceFactoryImpl());
		return resources;
	}

	/** @return the mapping manager of the job, its mapping made and the compared owners read */
	public static IMappingManager mapping(DataComparisonJob job) throws Exception {
		MappingManager manager = new MappingManager();
		manager.getModel().setComparison(job);
		manager.generateFreshMapping(new NullProgressMonitor());
		manager.inspectAllUninspectedIncludedContainers(new NullProgressMonitor());
		return manager;
	}

	/** @return the only source atom of the mapping that is mapped to a target atom */
	public static IAtom onlyMappedAtom(MappingSpecification mapping) {
		List<IAtom> atoms = mappedAtoms(mapping);
		if (atoms.size() != 1) {
			throw new AssertionError("one mapped table expected, not " + atoms); //$NON-NLS-1$
		}
		return atoms.get(0);
	}

	/** @return the source atoms of the mapping that are mapped to target atoms */
	public static List<IAtom> mappedAtoms(MappingSpecification mapping) {
		List<IAtom> atoms = new ArrayList<IAtom>();
		for (Database database : mapping.getSourceServer().getComponentDatabases()) {
			for (OwnerSlice ownerSlice : database.getComponentOwnerSlices()) {
				for (IAtom atom : ownerSlice.getContainedAtoms()) {
					if (atom.getCorrespondingAtomInMapping() != null) {
						atoms.add(atom);
					}
				}
			}
		}
		return atoms;
	}

	/** @return the comparator of the job, on its mapping */
	public static ChangeDataComparator comparator(DataComparisonJob job) throws Exception {
		MappingManager manager = (MappingManager) mapping(job);
		MappingModel model = (MappingModel) manager.getModel();
		return new ChangeDataComparator(job, model.getServerIdentifier(MappingItemType.SOURCE),
				model.getServerIdentifier(MappingItemType.TARGET), new NullProgressMonitor(), model.getMapping(), null, null);
	}

	/** @return the result of running the job */
	public static DataComparisonResult compare(DataComparisonJob job) throws Exception {
		return comparator(job).compare();
	}

	/** @return the result of the only table the result holds */
	public static IAtomComparisonResult onlyTable(DataComparisonResult result) {
		return onlyTable(result, null);
	}

	/**
	 * @return the result of the only table the result holds in the source database (in any when
	 *         null): the other databases of a shared server are compared by name too
	 */
	public static IAtomComparisonResult onlyTable(DataComparisonResult result, String sourceDatabase) {
		List<IAtomComparisonResult> tables = new ArrayList<IAtomComparisonResult>();
		for (IAtomContainerComparisonResult container : result.getAtomContainerResults()) {
			if (sourceDatabase == null || sourceDatabase.equals(container.getSourceCatalogName())) {
				tables.addAll(container.getAtomResults());
			}
		}
		if (tables.size() != 1) {
			throw new AssertionError("one compared table expected, not " + tables.size()); //$NON-NLS-1$
		}
		return tables.get(0);
	}

	/** @return the rows of the table result, each as its type and its key values: "DIFFERENT 2" */
	public static List<String> rowsOf(IAtomComparisonResult table) {
		List<String> rows = new ArrayList<String>();
		for (IRowComparisonResult row : table.getCacheHandler().readAll()) {
			RowIdentifier identifier = row.getSourceRowIdentifier() != null ? row.getSourceRowIdentifier() : row.getTargetRowIdentifier();
			StringBuilder text = new StringBuilder(row.getComparisonResultType().name());
			for (ColumnValue value : identifier.getColumnValues()) {
				text.append(' ').append(value.getColumnValue());
			}
			rows.add(text.toString());
		}
		Collections.sort(rows);
		return rows;
	}
}
