/*
 * Builds a configuration archive job with one version and a comparison job with one result in
 * memory, and saves each job and each result detail as a separate resource in a temporary folder.
 * It then loads the two jobs into a second resource set and checks their values. The put helper
 * gives every object its own file, and load reads the first root of a file back. Because loading
 * uses a fresh set, the checks see only what went through the files, including the references from
 * a job's file into a detail file and back.
 */
package com.lanronia.change.config.emf.jobs.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersionDetail;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive;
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

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Date;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A configuration archive job and a comparison job written to their files and read back, the
 * way the editors keep them: version details and comparison result details in
 * files of their own.
 */
public class ConfigJobFilesTest {

	/**
	 * Gives each test run an empty folder that JUnit removes afterwards, so the relative file
	 * names below cannot meet files from an earlier run.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void archiveAndComparisonJobsAreSavedAndLoadedWithTheirValues() throws IOException {
		// All four resources are created in this set, so the save loop at the end writes each of
		// them.
		ResourceSet set = ChangeEMFUtil.getResourceSet(true);

		ConfigurationArchiveJob archive = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJob();
		archive.setName("Nightly");
		archive.setCreateDate(new Date(1000L));
		// A new job already has a refinement template, so the refinement is added without creating
		// one.
		archive.getRefinementTemplate().getRefinements().add(refinement("core", "max_connections"));
		ConfigurationArchiveJobVersion version = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJobVersion();
		version.setVersionNumber(3);
		// Links the version back to its job; after loading, this link must return the very same
		// loaded job.
		version.setConfigArchiveJob(archive);
		ConfigurationArchiveJobVersionDetail detail = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJobVersionDetail();
		ConfigurationPropertyArchive properties = ConfigArchiveFactory.eINSTANCE.createConfigurationPropertyArchive();
		properties.setCreateDate(new Date(2000L));
		// One threshold operator and one pattern operator, so the checks after loading can tell
		// that both enum values came back, in order.
		properties.getArchiveProperties().add(property("max_connections", "100", ComparisonOperator.GREATER_THEN));
		properties.getArchiveProperties().add(property("log_destination", "std.*", ComparisonOperator.PATTERN_MATCH));
		detail.setConfigurationPropertyArchive(properties);
		version.setChangeJobResultDetail(detail);
		archive.getResults().add(version);
		// The job and its version detail go into two resources, so the version in the job file
		// reaches its detail only through a reference into the second file.
		put(set, "Nightly.caj", archive);
		put(set, ".results/Nightly/Version 3.car", detail);

		ConfigComparisonJob comparison = ConfigComparisonFactory.eINSTANCE.createConfigComparisonJob();
		comparison.setName("Against nightly");
		// Set here so the load can show that the template's inclusive flag is kept.
		comparison.getRefinementTemplate().setIsInclusive(true);
		ComparisonResult result = ConfigComparisonResultsFactory.eINSTANCE.createComparisonResult();
		result.setPassCount(1);
		result.setFailCount(2);
		// The check after loading compares this float with a zero tolerance, so it must come back
		// unchanged to the last bit.
		result.setScore(33.3f);
		ComparisonResultDetail resultDetail = ConfigComparisonResultsFactory.eINSTANCE.createComparisonResultDetail();
		resultDetail.setConfigComparisonJob(comparison);
		// A copy, so the comparison detail gets its own archive object instead of the one the
		// version detail holds.
		resultDetail.setSourceArchive(EcoreUtil.copy(properties));
		ComparisonTargetResult target = ConfigComparisonResultsFactory.eINSTANCE.createComparisonTargetResult();
		// An empty target archive; only the differences of this target are checked later.
		target.setTargetArchive(ConfigArchiveFactory.eINSTANCE.createConfigurationPropertyArchive());
		target.getDifferences().add(difference(ResultType.FAIL));
		target.getDifferences().add(difference(ResultType.ERROR));
		resultDetail.getTargetResults().add(target);
		result.setChangeJobResultDetail(resultDetail);
		comparison.getResults().add(result);
		// The result is both in the results list and marked as current, so the checks can tell the
		// two apart after loading.
		comparison.setCurrentComparisonResult(result);
		put(set, "Against nightly.ccj", comparison);
		put(set, ".results/Against nightly/1details.ccr", resultDetail);
		// Saving starts only after every object has been placed in some resource, so each
		// cross-file reference points at an object that has a file.
		for (Resource resource : set.getResources()) {
			resource.save(Collections.emptyMap());
		}

		// A second set, so no object loaded here can be one of the objects built above.
		ResourceSet loading = ChangeEMFUtil.getResourceSet(true);
		ConfigurationArchiveJob loadedArchive = (ConfigurationArchiveJob) load(loading, "Nightly.caj");
		assertEquals("Nightly", loadedArchive.getName());
		// The job type is never set above; the loaded job reports the archive type by itself.
		assertEquals(EnumJobType.CONFIG_ARCHIVE_LITERAL, loadedArchive.getJobType());
		assertEquals(new Date(1000L), loadedArchive.getCreateDate());
		assertEquals("max_connections", loadedArchive.getRefinementTemplate().getRefinements().get(0).getProeprtyIdentifier());
		ConfigurationArchiveJobVersion loadedVersion = (ConfigurationArchiveJobVersion) loadedArchive.getResults().get(0);
		assertEquals(Integer.valueOf(3), loadedVersion.getVersionNumber());
		// The same instance, not just an equal one: the version's back reference resolves to the
		// job loaded from this file.
		assertSame(loadedArchive, loadedVersion.getConfigArchiveJob());
		// The detail comes from the second file, reached by following the version's reference.
		ConfigurationPropertyArchive loadedProperties = loadedVersion
				.getChangeJobResultDetail().getConfigurationPropertyArchive();
		assertEquals(new Date(2000L), loadedProperties.getCreateDate());
		assertEquals(ComparisonOperator.GREATER_THEN, loadedProperties.getArchiveProperties().get(0).getOperator());
		assertEquals("100", loadedProperties.getArchiveProperties().get(0).getValue());
		assertEquals(ComparisonOperator.PATTERN_MATCH, loadedProperties.getArchiveProperties().get(1).getOperator());

		ConfigComparisonJob loadedComparison = (ConfigComparisonJob) load(loading, "Against nightly.ccj");
		assertEquals("Against nightly", loadedComparison.getName());
		assertEquals(EnumJobType.CONFIG_COMPARE_LITERAL, loadedComparison.getJobType());
		assertTrue(loadedComparison.getRefinementTemplate().isIsInclusive());
		// The current mark is expected back as null, while the same result is still found at index
		// 0 of the results list.
		assertNull(loadedComparison.getCurrentComparisonResult());
		ComparisonResult loadedResult = (ComparisonResult) loadedComparison.getResults().get(0);
		assertEquals(2, loadedResult.getFailCount());
		assertEquals(33.3f, loadedResult.getScore(), 0f);
		ComparisonResultDetail loadedDetail = loadedResult.getChangeJobResultDetail();
		// The detail, loaded from its own file, refers back to the very comparison job loaded
		// above.
		assertSame(loadedComparison, loadedDetail.getConfigComparisonJob());
		// Index 1 is log_destination; its pattern value came through the copy made for the source
		// archive.
		assertEquals("std.*", loadedDetail.getSourceArchive().getArchiveProperties().get(1).getValue());
		ComparisonTargetResult loadedTarget = loadedDetail.getTargetResults().get(0);
		assertEquals(ResultType.FAIL, loadedTarget.getDifferences().get(0).getType());
		assertEquals(ResultType.ERROR, loadedTarget.getDifferences().get(1).getType());
		// The difference helper gives both differences a max_connections target property; index 1
		// is the ERROR one.
		assertEquals("max_connections", loadedTarget.getDifferences().get(1).getTargetProperty().getPropertyIdentifier());
	}

	/**
	 * Creates an empty resource for the file of that name under the temporary folder and adds the
	 * object as its root; nothing is written until save. Names may contain subfolders, as the
	 * result paths do.
	 */
	private void put(ResourceSet set, String name, EObject object) {
		set.createResource(URI.createFileURI(new File(folder.getRoot(), name).getAbsolutePath())).getContents().add(object);
	}

