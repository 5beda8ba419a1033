/*
 * apply takes a scenario name, runs the matching scenario and returns a map of findings keyed by
 * name; a name that matches no scenario yields an empty map. Each scenario builds servers,
 * projects and jobs through the program's own managers and then records what it saw. Any Throwable
 * is caught, and its whole cause chain with stack frames is stored as text under "error" instead
 * of being thrown. postgres looks a server up by id before registering it, so later scenarios in
 * the same framework reuse uid-src and uid-tgt. The job index is started at most once for the life
 * of the class through a static flag.
 */
package com.lanronia.change.data.comparison.editor.tests;

import com.lanronia.change.commandline.core.CommandLineProcessor;
import com.lanronia.change.commandline.core.ICommandLineJobResult;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.jobs.exporter.model.Exporter;
import com.lanronia.change.common.jobs.exporter.model.ExporterFactory;
import com.lanronia.change.common.jobs.importable.HashMapImportableIdentifier;
import com.lanronia.change.common.jobs.importable.ImportableIdentifier;
import com.lanronia.change.common.jobs.importer.manager.ImporterFactory;
import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.model.ZipImportJobsManager;
import com.lanronia.change.common.jobs.importer.ui.wizard.populator.ZipImportJobsPopulator;
import com.lanronia.change.common.jobs.importer.ui.wizard.WorkspaceImportModel;
import com.lanronia.change.common.jobs.importer.util.DuplicateResourceVerifier;
import com.lanronia.change.common.jobs.importer.zip.Importer;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.data.comparison.commandLine.DataCompareCommandLineJob;
import com.lanronia.change.data.comparison.util.DataComparisonSaveService;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonFactory;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.MappingFactory;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping;
import com.lanronia.change.data.jobs.project.DataComparisonResorceType;
import com.lanronia.change.data.mapping.manager.MappingManager;
import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.OwnerSlice;
import com.lanronia.change.data.result.Activator;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.swt.widgets.Display;

/**
 * Runs inside the OSGi framework that DataJobsTest starts (this bundle is a fragment of the
 * data comparison editor's plug-in): a data comparison job between two scratch schemas of this machine's PostgreSQL
 * (system properties backend.pg.url, backend.db.user, backend.db.password; by default database,
 * user and password "backend" on localhost), its mapping made and saved with it, written to an
 * archive and read back into another project, or run from the command line. Answers what it
 * found, by name.
 */
public class DataJobsRunner implements Function<String, Map<String, Object>> {

	/**
	 * Set after IndexManager has started. It is read and written only inside the synchronized
	 * startIndex, so concurrent apply calls start the index once.
	 */
	private static boolean indexStarted;

	public Map<String, Object> apply(String scenario) {
		Map<String, Object> outcome = new HashMap<String, Object>();
		try {
			// the wizards run on the display's thread; the job index finds the jobs to export
			Display.getDefault();
			startIndex();
			// Exactly one scenario runs per call; an unknown name skips all four and leaves the
			// map empty.
			if ("roundTrip".equals(scenario)) {
				roundTrip(outcome);
			} else if ("commandLine".equals(scenario)) {
				commandLine(outcome);
			} else if ("unreachable".equals(scenario)) {
				unreachable(outcome);
			} else if ("unreadableTable".equals(scenario)) {
				unreadableTable(outcome);
			}
		} catch (Throwable t) {
			// Walks the cause chain so that every cause and each of its frames reach the caller as
			// text rather than as a Throwable object.
			StringBuilder trace = new StringBuilder();
			for (Throwable cause = t; cause != null; cause = cause.getCause()) {
				trace.append("\n").append(cause);
				for (StackTraceElement element : cause.getStackTrace()) {
					trace.append("\n  at ").append(element);
				}
			}
			outcome.put("error", trace.toString());
		}
		return outcome;
	}

	/** The job index of the workspace, kept up to date as the workspace changes. */
	private static synchronized void startIndex() {
		if (!indexStarted) {
			IndexManager.INSTANCE.startup(true);
			indexStarted = true;
		}
	}

