/*
 * Runs import scenarios chosen by name through apply; each fills a map with strings or lists
 * describing what landed on disk, or an "error" entry holding the whole cause chain. roundTrip
 * saves an archive job version and a comparison job that uses it into one project, exports the
 * comparison and its run into a zip together with a version.ini, and imports it into a second
 * project through the wizard's model, populator and manager. repository writes 4.0 repository
 * beans with XMLEncoder into the persistence manager's file, starts the repository, and runs the
 * archive importer and then the comparison importer into project Legacy. unloadableStandard hands
 * the standard importer an index document pointing at an empty file. Imported jobs are read back
 * through a separate XMI resource set, and the job index is started once before any scenario.
 */
package com.lanronia.change.config.jobs.importer.tests;

import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.jobs.exporter.model.Exporter;
import com.lanronia.change.common.jobs.exporter.model.ExporterFactory;
import com.lanronia.change.common.jobs.importable.HashMapImportableIdentifier;
import com.lanronia.change.common.jobs.importable.ImportableIdentifier;
import com.lanronia.change.common.jobs.importer.manager.ImporterFactory;
import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.model.BaseImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.BaseImportableJobInfoContainer;
import com.lanronia.change.common.jobs.importer.model.ZipImportJobsManager;
import com.lanronia.change.common.jobs.importer.ui.wizard.WorkspaceImportModel;
import com.lanronia.change.common.jobs.importer.ui.wizard.populator.ZipImportJobsPopulator;
import com.lanronia.change.common.jobs.importer.util.DuplicateResourceVerifier;
import com.lanronia.change.common.jobs.importer.zip.Importer;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.config.archive.save.ConfigArchiveSaveService;
import com.lanronia.change.config.comparison.util.ConfigComparisonSaveService;
import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersionDetail;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonFactory;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsFactory;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType;
import com.lanronia.change.config.emf.jobs.model.refinements.Refinement;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementsFactory;
import com.lanronia.change.config.jobs.importer.importers.ConfigArchiveJobImporter;
import com.lanronia.change.config.jobs.importer.importers.ConfigComparisonJobImporter;
import com.lanronia.change.config.jobs.importer.provider.ConfigStandardImporter;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.ems.config.intf.bean.ArchiveConfigProperty;
import com.lanronia.ems.config.intf.bean.ArchiveJob;
import com.lanronia.ems.config.intf.bean.ArchiveJobVersion;
import com.lanronia.ems.config.intf.bean.Comparison;
import com.lanronia.ems.config.intf.bean.ComparisonItem;
import com.lanronia.ems.config.intf.bean.ComparisonOperator;
import com.lanronia.ems.config.intf.bean.ComparisonType;
import com.lanronia.ems.config.intf.bean.ConfigArchive;
import com.lanronia.ems.config.intf.bean.ConfigProperty;
import com.lanronia.ems.config.intf.bean.ConfigPropertyDifference;
import com.lanronia.ems.config.intf.bean.ConfigPropertyType;
import com.lanronia.ems.config.intf.bean.RefinementType;
import com.lanronia.ems.persistence.PersistenceManager;

import java.beans.XMLEncoder;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.StringField;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Runs inside the OSGi framework that ConfigImportTest starts (this bundle is a fragment of the
 * configuration importer plug-in): configuration jobs of a workspace project written to an archive
 * and read back into another project, and the configuration jobs of the earliest version's
 * repository imported. Each scenario answers what it found, by name.
 */
public class ConfigImportRunner implements Function<String, Map<String, Object>> {

	/**
	 * Static, so the index starts once per loaded class however many scenarios run; it is read and
	 * set only inside the synchronized startIndex.
	 */
	private static boolean indexStarted;