	/**
	 * Loads the resource at that file into the given set, or takes it if the set already has it,
	 * and returns its first root; a resource with no root throws IndexOutOfBoundsException here.
	 */
	private EObject load(ResourceSet set, String name) {
		return set.getResource(URI.createFileURI(new File(folder.getRoot(), name).getAbsolutePath()), true)
				.getContents().get(0);
	}

	/**
	 * A refinement that names one source and one property of that source.
	 */
	private static Refinement refinement(String source, String property) {
		Refinement refinement = RefinementsFactory.eINSTANCE.createRefinement();
		refinement.setSourceIdentifier(source);
		refinement.setProeprtyIdentifier(property);
		return refinement;
	}

	/**
	 * An archived property whose name and identifier are both the given identifier, under a fixed
	 * core source; the type is NUMERIC even for the pattern value.
	 */
	private static ArchiveConfigurationProperty property(String identifier, String value, ComparisonOperator operator) {
		ArchiveConfigurationProperty property = ConfigArchiveFactory.eINSTANCE.createArchiveConfigurationProperty();
		property.setSourceName("Core");
		property.setSourceIdentifier("core");
		property.setPropertyName(identifier);
		property.setPropertyIdentifier(identifier);
		property.setPropertyType("NUMERIC");
		property.setValue(value);
		property.setOperator(operator);
		return property;
	}

	/**
	 * A difference from 100 to 50 on max_connections, with EQUALS on both sides and the given
	 * result type.
	 */
	private static ConfigurationPropertyDifference difference(ResultType type) {
		ConfigurationPropertyDifference difference = ConfigComparisonResultsFactory.eINSTANCE.createConfigurationPropertyDifference();
		difference.setSourceProperty(property("max_connections", "100", ComparisonOperator.EQUALS));
		difference.setTargetProperty(property("max_connections", "50", ComparisonOperator.EQUALS));
		difference.setType(type);
		return difference;
	}
}
