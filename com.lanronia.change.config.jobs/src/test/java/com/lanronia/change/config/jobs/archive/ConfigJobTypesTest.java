/*
 * Checks how the configuration job types are registered with the job explorer, inside the shared
 * test registry that the class sets up first. The first test looks up the comparison and archive
 * populators by identifier, reads the group names for a data source, and maps each resource
 * extension to its exporter and each identifier to its command-line support. The second test saves
 * an archive job with three versions to a file. It then resolves an index document pointing at
 * that file to a job, and filters the versions the way the archive node shows them.
 */
package com.lanronia.change.config.jobs.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.jobs.exporter.model.ExporterFactory;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.actions.schedule.CommandlineDescriptorFactory;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;
import com.lanronia.change.common.ui.jobs.IChangeJobPopulator;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.jobs.comparison.ConfigCommandExtractor;
import com.lanronia.change.config.jobs.exporter.ConfigArchiveExporter;
import com.lanronia.change.config.jobs.exporter.ConfigComparisonExporter;
import com.lanronia.change.config.jobs.exporter.ConfigStandardExporter;
import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.population.ChangeJobsRootNodePopulation;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field.Store;
import org.apache.lucene.document.StringField;
import org.eclipse.emf.ecore.resource.Resource;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The configuration job types in the job explorer: the job types its menus offer, their groups,
 * the jobs the index finds and the versions shown under an archive job, and what writes them to
 * job archives and command lines.
 */
public class ConfigJobTypesTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void registry() {
		// Called once before any test, so every lookup by identifier or extension below runs
		// against the same registry.
		TestRegistry.get();
	}

	@Test
	public void theConfigurationJobTypesAreGroupedInTheJobExplorer() {
		IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();
		// The identifiers used here, "change.config.comparison" and "change.config.archive", are
		// the same strings the command-line descriptor and the found job's identifier are checked
		// against below.
		IChangeJobPopulator comparisons = descriptor.getChangeJobPopulator("change.config.comparison");
		IChangeJobPopulator archives = descriptor.getChangeJobPopulator("change.config.archive");
		// the New and Run menus of a data source offer these types by these names
		assertEquals("Comparison", comparisons.getJobType());
		assertEquals("Archive", archives.getJobType());
		assertEquals("Configuration", comparisons.getJobModel());
		assertEquals("Configuration", archives.getJobModel());

		ServerIdentifier server = new ServerIdentifier("uid-prod", "SALES_PROD", EnumServerType.SQLSERVER, new ServerOptionList());
		// A TreeSet removes duplicate group names, and containsAll lets the root hold other groups
		// besides these two.
		TreeSet<String> groups = new TreeSet<String>();
		for (IChangeJobsExplorerNode group : new ChangeJobsRootNodePopulation(server).populateNodeChildren()) {
			groups.add(group.getName());
		}
		assertTrue(groups.toString(), groups.containsAll(List.of("Configuration Archives", "Configuration Comparisons")));

		// The cast to Object lets instanceof compile whatever type getExporter is declared to
		// return; each extension must map to its own exporter class.
		assertTrue((Object) ExporterFactory.getInstance().getExporter(EnumResourceExtension.CCJ) instanceof ConfigComparisonExporter);
		assertTrue((Object) ExporterFactory.getInstance().getExporter(EnumResourceExtension.CAJ) instanceof ConfigArchiveExporter);
		assertTrue((Object) ExporterFactory.getInstance().getExporter(EnumResourceExtension.CSO) instanceof ConfigStandardExporter);
		// The archive type is only checked for extraction support, while the comparison type must
		// produce a ConfigCommandExtractor.
		assertTrue(CommandlineDescriptorFactory.createCommandlineDescriptor().supportsExtraction("change.config.archive"));
		assertTrue(CommandlineDescriptorFactory.createCommandlineDescriptor().createExtractor("change.config.comparison") instanceof ConfigCommandExtractor);
	}

	@Test
	public void anArchiveJobTheIndexFindsIsOneOfTheArchivesAndShowsItsArchivedVersions() throws Exception {
		ConfigurationArchiveJob job = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJob();
		job.setName("Nightly");
		// -1 stands for the most recent version, which other jobs point at
		for (int number : new int[] { -1, 1, 2 }) {
			ConfigurationArchiveJobVersion version = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJobVersion();
			// Versions are added in the order -1, 1, 2; the filter below keeps that order for the
			// ones it passes.
			version.setVersionNumber(number);
			version.setConfigArchiveJob(job);
			// Both directions of the link are set: the version's owner and the job's result list.
			job.getResults().add(version);
		}
		File file = new File(tmp.getRoot(), "Nightly.caj");
		// The ".caj" file name is the one the document's URI points at, so the job is saved before
		// the lookup.
		Resource resource = ChangeEMFUtil.createResource(file.getPath());
		resource.getContents().add(job);
		resource.save(Collections.EMPTY_MAP);

		Document document = new Document();
		document.add(new StringField(EnumChangeJobDocumentFields.NAME.toString(), "Nightly", Store.YES));
		// The TYPE field holds the string "CONFIG_ARCHIVE"; together with the file URI, it is what
		// the descriptor goes by to resolve the document.
		document.add(new StringField(EnumChangeJobDocumentFields.TYPE.toString(), "CONFIG_ARCHIVE", Store.YES));
		document.add(new StringField(EnumChangeJobDocumentFields.URI.toString(), file.toURI().toString(), Store.YES));
		IChangeJob found = ChangeJobDescriptorFactory.createChangeJobDescriptor().getChangeJob(document);
		assertEquals("change.config.archive", found.getJobIdentifier());
		// its node shows the archived versions; the version standing for the most recent one is
		// left out
		List<Integer> shown = new ArrayList<Integer>();
		// The filter gets a copy of the results, [-1, 1, 2], and should return [1, 2].
		for (ChangeJobResult<?> result : new ArchiveJobPopulator().getChangeJobResultFilter().filter(new ArrayList<ChangeJobResult<?>>(job.getResults()))) {
			shown.add(((ConfigurationArchiveJobVersion) result).getVersionNumber());
		}
		assertEquals("[1, 2]", shown.toString());
	}
}
