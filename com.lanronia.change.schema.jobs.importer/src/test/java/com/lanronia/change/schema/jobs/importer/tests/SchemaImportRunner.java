/*
 * Runs one named scenario of the schema job importers per call inside the running platform, and
 * answers what it found as strings and lists under fixed keys. apply picks the scenario. The two
 * legacy scenarios write a legacy XML job beside the workspace, read it through the legacy
 * application's reader into a project, then read the written .scj file back with plain EMF.
 * roundTrip saves a job, exports it to a zip with a workspace version file, and imports it into
 * another project as the wizards do. Data sources are registered once per identifier and the index
 * is started once, so scenarios can follow each other in one framework.
 */
package com.lanronia.change.schema.jobs.importer.tests;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.jobs.exporter.model.Exporter;
import com.lanronia.change.common.jobs.exporter.model.ExporterFactory;
import com.lanronia.change.common.jobs.importable.HashMapImportableIdentifier;
import com.lanronia.change.common.jobs.importable.ImportableIdentifier;
import com.lanronia.change.common.jobs.importer.manager.ImporterFactory;
import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.model.ZipImportJobsManager;
import com.lanronia.change.common.jobs.importer.ui.wizard.WorkspaceImportModel;
import com.lanronia.change.common.jobs.importer.ui.wizard.populator.ZipImportJobsPopulator;
import com.lanronia.change.common.jobs.importer.util.DuplicateResourceVerifier;
import com.lanronia.change.common.jobs.importer.zip.Importer;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.model.options.LegacyOption;
import com.lanronia.change.common.jobs.model.options.OptionSet;
import com.lanronia.change.common.jobs.model.options.OptionsFactory;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.mapping.emf.model.MappingFactory;
import com.lanronia.change.schema.comparison.util.SchemaComparisonSaveService;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonFactory;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.util.CMJobStructure;
import com.lanronia.change.common.mapping.emf.model.MappingHint;
import com.lanronia.change.common.mapping.emf.model.MappingSpecification;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.refinements.Refinement;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel;
import com.lanronia.change.schema.jobs.importer.CMImportListener;
import com.lanronia.change.schema.jobs.importer.utils.LegacyChangeManagerApplication;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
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

/**
 * Runs inside the OSGi framework that SchemaImportTest starts (this bundle is a fragment of the
 * schema job importer plug-in): schema jobs imported into a workspace project. Each scenario
 * answers what it found, by name.
 */
public class SchemaImportRunner implements Function<String, Map<String, Object>> {

	/**
	 * Shared by every call in this class loader; startIndex sets it so that the index manager is
	 * started at most once.
	 */
	private static boolean indexStarted;

	/** A comparison job of the legacy Change Manager, as it exports its jobs to XML. */
	private static final String LEGACY_COMPARISON = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<xmi:XMI xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\">\n"
			+ " <SchemaComparisonJob name=\"Sales drift\">\n"
			+ "  <sourceItem systemId=\"DEV.sales\" platform=\"SQLServer\"/>\n"
			+ "  <targetItems systemId=\"QA.sales_qa\" platform=\"SQLServer\"/>\n"
			+ "  <userHints type=\"OWNER\" scope=\"SPECIFIC\"><objectIdentifier name=\"dbo\" catalog=\"sales\"/></userHints>\n"
			+ "  <userHints type=\"OBJECTTYPE\"><objectIdentifier type=\"Table\"/></userHints>\n"
			+ "  <optionsModel>\n"
			+ "   <options name=\"Nightly options\"/>\n"
			+ "   <categories name=\"COMPARE\" displayName=\"Compare\">\n"
			+ "    <options name=\"IgnoreComments\" displayName=\"Ignore comments\" value=\"true\"/>\n"
			+ "    <options name=\"IgnoreOwners\" displayName=\"Ignore owners\" value=\"false\"/>\n"
			+ "   </categories>\n"
			+ "  </optionsModel>\n"
			+ "  <mappingSpecifications targetId=\"QA\">\n"
			+ "   <options key=\"1\" value=\"true\"/>\n"
			+ "   <mappingHints><sourcePath>User.dbo</sourcePath><targetPath>User.qa</targetPath></mappingHints>\n"
			+ "  </mappingSpecifications>\n"
			+ " </SchemaComparisonJob>\n"
			+ "</xmi:XMI>\n";

