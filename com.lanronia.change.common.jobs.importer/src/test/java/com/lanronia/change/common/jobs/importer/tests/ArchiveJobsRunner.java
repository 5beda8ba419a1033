/*
 * apply turns a scenario name into a map of what that scenario observed. It starts the job index
 * once, runs the matching scenario method, and converts any failure into a text entry under
 * "error", so the caller always gets a map back. The scenarios share the running workspace, its
 * projects and the data source registry. registerServer therefore skips a unique identifier that
 * is already known, so a scenario can run after others. Jobs are written as EMF resources through
 * ChangeEMFUtil. read loads them again in a separate XMI resource set, and describe reduces each
 * one to a single string, so the caller compares only plain strings, lists and booleans.
 */
package com.lanronia.change.common.jobs.importer.tests;

import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.jobs.exporter.model.Exporter;
import com.lanronia.change.common.jobs.exporter.model.ExporterFactory;
import com.lanronia.change.common.jobs.importable.HashMapImportableIdentifier;
import com.lanronia.change.common.jobs.importable.ImportableIdentifier;
import com.lanronia.change.common.jobs.importer.manager.ImporterFactory;
import com.lanronia.change.common.jobs.importer.manager.ManagerProvider;
import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoContainer;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoManager;
import com.lanronia.change.common.jobs.importer.model.ZipImportJobsManager;
import com.lanronia.change.common.jobs.importer.ui.wizard.WorkspaceImportModel;
import com.lanronia.change.common.jobs.importer.ui.wizard.populator.WorkspaceImportJobsPopulator;
import com.lanronia.change.common.jobs.importer.ui.wizard.populator.ZipImportJobsPopulator;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.importer.util.DuplicateResourceVerifier;
import com.lanronia.change.common.jobs.importer.zip.Importer;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.model.EnumJobOptionType;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.LegacyOption;
import com.lanronia.change.common.jobs.model.options.OptionsFactory;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerFolder;
import com.lanronia.dbconnection.manager.ServerManager;
import com.lanronia.dbconnection.manager.ServerOptionList;
import com.lanronia.dbconnection.manager.framework.ServerManagerImpl;
import com.lanronia.ems.config.intf.bean.Comparison;
import com.lanronia.ems.config.intf.bean.ComparisonItem;
import com.lanronia.ems.config.intf.bean.ComparisonType;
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.lucene.analysis.core.KeywordAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field.Store;
import org.apache.lucene.document.StringField;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.store.FSDirectory;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Runs inside the OSGi framework that ArchiveJobsTest starts (this bundle is a fragment of the
 * importer plug-in): jobs of a workspace project written to an archive and read back into other
 * projects, an archive's data sources registered, and the 4.0 repository's comparisons imported
 * as jobs. Each scenario answers what it found, by name.
 */
public class ArchiveJobsRunner implements Function<String, Map<String, Object>> {

	/**
	 * Static, and set only inside the synchronized startIndex, so the index starts at most once
	 * for all scenarios run by this class.
	 */
	private static boolean indexStarted;

