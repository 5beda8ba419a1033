/*
 * Checks the archive version rules kept by ArchiveUtils. addDynamicArchiveVersions puts three
 * dynamic versions into a job's results. The most recent and second most recent versions resolve
 * to the property archives of the newest real versions, whether they were added before or after
 * those runs. Versions compare equal by number within one job. The run helper appends a numbered
 * version with its own empty property archive, as a run would leave it.
 */
package com.lanronia.change.config.emf.jobs.model.archive.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersionDetail;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive;

import org.junit.Test;

/**
 * The rules of archive versions: a new archive job holds the three dynamic versions (most recent,
 * second most recent, create and use new) before the versions its runs add, and a dynamic version
 * stands for the newest or second newest of those.
 */
public class ArchiveVersionRulesTest {

	private final ConfigArchiveFactory factory = ConfigArchiveFactory.eINSTANCE;

	@Test
	public void dynamicVersionsStandForTheNewestVersionsOfTheirJob() {
		ConfigurationArchiveJob job = factory.createConfigurationArchiveJob();
		job.setName("Nightly");
		ArchiveUtils.addDynamicArchiveVersions(job);
		ConfigurationArchiveJobVersion mostRecent = ArchiveUtils.getMostRecentVersion(job);
		ConfigurationArchiveJobVersion secondMostRecent = ArchiveUtils.getSecondMostRecentVersion(job);
		// The job had no results before, so index 2 is the third dynamic version added, the
		// create-and-use-new one.
		ConfigurationArchiveJobVersion createNew = (ConfigurationArchiveJobVersion) job.getResults().get(2);
		assertTrue(ArchiveUtils.isMostRecentVersion(mostRecent));
		assertTrue(ArchiveUtils.isSecondMostRecentVersion(secondMostRecent));
		assertTrue(ArchiveUtils.isCreateAndUseNewVersion(createNew));
		// The create-and-use-new version counts as dynamic too, not only the two that resolve to a
		// run.
		assertTrue(ArchiveUtils.isDynamicVersion(createNew));

		// before any run, there is nothing a dynamic version could stand for
		assertNull(ArchiveUtils.getConfigurationPropertyArchive(mostRecent));

		ConfigurationArchiveJobVersion first = run(job, 1);
		ConfigurationArchiveJobVersion second = run(job, 2);
		// A version added by a run is not dynamic, and resolving it gives its own archive.
		assertFalse(ArchiveUtils.isDynamicVersion(first));
		// Version 2 has both the highest number and the latest position, so the most recent
		// version resolves to its archive and the second most recent to version 1's; this test
		// does not show which of the two decides.
		assertSame(archiveOf(second), ArchiveUtils.getConfigurationPropertyArchive(mostRecent));
		assertSame(archiveOf(first), ArchiveUtils.getConfigurationPropertyArchive(secondMostRecent));
		assertSame(archiveOf(first), ArchiveUtils.getConfigurationPropertyArchive(first));

		// Dynamic versions show a fixed text instead of a number, and a null version shows an
		// empty string.
		assertEquals("Most recent version", ArchiveUtils.getArchiveJobVersionDisplayName(mostRecent));
		assertEquals("Create and use new version", ArchiveUtils.getArchiveJobVersionDisplayName(createNew));
		assertEquals("Nightly (Version 2)", ArchiveUtils.getArchiveJobWithVersionDisplayName(second));
		assertEquals("", ArchiveUtils.getArchiveJobVersionDisplayName(null));
	}

	@Test
	public void dynamicVersionsAddedAfterTheRunsStandForTheNewestRuns() {
		ConfigurationArchiveJob job = factory.createConfigurationArchiveJob();
		ConfigurationArchiveJobVersion first = run(job, 1);
		ConfigurationArchiveJobVersion second = run(job, 2);
		ArchiveUtils.addDynamicArchiveVersions(job);
		assertSame(archiveOf(second), ArchiveUtils.getConfigurationPropertyArchive(ArchiveUtils.getMostRecentVersion(job)));
		assertSame(archiveOf(first), ArchiveUtils.getConfigurationPropertyArchive(ArchiveUtils.getSecondMostRecentVersion(job)));
	}

	@Test
	public void versionsOfOneJobAreEqualByNumber() {
		ConfigurationArchiveJob job = factory.createConfigurationArchiveJob();
		ConfigurationArchiveJobVersion version = run(job, 4);
		ConfigurationArchiveJobVersion sameNumber = factory.createConfigurationArchiveJobVersion();
		sameNumber.setVersionNumber(4);
		sameNumber.setConfigArchiveJob(job);
		// Equal although these are distinct objects and the second has no detail: only the job and
		// the number take part here.
		assertTrue(version.equals(sameNumber));
		sameNumber.setVersionNumber(5);
		assertFalse(version.equals(sameNumber));
		sameNumber.setVersionNumber(4);
		// The same number under another job is unequal, so the job is part of equality.
		sameNumber.setConfigArchiveJob(factory.createConfigurationArchiveJob());
		assertFalse(version.equals(sameNumber));
	}

	/**
	 * Links a version of the given number back to the job, gives it a detail with an empty
	 * property archive, and appends it to the job's results.
	 */
	private ConfigurationArchiveJobVersion run(ConfigurationArchiveJob job, int number) {
		ConfigurationArchiveJobVersion version = factory.createConfigurationArchiveJobVersion();
		version.setVersionNumber(number);
		version.setConfigArchiveJob(job);
		ConfigurationArchiveJobVersionDetail detail = factory.createConfigurationArchiveJobVersionDetail();
		detail.setConfigurationPropertyArchive(factory.createConfigurationPropertyArchive());
		version.setChangeJobResultDetail(detail);
		job.getResults().add(version);
		return version;
	}

	/**
	 * The property archive held by a version's detail; a version without a detail throws
	 * NullPointerException here.
	 */
	private static ConfigurationPropertyArchive archiveOf(ConfigurationArchiveJobVersion version) {
		return version.getChangeJobResultDetail().getConfigurationPropertyArchive();
	}
}