	/**
	 * Carries one job through the whole cycle: save, export to a zip, listing by the import
	 * wizard, import into a second project, and reload of its mapping cache. Saved files, archive
	 * entries, offered names, imported files, the job's description and the restored mapping are
	 * each put into outcome.
	 */
	private void roundTrip(Map<String, Object> outcome) throws Exception {
		ServerIdentifier source = postgres("uid-src", "SRC");
		ServerIdentifier target = postgres("uid-tgt", "TGT");
		// Long.toString in base 36 gives a short lower-case suffix, so each run gets its own
		// schema names.
		String suffix = Long.toString(System.nanoTime(), 36);
		String sourceSchema = "trip_src_" + suffix;
		String targetSchema = "trip_tgt_" + suffix;
		// Both schemas are created through the source connection. uid-src and uid-tgt are built
		// from the same URL properties, so they reach the same database.
		itemsTables(source, sourceSchema, targetSchema);
		try {
			// a job as the editor saves it: its options, its mapping made from the two schemas
			File exportFolder = project("Export");
			DataComparisonJob job = newJob("Orders", "Export", sourceSchema, targetSchema);
			job.getComparisonOptions().put(EnumComparisonOptions.IGNORE_CASE.getKey(), Boolean.TRUE);
			job.getComparisonOptions().put(EnumComparisonOptions.CHECK_ROWS_FROM_TARGET.getKey(), Boolean.FALSE);
			save(job);
			// refreshLocal brings the workspace up to date with the files save wrote on disk.
			refresh();
			outcome.put("saved", files(exportFolder));

			// as the export wizard runs the exporters of the chosen jobs, then zips them
			File workspace = ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile();
			// A version.ini is written under the workspace's .metadata folder before the INI
			// exporter below runs.
			Files.write(new File(workspace, ".metadata/version.ini").toPath(), "version=1\n".getBytes(StandardCharsets.UTF_8));
			File zip = new File(workspace.getParentFile(), "datajobs.zip");
			Exporter<ImportableIdentifier> jobs = ExporterFactory.getInstance().getExporter(EnumResourceExtension.DCJ);
			jobs.setLocation(zip.getAbsolutePath());
			jobs.setProject("Export");
			jobs.setIdentifier(identifier("Orders"));
			Exporter<ImportableIdentifier> version = ExporterFactory.getInstance().getExporter(EnumResourceExtension.INI);
			version.setLocation(zip.getAbsolutePath());
			// Both exporters point at the archive's path. They run before zipFile is called on the
			// datajobs folder beside it, and the archive is read only after that.
			jobs.export();
			version.export();
			CommonUtils.zipFile(new File(zip.getParentFile(), "datajobs"));
			List<String> entries = new ArrayList<String>();
			try (ZipFile archive = new ZipFile(zip)) {
				for (ZipEntry entry : Collections.list(archive.entries())) {
					entries.add(entry.getName());
				}
			}
			// Entries are sorted so the outcome does not depend on the order in which the archive
			// stores them.
			Collections.sort(entries);
			outcome.put("archive", entries);

			// as the import wizard imports the chosen jobs of the archive
			File importFolder = project("Import");
			WorkspaceImportModel model = new WorkspaceImportModel();
			// The import model treats the archive as a workspace of the most recent application
			// version.
			model.setWorkspace(ApplicationVersion.getMostRecentVersion(), zip);
			// The same verifier for the Import project is given to the populator and to the
			// importer.
			DuplicateResourceVerifier verifier = new DuplicateResourceVerifier("Import");
			List<String> offered = new ArrayList<String>();
			// Collects the names of the DCJ jobs the archive offers, as the import wizard would
			// list them.
			for (Object offer : new ZipImportJobsPopulator(model, "Import", verifier).getChangeJobs(EnumResourceExtension.DCJ)) {
				offered.add(((ChangeJob) offer).getName());
			}
			outcome.put("offered", offered);
			Importer<ImportableIdentifier> importer = ImporterFactory.getInstance().getImporter(EnumResourceExtension.DCJ);
			importer.setLocation(zip.getAbsolutePath());
			importer.setProject("Import");
			importer.setIdentifier(identifier("Orders"));
			importer.setVerifier(verifier);
			ZipImportJobsManager manager = new ZipImportJobsManager(model, "Import");
			manager.doImport(Collections.singletonList(importer), new NullProgressMonitor());
			// deleteUnzip is called only after doImport has finished.
			manager.deleteUnzip();
			refresh();
			outcome.put("imported", files(importFolder));

			DataComparisonJob imported = read(new File(importFolder, "Orders.dcj"));
			outcome.put("job", describe(imported));
			// the mapping the job brought is read back from the cache it brought
			MappingManager restored = new MappingManager();
			restored.getModel().setComparison(imported);
			// The mapping is expected in .serverCache/Orders under the import folder, next to the
			// imported job.
			restored.loadMappingFromCache(new File(importFolder, ".serverCache/Orders"));
			// The target schema name changes on every run, so it is masked to keep the outcome
			// comparable between runs.
			outcome.put("restored", String.valueOf(mappedTables(restored)).replace(targetSchema, "<target schema>"));
		} finally {
			execute(source, "DROP SCHEMA " + sourceSchema + " CASCADE", "DROP SCHEMA " + targetSchema + " CASCADE");
		}
	}