	/**
	 * A legacy comparison job with an owner name the parser hands over in pieces (around an
	 * entity), a userHints block without a type, a type hint that names only an owner and an
	 * instance hint whose type has no selection hint.
	 */
	private static final String LEGACY_HINTS = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<xmi:XMI xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\">\n"
			+ " <SchemaComparisonJob name=\"Hints\">\n"
			+ "  <sourceItem systemId=\"DEV.sales\" platform=\"SQLServer\"/>\n"
			+ "  <targetItems systemId=\"QA.sales_qa\" platform=\"SQLServer\"/>\n"
			+ "  <userHints><objectIdentifier name=\"dbo\" catalog=\"sales\"/></userHints>\n"
			+ "  <userHints type=\"OBJECTTYPE\"><owner name=\"dbo\" type=\"User\"/></userHints>\n"
			+ "  <userHints type=\"OBJECTINSTANCE\"><objectIdentifier name=\"orders\" catalog=\"sales\" type=\"Table\" schema=\"dbo\"/></userHints>\n"
			+ "  <mappingSpecifications targetId=\"QA\">\n"
			+ "   <options key=\"1\" value=\"true\"/>\n"
			+ "   <mappingHints><sourcePath>User.R&amp;D</sourcePath><targetPath>User.qa</targetPath></mappingHints>\n"
			+ "  </mappingSpecifications>\n"
			+ " </SchemaComparisonJob>\n"
			+ "</xmi:XMI>\n";