	/**
	 * An unknown scenario name runs nothing, and the answer is an empty map.
	 */
	public Map<String, Object> apply(String scenario) {
		Map<String, Object> outcome = new HashMap<String, Object>();
		try {
			startIndex();
			if ("roundTrip".equals(scenario)) {
				roundTrip(outcome);
			} else if ("archiveDataSources".equals(scenario)) {
				archiveDataSources(outcome);
			} else if ("olderComparisons".equals(scenario)) {
				olderComparisons(outcome);
			} else if ("workspaceOptions".equals(scenario)) {
				workspaceOptions(outcome);
			}
		} catch (Throwable t) {
			// The whole cause chain is written out, each throwable followed by its stack frames,
			// so the caller sees the root failure as plain text.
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
		// Checking and setting the flag under the class lock keeps two concurrent scenarios from
		// both calling startup.
		if (!indexStarted) {
			IndexManager.INSTANCE.startup(true);
			indexStarted = true;
		}
	}

	/** Exports a job with two of its results and its data source, and imports it twice. */
	private void roundTrip(Map<String, Object> outcome) throws Exception {
		// Production is the folder the server is put in. If uid-prod is already registered from an
		// earlier run, nothing changes.
		registerServer("uid-prod", "PROD", "Production");
		File exportFolder = project("Export");
		ChangeJob nightly = job("Nightly", "Export", "uid-prod");
		// Run dates of 4000 and 5000 ms. Each detail goes to its own file under .results/Nightly
		// in the export project.
		nightly.getResults().add(result(new Date(4000), "Run 0", new File(exportFolder, ".results/Nightly/run0.xml")));
		nightly.getResults().add(result(new Date(5000), "Run 1", new File(exportFolder, ".results/Nightly/run1.xml")));
		save(nightly, new File(exportFolder, "Nightly.scj"));
		// The files were written with java.io, so the workspace is refreshed before the exporters
		// look for them.
		refresh();

		// as the export wizard runs the exporters of the chosen jobs and results, then zips them
		File workspace = ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile();
		// Gives the INI exporter a version file to take from the workspace metadata.
		Files.write(new File(workspace, ".metadata/version.ini").toPath(), "version=1\n".getBytes(StandardCharsets.UTF_8));
		File zip = new File(workspace.getParentFile(), "jobs.zip");
		Exporter<ImportableIdentifier> jobs = ExporterFactory.getInstance().getExporter(EnumResourceExtension.SCJ);
		jobs.setLocation(zip.getAbsolutePath());
		jobs.setProject("Export");
		// Maps the job to export to the names of its results to export, here both runs.
		jobs.setIdentifier(identifier("Nightly", "Run 0", "Run 1"));
		Exporter<ImportableIdentifier> version = ExporterFactory.getInstance().getExporter(EnumResourceExtension.INI);
		version.setLocation(zip.getAbsolutePath());
		// Both exporters write to the archive location before anything is zipped. The folder that
		// is zipped is named jobs, matching jobs.zip, and lies beside it.
		jobs.export();
		version.export();
		CommonUtils.zipFile(new File(zip.getParentFile(), "jobs"));
		List<String> entries = new ArrayList<String>();
		// Entry names are collected inside try-with-resources, so the archive is closed before the
		// import opens it.
		try (ZipFile archive = new ZipFile(zip)) {
			for (ZipEntry entry : Collections.list(archive.entries())) {
				entries.add(entry.getName());
			}
		}
		// Sorted, so the outcome does not depend on the order of entries in the zip.
		Collections.sort(entries);
		outcome.put("archive", entries);

		// as the import wizard offers the archive's jobs and imports the chosen ones and results
		File importFolder = project("Import");
		// The same job is imported twice into one project. The second round clashes with the
		// first, which shows up in renamed1 and in the file Nightly_1.scj.
		for (int i = 0; i < 2; i++) {
			// A new model and a new verifier each round, so each one sees the project as it stands
			// after the previous round's refresh.
			WorkspaceImportModel model = new WorkspaceImportModel();
			model.setWorkspace(ApplicationVersion.getMostRecentVersion(), zip);
			DuplicateResourceVerifier verifier = new DuplicateResourceVerifier("Import");
			List<String> offered = new ArrayList<String>();
			// "offered" is overwritten each round, so only the last round's list is kept.
			for (Object job : new ZipImportJobsPopulator(model, "Import", verifier).getChangeJobs(EnumResourceExtension.SCJ)) {
				offered.add(((ChangeJob) job).getName());
			}
			outcome.put("offered", offered);
			Importer<ImportableIdentifier> importer = ImporterFactory.getInstance().getImporter(EnumResourceExtension.SCJ);
			importer.setLocation(zip.getAbsolutePath());
			importer.setProject("Import");
			// Only Run 1 of the two exported results is chosen, so the imported job should carry
			// one result.
			importer.setIdentifier(identifier("Nightly", "Run 1"));
			importer.setVerifier(verifier);
			ZipImportJobsManager manager = new ZipImportJobsManager(model, "Import");
			manager.doImport(Collections.singletonList(importer), new NullProgressMonitor());
			// Removes what the import unzipped. unzipLeft later records whether the jobs folder
			// still exists.
			manager.deleteUnzip();
			// Kept per round, so the name given to the clashing second import can be compared with
			// the first.
			outcome.put("renamed" + i, importer.getImportedIdentifier());
			// Makes the files imported in this round visible in the workspace before the next
			// round checks for duplicates.
			refresh();
		}
		outcome.put("imported", describe(read(new File(importFolder, "Nightly.scj"))));
		outcome.put("importedAgain", describe(read(new File(importFolder, "Nightly_1.scj"))));
		// Lists the result detail files that the two imports left in the project, by path below
		// .results.
		outcome.put("resultFiles", files(new File(importFolder, ".results")));
		outcome.put("unzipLeft", new File(zip.getParentFile(), "jobs").exists());
	}

	/**
	 * Imports an archive (already unzipped) whose jobs use a data source this workspace knows and
	 * one it does not know.
	 */
	private void archiveDataSources(Map<String, Object> outcome) throws Exception {
		// Registered with no folder. Both the archive and this workspace then hold uid-known,
		// which the "known" list checks.
		registerServer("uid-known", "KNOWN", null);
		// No zip is written: jobs and data sources are laid out under the folder other, beside the
		// workspace, and the model is later pointed at other.zip.
		File archive = new File(ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile().getParentFile(), "other");
		File datasources = new File(archive, EnumResourceExtension.DSD.getDirectory());
		// One .dsd file per data source, named after its unique identifier. The archived server
		// sits in the nested folder Archived/EU and has a host name option, both of which
		// "registered" reports.
		ServerManagerImpl exported = new ServerManagerImpl(new File(datasources, "uid-archived.dsd"));
		ServerFolder folder = exported.createServerFolder(exported.createServerFolder(exported.getRootFolder(), "Archived"), "EU");
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("HostName", "db.example.org");
		exported.addServer(new ServerIdentifier("uid-archived", "ARCHIVED", EnumServerType.JDBC, options), folder);
		// The known server is written into the archive too, at its root, so the import meets a
		// data source this workspace already has.
		new ServerManagerImpl(new File(datasources, "uid-known.dsd"))
				.addServer(new ServerIdentifier("uid-known", "KNOWN", EnumServerType.JDBC, new ServerOptionList()), null);
		File jobs = new File(archive, EnumResourceExtension.SCJ.getDirectory());
		ChangeJob weekly = job("Weekly", "Export", "uid-archived");
		// The source uses the unknown data source and the target uses the known one, so one job
		// needs both handled.
		weekly.getTargetItems().add(item("uid-known"));
		save(weekly, new File(jobs, "Weekly.scj"));

		File importFolder = project("Import");
		WorkspaceImportModel model = new WorkspaceImportModel();
		model.setWorkspace(ApplicationVersion.getMostRecentVersion(), new File(archive.getPath() + ".zip"));
		Importer<ImportableIdentifier> importer = ImporterFactory.getInstance().getImporter(EnumResourceExtension.SCJ);
		// The location is what the model reports as its workspace, not the zip path passed in.
		importer.setLocation(model.getWorkspace().getAbsolutePath());
		importer.setProject("Import");
		importer.setIdentifier(identifier("Weekly"));
		importer.setVerifier(new DuplicateResourceVerifier("Import"));
		new ZipImportJobsManager(model, "Import").doImport(Collections.singletonList(importer), new NullProgressMonitor());

		ServerManager servers = ETDatasourceManager.getInstance().getServerManager();
		// Looked up by name. The result gives unique identifier, folder path and host name, or
		// null if the import did not register it.
		ServerIdentifier registered = servers.getServer("ARCHIVED");
		outcome.put("registered", registered == null ? null
				: registered.getUniqueIdentifier() + " " + path(servers.getServerFolder(registered)) + " "
						+ registered.getHostName());
		// Every server named KNOWN is collected, so a second registration of it would show as a
		// second entry.
		List<String> known = new ArrayList<String>();
		for (Object server : servers.getAllServers()) {
			if ("KNOWN".equals(((ServerIdentifier) server).getName())) {
				known.add(((ServerIdentifier) server).getUniqueIdentifier());
			}
		}
		outcome.put("known", known);
		outcome.put("imported", describe(read(new File(importFolder, "Weekly.scj"))));
	}

	/** Lists the schema compare options of another workspace, as its index holds them. */
	private void workspaceOptions(Map<String, Object> outcome) throws Exception {
		// A folder named source beside the workspace is filled as a second workspace: one option
		// file and an index that lists it.
		File workspace = new File(ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile().getParentFile(), "source");
		File file = new File(workspace, "Options/Strict.sco");
		file.getParentFile().mkdirs();
		// Saved as Options/Strict.sco through the same EMF helper that writes jobs.
		LegacyOption option = OptionsFactory.eINSTANCE.createLegacyOption();
		option.setName("Strict");
		Resource resource = ChangeEMFUtil.createResource(file.getPath());
		resource.getContents().add(option);
		resource.save(Collections.EMPTY_MAP);
		// The populator should find the option through this document, so TYPE must be the option
		// type and URI must be the saved resource's URI.
		Document document = new Document();
		document.add(new StringField(EnumChangeJobDocumentFields.TYPE.toString(), EnumJobOptionType.SCHEMA_COMPARE_OPTION.toString(), Store.YES));
		document.add(new StringField(EnumChangeJobDocumentFields.URI.toString(), resource.getURI().toString(), Store.YES));
		File index = new File(workspace, ".metadata/.plugins/com.lanronia.change.common.index/Index");
		// Closing the writer at the end of the try block commits the document, so a reader opened
		// later sees it.
		try (IndexWriter writer = new IndexWriter(FSDirectory.open(index.toPath()), new IndexWriterConfig(new KeywordAnalyzer()))) {
			writer.addDocument(document);
		}

		WorkspaceImportModel model = new WorkspaceImportModel();
		model.setWorkspace(ApplicationVersion.getMostRecentVersion(), workspace);
		List<String> offered = new ArrayList<String>();
		for (Object object : new WorkspaceImportJobsPopulator(model, "Import", new DuplicateResourceVerifier("Import")).getChangeJobs(EnumResourceExtension.SCO)) {
			offered.add(((AbstractOption) object).getName());
		}
		outcome.put("offered", offered);
	}

	/** Lists and imports the schema comparisons of a 4.0 repository. */
	private void olderComparisons(Map<String, Object> outcome) throws Exception {
		// SALES is the server name, matching the name given to the 4.0 system below.
		registerServer("uid-sales", "SALES", null);
		File legacyFolder = project("Legacy");
		// a job of that name is in the project already
		save(job("Weekly", "Legacy", "uid-sales"), new File(legacyFolder, "Weekly.scj"));
		refresh();

		// Written out in full because System alone would mean java.lang.System.
		com.lanronia.ems.core.intf.bean.System sales = new com.lanronia.ems.core.intf.bean.System();
		sales.setSystemId(7);
		sales.setName("SALES");
		// Two comparison types. Only the comparisons of the first are read back as job files; the
		// one named Data only has the second.
		ComparisonType schema = new ComparisonType();
		schema.setComparisonTypeId(2);
		ComparisonType data = new ComparisonType();
		data.setComparisonTypeId(3);
		// The name contains < and >. The outcome reads the job from the file Sales _2prod_3.scj.
		Comparison nightly = comparison("Sales <prod>", schema);
		nightly.setDescription("prod against test");
		// Created at 1000 ms and last compared at 9000 ms, which describe shows as the created and
		// run times.
		nightly.setCreateDate(new Date(1000));
		nightly.setLastComparisonDate(new Date(9000));
		nightly.setComparisonItem(system(1, 7));
		nightly.getComparisonItems().add(system(1, 7));
		// an archive version target, which a schema comparison job does not take over
		nightly.getComparisonItems().add(system(2, null));
		// Overrides the FALSE set by comparison(), so describe is expected to add ", compliance".
		nightly.setIsCompliance(Boolean.TRUE);
		Comparison weekly = comparison("Weekly", schema);
		weekly.setComparisonItem(system(1, 7));
		// All records are written as one list into the repository file that PersistenceManager
		// names.
		List<Object> records = new ArrayList<Object>(Arrays.asList(sales, nightly, weekly, comparison("Data only", data)));
		File repository = PersistenceManager.getInstance().getRepositoryFile();
		repository.getParentFile().mkdirs();
		// Closing the encoder ends the XML document and closes the file before the managers read
		// it.
		try (XMLEncoder encoder = new XMLEncoder(new FileOutputStream(repository))) {
			encoder.writeObject(records);
		}

		// as the workspace import wizard finds the managers of 4.0 jobs and imports what they offer
		List<String> offered = new ArrayList<String>();
		// Shared by all managers, so each importJobs call receives every job chosen so far.
		Set<IImportableJobInfo> chosen = new LinkedHashSet<IImportableJobInfo>();
		for (IImportableJobInfoManager manager : new ManagerProvider().getManagers(ApplicationVersion.CM_4_0_X)) {
			// Each offered job is recorded as container name and job name.
			for (IImportableJobInfoContainer container : manager.getImportableJobs(null)) {
				for (IImportableJobInfo info : container.getImportableJobs()) {
					offered.add(container.getName() + ": " + info.getName());
					// Every offered job is imported into the Legacy project.
					info.setProject("Legacy");
					chosen.add(info);
				}
			}
			manager.importJobs(chosen, new NullProgressMonitor());
		}
		outcome.put("offered", offered);
		outcome.put("nightly", describe(read(new File(legacyFolder, "Sales _2prod_3.scj"))));
		outcome.put("weekly", describe(read(new File(legacyFolder, "Weekly_1.scj"))));
	}

	/**
	 * Compliance defaults to FALSE; nightly sets it to TRUE.
	 */
	private static Comparison comparison(String name, ComparisonType type) {
		Comparison comparison = new Comparison();
		comparison.setName(name);
		comparison.setComparisonType(type);
		comparison.setIsCompliance(Boolean.FALSE);
		return comparison;
	}

	/**
	 * The system id may be null, as in the archive version target.
	 */
	private static ComparisonItem system(int itemType, Integer systemId) {
		ComparisonItem item = new ComparisonItem();
		item.setItemType(itemType);
		item.setSystemId(systemId);
		return item;
	}

	/**
	 * Returns at once if the unique identifier is already registered. A named folder is looked up
	 * under the root and created only if it is missing; a null name adds the server at the root.
	 */
	private static void registerServer(String uid, String name, String folderName) throws Exception {
		ServerManager servers = ETDatasourceManager.getInstance().getServerManager();
		if (ETDatasourceManager.getInstance().getServerIdentifier(uid) != null) {
			return;
		}
		ServerFolder folder = null;
		if (folderName != null) {
			folder = servers.getRootFolder().getSubFolder(folderName);
			if (folder == null) {
				folder = servers.createServerFolder(servers.getRootFolder(), folderName);
			}
		}
		servers.addServer(new ServerIdentifier(uid, name, EnumServerType.JDBC, new ServerOptionList()), folder);
	}

	/** @return the folder the project keeps its comparison jobs in */
	private static File project(String name) {
		// The project is created first, so that its folder for comparison jobs can be resolved.
		ProjectsManager manager = new ProjectsManager(name);
		manager.createCurrentProject();
		return manager.getFolder(EnumResourceExtension.SCJ.getExtension()).getLocation().toFile();
	}

	/**
	 * Refreshes the whole workspace, to infinite depth, from what is on disk.
	 */
	private static void refresh() throws Exception {
		ResourcesPlugin.getWorkspace().getRoot().refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
	}

	private static ChangeJobDatasourceItem item(String uid) {
		ChangeJobDatasourceItem item = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		item.setUniqueIdentifier(uid);
		return item;
	}

	/**
	 * A schema comparison job with description "<name> comparison", created at 1000 ms, with the
	 * given data source as its source and no targets.
	 */
	private static ChangeJob job(String name, String project, String sourceUid) {
		ChangeJob job = ChangeJobFactory.eINSTANCE.createChangeJob();
		job.setName(name);
		job.setProject(project);
		job.setJobType(EnumJobType.SCHEMA_COMPARE_LITERAL);
		job.setDescription(name + " comparison");
		job.setCreationDate(new Date(1000));
		job.setSourceItem(item(sourceUid));
		return job;
	}

	/** A result, with its detail in its own file. */
	private static ChangeJobResult<ChangeJobResultDetail> result(Date runDate, String name, File detailFile) throws Exception {
		// The detail is saved into its own file before it is attached, so the job refers to it in
		// that file and describe can print where it is.
		ChangeJobResult<ChangeJobResultDetail> result = ChangeJobFactory.eINSTANCE.createChangeJobResult();
		result.setRunDate(runDate);
		result.setResultName(name);
		ChangeJobResultDetail detail = ChangeJobFactory.eINSTANCE.createChangeJobResultDetail();
		Resource resource = ChangeEMFUtil.createResource(detailFile.getPath());
		resource.getContents().add(detail);
		resource.save(Collections.EMPTY_MAP);
		result.setChangeJobResultDetail(detail);
		return result;
	}

	private static void save(ChangeJob job, File file) throws Exception {
		// Creates any missing parent folders, such as the job folder of an archive laid out by
		// hand.
		file.getParentFile().mkdirs();
		Resource resource = ChangeEMFUtil.createResource(file.getPath());
		resource.getContents().add(job);
		resource.save(Collections.EMPTY_MAP);
	}

	/** @return the job as the file holds it, read apart from the program's resources */
	private static ChangeJob read(File file) {
		// A missing file gives null, and describe passes that null through to the outcome.
		if (!file.isFile()) {
			return null;
		}
		// A fresh resource set with the XMI factory registered for every extension reads the file
		// without the program's own resource setup. get(0) is the first root object, the job.
		ResourceSet resources = new ResourceSetImpl();
		resources.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		return (ChangeJob) resources.getResource(URI.createFileURI(file.getAbsolutePath()), true).getContents().get(0);
	}

	/** @return name, project, description, compliance, dates, items and results of the job */
	private static String describe(ChangeJob job) {
		// Null in gives null out, so a missing file shows as null in the outcome.
		if (job == null) {
			return null;
		}
		StringBuilder text = new StringBuilder(job.getName()).append(" in ").append(job.getProject()).append(": ")
				.append(job.getDescription()).append(job.isComplianceJob() ? ", compliance" : "").append(", created ")
				.append(time(job.getCreationDate())).append(", run ").append(time(job.getRunDate())).append(", source ")
				.append(uid(job.getSourceItem())).append(", targets [");
		for (ChangeJobItem<?> target : job.getTargetItems()) {
			text.append(uid(target)).append(' ');
		}
		text.append("], results [");
		for (ChangeJobResult<?> result : job.getResults()) {
			text.append(result.getResultName());
			if (result.getChangeJobResultDetail() != null) {
				// The detail's URI is made relative to the job file's URI, so the text shows where
				// the detail lies next to the job and not its absolute path.
				text.append(" at ").append(result.getChangeJobResultDetail().eResource().getURI().deresolve(job.eResource().getURI()));
			}
			text.append("; ");
		}
		return text.append("]").toString();
	}

	private static String time(Date date) {
		// Milliseconds since the epoch, or "never" when the date is null.
		return date == null ? "never" : String.valueOf(date.getTime());
	}

	private static String uid(ChangeJobItem<?> item) {
		// Data source items print their unique identifier; any other item prints its string form.
		return item instanceof ChangeJobDatasourceItem ? ((ChangeJobDatasourceItem) item).getUniqueIdentifier() : String.valueOf(item);
	}

	/**
	 * One job name mapped to the set of its result names. With no results given, the set is empty.
	 */
	private static HashMapImportableIdentifier identifier(String job, String... results) {
		HashMapImportableIdentifier identifier = new HashMapImportableIdentifier();
		identifier.put(job, new HashSet<String>(Arrays.asList(results)));
		return identifier;
	}

	private static String path(ServerFolder folder) {
		// Walks up to the root, which has no parent and adds nothing, so a server in Archived/EU
		// gives "/Archived/EU" and one at the root gives "".
		return folder == null || folder.getParent() == null ? "" : path(folder.getParent()) + "/" + folder;
	}

	/** @return the files below the folder, by their path in it */
	private static List<String> files(File folder) {
		List<String> names = new ArrayList<String>();
		collect(folder, "", names);
		// The TreeSet sorts the paths, so the list does not depend on the order in which files are
		// listed.
		return new ArrayList<String>(new TreeSet<String>(names));
	}

	private static void collect(File folder, String prefix, List<String> names) {
		// listFiles gives null for a missing folder, which then adds nothing rather than failing.
		File[] children = folder.listFiles();
		if (children != null) {
			for (File child : children) {
				if (child.isDirectory()) {
					collect(child, prefix + child.getName() + "/", names);
				} else {
					names.add(prefix + child.getName());
				}
			}
		}
	}
}
