/*
 * Makes the project current, registers two JDBC data sources on one PostgreSQL URL (the second
 * with a session statement_timeout of 7000), then runs the named scenario against them.
 * archiveVersion archives the plain source, saves and rereads the archive job, and compares the
 * reloaded version with the changed source. commandLine saves a comparison job, runs it through
 * CommandLineProcessor and rereads the job file. Both scenarios hand their result to describe.
 * Every finding, or the full cause chain of any failure, goes into the returned map under a fixed
 * key that ConfigComparisonJobsTest checks.
 */
package com.lanronia.change.config.comparison.tests;

import com.lanronia.change.commandline.core.CommandLineJobStatus;
import com.lanronia.change.commandline.core.CommandLineProcessor;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.archive.ConfigArchivePlugin;
import com.lanronia.change.config.archive.job.ConfigArchiveService;
import com.lanronia.change.config.archive.save.ConfigArchiveSaveService;
import com.lanronia.change.config.comparison.ConfigComparator;
import com.lanronia.change.config.comparison.util.ConfigComparisonSaveService;
import com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonFactory;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementsFactory;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Runs inside the OSGi framework that ConfigComparisonJobsTest starts (this bundle is a fragment of
 * the comparison plug-in): configuration jobs of a workspace project on two data sources of this
 * machine's PostgreSQL server, one of whose connections runs with a changed statement timeout.
 * Each scenario answers what it found, by name.
 */
public class ConfigJobsRunner implements Function<String, Map<String, Object>> {

	static final String PROJECT = "Config";

