/*
 * Runs one named scenario per call of apply, inside the platform, against two scratch schemas on a
 * single PostgreSQL database reached through two registered data sources. apply creates the
 * project, picks fresh schema names, creates the schemas and their differing items tables,
 * dispatches to the scenario method, and drops both schemas whatever happens. Each scenario builds
 * a comparison job with job, narrows and maps it with refineAndMap (which also saves it), then
 * runs it with compare or through the command line. The source and target fields carry the current
 * schema names to every helper, so they must be set before any helper runs.
 */
package com.lanronia.change.schema.comparison.editor.tests;

import com.lanronia.change.commandline.core.CommandLineProcessor;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.mapping.model.IMappableData;
import com.lanronia.change.common.mapping.model.IMappingManager;
import com.lanronia.change.common.ui.viewers.DefaultCheckstateStrategy;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.archive.algorithm.SchemaArchiver;
import com.lanronia.change.schema.archive.commandLine.SchemaArchiveCommandLineJob;
import com.lanronia.change.schema.archive.util.SchemaArchiveSaveService;
import com.lanronia.change.schema.common.project.SQLSchemaResourceType;
import com.lanronia.change.schema.comparison.algorithm.SchemaComparator;
import com.lanronia.change.schema.comparison.commandLine.DefaultSchemaCompareObjectFactory;
import com.lanronia.change.schema.comparison.commandLine.SchemaCompareCommandLineJob;
import com.lanronia.change.schema.comparison.editor.action.GenerateSyncScriptAction;
import com.lanronia.change.schema.comparison.editor.action.Messages;
import com.lanronia.change.schema.comparison.editor.individualresults.IIndividualResultsManager;
import com.lanronia.change.schema.comparison.editor.individualresults.table.ResultsTableController;
import com.lanronia.change.schema.comparison.util.SchemaComparisonSaveService;
import com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveFactory;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveResultsFactory;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonFactory;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsFactory;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ComparisonResultNodeAdapter;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.mapping.model.FactoryMappingManager;
import com.lanronia.change.schema.newrefinements.model.IEnableListener;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.comparison.framework.api.IComparator;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultIterator;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.ModificationDetails;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;

/**
 * Runs inside the OSGi framework that SchemaEditorJobsTest starts (this bundle is a fragment of the
 * schema comparison editor plug-in): schema jobs of a workspace project on scratch schemas of this
 * machine's PostgreSQL server, registered as DB2 data sources (the owner population and the schema
 * mapping take no plain JDBC data source), run as the editors run them behind the licence check.
 * Each scenario answers what it found, by name.
 */
public class SchemaEditorRunner implements Function<String, Map<String, Object>> {

	/**
	 * Workspace project that every job belongs to; apply creates it before each scenario, and
	 * missingColumn reads the generated script from its SQL folder.
	 */
	static final String PROJECT = "Schemas";

	/**
	 * Schema names of the running scenario, set by apply; keepSourceSchema, refineAndMap, the CSV
	 * line lookup and the name replacements all read them, so one runner instance handles one
	 * scenario at a time.
	 */
	private String source;
	private String target;

