package com.lanronia.change.schema.comparison.tests;

import com.lanronia.change.commandline.core.CommandLineProcessor;
import com.lanronia.change.commandline.core.ICommandLineJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.mapping.model.IMappableData;
import com.lanronia.change.common.mapping.model.IMappingManager;
import com.lanronia.change.common.ui.viewers.DefaultCheckstateStrategy;
import com.lanronia.change.notifications.api.NotificationPropertyEnum;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.comparison.algorithm.ComparisonResultsSynchronization;
import com.lanronia.change.schema.comparison.commandLine.SchemaCompareCommandLineJob;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOption;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOptionProperty;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOptionsFactory;
import com.lanronia.change.schema.comparison.customoptions.util.CustomOptionSaveService;
import com.lanronia.change.schema.comparison.options.manager.SchemaComparisonOptionsManager;
import com.lanronia.change.schema.comparison.util.SchemaComparisonSaveService;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonFactory;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.mapping.model.FactoryMappingManager;
import com.lanronia.change.schema.newrefinements.model.IEnableListener;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultIterator;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterFragment;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.translator.properties.EnumIdentifierProperties;

import java.io.File;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;

import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Runs inside the OSGi framework that SchemaComparisonJobTest starts (this bundle is a fragment of
 * the schema comparison plug-in): schema comparison jobs of a workspace project between two schemas
 * of this machine's PostgreSQL server, registered as DB2 data sources (the owner population and the
 * schema mapping take no plain JDBC data source). Each scenario answers what it found, by name.
 */
public class SchemaComparisonRunner implements Function<String, Map<String, Object>> {

	static final String PROJECT = "Schemas";

	private String source;
	private String target;