	/**
	 * An unknown scenario name answers an empty map, without an error.
	 */
	public Map<String, Object> apply(String scenario) {
		Map<String, Object> outcome = new HashMap<String, Object>();
		try {
			if ("legacy".equals(scenario)) {
				legacy(outcome);
			} else if ("legacyHints".equals(scenario)) {
				legacyHints(outcome);
			} else if ("roundTrip".equals(scenario)) {
				roundTrip(outcome);
			}
		} catch (Throwable t) {
			StringBuilder trace = new StringBuilder();
			// Walks the cause chain by hand and writes every frame of each cause, none left out,
			// into the string the test shows as its failure message.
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
	 * Writes a schema comparison job of a project to a job archive, as the export wizard runs the
	 * exporters of the chosen jobs and zips them, and imports it from there into another project, as
	 * the import wizard does with the job the user chose.
	 */
	private void roundTrip(Map<String, Object> outcome) throws Exception {
		// The index is started before the first save; only roundTrip starts it.
		startIndex();
		// The job's source and target items name these two identifiers, and the outcome reports
		// them back after the import.
		register("uid-dev", "DEV");
		register("uid-qa", "QA");
		new ProjectsManager("Export").createCurrentProject();
		SchemaComparisonJob nightly = SchemaComparisonFactory.eINSTANCE.createSchemaComparisonJob();
		nightly.setName("Nightly");
		nightly.setProject("Export");
		nightly.setDescription("dev against qa");
		nightly.setSourceItem(item("uid-dev"));
		nightly.getTargetItems().add(item("uid-qa"));
		// One option set with a single COMPARE category holding IgnoreComments set to true, found
		// again by name in the imported job.
		OptionsModel options = OptionsFactory.eINSTANCE.createOptionsModel();
		OptionSet set = OptionsFactory.eINSTANCE.createOptionSet();
		OptionCategory category = OptionsFactory.eINSTANCE.createOptionCategory();
		category.setName("COMPARE");
		LegacyOption ignoreComments = OptionsFactory.eINSTANCE.createLegacyOption();
		ignoreComments.setName("IgnoreComments");
		ignoreComments.setValue(Boolean.TRUE);
		category.getOptions().add(ignoreComments);
		set.getCategories().add(category);
		options.setOptions(set);
		nightly.setOptionsModel(options);
		// Saved with a refinement manager over the job and an empty mapping container; the outcome
		// later reports whether .refinements/Nightly.scr exists in the imported project.
		new SchemaComparisonSaveService(new RefinementManager(nightly), MappingFactory.eINSTANCE.createMappingContainer()).save(nightly,
				new NullProgressMonitor(), false, true);
		// Refreshed so the workspace model matches the files on disk before the exporters read
		// them.
		refresh();

		File workspace = ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile();
		// A workspace version file is written under .metadata before the INI exporter runs.
		Files.write(new File(workspace, ".metadata/version.ini").toPath(), "version=1\n".getBytes(StandardCharsets.UTF_8));
		File zip = new File(workspace.getParentFile(), "schema.zip");
		// The job exporter is given the archive location, the project and the job Nightly with no
		// results, as identifier builds it.
		Exporter<ImportableIdentifier> jobs = ExporterFactory.getInstance().getExporter(EnumResourceExtension.SCJ);
		jobs.setLocation(zip.getAbsolutePath());
		jobs.setProject("Export");
		jobs.setIdentifier(identifier("Nightly"));
		Exporter<ImportableIdentifier> workspaceVersion = ExporterFactory.getInstance().getExporter(EnumResourceExtension.INI);
		workspaceVersion.setLocation(zip.getAbsolutePath());
		// The job is exported before the workspace version file.
		jobs.export();
		workspaceVersion.export();
		// Zips the folder named schema beside the workspace; the schema.zip opened next has to be
		// what this produces.
		CommonUtils.zipFile(new File(zip.getParentFile(), "schema"));
		List<String> entries = new ArrayList<String>();
		try (ZipFile archive = new ZipFile(zip)) {
			for (ZipEntry entry : Collections.list(archive.entries())) {
				entries.add(entry.getName());
			}
		}
		// Sorted so the outcome does not depend on the order of entries in the archive.
		Collections.sort(entries);
		outcome.put("archive", entries);

		// A second project becomes current, and the import goes into it.
		new ProjectsManager("Import").createCurrentProject();
		WorkspaceImportModel model = new WorkspaceImportModel();
		// The import model reads the archive as a workspace of the most recent application
		// version.
		model.setWorkspace(ApplicationVersion.getMostRecentVersion(), zip);
		// One verifier is handed to both the populator and the importer.
		DuplicateResourceVerifier verifier = new DuplicateResourceVerifier("Import");
		List<String> offered = new ArrayList<String>();
		// The jobs the import wizard would offer from the archive, recorded by name.
		for (Object offeredJob : new ZipImportJobsPopulator(model, "Import", verifier).getChangeJobs(EnumResourceExtension.SCJ)) {
			offered.add(((SchemaComparisonJob) offeredJob).getName());
		}
		outcome.put("offered", offered);
		Importer<ImportableIdentifier> importer = ImporterFactory.getInstance().getImporter(EnumResourceExtension.SCJ);
		importer.setLocation(zip.getAbsolutePath());
		importer.setProject("Import");
		// Imports only the Nightly job, with no results.
		importer.setIdentifier(identifier("Nightly"));
		importer.setVerifier(verifier);
		ZipImportJobsManager manager = new ZipImportJobsManager(model, "Import");
		manager.doImport(Collections.singletonList(importer), new NullProgressMonitor());
		// Removes what the import unzipped, once the import is done.
		manager.deleteUnzip();
		refresh();

		// The imported job is read from the file the import wrote into the Import project's scj
		// folder.
		File folder = new ProjectsManager("Import").getFolder("scj").getLocation().toFile();
		SchemaComparisonJob imported = (SchemaComparisonJob) read(new File(folder, "Nightly.scj"));
		AbstractOption option = imported.getOptionsModel().getOptions().findOption("IgnoreComments");
		// One line tells the name, project, description, both data source identifiers, the option,
		// and whether the refinements file came along.
		outcome.put("job", imported.getName() + " in " + imported.getProject() + ": " + imported.getDescription() + ", source "
				+ ((ChangeJobDatasourceItem) imported.getSourceItem()).getUniqueIdentifier() + ", target "
				+ ((ChangeJobDatasourceItem) imported.getTargetItems().get(0)).getUniqueIdentifier() + ", " + option.getName() + "="
				+ option.getValue() + ", refinements " + new File(folder, ".refinements/Nightly.scr").isFile());
	}

	/**
	 * Synchronized so that two scenarios running at once cannot both start the index.
	 */
	private static synchronized void startIndex() {
		if (!indexStarted) {
			IndexManager.INSTANCE.startup(true);
			indexStarted = true;
		}
	}

	private static void refresh() throws Exception {
		// DEPTH_INFINITE refreshes every project, folder and file under the workspace root.
		ResourcesPlugin.getWorkspace().getRoot().refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
	}

	private static ChangeJobDatasourceItem item(String uid) {
		ChangeJobDatasourceItem item = ChangeJobFactory.eINSTANCE.createChangeJobDatasourceItem();
		item.setUniqueIdentifier(uid);
		return item;
	}

	private static HashMapImportableIdentifier identifier(String job, String... results) {
		HashMapImportableIdentifier identifier = new HashMapImportableIdentifier();
		// Maps the job name to the set of its result names; with none given, the set is empty.
		identifier.put(job, new HashSet<String>(Arrays.asList(results)));
		return identifier;
	}

	/**
	 * Reads a comparison job the legacy Change Manager exported as XML into a project, as the import
	 * of its jobs does once the legacy application wrote the file, and reads the job file written.
	 */
	private void legacy(Map<String, Object> outcome) throws Exception {
		register("uid-dev", "DEV");
		register("uid-qa", "QA");
		new ProjectsManager("Legacy").createCurrentProject();
		// The XML goes beside the workspace folder, named after the job.
		File xml = new File(ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile().getParentFile(), "Sales drift.xml");
		Files.write(xml.toPath(), LEGACY_COMPARISON.getBytes(StandardCharsets.UTF_8));
		// The structure carries the job name, the compare type, the XML file and the description
		// dev against qa; the other values are left null.
		CMJobStructure structure = new CMJobStructure("Sales drift", CMJobStructure.COMPARE_JOB_TYPE, xml.getPath(), null, null,
				null, null, "dev against qa", null, null, null);
		// The job is written into this project.
		structure.setProject("Legacy");
		List<String> refused = new ArrayList<String>();
		// Jobs the reader refuses are recorded by the Listener as name and message.
		new LegacyChangeManagerApplication().createJobImportFileReader(new Listener(refused))
				.readJobXMLFile(xml.toURI().toString(), structure, new NullProgressMonitor());
		outcome.put("refused", refused);

		// The filter keeps only the .scj files of the folder.
		File[] files = new ProjectsManager("Legacy").getFolder("scj").getLocation().toFile().listFiles((dir, name) -> name.endsWith(".scj"));
		// A single file is told by name; otherwise the whole list is stored.
		outcome.put("files", files.length == 1 ? files[0].getName() : Arrays.asList(files).toString());

		// With no file this throws, and apply stores the trace as the error.
		File file = files[0];
		// Read with plain EMF (see read), so the file's own contents are checked.
		SchemaComparisonJob job = (SchemaComparisonJob) read(file);
		outcome.put("job", job.getName() + ": " + job.getDescription() + ", source "
				+ ((ChangeJobDatasourceItem) job.getSourceItem()).getUniqueIdentifier() + ", target "
				+ ((ChangeJobDatasourceItem) job.getTargetItems().get(0)).getUniqueIdentifier());
		RefinementsModel refinements = job.getRefinementsModel();
		// Database and owner hints are told by catalog, name and scope, and type hints by their
		// object type.
		outcome.put("refinements", "databases " + names(refinements.getDatabaseHints()) + ", owners "
				+ names(refinements.getOwnerHints()) + ", types " + types(refinements.getTypeHints()));
		// Starts with the option set's name, then adds each category with its display name and
		// each of its options as name=value.
		StringBuilder options = new StringBuilder(job.getOptionsModel().getOptions().getName());
		for (OptionCategory category : job.getOptionsModel().getOptions().getCategories()) {
			options.append(" ").append(category.getName()).append(" (").append(category.getDisplayName()).append("):");
			for (AbstractOption option : category.getOptions()) {
				options.append(" ").append(option.getName()).append("=").append(option.getValue());
			}
		}
		outcome.put("options", options.toString());
		// Only the first mapping specification is told: its target ID, the option under key 1, and
		// each hint's source and target paths.
		MappingSpecification mapping = job.getMappingContainer().getMappingSpecifications().get(0);
		List<String> hints = new ArrayList<String>();
		for (MappingHint hint : mapping.getMappingHints()) {
			hints.add(hint.getSourcePath() + " -> " + hint.getTargetPaths());
		}
		// The options map is keyed by Integer, so the key is boxed to match.
		outcome.put("mapping", mapping.getTargetId() + " option 1=" + mapping.getOptions().get(Integer.valueOf(1)) + " " + hints);
	}

	/**
	 * Reads the legacy job with the hints above into a project, as the legacy import does, and
	 * answers its instance hints and its mapping.
	 */
	private void legacyHints(Map<String, Object> outcome) throws Exception {
		register("uid-dev", "DEV");
		register("uid-qa", "QA");
		new ProjectsManager("Hints").createCurrentProject();
		File xml = new File(ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile().getParentFile(), "Hints.xml");
		Files.write(xml.toPath(), LEGACY_HINTS.getBytes(StandardCharsets.UTF_8));
		// Same structure as in legacy, with the job Hints and its own description.
		CMJobStructure structure = new CMJobStructure("Hints", CMJobStructure.COMPARE_JOB_TYPE, xml.getPath(), null, null,
				null, null, "hints", null, null, null);
		structure.setProject("Hints");
		List<String> refused = new ArrayList<String>();
		new LegacyChangeManagerApplication().createJobImportFileReader(new Listener(refused))
				.readJobXMLFile(xml.toURI().toString(), structure, new NullProgressMonitor());
		outcome.put("refused", refused);

		File[] files = new ProjectsManager("Hints").getFolder("scj").getLocation().toFile().listFiles((dir, name) -> name.endsWith(".scj"));
		// The first .scj file of the project; with none, this throws and becomes the error.
		SchemaComparisonJob job = (SchemaComparisonJob) read(files[0]);
		outcome.put("instances", names(job.getRefinementsModel().getInstanceHints()));
		MappingSpecification mapping = job.getMappingContainer().getMappingSpecifications().get(0);
		List<String> hints = new ArrayList<String>();
		for (MappingHint hint : mapping.getMappingHints()) {
			hints.add(hint.getSourcePath() + " -> " + hint.getTargetPaths());
		}
		// Hints come out as source path -> target paths; under XML rules the &amp; entity in the
		// source path reads as User.R&D.
		outcome.put("mapping", hints.toString());
	}

	/**
	 * Each refinement is told as its identifier's catalog and name joined by a dot, followed by
	 * its scope.
	 */
	private static List<String> names(List<Refinement> refinements) {
		List<String> names = new ArrayList<String>();
		for (Refinement refinement : refinements) {
			names.add(refinement.getObjectIdentifier().getCatalog() + "." + refinement.getObjectIdentifier().getName() + " "
					+ refinement.getScope());
		}
		return names;
	}

	private static List<String> types(List<Refinement> refinements) {
		List<String> types = new ArrayList<String>();
		for (Refinement refinement : refinements) {
			// String.valueOf turns a missing type into the word null instead of failing.
			types.add(String.valueOf(refinement.getObjectIdentifier().getType_()));
		}
		return types;
	}

	private static final class Listener implements CMImportListener {

		private final List<String> refused;

		Listener(List<String> refused) {
			this.refused = refused;
		}

		/**
		 * Only refusals matter here, so the other notices are ignored.
		 */
		public void mostRecentVersionUsed(String schemaName, int version) {
		}

		public void importFinised() {
		}

		public void currentJobChanged(String newJobName) {
		}

		public void jobCantBeImported(String jobName, String message) {
			refused.add(jobName + ": " + message);
		}
	}

	private static void register(String uid, String name) throws Exception {
		// Registered once per identifier, so scenarios run one after another in the same framework
		// reuse the first registration.
		if (ETDatasourceManager.getInstance().getServerIdentifier(uid) != null) {
			return;
		}
		ServerOptionList options = new ServerOptionList();
		options.setCustomOption("JDBCDriverClass", "org.postgresql.Driver");
		options.setCustomOption("URL", "jdbc:postgresql://localhost:5432/backend");
		// Registered as SQL Server data sources, the platform the legacy XML gives its items;
		// register itself opens no connection.
		ETDatasourceManager.getInstance().getServerManager()
				.addServer(new ServerIdentifier(uid, name, EnumServerType.SQLSERVER, options), null);
	}

	/** @return the job as its file holds it, read apart from the program's resources */
	private static Object read(File file) {
		ResourceSet resources = new ResourceSetImpl();
		// The XMI factory for every extension parses the file as XMI whatever its name, without
		// the factories the platform registers.
		resources.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		// Loads the file, failing if it cannot be read, and answers its first root object.
		return resources.getResource(URI.createFileURI(file.getAbsolutePath()), true).getContents().get(0);
	}
}