	public Map<String, Object> apply(String scenario) {
		Map<String, Object> outcome = new HashMap<String, Object>();
		try {
			// Done on every call before any job is built; each job then names PROJECT as its
			// project.
			new ProjectsManager(PROJECT).createCurrentProject();
			// The URL, like the user and password in register, can be set by system property, with
			// a local default.
			String url = System.getProperty("backend.pg.url", "jdbc:postgresql://localhost:5432/backend");
			String plain = register(url);
			// The options parameter is percent-encoded: decoded it reads -c
			// statement_timeout=7000, so this second data source's connection starts with a 7000
			// ms statement timeout while pointing at the same database as the plain one.
			String changed = register(url + "?options=-c%20statement_timeout%3D7000");
			// A scenario name matching neither branch leaves the map empty, with no error entry.
			if ("archiveVersion".equals(scenario)) {
				archiveVersion(outcome, plain, changed);
			} else if ("commandLine".equals(scenario)) {
				commandLine(outcome, plain, changed);
			}
		} catch (Throwable t) {
			StringBuilder trace = new StringBuilder();
			// Walks the cause chain to its end, writing each cause and all its stack frames, so a
			// failure wrapped several times still shows where it began.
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
	 * Archives the plain data source, saves the job with its version, loads it again and compares
	 * the loaded version with the data source whose timeout changed.
	 */
	private void archiveVersion(Map<String, Object> outcome, String plain, String changed) throws Exception {
		ConfigurationArchiveJob archiveJob = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJob();
		archiveJob.setName("Nightly");
		archiveJob.setProject(PROJECT);
		archiveJob.setSourceItem(item(plain));
		archiveJob.setRefinementTemplate(template());
		archiveJob.setOptionsModel(ConfigArchivePlugin.getDefault().getOptionsModel());
		// as the editor runs the job and saves the job with the version it made
		ConfigurationArchiveJobVersion version = ConfigArchiveService.executeArchiveJob(archiveJob, null, false, false);
		ConfigArchiveSaveService saveService = new ConfigArchiveSaveService();
		// The service is told which version to save before save is called, so the file written
		// holds the job together with this version.
		saveService.setCurrentResult(version);
		saveService.save(archiveJob, new NullProgressMonitor(), false, true);
		// save leaves the job in a resource with a file URI; that file's name is recorded,
		// "Nightly.caj" in the test.
		File file = new File(archiveJob.eResource().getURI().toFileString());
		outcome.put("archiveFile", file.getName());

		// The job is read back from disk into a resource set of its own, so the comparison uses
		// what the file holds rather than the object just built.
		ConfigurationArchiveJob loaded = (ConfigurationArchiveJob) read(file);
		ConfigurationArchiveJobVersion loadedVersion = (ConfigurationArchiveJobVersion) loaded.getResults().get(0);
		outcome.put("version", loadedVersion.getVersionNumber());
		// The version's detail lies in a resource of its own, and its last URI segment is
		// percent-encoded, so it is decoded to give "Version 1.car".
		outcome.put("versionFile", URI.decode(loadedVersion.getChangeJobResultDetail().eResource().getURI().lastSegment()));

		ConfigComparisonJob comparison = ConfigComparisonFactory.eINSTANCE.createConfigComparisonJob();
		comparison.setName("Drift");
		comparison.setProject(PROJECT);
		ChangeJobArchiveItem source = ConfigArchiveFactory.eINSTANCE.createChangeJobArchiveItem();
		source.setConfigurationArchiveJobVersion(loadedVersion);
		comparison.setSourceItem(source);
		// Only one target is added, and describe reads only the first target result.
		comparison.getTargetItems().add(item(changed));
		ConfigComparator comparator = new ConfigComparator(comparison, new NullProgressMonitor());
		// The statuses are stored as they are; the test expects an empty list, meaning nothing
		// keeps this job from running.
		outcome.put("invalid", comparator.isValid());
		describe(outcome, comparator.compare());
	}

	/** Saves a comparison of the two data sources as a job file and runs it from the command line. */
	private void commandLine(Map<String, Object> outcome, String plain, String changed) throws Exception {
		ConfigComparisonJob comparison = ConfigComparisonFactory.eINSTANCE.createConfigComparisonJob();
		comparison.setName("Weekly");
		comparison.setProject(PROJECT);
		comparison.setSourceItem(item(plain));
		comparison.getTargetItems().add(item(changed));
		// This save passes both flags false, unlike the archive save above.
		new ConfigComparisonSaveService().save(comparison, new NullProgressMonitor(), false, false);
		// As above, the job's resource gives the file whose path is handed to the command line.
		File file = new File(comparison.eResource().getURI().toFileString());

		// Only whether execute returned CommandLineJobStatus.SUCCESS is kept.
		outcome.put("status", new CommandLineProcessor().execute(new String[] { "-job", file.getPath() }) == CommandLineJobStatus.SUCCESS);

		// The file is read again after the run, so its contents show whether the run was written
		// back: one result whose run date equals the job's own run date.
		ConfigComparisonJob read = (ConfigComparisonJob) read(file);
		outcome.put("results", read.getResults().size());
		outcome.put("lastRun", read.getResults().get(0).getRunDate().equals(read.getRunDate()));
		// The first stored result is described the same way as a result produced in memory.
		describe(outcome, (ComparisonResult) read.getResults().get(0));
	}

	/** The counts of the result and, by property, the outcome and values of its one target. */
	private static void describe(Map<String, Object> outcome, ComparisonResult result) {
		// Unlike the in-memory rules test, no percentage is included, only the three counts.
		outcome.put("counts", result.getPassCount() + " passed, " + result.getFailCount() + " failed, "
				+ result.getNotFoundCount() + " not found");
		ComparisonTargetResult target = result.getChangeJobResultDetail().getTargetResults().get(0);
		// TreeMap sorts by property identifier, so the string always comes out in the fixed order
		// the test's DIFFERENCES expects, whatever order the differences are stored in.
		Map<String, String> differences = new TreeMap<String, String>();
		for (ConfigurationPropertyDifference difference : target.getDifferences()) {
			differences.put(difference.getSourceProperty().getPropertyIdentifier(), difference.getType() + " "
					+ difference.getSourceProperty().getValue() + " " + difference.getTargetProperty().getValue());
		}
		outcome.put("differences", differences.toString());
	}

	private static String register(String url) throws Exception {
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("JDBCDriverClass", "org.postgresql.Driver");
		options.setCustomOption("URL", url);
		options.setCustomOption("UserName", System.getProperty("backend.db.user", "backend"));
		options.setCustomOption("Password", System.getProperty("backend.db.password", "backend"));
		// A fresh random uid for each registration, so each apply adds new servers instead of
		// reusing an earlier scenario's; item() stores this uid to find the server again.
		String uid = UUID.randomUUID().toString();
		ETDatasourceManager.getInstance().getServerManager()
				.addServer(new ServerIdentifier(uid, "PG " + uid, EnumServerType.JDBC, options), null);
		return uid;
	}

	private static ChangeJobItem<?> item(String uid) {
		ChangeJobDatasourceItem item = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		// The item refers to the data source only by the uid register returned.
		item.setUniqueIdentifier(uid);
		return item;
	}

	/** @return a template that refines nothing away */
	private static RefinementTemplate template() {
		RefinementTemplate template = RefinementsFactory.eINSTANCE.createRefinementTemplate();
		template.setIsInclusive(false);
		return template;
	}

	/** @return the job as its file holds it, read apart from the program's resources */
	private static Object read(File file) {
		ResourceSet resources = new ResourceSetImpl();
		// The "*" key maps every file extension to the XMI factory, so the job file and the
		// separate version file are both parsed as XMI without the program's own registrations.
		resources.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		// true makes getResource load the file; the first content object is the job the file
		// holds.
		return resources.getResource(URI.createFileURI(file.getAbsolutePath()), true).getContents().get(0);
	}
}