	public Map<String, Object> apply(String scenario) {
		Map<String, Object> outcome = new HashMap<String, Object>();
		try {
			new ProjectsManager(PROJECT).createCurrentProject();
			String id = Long.toString(System.nanoTime(), 36);
			source = "comparison_" + id + "_dev";
			target = "comparison_" + id + "_qa";
			String sourceId = register();
			String targetId = register();
			try {
				execute(sourceId, "CREATE SCHEMA " + source, "CREATE SCHEMA " + target,
						"CREATE TABLE " + source + ".customers (id int PRIMARY KEY)",
						"CREATE TABLE " + target + ".customers (id int PRIMARY KEY)",
						"CREATE TABLE " + source + ".items (id int PRIMARY KEY, name varchar(40), price numeric(8,2))",
						"CREATE TABLE " + target + ".items (id int PRIMARY KEY, name varchar(40))",
						"INSERT INTO " + target + ".items VALUES (1, 'kept')",
						"CREATE TABLE " + source + ".orders (id int PRIMARY KEY, item int REFERENCES " + source + ".items (id))",
						"CREATE INDEX items_name ON " + source + ".items (name)",
						"CREATE VIEW " + source + ".named AS SELECT name FROM " + source + ".items",
						"CREATE VIEW " + target + ".named AS SELECT name FROM " + target + ".items",
						"CREATE TABLE " + target + ".legacy (id int)", "CREATE INDEX legacy_id ON " + target + ".legacy (id)");
				if ("commandLine".equals(scenario)) {
					commandLine(outcome, sourceId, targetId);
				} else if ("customOption".equals(scenario)) {
					customOption(outcome, sourceId, targetId);
				} else if ("views".equals(scenario)) {
					views(outcome, sourceId, targetId);
				} else if ("unreachableTarget".equals(scenario)) {
					unreachableTarget(outcome, sourceId);
				} else if ("noTarget".equals(scenario)) {
					noTarget(outcome, sourceId);
				} else if ("notAJob".equals(scenario)) {
					notAJob(outcome);
				}
			} finally {
				execute(sourceId, "DROP SCHEMA " + source + " CASCADE", "DROP SCHEMA " + target + " CASCADE");
			}
		} catch (Throwable t) {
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
	 * Saves a comparison of the source schema's tables, views and indexes with those of the target
	 * schema it is mapped to, runs the job file from the command line, reads the results the run
	 * stored with it, and synchronizes the target automatically with them (dropping what only the
	 * target holds), after a table of the name of one to be created was made in the target meanwhile.
	 */
	private void commandLine(Map<String, Object> outcome, String sourceId, String targetId) throws Exception {
		File file = save(job("Nightly", sourceId, targetId), targetId);
		option(file, "GenerateDrop");

		SchemaComparisonResult result = run(outcome, file);
		outcome.put("target", result.getTarget().getName().equals(name(targetId)));

		execute(targetId, "CREATE TABLE " + target + ".orders (id int)");
		outcome.put("synchronized", new ComparisonResultsSynchronization(result).startSynchronization(new NullProgressMonitor()));
		try (Statement statement = ChangeEMFUtil.getServerId(item(targetId)).getConnection().createStatement();
				ResultSet rows = statement.executeQuery("SELECT name, price FROM " + target + ".items")) {
			rows.next();
			outcome.put("items", rows.getString(1) + " " + rows.getBigDecimal(2));
		}
		outcome.put("errors", result.getAutoSyncErrors().keySet().toString());
		outcome.put("tables", relations(targetId, " AND table_type = 'BASE TABLE'"));
	}

	/** Runs a job file that holds no well-formed job from the command line. */
	private void notAJob(Map<String, Object> outcome) throws Exception {
		File file = File.createTempFile("Broken", ".scj");
		try {
			Files.write(file.toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<comparison".getBytes("UTF-8"));
			ICommandLineJobResult result = new SchemaCompareCommandLineJob().execute(file.getPath());
			outcome.put("status", String.valueOf(result.getStatus()));
			outcome.put("errors", result.getErrors().size());
		} finally {
			file.delete();
		}
	}

	/**
	 * With views whose names sort before the table and view they read (new in the source) and after
	 * the table they read (only in the target), runs the saved comparison from the command line and
	 * synchronizes the target automatically with its results.
	 */
	private void views(Map<String, Object> outcome, String sourceId, String targetId) throws Exception {
		execute(sourceId, "CREATE VIEW " + source + ".order_view AS SELECT id, item FROM " + source + ".orders",
				"CREATE VIEW " + source + ".a_order_items AS SELECT item FROM " + source + ".order_view",
				"CREATE VIEW " + target + ".legacy_view AS SELECT id FROM " + target + ".legacy");
		File file = save(job("Views", sourceId, targetId), targetId);
		option(file, "GenerateDrop");

		SchemaComparisonResult result = run(outcome, file);
		outcome.put("synchronized", new ComparisonResultsSynchronization(result).startSynchronization(new NullProgressMonitor()));
		outcome.put("errors", result.getAutoSyncErrors().keySet().toString());
		outcome.put("relations", relations(targetId, ""));
	}

	/** @return the names of the target schema's tables and views that meet the condition, in order */
	private String relations(String targetId, String condition) throws Exception {
		try (PreparedStatement statement = ChangeEMFUtil.getServerId(item(targetId)).getConnection().prepareStatement(
				"SELECT string_agg(table_name, ' ' ORDER BY table_name) FROM information_schema.tables WHERE table_schema = ?" + condition)) {
			statement.setString(1, target);
			try (ResultSet rows = statement.executeQuery()) {
				rows.next();
				return rows.getString(1);
			}
		}
	}

	/**
	 * With a custom option comparing tables by name alone in the project, saves a comparison and runs
	 * it from the command line with the option off, then on.
	 */
	private void customOption(Map<String, Object> outcome, String sourceId, String targetId) throws Exception {
		CustomOption option = CustomOptionsFactory.eINSTANCE.createCustomOption();
		option.setName("Names only");
		option.setServerType(EnumServerType.DB2.getType());
		option.setValue(Boolean.FALSE);
		CustomOptionProperty table = CustomOptionsFactory.eINSTANCE.createCustomOptionProperty();
		table.setPropertyID(EnumObjectType.TABLE.getType());
		CustomOptionProperty name = CustomOptionsFactory.eINSTANCE.createCustomOptionProperty();
		name.setPropertyID(EnumIdentifierProperties.Name.getId());
		table.getProperties().add(name);
		option.getProperties().add(table);
		new CustomOptionSaveService().save(option, PROJECT);
		new ProjectsManager(PROJECT).refresh();
		File file = save(job("Names", sourceId, targetId), targetId);

		run(outcome, file);
		outcome.put("off", outcome.get("found"));
		option(file, "Names only");
		run(outcome, file);
		outcome.put("on", outcome.get("found"));
		outcome.put("jobName", new SchemaCompareCommandLineJob().execute(file.getPath()).getJobName());
	}

	/** Turns the option of that name of the saved job on. */
	private static void option(File file, String name) throws Exception {
		SchemaComparisonJob job = new SchemaCompareCommandLineJob().loadJobFromFile(file.getPath());
		new SchemaComparisonOptionsManager(job).getOptionsModel().findOption(name).setValue(Boolean.TRUE);
		job.eResource().save(null);
	}

	/** Runs the saved job from the command line; answers its last stored result, what it found and its script. */
	private SchemaComparisonResult run(Map<String, Object> outcome, File file) throws Exception {
		outcome.put("status", String.valueOf(new CommandLineProcessor().execute(new String[] { "-job", file.getPath() })));

		SchemaComparisonJob run = new SchemaCompareCommandLineJob().loadJobFromFile(file.getPath());
		outcome.put("results", run.getResults().size());
		SchemaComparisonVersion version = (SchemaComparisonVersion) run.getResults().get(run.getResults().size() - 1);
		outcome.put("lastRun", version.getRunDate().equals(run.getRunDate()));
		SchemaComparisonResult result = version.getChangeJobResultDetail().getResults().get(0);
		Map<String, String> found = new TreeMap<String, String>();
		String script = "";
		for (AlterResultIterator<AlterResultInfo> it = result.getAlterRepository().getResults(); it.hasNext();) {
			AlterResultInfo info = it.next();
			ObjectIdentifier object = info.getSourceObjectID() != null ? info.getSourceObjectID() : info.getTargetObjectID();
			found.put(object.getName(), info.getAlterType().getName());
			for (AlterFragment fragment : info.getAfterFragments()) {
				script += fragment.getSyncDDL();
			}
		}
		outcome.put("found", found.toString());
		outcome.put("script", script.replace(source, "SOURCE").replace(target, "TARGET"));
		outcome.put("match", (int) result.getCompareIndex() + " " + version.getPercentMatched());
		return result;
	}

	/** Saves a comparison whose target data source names no server, and runs it from the command line. */
	private void unreachableTarget(Map<String, Object> outcome, String sourceId) throws Exception {
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("JDBCDriverClass", "org.postgresql.Driver");
		options.setCustomOption("URL", "jdbc:postgresql://localhost:1/none");
		String nowhere = UUID.randomUUID().toString();
		ETDatasourceManager.getInstance().getServerManager()
				.addServer(new ServerIdentifier(nowhere, "PG " + nowhere, EnumServerType.DB2, options), null);
		SchemaComparisonJob job = SchemaComparisonFactory.eINSTANCE.createSchemaComparisonJob();
		job.setName("Weekly");
		job.setProject(PROJECT);
		job.setSourceItem(item(sourceId));
		job.getTargetItems().add(item(nowhere));
		new SchemaComparisonSaveService(new RefinementManager(job), null).save(job, new NullProgressMonitor(), false, true);
		File file = new File(job.eResource().getURI().toFileString());

		outcome.put("status", String.valueOf(new CommandLineProcessor().execute(new String[] { "-job", file.getPath() })));
		outcome.put("results", new SchemaCompareCommandLineJob().loadJobFromFile(file.getPath()).getResults().size());
	}

	/** Saves a comparison without a target, runs it from the command line and reads the outcome its notification tells. */
	private void noTarget(Map<String, Object> outcome, String sourceId) throws Exception {
		SchemaComparisonJob job = SchemaComparisonFactory.eINSTANCE.createSchemaComparisonJob();
		job.setName("Lone");
		job.setProject(PROJECT);
		job.setSourceItem(item(sourceId));
		new SchemaComparisonSaveService(new RefinementManager(job), null).save(job, new NullProgressMonitor(), false, true);

		ICommandLineJobResult result = new SchemaCompareCommandLineJob().execute(job.eResource().getURI().toFileString());
		outcome.put("status", String.valueOf(result.getStatus()));
		outcome.put("outcome", result.getJobMetadata().get(NotificationPropertyEnum.JOB_OUTCOME.getTag()));
	}

	/**
	 * @return a comparison of the source's tables, views and indexes, as the user sets it up: in the
	 *         refinements only the source schema and those types are checked, and the schema is
	 *         mapped to the target schema
	 */
	private SchemaComparisonJob job(String name, String sourceId, String targetId) {
		SchemaComparisonJob job = SchemaComparisonFactory.eINSTANCE.createSchemaComparisonJob();
		job.setName(name);
		job.setProject(PROJECT);
		job.setSourceItem(item(sourceId));
		job.getTargetItems().add(item(targetId));
		return job;
	}

	@SuppressWarnings("unchecked")
	private File save(SchemaComparisonJob job, String targetId) throws Exception {
		RefinementManager refinements = new RefinementManager(job);
		refinements.populate();
		refinements.setEnableListener(new IEnableListener() {
			public void disable() {
			}

			public void enable() {
			}
		});
		DefaultCheckstateStrategy checks = new DefaultCheckstateStrategy();
		RefinementNode instances = refinements.getInstanceTree();
		checks.checkstateChanged(instances, false);
		for (RefinementNode owner : instances.getChildren()) {
			if (owner.getType() == EnumRefinementNodeType.OWNER && source.equals(owner.getObjectIdentifier().getName())) {
				for (RefinementNode type : owner.getChildren()) {
					if (Arrays.asList(EnumObjectType.TABLE, EnumObjectType.VIEW, EnumObjectType.INDEX)
							.contains(type.getObjectIdentifier().getType_())) {
						checks.checkstateChanged(type, true);
					}
				}
			}
		}

		IMappingManager<ObjectIdentifier> mapping = (IMappingManager<ObjectIdentifier>) FactoryMappingManager.create(refinements);
		mapping.createMappingModel();
		IMappableData<ObjectIdentifier> data = mapping.getMappingModel().getMappableData();
		data.getSource().getChild(source).setTargetAssociates(targetId, Arrays.asList(data.getTarget(targetId).getChild(target)));

		new SchemaComparisonSaveService(refinements, mapping.getMappingModel().getMappingContainer()).save(job,
				new NullProgressMonitor(), false, true);
		return new File(job.eResource().getURI().toFileString());
	}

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

	private static String name(String uid) {
		return "PG " + uid;
	}

	private static ChangeJobDatasourceItem item(String uid) {
		ChangeJobDatasourceItem item = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		item.setUniqueIdentifier(uid);
		return item;
	}

	private static void execute(String uid, String... statements) throws Exception {
		ChangeJobDatasourceItem item = item(uid);
		try (Statement statement = ChangeEMFUtil.getServerId(item).getConnection().createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		}
	}
}