	/**
	 * A job saved in the editor's way, between two tables of each of two scratch schemas, run as the
	 * command line runs its job file with CSV and XML output.
	 */
	private void commandLine(Map<String, Object> outcome) throws Exception {
		// All SQL runs on the source connection. uid-tgt is still registered because newJob's
		// target item refers to it.
		ServerIdentifier source = postgres("uid-src", "SRC");
		postgres("uid-tgt", "TGT");
		String suffix = Long.toString(System.nanoTime(), 36);
		String sourceSchema = "cmd_src_" + suffix;
		String targetSchema = "cmd_tgt_" + suffix;
		execute(source, "CREATE SCHEMA " + sourceSchema, "CREATE SCHEMA " + targetSchema);
		try {
			// Both schemas get the same items and tags tables with the same single tags row, so
			// only items can differ.
			for (String schema : new String[] { sourceSchema, targetSchema }) {
				execute(source, "CREATE TABLE " + schema + ".items (id integer PRIMARY KEY, name varchar(20))",
						"CREATE TABLE " + schema + ".tags (id integer PRIMARY KEY, tag varchar(20))",
						"INSERT INTO " + schema + ".tags VALUES (1, 'red')");
			}
			// Row 1 matches on both sides. Row 2 differs by name, pear against plum.
			execute(source, "INSERT INTO " + sourceSchema + ".items VALUES (1, 'apple'), (2, 'pear')",
					"INSERT INTO " + targetSchema + ".items VALUES (1, 'apple'), (2, 'plum')");
			// the row caches of the results in the workspace's folder, not the user's
			File workspace = ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile();
			// The default cache location is switched off first, so that the folder set by the
			// second key is the one used.
			Activator.getDefault().getPreferenceStore().setValue("comparison.cache.default.location", false);
			Activator.getDefault().getPreferenceStore().setValue("comparison.cache.location", new File(workspace, "results").getPath());
			project("Cli");
			DataComparisonJob job = newJob("Nightly", "Cli", sourceSchema, targetSchema);
			save(job);
			// The command line gets the job as the file path of its saved resource, so save must
			// have attached the job to a resource first.
			String jobFile = job.eResource().getURI().toFileString();

			File output = new File(workspace.getParentFile(), "output");
			// The arguments ask for CSV and XML files in the output folder. The value execute
			// returns is stored under status.
			outcome.put("status", new CommandLineProcessor().execute(new String[] { "-job", jobFile, "-output", "csv,xml", output.getPath() }));
			List<String> files = new ArrayList<String>();
			for (String name : output.list()) {
				// Masks every run of 14 digits, the source schema and the job's identifier in each
				// file name, so the names compare equal from run to run.
				files.add(name.replaceAll("\\d{14}", "<time>").replace(sourceSchema, "<source>").replace("_" + job.getIdentifier() + "_", "_<id>_"));
			}
			Collections.sort(files);
			outcome.put("files", files);
			for (File file : output.listFiles()) {
				// Keeps the CSV of the items table; if several files match, the last one listed
				// wins.
				if (file.getName().contains(".items_") && file.getName().endsWith(".csv")) {
					outcome.put("items", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
				}
			}
			// the run is stored with the job
			String saved = new String(Files.readAllBytes(new File(jobFile).toPath()), StandardCharsets.UTF_8);
			// Both markers must appear in the saved job file. The data holds two items rows and
			// one tags row per side, three in all.
			outcome.put("stored", saved.contains("runType=\"COMMANDLINE\"") && saved.contains("totalRows=\"3\""));
		} finally {
			execute(source, "DROP SCHEMA " + sourceSchema + " CASCADE", "DROP SCHEMA " + targetSchema + " CASCADE");
		}
	}

	/** @return a job of the project between the uid-src and uid-tgt data sources that compares the two owners */
	private static DataComparisonJob newJob(String name, String project, String sourceSchema, String targetSchema) {
		DataComparisonJob job = DataComparisonFactory.eINSTANCE.createNewDataComparisonJob();
		job.setName(name);
		job.setProject(project);
		job.setSourceItem(item("uid-src"));
		job.getTargetItems().add(item("uid-tgt"));
		// A single database mapping pairs the two schemas of database backend and marks them for
		// comparison. Tables and columns are left for save to fill in.
		DatabaseMapping owners = MappingFactory.eINSTANCE.createDatabaseMapping();
		owners.setSourceDatabaseName("backend");
		owners.setSourceOwnerName(sourceSchema);
		owners.setTargetDatabaseName("backend");
		owners.setTargetOwnerName(targetSchema);
		owners.setIsCompare(true);
		job.getDatabaseMappings().add(owners);
		return job;
	}

	/** Saves the job as the editor saves it: with its mapping, made from the two schemas. */
	private static void save(DataComparisonJob job) throws Exception {
		// The mapping is generated from the job first, and its uninspected included containers are
		// inspected next. Only then does the save service write the job together with that
		// mapping.
		MappingManager mapping = new MappingManager();
		mapping.getModel().setComparison(job);
		mapping.generateFreshMapping(new NullProgressMonitor());
		mapping.inspectAllUninspectedIncludedContainers(new NullProgressMonitor());
		new DataComparisonSaveService(mapping.getModel()).save(job, new NullProgressMonitor(), false, true);
	}

	/** A job whose target no server answers for, run as the command line runs its job file. */
	private void unreachable(Map<String, Object> outcome) throws Exception {
		// The source is registered as usual, so only the target can fail.
		postgres("uid-src", "SRC");
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("JDBCDriverClass", "org.postgresql.Driver");
		// The URL names port 1 on localhost with a 2 second connect timeout, so the attempt to
		// reach GONE ends quickly.
		options.setCustomOption("URL", "jdbc:postgresql://localhost:1/backend?connectTimeout=2");
		// uid-gone is registered only when it is not known yet, so this scenario can run again in
		// the same framework.
		if (ETDatasourceManager.getInstance().getServerIdentifier("uid-gone") == null) {
			ETDatasourceManager.getInstance().getServerManager().addServer(new ServerIdentifier("uid-gone", "GONE", EnumServerType.JDBC, options), null);
		}
		project("Cli");
		DataComparisonJob job = DataComparisonFactory.eINSTANCE.createNewDataComparisonJob();
		job.setName("Gone");
		job.setProject("Cli");
		job.setSourceItem(item("uid-src"));
		job.getTargetItems().add(item("uid-gone"));
		// The job is saved without a mapping model and with no database mapping.
		new DataComparisonSaveService(null).save(job, new NullProgressMonitor(), false, true);

		// The saved file is run directly through DataCompareCommandLineJob, so status, errors and
		// the count of nested results come from its result object.
		ICommandLineJobResult result = new DataCompareCommandLineJob().execute(job.eResource().getURI().toFileString());
		outcome.put("status", result.getStatus());
		outcome.put("errors", result.getErrors());
		outcome.put("nested", result.getNestedJobResults().size());
	}

	/** A job saved with its mapping whose target table is gone when its job file runs. */
	private void unreadableTable(Map<String, Object> outcome) throws Exception {
		ServerIdentifier source = postgres("uid-src", "SRC");
		postgres("uid-tgt", "TGT");
		String suffix = Long.toString(System.nanoTime(), 36);
		String sourceSchema = "gone_src_" + suffix;
		String targetSchema = "gone_tgt_" + suffix;
		itemsTables(source, sourceSchema, targetSchema);
		try {
			project("Cli");
			DataComparisonJob job = newJob("Unreadable", "Cli", sourceSchema, targetSchema);
			save(job);
			// The target table is dropped after save, so the saved mapping still names it when the
			// job runs.
			execute(source, "DROP TABLE " + targetSchema + ".items");

			ICommandLineJobResult result = new DataCompareCommandLineJob().execute(job.eResource().getURI().toFileString());
			// The second nested result is the one reported; the source schema in its job name is
			// masked.
			ICommandLineJobResult table = result.getNestedJobResults().get(1);
			outcome.put("table", table.getJobName().replace(sourceSchema, "<source>") + " " + table.getStatus());
			outcome.put("errors", table.getErrors());
		} finally {
			execute(source, "DROP SCHEMA " + sourceSchema + " CASCADE", "DROP SCHEMA " + targetSchema + " CASCADE");
		}
	}

	/** Makes the two schemas, each with an empty items table. */
	private static void itemsTables(ServerIdentifier server, String sourceSchema, String targetSchema) throws Exception {
		execute(server, "CREATE SCHEMA " + sourceSchema, "CREATE SCHEMA " + targetSchema,
				"CREATE TABLE " + sourceSchema + ".items (id integer PRIMARY KEY, name varchar(20))",
				"CREATE TABLE " + targetSchema + ".items (id integer PRIMARY KEY, name varchar(20))");
	}

	private static ServerIdentifier postgres(String uid, String name) throws Exception {
		// A server already registered under uid is returned as it is, so the name passed to a
		// later call is ignored.
		ServerIdentifier known = ETDatasourceManager.getInstance().getServerIdentifier(uid);
		if (known != null) {
			return known;
		}
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("JDBCDriverClass", "org.postgresql.Driver");
		options.setCustomOption("URL", System.getProperty("backend.pg.url", "jdbc:postgresql://localhost:5432/backend"));
		options.setCustomOption("UserName", System.getProperty("backend.db.user", "backend"));
		options.setCustomOption("Password", System.getProperty("backend.db.password", "backend"));
		ServerIdentifier server = new ServerIdentifier(uid, name, EnumServerType.JDBC, options);
		ETDatasourceManager.getInstance().getServerManager().addServer(server, null);
		return server;
	}

	private static void execute(ServerIdentifier server, String... statements) throws Exception {
		// All statements run in order on one Statement; the first failure throws and skips the
		// rest. Only the Statement is closed here.
		try (Statement statement = server.getConnection().createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		}
	}

	/** @return the folder the project keeps its data comparison jobs in */
	private static File project(String name) {
		ProjectsManager manager = new ProjectsManager(name);
		// The project is created before its data comparison folder is looked up.
		manager.createCurrentProject();
		return manager.getFolder(DataComparisonResorceType.INSTANCE).getLocation().toFile();
	}

	private static void refresh() throws Exception {
		// DEPTH_INFINITE refreshes every resource below the workspace root.
		ResourcesPlugin.getWorkspace().getRoot().refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
	}

	private static ChangeJobDatasourceItem item(String uid) {
		ChangeJobDatasourceItem item = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		item.setUniqueIdentifier(uid);
		return item;
	}

	private static HashMapImportableIdentifier identifier(String job) {
		HashMapImportableIdentifier identifier = new HashMapImportableIdentifier();
		// The job's name is mapped to an empty set.
		identifier.put(job, new HashSet<String>());
		return identifier;
	}

	/** @return the job as the file holds it, read apart from the program's resources */
	private static DataComparisonJob read(File file) {
		ResourceSet resources = new ResourceSetImpl();
		// Registering XMI for every extension lets the .dcj file be parsed by this standalone
		// resource set.
		resources.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return (DataComparisonJob) resources.getResource(URI.createFileURI(file.getAbsolutePath()), true).getContents().get(0);
	}

	/** @return name, project, items, the options set, and the mapping of the job */
	private static String describe(DataComparisonJob job) {
		// Expects at least one target item and items of type ChangeJobDatasourceItem.
		StringBuilder text = new StringBuilder(job.getName()).append(" in ").append(job.getProject()).append(": ")
				.append(((ChangeJobDatasourceItem) job.getSourceItem()).getUniqueIdentifier()).append(" to ")
				.append(((ChangeJobDatasourceItem) job.getTargetItems().get(0)).getUniqueIdentifier()).append(", options on");
		// Lists only options stored as Boolean.TRUE, in the order of EnumComparisonOptions.VALUES.
		// Options stored as false, or not stored at all, leave no trace.
		for (EnumComparisonOptions option : EnumComparisonOptions.VALUES) {
			if (Boolean.TRUE.equals(job.getComparisonOptions().get(option.getKey()))) {
				text.append(' ').append(option.getName());
			}
		}
		for (DatabaseMapping database : job.getDatabaseMappings()) {
			for (TableMapping table : database.getTableMappings()) {
				text.append(", ").append(table.getSourceTableName()).append(" to ").append(table.getTargetTableName()).append(" [");
				for (ColumnMapping column : table.getColumnMappings()) {
					// A star marks comparison-key columns, and every column is followed by a
					// space. For example, key column id and column name give "[id* name ]".
					text.append(column.getSourceColumnName()).append(column.isIsComparisonKey() ? "*" : "").append(' ');
				}
				text.append(']');
			}
		}
		return text.toString();
	}

	/** @return the source tables of the mapping that are mapped, with the owner of their target */
	private static List<String> mappedTables(MappingManager manager) {
		List<String> tables = new ArrayList<String>();
		// Walks the source server's databases, owners and atoms. Only atoms that have a
		// corresponding atom in the mapping are kept, each named with that atom's owner.
		for (Database database : manager.getModel().getMapping().getSourceServer().getComponentDatabases()) {
			for (OwnerSlice owner : database.getComponentOwnerSlices()) {
				for (IAtom atom : owner.getContainedAtoms()) {
					if (atom.getCorrespondingAtomInMapping() != null) {
						tables.add(atom.getName() + " to " + atom.getCorrespondingAtomInMapping().getOwnerSlice().getOwnerName());
					}
				}
			}
		}
		return tables;
	}

	/** @return the files below the folder, by their path in it */
	private static List<String> files(File folder) {
		List<String> names = new ArrayList<String>();
		collect(folder, "", names);
		// The TreeSet sorts the paths and drops duplicates, so the list is in path order whatever
		// order listFiles returns.
		return new ArrayList<String>(new TreeSet<String>(names));
	}

	private static void collect(File folder, String prefix, List<String> names) {
		// listFiles returns null for a path that is not a readable directory, which leaves names
		// unchanged.
		File[] children = folder.listFiles();
		if (children != null) {
			for (File child : children) {
				if (child.isDirectory()) {
					// The prefix is built with '/', whatever the platform's separator, so the
					// paths look the same on every system.
					collect(child, prefix + child.getName() + "/", names);
				} else {
					names.add(prefix + child.getName());
				}
			}
		}
	}
}
