/*
 * Checks the lookups that AbstractEMFJobDependencyResolver builds on two pairs of subclass hooks:
 * the job types that have dependencies together with the names they need, and the types that can
 * be needed together with the names of what needs them. ArchiveResolver answers both from one map
 * of comparison name to archive names and counts every call, so the tests can show that the base
 * class asks once per job. Offered jobs are matched by name only, and job() attaches a Lucene
 * document to each job info so that the document-based hook can read the name.
 */
package com.lanronia.change.common.jobs.importer.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.model.BaseImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.BaseImportableJobInfoContainer;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.EnumJobType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.StringField;
import org.junit.Test;

/**
 * Schema comparisons depend on the schema archives they compare with: which of the offered jobs a
 * job needs, and which offered jobs need it, by job type and name.
 */
public class DependencyResolverTest {

	/**
	 * Job types are compared as their literal strings, which is what the hooks return.
	 */
	private static final String COMPARE = EnumJobType.SCHEMA_COMPARE_LITERAL.getLiteral();
	private static final String ARCHIVE = EnumJobType.SCHEMA_ARCHIVE_LITERAL.getLiteral();

	/** Comparisons name the archives they use; the subclass answers are counted. */
	private static class ArchiveResolver extends AbstractEMFJobDependencyResolver {
		/**
		 * Comparison name to the archive names it uses. Both directions read this same map, so one
		 * setup serves both tests.
		 */
		final Map<String, List<String>> archivesOfComparison = new HashMap<String, List<String>>();
		/**
		 * Incremented by both hooks. A count that stays unchanged after a repeated resolve shows
		 * that the base class reused its earlier answer.
		 */
		int asked;

		/**
		 * Only comparisons have dependencies, which is why resolving an archive yields nothing.
		 */
		protected List<String> getDependentJobTypes() {
			return Arrays.asList(COMPARE);
		}

		/**
		 * The name comes from the stored NAME field of the job's document. A comparison that is
		 * not in the map needs nothing.
		 */
		protected List<String> getDependencyNames(Document job, String jobType, String workspace) {
			asked++;
			List<String> archives = archivesOfComparison.get(job.get(EnumChangeJobDocumentFields.NAME.toString()));
			return archives == null ? Collections.<String>emptyList() : archives;
		}

		/**
		 * Only archives can be needed by others, so asking which jobs need a comparison yields
		 * nothing.
		 */
		protected List<String> getIsDependencyOfTypes() {
			return Arrays.asList(ARCHIVE);
		}

		/**
		 * Unlike getDependencyNames, this reads the name from the job info and not from its
		 * document.
		 */
		protected List<String> getAsDependencyNames(IImportableJobInfo job, String jobType) {
			asked++;
			List<String> archives = archivesOfComparison.get(job.getName());
			return archives == null ? Collections.<String>emptyList() : archives;
		}
	}

	/**
	 * The fields are stored (Store.YES), because only stored fields can be read back with
	 * Document.get.
	 */
	private static IImportableJobInfo job(String name, EnumJobType type) {
		Document document = new Document();
		document.add(new StringField(EnumChangeJobDocumentFields.NAME.toString(), name, Field.Store.YES));
		document.add(new StringField(EnumChangeJobDocumentFields.TYPE.toString(), type.getLiteral(), Field.Store.YES));
		IImportableJobInfo info = new BaseImportableJobInfo(name, ApplicationVersion.CM_5_0_X,
				new BaseImportableJobInfoContainer(type.getLiteral(), type, null, null, null));
		// The document carries the same name and type as the info, so either hook finds the same
		// map entry.
		info.setJobToImport(document);
		return info;
	}

	private static List<String> names(Set<IImportableJobInfo> jobs) {
		List<String> names = new ArrayList<String>();
		for (IImportableJobInfo job : jobs) {
			names.add(job.getName());
		}
		return names;
	}

	@Test
	public void jobsAComparisonNeeds() {
		ArchiveResolver resolver = new ArchiveResolver();
		// The list repeats Prod and names Gone, which is not offered. The expected result holds
		// neither a duplicate nor Gone.
		resolver.archivesOfComparison.put("Nightly", Arrays.asList("Prod", "Test", "Prod", "Gone"));
		IImportableJobInfo nightly = job("Nightly", EnumJobType.SCHEMA_COMPARE_LITERAL);
		Set<IImportableJobInfo> archives = new LinkedHashSet<IImportableJobInfo>(Arrays.asList(
				job("Test", EnumJobType.SCHEMA_ARCHIVE_LITERAL), job("Other", EnumJobType.SCHEMA_ARCHIVE_LITERAL),
				job("Prod", EnumJobType.SCHEMA_ARCHIVE_LITERAL)));

		// the offered archives it names, by name; a named archive nobody offers is left out
		assertEquals(Arrays.asList("Prod", "Test"), names(resolver.resolveRequiredDependencies(nightly, archives)));
		// the subclass is asked once per job
		resolver.resolveRequiredDependencies(nightly, archives);
		// Still 1 after two resolves of the same job, so the names were asked for only once.
		assertEquals(1, resolver.asked);
		// an archive needs no jobs, and nothing is offered to choose from without a set
		assertTrue(resolver.resolveRequiredDependencies(job("Prod", EnumJobType.SCHEMA_ARCHIVE_LITERAL), archives).isEmpty());
		// With no offered set there is nothing to match against, and the result is empty rather
		// than an exception.
		assertTrue(resolver.resolveRequiredDependencies(nightly, null).isEmpty());
	}

	@Test
	public void jobsThatNeedAnArchive() {
		ArchiveResolver resolver = new ArchiveResolver();
		resolver.archivesOfComparison.put("Nightly", Arrays.asList("Prod"));
		resolver.archivesOfComparison.put("Weekly", Arrays.asList("Test"));
		resolver.archivesOfComparison.put("Hourly", Arrays.asList("Prod", "Test"));
		Set<IImportableJobInfo> comparisons = new LinkedHashSet<IImportableJobInfo>(Arrays.asList(
				job("Weekly", EnumJobType.SCHEMA_COMPARE_LITERAL), job("Nightly", EnumJobType.SCHEMA_COMPARE_LITERAL),
				job("Hourly", EnumJobType.SCHEMA_COMPARE_LITERAL)));

		// Prod is named by Nightly and Hourly but not by Weekly. The expected list is in name
		// order, not in the order the comparisons were offered.
		assertEquals(Arrays.asList("Hourly", "Nightly"),
				names(resolver.resolveRequiredAsDependecy(job("Prod", EnumJobType.SCHEMA_ARCHIVE_LITERAL), comparisons)));
		// each comparison is asked once, however many archives are resolved
		resolver.resolveRequiredAsDependecy(job("Test", EnumJobType.SCHEMA_ARCHIVE_LITERAL), comparisons);
		// Three comparisons over two archive lookups give 3 calls, not 6.
		assertEquals(3, resolver.asked);
		// no job needs a comparison
		assertTrue(resolver.resolveRequiredAsDependecy(job("Nightly", EnumJobType.SCHEMA_COMPARE_LITERAL), comparisons).isEmpty());
	}
}