	/**
	 * Dispatches on the scenario name; an unknown name runs nothing beyond starting the index and
	 * returns an empty map. Any Throwable, errors included, is caught and reported under "error",
	 * so the caller gets a map in every case.
	 */
	public Map<String, Object> apply(String scenario) {
		Map<String, Object> outcome = new HashMap<String, Object>();
		try {
			startIndex();
			if ("roundTrip".equals(scenario)) {
				roundTrip(outcome);
			} else if ("repository".equals(scenario)) {
				repository(outcome);
			} else if ("unloadableStandard".equals(scenario)) {
				unloadableStandard(outcome);
			}
		} catch (Throwable t) {
			StringBuilder trace = new StringBuilder();
			// Walks the cause chain, writing each cause and then its frames, so a wrapped
			// exception's own trace follows the outer one.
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
		// The check and the set happen under the class lock, so two concurrent calls cannot start
		// the index twice.
		if (!indexStarted) {
			IndexManager.INSTANCE.startup(true);
			indexStarted = true;
		}
	}

	/**
	 * Exports a comparison job, whose source is the version of an archive job, with its result, and
	 * imports it into another project.
	 */
	private void roundTrip(Map<String, Object> outcome) throws Exception {
		// Does nothing when uid-prod is already known, so running the scenario again does not add
		// a second server.
		registerServer("uid-prod", "PROD");
		project("Export");
		ConfigurationArchiveJob nightly = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJob();
		nightly.setName("Nightly");
		nightly.setProject("Export");
		nightly.setDescription("prod settings");
		nightly.setSourceItem(item("uid-prod"));
		// The version holds two properties, max_connections 100 and statement_timeout 0, and its
		// run date is 5000 ms.
		ConfigurationArchiveJobVersion version = version(property("max_connections", "100"), property("statement_timeout", "0"));
		version.setResultName("Version 1");
		// The version is tied to Nightly before the job is saved, so it is saved as one of that
		// job's results.
		version.setConfigArchiveJob(nightly);
		ConfigArchiveSaveService archives = new ConfigArchiveSaveService();
		// The save service is handed the version as its current result before save is called on
		// the job.
		archives.setCurrentResult(version);
		archives.save(nightly, new NullProgressMonitor(), false, true);

		ConfigComparisonJob drift = ConfigComparisonFactory.eINSTANCE.createConfigComparisonJob();
		drift.setName("Drift");
		drift.setProject("Export");
		drift.setDescription("nightly against prod");
		ChangeJobArchiveItem source = ConfigArchiveFactory.eINSTANCE.createChangeJobArchiveItem();
		// The comparison's source is an item wrapping the archive version, so the saved comparison
		// refers to Nightly's version rather than to a data source.
		source.setConfigurationArchiveJobVersion(version);
		drift.setSourceItem(source);
		drift.getTargetItems().add(item("uid-prod"));
		ComparisonResult result = ConfigComparisonResultsFactory.eINSTANCE.createComparisonResult();
		result.setResultName("Run 1");
		result.setRunDate(new Date(6000));
		// One pass and one fail; the single FAIL difference below, statement_timeout 0 against
		// 7000, accounts for the fail.
		result.setPassCount(1);
		result.setFailCount(1);
		result.setSourceName(source.getName());
		ComparisonResultDetail detail = ConfigComparisonResultsFactory.eINSTANCE.createComparisonResultDetail();
		detail.setConfigComparisonJob(drift);
		// EcoreUtil.copy gives the detail its own item instead of the object already set as the
		// job's source.
		detail.setSource((ChangeJobItem<?>) EcoreUtil.copy(source));
		ComparisonTargetResult target = ConfigComparisonResultsFactory.eINSTANCE.createComparisonTargetResult();
		target.setTarget(item("uid-prod"));
		ConfigurationPropertyDifference difference = ConfigComparisonResultsFactory.eINSTANCE.createConfigurationPropertyDifference();
		difference.setSourceProperty(property("statement_timeout", "0"));
		difference.setTargetProperty(property("statement_timeout", "7000"));
		difference.setType(ResultType.FAIL);
		target.getDifferences().add(difference);
		detail.getTargetResults().add(target);
		result.setChangeJobResultDetail(detail);
		ConfigComparisonSaveService comparisons = new ConfigComparisonSaveService();
		comparisons.setCurrentResult(result);
		comparisons.save(drift, new NullProgressMonitor(), false, true);
		// The save services wrote files the workspace has not yet seen; the refresh lets the
		// exporter find them.
		refresh();

		// as the export wizard runs the exporters of the chosen jobs and results, then zips them
		File workspace = ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile();
		// A version.ini holding version=1 is written into the workspace's .metadata folder before
		// the exporters run.
		Files.write(new File(workspace, ".metadata/version.ini").toPath(), "version=1\n".getBytes(StandardCharsets.UTF_8));
		// The zip lies beside the workspace folder, not inside it.
		File zip = new File(workspace.getParentFile(), "config.zip");
		Exporter<ImportableIdentifier> jobs = ExporterFactory.getInstance().getExporter(EnumResourceExtension.CCJ);
		jobs.setLocation(zip.getAbsolutePath());
		jobs.setProject("Export");
		// The identifier maps job Drift to the set {Run 1}, naming which results go with the job.
		jobs.setIdentifier(identifier("Drift", "Run 1"));
		Exporter<ImportableIdentifier> workspaceVersion = ExporterFactory.getInstance().getExporter(EnumResourceExtension.INI);
		workspaceVersion.setLocation(zip.getAbsolutePath());
		jobs.export();
		workspaceVersion.export();
		// Zips the folder named config that sits beside config.zip; the listing below then opens
		// config.zip.
		CommonUtils.zipFile(new File(zip.getParentFile(), "config"));
		List<String> entries = new ArrayList<String>();
		try (ZipFile archive = new ZipFile(zip)) {
			for (ZipEntry entry : Collections.list(archive.entries())) {
				entries.add(entry.getName());
			}
		}
		// Sorted so the outcome does not depend on the order of entries in the zip.
		Collections.sort(entries);
		outcome.put("archive", entries);

		// as the import wizard offers the archive's comparison jobs and imports the chosen job and
		// result, with the jobs and data sources it uses
		File importFolder = project("Import");
		WorkspaceImportModel model = new WorkspaceImportModel();
		model.setWorkspace(ApplicationVersion.getMostRecentVersion(), zip);
		// The same verifier is handed to the populator and to the importer.
		DuplicateResourceVerifier verifier = new DuplicateResourceVerifier("Import");
		List<String> offered = new ArrayList<String>();
		// Collects the names of the archive's comparison jobs offered for import into project
		// Import.
		for (Object job : new ZipImportJobsPopulator(model, "Import", verifier).getChangeJobs(EnumResourceExtension.CCJ)) {
			offered.add(((ConfigComparisonJob) job).getName());
		}
		outcome.put("offered", offered);
		Importer<ImportableIdentifier> importer = ImporterFactory.getInstance().getImporter(EnumResourceExtension.CCJ);
		importer.setLocation(zip.getAbsolutePath());
		importer.setProject("Import");
		// Selects the same job and result that were exported.
		importer.setIdentifier(identifier("Drift", "Run 1"));
		importer.setVerifier(verifier);
		ZipImportJobsManager manager = new ZipImportJobsManager(model, "Import");
		manager.doImport(Collections.singletonList(importer), new NullProgressMonitor());
		// The unpacked copy is removed after the import, and the refresh lets the workspace see
		// the imported files.
		manager.deleteUnzip();
		refresh();

		// Read through a separate resource set, so the outcome shows what the file holds.
		ConfigComparisonJob imported = (ConfigComparisonJob) read(new File(importFolder, "Drift.ccj"));
		ConfigurationArchiveJobVersion importedVersion = ((ChangeJobArchiveItem) imported.getSourceItem()).getConfigurationArchiveJobVersion();
		// The source is reported as the version's resource path relative to the comparison job's
		// file, decoded from its URI escapes, followed by the version's name and its property
		// values sorted by identifier. The target is the first target item's unique identifier.
		outcome.put("job", imported.getName() + " in " + imported.getProject() + ": " + imported.getDescription() + ", source "
				+ URI.decode(importedVersion.eResource().getURI().deresolve(imported.eResource().getURI()).toString()) + " "
				+ importedVersion.getResultName() + " "
				+ values(ArchiveUtils.getConfigurationPropertyArchive(importedVersion)) + ", target "
				+ ((ChangeJobDatasourceItem) imported.getTargetItems().get(0)).getUniqueIdentifier());
		ComparisonResult importedResult = (ComparisonResult) imported.getResults().get(0);
		ComparisonResultDetail importedDetail = importedResult.getChangeJobResultDetail();
		ConfigurationPropertyDifference importedDifference = importedDetail.getTargetResults().get(0).getDifferences().get(0);
		// Reports where the result detail is stored relative to the job's file, the pass and fail
		// counts, and the first difference's identifier, type and both values. It also reports
		// where the detail's source version is stored.
		outcome.put("result", importedResult.getResultName() + " at " + URI.decode(importedDetail.eResource().getURI().deresolve(
				imported.eResource().getURI()).toString()) + ": " + importedResult.getPassCount() + " passed, "
				+ importedResult.getFailCount() + " failed, " + importedDifference.getSourceProperty().getPropertyIdentifier() + " "
				+ importedDifference.getType() + " " + importedDifference.getSourceProperty().getValue() + " "
				+ importedDifference.getTargetProperty().getValue() + ", source in "
				+ URI.decode(((ChangeJobArchiveItem) importedDetail.getSource()).getConfigurationArchiveJobVersion().eResource().getURI()
						.deresolve(imported.eResource().getURI()).toString()));
	}

	/**
	 * Imports the archive job and the comparison of the 4.0 repository that uses a version of it,
	 * as the workspace import wizard does with the jobs the user chose.
	 */
	private void repository(Map<String, Object> outcome) throws Exception {
		// The server is added only if uid-sales is not yet known.
		registerServer("uid-sales", "SALES");
		// a job file of that name lies in the default project; the job goes into another one
		project("Change Management");
		Files.write(new File(project("Change Management"), "Weekly.caj").toPath(), new byte[0]);
		// Refreshed so the workspace knows the file written straight to disk before the importers
		// run.
		refresh();
		File legacyFolder = project("Legacy");

		// System id 7 is the id that the archive job and both system items below refer to.
		com.lanronia.ems.core.intf.bean.System sales = new com.lanronia.ems.core.intf.bean.System();
		sales.setSystemId(7);
		sales.setName("SALES");
		ConfigPropertyType number = new ConfigPropertyType();
		number.setName("number");
		ConfigProperty connections = new ConfigProperty();
		connections.setConfigPropertyId(11);
		connections.setName("max_connections");
		connections.setDescription("most connections");
		connections.setConfigPropertyType(number);
		// Operator id 3, which ConfigJobConvertorRulesTest expects to come out as GREATER_THEN,
		// with value 100.
		ArchiveConfigProperty archived = archived(connections, 3, "100");
		ConfigArchive configArchive = new ConfigArchive();
		// The same config archive serves both version 1 and the comparison run below.
		configArchive.setCreateDate(new Date(2000));
		configArchive.getArchiveConfigProperties().add(archived);
		ArchiveJob weekly = new ArchiveJob();
		weekly.setArchiveJobId(5);
		weekly.setName("Weekly");
		weekly.setDescription("sales settings");
		weekly.setCreateDate(new Date(1000));
		weekly.setSystemId(7);
		ArchiveJobVersion first = new ArchiveJobVersion();
		first.setArchiveJob(weekly);
		first.setVersionNumber(1);
		first.setCreateDate(new Date(2000));
		// Lowercase 'c', the mark that ConfigJobConvertorRulesTest expects to give a COMMANDLINE
		// run.
		first.setCreatedBy('c');
		first.setConfigArchive(configArchive);
		weekly.getArchiveJobVersions().add(first);
		// Value 11 is the config property id of max_connections.
		weekly.getRefinements().add(refinement(1, "11"));
		// the end mark: what follows it is not taken over
		weekly.getRefinements().add(refinement(3, "0"));
		weekly.getRefinements().add(refinement(1, "12"));

		ComparisonType configuration = new ComparisonType();
		configuration.setComparisonTypeId(1);
		Comparison drift = new Comparison();
		drift.setComparisonId(9);
		drift.setName("Sales drift");
		drift.setComparisonType(configuration);
		drift.setIsCompliance(Boolean.FALSE);
		// The comparison's source is system 7.
		drift.setComparisonItem(systemItem(7));
		ComparisonItem versionItem = new ComparisonItem();
		versionItem.setItemType(3);
		versionItem.setName("Weekly version 1");
		// This item holds the version object itself, which is the version the comparison uses once
		// Weekly has been imported.
		versionItem.setArchiveJobVersion(first);
		drift.getComparisonItems().add(versionItem);
		com.lanronia.ems.config.intf.bean.ComparisonResult run = new com.lanronia.ems.config.intf.bean.ComparisonResult();
		run.setComparisonDate(new Date(3000));
		run.setComparisonItem(systemItem(7));
		// The run's archive is the same config archive that version 1 holds.
		run.setConfigArchive(configArchive);
		run.setPassCount(0);
		run.setFailCount(1);
		run.setNotCheckedCount(0);
		run.setScore(0.0);
		com.lanronia.ems.config.intf.bean.ComparisonTargetResult targetRun = new com.lanronia.ems.config.intf.bean.ComparisonTargetResult();
		targetRun.setComparisonItem(versionItem);
		targetRun.setPassCount(0);
		targetRun.setFailCount(1);
		targetRun.setNotCheckedCount(0);
		ConfigPropertyDifference difference = new ConfigPropertyDifference();
		// The source side is a second archived max_connections with operator id 1 and value 150;
		// the target side is the version's 100, and the result type is named fail.
		difference.setArchiveConfigPropertyBySourceArchivePropertyId(archived(connections, 1, "150"));
		difference.setArchiveConfigPropertyByTargetArchivePropertyId(archived);
		com.lanronia.ems.config.intf.bean.ResultType fail = new com.lanronia.ems.config.intf.bean.ResultType();
		fail.setName("fail");
		difference.setResultTypeByResultTypeId(fail);
		targetRun.getConfigPropertyDifferences().add(difference);
		run.getComparisonTargetResults().add(targetRun);
		drift.getComparisonResults().add(run);

		// The beans go in as one list in this order; the parent folders are made first so the
		// output stream can create the repository file.
		List<Object> records = new ArrayList<Object>(Arrays.asList(sales, connections, weekly, drift));
		File repository = PersistenceManager.getInstance().getRepositoryFile();
		repository.getParentFile().mkdirs();
		try (XMLEncoder encoder = new XMLEncoder(new FileOutputStream(repository))) {
			encoder.writeObject(records);
		}
		// Started only after the file is complete, since the try-with-resources has closed the
		// encoder by then.
		PersistenceManager.getInstance().startRepository();

		// the archive job first, so that the comparison finds the version it uses
		new ConfigArchiveJobImporter().importJob(info("Weekly", EnumJobType.CONFIG_ARCHIVE_LITERAL, weekly));
		// Refreshed so the imported Weekly.caj is in the workspace before the comparison import
		// runs.
		refresh();
		new ConfigComparisonJobImporter().importJob(info("Sales drift", EnumJobType.CONFIG_COMPARE_LITERAL, drift));
		refresh();

		// Read from Legacy, the project that every info() names.
		ConfigurationArchiveJob archiveJob = (ConfigurationArchiveJob) read(new File(legacyFolder, "Weekly.caj"));
		StringBuilder versions = new StringBuilder();
		for (ChangeJobResult<?> result : archiveJob.getResults()) {
			ConfigurationArchiveJobVersion archiveVersion = (ConfigurationArchiveJobVersion) result;
			versions.append(archiveVersion.getVersionNumber());
			// A dynamic version adds only its number; any other version also adds its run type,
			// run date in ms and host name, plus the first archived property's identifier,
			// operator, value, type and source.
			if (!ArchiveUtils.isDynamicVersion(archiveVersion)) {
				ArchiveConfigurationProperty property = ArchiveUtils.getConfigurationPropertyArchive(archiveVersion).getArchiveProperties().get(0);
				versions.append(" (").append(archiveVersion.getRunType()).append(" ").append(archiveVersion.getRunDate().getTime())
						.append(" ").append(archiveVersion.getHostName()).append(": ").append(property.getPropertyIdentifier()).append(" ")
						.append(property.getOperator().getName()).append(" ").append(property.getValue()).append(" ").append(property.getPropertyType())
						.append(" in ").append(property.getSourceIdentifier()).append(")");
			}
			versions.append("; ");
		}
		List<String> refined = new ArrayList<String>();
		for (Refinement refinement : archiveJob.getRefinementTemplate().getRefinements()) {
			refined.add(refinement.getProeprtyIdentifier());
		}
		outcome.put("archiveJob", archiveJob.getName() + ": " + archiveJob.getDescription() + ", created "
				+ archiveJob.getCreationDate().getTime() + ", source " + ((ChangeJobDatasourceItem) archiveJob.getSourceItem()).getUniqueIdentifier()
				+ ", " + (archiveJob.getRefinementTemplate().isIsInclusive() ? "only " : "all but ") + refined
				+ ", versions " + versions);

		ConfigComparisonJob comparison = (ConfigComparisonJob) read(new File(legacyFolder, "Sales drift.ccj"));
		ComparisonResult result = (ComparisonResult) comparison.getResults().get(0);
		ComparisonResultDetail detail = result.getChangeJobResultDetail();
		ConfigurationPropertyDifference resultDifference = detail.getTargetResults().get(0).getDifferences().get(0);
		// Reports the source data source, the version number and file name behind the first
		// target, the run's date in ms, its run type, the fail count and the first difference.
		outcome.put("comparison", comparison.getName() + ": source " + ((ChangeJobDatasourceItem) comparison.getSourceItem()).getUniqueIdentifier()
				+ ", target version " + ((ChangeJobArchiveItem) comparison.getTargetItems().get(0)).getConfigurationArchiveJobVersion().getVersionNumber()
				+ " of " + URI.decode(((ChangeJobArchiveItem) comparison.getTargetItems().get(0)).getConfigurationArchiveJobVersion().eResource().getURI().lastSegment())
				+ ", run " + result.getRunDate().getTime() + " " + result.getRunType() + ": " + result.getFailCount() + " failed, "
				+ resultDifference.getSourceProperty().getPropertyIdentifier() + " " + resultDifference.getType() + " "
				+ resultDifference.getSourceProperty().getValue() + " " + resultDifference.getTargetProperty().getValue());
	}

	/** Imports a standard of another workspace whose file cannot be loaded, as the workspace import wizard does. */
	private void unloadableStandard(Map<String, Object> outcome) throws Exception {
		// An empty .cso file in a fresh temporary folder, outside the workspace.
		File file = new File(Files.createTempDirectory("other").toFile(), "Broken.cso");
		Files.write(file.toPath(), new byte[0]);
		Document document = new Document();
		// The index document carries just the file's URI and the standard job type, both stored.
		document.add(new StringField(EnumChangeJobDocumentFields.URI.toString(), file.toURI().toString(), Field.Store.YES));
		document.add(new StringField(EnumChangeJobDocumentFields.TYPE.toString(), EnumJobType.CONFIG_STANDARD_LITERAL.getLiteral(), Field.Store.YES));
		// String.valueOf turns a null return into the text null.
		outcome.put("standard", String.valueOf(new ConfigStandardImporter().importJob(info("Broken", EnumJobType.CONFIG_STANDARD_LITERAL, document))));
	}

	/**
	 * Archived property for the repository beans, marked live.
	 */
	private static ArchiveConfigProperty archived(ConfigProperty property, int operator, String value) {
		ComparisonOperator comparisonOperator = new ComparisonOperator();
		comparisonOperator.setComparisonOperatorId(operator);
		ArchiveConfigProperty archived = new ArchiveConfigProperty();
		archived.setConfigProperty(property);
		archived.setComparisonOperator(comparisonOperator);
		archived.setValue(value);
		archived.setIsLive(Boolean.TRUE);
		return archived;
	}

	/**
	 * Repository refinement of the given type id and value.
	 */
	private static com.lanronia.ems.config.intf.bean.Refinement refinement(int type, String value) {
		RefinementType refinementType = new RefinementType();
		refinementType.setRefinementTypeId(type);
		com.lanronia.ems.config.intf.bean.Refinement refinement = new com.lanronia.ems.config.intf.bean.Refinement();
		refinement.setRefinementType(refinementType);
		refinement.setValue(value);
		return refinement;
	}

	private static ComparisonItem systemItem(int systemId) {
		ComparisonItem item = new ComparisonItem();
		// Item type 1 with the system id; it is used for the comparison's source and for the run's
		// item.
		item.setItemType(1);
		item.setSystemId(systemId);
		return item;
	}

	private static BaseImportableJobInfo info(String name, EnumJobType type, Object job) {
		// Every info is for a 4.0.x job bound for project Legacy; the container gets only the name
		// and the type.
		BaseImportableJobInfo info = new BaseImportableJobInfo(name, ApplicationVersion.CM_4_0_X,
				new BaseImportableJobInfoContainer(name, type, null, null, null));
		info.setJobToImport(job);
		info.setProject("Legacy");
		return info;
	}

	/**
	 * Model version with the given properties in the archive of its detail and a run date of 5000
	 * ms; callers link it to a job.
	 */
	private static ConfigurationArchiveJobVersion version(ArchiveConfigurationProperty... properties) {
		ConfigurationPropertyArchive archive = ConfigArchiveFactory.eINSTANCE.createConfigurationPropertyArchive();
		archive.getArchiveProperties().addAll(Arrays.asList(properties));
		ConfigurationArchiveJobVersionDetail detail = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJobVersionDetail();
		detail.setConfigurationPropertyArchive(archive);
		ConfigurationArchiveJobVersion version = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJobVersion();
		version.setChangeJobResultDetail(detail);
		version.setRunDate(new Date(5000));
		return version;
	}

	private static ArchiveConfigurationProperty property(String name, String value) {
		ArchiveConfigurationProperty property = ConfigArchiveFactory.eINSTANCE.createArchiveConfigurationProperty();
		// Identifier and name are both the given name; every property has source settings and type
		// NUMERIC.
		property.setPropertyIdentifier(name);
		property.setPropertyName(name);
		property.setSourceIdentifier("settings");
		property.setSourceName("Settings");
		property.setPropertyType("NUMERIC");
		property.setValue(value);
		return property;
	}

	private static Map<String, String> values(ConfigurationPropertyArchive archive) {
		// A TreeMap sorts by identifier so the printed map is stable; a repeated identifier keeps
		// its last value.
		Map<String, String> values = new TreeMap<String, String>();
		for (ArchiveConfigurationProperty property : archive.getArchiveProperties()) {
			values.put(property.getPropertyIdentifier(), property.getValue());
		}
		return values;
	}

	private static void registerServer(String uid, String name) throws Exception {
		// Checked first, so a second call with a known uid adds nothing.
		if (ETDatasourceManager.getInstance().getServerIdentifier(uid) == null) {
			ETDatasourceManager.getInstance().getServerManager()
					.addServer(new ServerIdentifier(uid, name, EnumServerType.JDBC, new ServerOptionList()), null);
		}
	}

	/** @return the folder the project keeps its configuration jobs in */
	private static File project(String name) {
		ProjectsManager manager = new ProjectsManager(name);
		// Creates the project, then returns the location of its folder for the CAJ extension,
		// where roundTrip and repository also look for .ccj files.
		manager.createCurrentProject();
		return manager.getFolder(EnumResourceExtension.CAJ.getExtension()).getLocation().toFile();
	}

	private static void refresh() throws Exception {
		// Refreshes the whole workspace tree so files written outside the workspace API become
		// visible.
		ResourcesPlugin.getWorkspace().getRoot().refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
	}

	private static ChangeJobItem<?> item(String uid) {
		ChangeJobDatasourceItem item = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		// A data source item known only by its unique identifier.
		item.setUniqueIdentifier(uid);
		return item;
	}

	private static HashMapImportableIdentifier identifier(String job, String... results) {
		HashMapImportableIdentifier identifier = new HashMapImportableIdentifier();
		// Maps the job name to the set of result names; repeated result names collapse into one.
		identifier.put(job, new HashSet<String>(Arrays.asList(results)));
		return identifier;
	}

	/** @return the job as its file holds it, read apart from the program's resources */
	private static Object read(File file) {
		ResourceSet resources = new ResourceSetImpl();
		// "*" maps every file extension to the XMI factory, so .caj and .ccj load without the
		// program's registrations. Versions in other files resolve through this same set, which is
		// why their eResource URIs can be reported.
		resources.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		// Loads the file and returns its first root object.
		return resources.getResource(URI.createFileURI(file.getAbsolutePath()), true).getContents().get(0);
	}
}