	public Map<String, Object> apply(String scenario) {
		Map<String, Object> outcome = new HashMap<String, Object>();
		try {
			new ProjectsManager(PROJECT).createCurrentProject();
			// The nanosecond clock in base 36 gives names that differ from call to call, so
			// schemas left behind by an earlier run cannot collide with new ones.
			String id = Long.toString(System.nanoTime(), 36);
			source = "editor_" + id + "_dev";
			target = "editor_" + id + "_qa";
			// Both registrations use the same connection settings but get distinct ids, so source
			// and target are two data sources on one database.
			String sourceId = register();
			String targetId = register();
			try {
				// Both schemas are created through the source connection because both ids reach
				// the same database; the two items tables differ only in the price column.
				execute(sourceId, "CREATE SCHEMA " + source, "CREATE SCHEMA " + target,
						"CREATE TABLE " + source + ".items (id int PRIMARY KEY, name varchar(40), price numeric(8,2))",
						"CREATE TABLE " + target + ".items (id int PRIMARY KEY, name varchar(40))");
				// An unknown scenario name runs only the setup and cleanup, leaving the outcome
				// without an error.
				if ("missingColumn".equals(scenario)) {
					missingColumn(outcome, sourceId, targetId);
				} else if ("archive".equals(scenario)) {
					archive(outcome, sourceId);
				} else if ("dontStore".equals(scenario)) {
					dontStore(outcome, sourceId, targetId);
				} else if ("menu".equals(scenario)) {
					menu(outcome, sourceId, targetId);
				}
			} finally {
				// CASCADE also removes objects a scenario added, such as the invoices table; this
				// runs even when the scenario throws, and a failing drop is caught below like any
				// other error.
				execute(sourceId, "DROP SCHEMA " + source + " CASCADE", "DROP SCHEMA " + target + " CASCADE");
			}
		} catch (Throwable t) {
			// Every cause in the chain is flattened into plain text with its stack, so the caller
			// gets a readable failure message under the error key.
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

	/**
	 * Compares the source schema with the target one, whose table lacks a column, as the editor's run
	 * does, and generates the resolution script of the differing table as the results page's action
	 * does.
	 */
	private void missingColumn(Map<String, Object> outcome, String sourceId, String targetId) throws Exception {
		// The job name also names the project folder the generated script is written to, read back
		// below.
		SchemaComparisonJob job = job("Nightly", item(sourceId), item(targetId));
		refineAndMap(job, targetId);
		SchemaComparisonResult result = compare(job, outcome);
		AlterResultInfo items = null;
		// Keeps the alter result whose source object is items; if none matches, items stays null
		// and the loop over its details throws, which apply reports as the error.
		for (AlterResultIterator<AlterResultInfo> it = result.getAlterRepository().getResults(); it.hasNext();) {
			AlterResultInfo info = it.next();
			if ("items".equals(info.getSourceObjectID().getName())) {
				items = info;
			}
		}
		List<String> details = new ArrayList<String>();
		for (ModificationDetails detail : items.getModificationDetails()) {
			// Each detail becomes "type name change new / old", e.g. "COLUMN price ADD price
			// numeric(8,2) / null" for the column only the source has.
			details.add(detail.getObjectType() + " " + detail.getName() + " " + detail.getChangeType() + " " + detail.getNewValue()
					+ " / " + detail.getOldValue());
		}
		outcome.put("details", details);

		File folder = new ProjectsManager(PROJECT).getFolder(SQLSchemaResourceType.INSTANCE, "Nightly").getLocation().toFile();
		// Every result node that carries a result ID is handed to the action, as if all compared
		// objects were selected.
		new GenerateSyncScriptAction(result, nodes(result.getResultNodeRepository().getResultNodeTree()),
				job.getSourceItem().getName(), PROJECT, "Nightly").run();
		// The action does its work in a platform job named with this message, so the script file
		// exists only once that job has finished.
		waitFor(Messages.GenerateSyncScriptAction_GenerateScript);
		// Only .sql files count; reading scripts[0] below expects at least one.
		File[] scripts = folder.listFiles((dir, name) -> name.endsWith(".sql"));

		outcome.put("scripts", scripts.length);
		String script = new String(Files.readAllBytes(scripts[0].toPath()), StandardCharsets.UTF_8);
		// Cuts any text before the first ALTER TABLE and replaces the generated schema names with
		// SOURCE and TARGET, so the script compares independently of the run's names.
		outcome.put("script", script.substring(script.indexOf("ALTER TABLE")).replace(source, "SOURCE").replace(target, "TARGET"));
	}

	/**
	 * Opens the context menu of the results table, filled from the results tree's root, before any
	 * row was selected; answers the menu's entries with whether each is enabled.
	 */
	private void menu(Map<String, Object> outcome, String sourceId, String targetId) throws Exception {
		SchemaComparisonJob job = job("Menu", item(sourceId), item(targetId));
		refineAndMap(job, targetId);
		SchemaComparisonResult result = compare(job, outcome);
		// A fresh version pointing at the result's containing detail gives the controller a
		// version to ask for without storing anything.
		SchemaComparisonVersion version = SchemaComparisonResultsFactory.eINSTANCE.createSchemaComparisonVersion();
		version.setChangeJobResultDetail((SchemaComparisonResultDetail) result.eContainer());
		// The proxy answers getResult and getVersion; every other method of the manager interface
		// returns null.
		IIndividualResultsManager manager = (IIndividualResultsManager) Proxy.newProxyInstance(IIndividualResultsManager.class.getClassLoader(),
				new Class<?>[] { IIndividualResultsManager.class },
				(proxy, method, args) -> method.getName().equals("getResult") ? result : method.getName().equals("getVersion") ? version : null);
		// The shell hosts the table and tab folder the controller needs and is disposed in the
		// finally block.
		Shell shell = new Shell(Display.getDefault());
		try {
			ResultsTableController controller = new ResultsTableController(manager);
			TableViewer table = new TableViewer(shell);
			table.setContentProvider(ArrayContentProvider.getInstance());
			controller.setTableViewer(table);
			controller.setTabFolder(new TabFolder(shell, SWT.NONE));
			// Selecting the tree's root fills the table from it but selects no row, which is the
			// state whose menu is read.
			controller.notifyTreeSelectionChanged(new ComparisonResultNodeAdapter(result.getResultNodeRepository().getResultNodeTree()));
			MenuManager menu = new MenuManager();
			controller.menuAboutToShow(menu);
			List<String> entries = new ArrayList<String>();
			// Only action items are recorded, each as "text=enabled"; separators and other
			// contributions are skipped.
			for (IContributionItem entry : menu.getItems()) {
				if (entry instanceof ActionContributionItem) {
					IAction action = ((ActionContributionItem) entry).getAction();
					entries.add(action.getText() + "=" + action.isEnabled());
				}
			}
			outcome.put("entries", entries);
		} finally {
			shell.dispose();
		}
	}

	/** Runs a saved comparison from the command line without storing its results, exported as CSV. */
	private void dontStore(Map<String, Object> outcome, String sourceId, String targetId) throws Exception {
		SchemaComparisonJob job = job("Unstored", item(sourceId), item(targetId));
		refineAndMap(job, targetId);
		// The file exists because refineAndMap saved the job and gave it its resource.
		String file = job.eResource().getURI().toFileString();
		File folder = Files.createTempDirectory("csv").toFile();
		// Runs the saved job, keeps its results out of the job file, and writes CSV reports into
		// the temporary folder.
		String[] args = { "-job", file, "-dontstore", "-output", "csv", folder.getPath() };
		// the command-line application is started with the arguments it hands the processor (the
		// platform's application arguments, which the job reads again)
		Field applicationArgs = Platform.getBundle("org.eclipse.equinox.app").loadClass("org.eclipse.equinox.internal.app.CommandLineArgs")
				.getDeclaredField("appArgs");
		applicationArgs.setAccessible(true);
		Object started = applicationArgs.get(null);
		applicationArgs.set(null, args);
		try {
			outcome.put("status", String.valueOf(new CommandLineProcessor().execute(args)));
		} finally {
			applicationArgs.set(null, started);
		}
		// Reloading the job from its file shows whether the run stored any result; zero means none
		// was kept.
		outcome.put("results", new SchemaCompareCommandLineJob().loadJobFromFile(file).getResults().size());
		List<String> reports = new ArrayList<String>();
		for (File report : folder.listFiles()) {
			String csv = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
			// Each report contributes its header line and the items row, with the generated source
			// name replaced by SOURCE.
			reports.add(line(csv, "TABLE,") + " " + line(csv, source + ".items,").replace(source, "SOURCE"));
		}
		outcome.put("reports", reports);
	}

	/**
	 * Archives the source schema and saves the version with its job, adds a table to the schema, and
	 * compares the stored version with the data source as the archive's comparison with the live data
	 * source does.
	 */
	private void archive(Map<String, Object> outcome, String sourceId) throws Exception {
		SchemaArchiveJob archiveJob = SchemaArchiveFactory.eINSTANCE.createSchemaArchiveJob();
		archiveJob.setName("Weekly");
		archiveJob.setProject(PROJECT);
		archiveJob.setSourceItem(item(sourceId));
		// The default archive options are loaded as a new job starts with them.
		archiveJob.setOptionsModel(com.lanronia.change.schema.archive.Activator.getDefault().loadDefaultSchemaArchiveOptionsModel());
		RefinementManager refinements = new RefinementManager(archiveJob);
		refinements.populate();
		keepSourceSchema(refinements);
		// Version and detail are linked to the job before archiving, so the archiver fills a
		// version that already knows its source and job.
		SchemaArchiveVersion version = SchemaArchiveResultsFactory.eINSTANCE.createSchemaArchiveVersion();
		SchemaArchiveVersionDetail detail = SchemaArchiveResultsFactory.eINSTANCE.createSchemaArchiveVersionDetail();
		detail.setSource(archiveJob.getSourceItem());
		detail.setArchiveJob(archiveJob);
		version.setChangeJobResultDetail(detail);
		new SchemaArchiver(archiveJob, version, refinements, new NullProgressMonitor()).execute();
		SchemaArchiveSaveService save = new SchemaArchiveSaveService(refinements);
		save.setCurrentResult(version);
		// Saving writes the job with its new version to a file; the file path is read only after
		// save has given the job a resource.
		save.save(archiveJob, new NullProgressMonitor(), false, true);
		File archiveFile = new File(archiveJob.eResource().getURI().toFileString());

		// the schema changes after the version was archived
		execute(sourceId, "CREATE TABLE " + source + ".invoices (id int PRIMARY KEY, total numeric(8,2))");

		// Loads the job back from its file, so the comparison uses the version as stored rather
		// than the object in memory.
		SchemaArchiveJob stored = new SchemaArchiveCommandLineJob() {
			SchemaArchiveJob load() {
				return loadJobFromFile(archiveFile.getPath());
			}
		}.load();
		ChangeJobSchemaArchiveItem storedVersion = SchemaArchiveFactory.eINSTANCE.createChangeJobSchemaArchiveItem();
		// The stored job holds one version, the one just archived.
		storedVersion.setSchemaArchiveVersion((SchemaArchiveVersion) stored.getResults().get(0));
		SchemaComparisonJob job = job("Drift", storedVersion, item(sourceId));
		// The target is the live source data source, so the source schema is mapped to itself.
		refineAndMap(job, sourceId, source);
		SchemaComparisonResult result = compare(job, outcome);
		Map<String, String> found = new TreeMap<String, String>();
		for (AlterResultIterator<AlterResultInfo> it = result.getAlterRepository().getResults(); it.hasNext();) {
			AlterResultInfo info = it.next();
			// An object only the target holds has no source ID, so its name comes from the target
			// side; e.g. the invoices table created after archiving appears as DROP. The TreeMap
			// sorts names for a stable string.
			ObjectIdentifier object = info.getSourceObjectID() != null ? info.getSourceObjectID() : info.getTargetObjectID();
			found.put(object.getName(), info.getAlterType().getName());
		}
		outcome.put("found", found.toString());
	}

	/* The line of the text that starts with the start given. */
	private static String line(String text, String start) {
		// The start must occur and be followed by CRLF; otherwise indexOf gives -1 and substring
		// throws.
		int from = text.indexOf(start);
		return text.substring(from, text.indexOf("\r\n", from));
	}

	/* Runs the comparison with the managers the editor's manager keeps for the job. */
	private SchemaComparisonResult compare(SchemaComparisonJob job, Map<String, Object> outcome) throws Exception {
		// The factory builds refinement, mapping and options managers from the job as saved, so
		// refineAndMap must run before compare.
		DefaultSchemaCompareObjectFactory factory = new DefaultSchemaCompareObjectFactory();
		IRefinementManager refinements = factory.createRefinementManager(job);
		IComparator<SchemaComparisonVersion> comparator = factory.createComparator(job, refinements,
				factory.createMappingManager(job, refinements), factory.createSchemaComparisonOptionsManager(job, refinements));
		// The validity list is recorded before comparing; "[]" means it found no invalid item.
		outcome.put("invalid", ((SchemaComparator) comparator).isValid().toString());
		SchemaComparisonVersion version = comparator.compare();
		// The job has a single target item, so its result is the detail's first.
		return version.getChangeJobResultDetail().getResults().get(0);
	}

	private static SchemaComparisonJob job(String name, ChangeJobItem<?> sourceItem, ChangeJobItem<?> targetItem) {
		SchemaComparisonJob job = SchemaComparisonFactory.eINSTANCE.createSchemaComparisonJob();
		job.setName(name);
		job.setProject(PROJECT);
		job.setSourceItem(sourceItem);
		job.getTargetItems().add(targetItem);
		return job;
	}

	private void refineAndMap(SchemaComparisonJob job, String targetId) throws Exception {
		// Maps the source schema to the target schema of the scenario.
		refineAndMap(job, targetId, target);
	}

	/**
	 * Sets the job up as the user does: in the refinements only the source schema's tables are
	 * checked, and the source schema is mapped to the target schema; the job is saved with them.
	 */
	@SuppressWarnings("unchecked")
	private void refineAndMap(SchemaComparisonJob job, String targetId, String targetSchema) throws Exception {
		RefinementManager refinements = new RefinementManager(job);
		refinements.populate();
		// The listener does nothing; it is set before keepSourceSchema changes check states.
		refinements.setEnableListener(new IEnableListener() {
			public void disable() {
			}

			public void enable() {
			}
		});
		keepSourceSchema(refinements);
		IMappingManager<ObjectIdentifier> mapping = (IMappingManager<ObjectIdentifier>) FactoryMappingManager.create(refinements);
		mapping.createMappingModel();
		IMappableData<ObjectIdentifier> data = mapping.getMappingModel().getMappableData();
		// Associates the source schema node with the named schema node under the target data
		// source.
		data.getSource().getChild(source).setTargetAssociates(targetId, Arrays.asList(data.getTarget(targetId).getChild(targetSchema)));
		// Saving stores the refinements and mapping container with the job, which the later run
		// reads from the file.
		new SchemaComparisonSaveService(refinements, mapping.getMappingModel().getMappingContainer()).save(job,
				new NullProgressMonitor(), false, true);
	}

	/* Only the tables of the source schema are checked. */
	private void keepSourceSchema(RefinementManager refinements) {
		// Unchecks the whole instance tree first, then checks only the table nodes under the owner
		// named like the source schema, so other schemas and object types stay out.
		DefaultCheckstateStrategy checks = new DefaultCheckstateStrategy();
		RefinementNode instances = refinements.getInstanceTree();
		checks.checkstateChanged(instances, false);
		for (RefinementNode owner : instances.getChildren()) {
			if (owner.getType() == EnumRefinementNodeType.OWNER && source.equals(owner.getObjectIdentifier().getName())) {
				for (RefinementNode type : owner.getChildren()) {
					if (type.getObjectIdentifier().getType_() == EnumObjectType.TABLE) {
						checks.checkstateChanged(type, true);
					}
				}
			}
		}
	}

	/* The result nodes of the objects compared. */
	private static List<ResultNode> nodes(ResultNode node) {
		List<ResultNode> nodes = new ArrayList<ResultNode>();
		for (ResultNode child : node.getChildren()) {
			if (child.getResultID() != null) {
				nodes.add(child);
			}
			nodes.addAll(nodes(child));
		}
		return nodes;
	}

	private static void waitFor(String jobName) throws InterruptedException {
		// Polls every 100 ms for at most 300 rounds, about 30 seconds; after that it returns
		// without any sign that the job is still running.
		for (int i = 0; i < 300; i++) {
			boolean running = false;
			// find(null) returns every job the job manager knows, running or waiting.
			for (Job job : Job.getJobManager().find(null)) {
				running |= jobName.equals(job.getName());
			}
			if (!running) {
				return;
			}
			Thread.sleep(100);
		}
	}

	/**
	 * Connection settings come from system properties with local defaults; the random UUID is both
	 * the server id and part of its display name.
	 */
	private static String register() throws Exception {
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("JDBCDriverClass", "org.postgresql.Driver");
		options.setCustomOption("URL", System.getProperty("backend.pg.url", "jdbc:postgresql://localhost:5432/backend"));
		options.setCustomOption("UserName", System.getProperty("backend.db.user", "backend"));
		options.setCustomOption("Password", System.getProperty("backend.db.password", "backend"));
		String uid = UUID.randomUUID().toString();
		ETDatasourceManager.getInstance().getServerManager()
				.addServer(new ServerIdentifier(uid, "PG " + uid, EnumServerType.DB2, options), null);
		return uid;
	}

	private static ChangeJobDatasourceItem item(String uid) {
		ChangeJobDatasourceItem item = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		item.setUniqueIdentifier(uid);
		return item;
	}

	private static void execute(String uid, String... statements) throws Exception {
		// One statement runs every SQL text in the order given; the first one that fails stops the
		// rest and propagates.
		try (Statement statement = ChangeEMFUtil.getServerId(item(uid)).getConnection().createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		}
	}
}
