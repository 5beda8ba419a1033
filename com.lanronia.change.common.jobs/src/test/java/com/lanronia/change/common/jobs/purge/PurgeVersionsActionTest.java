/*
 * Tests automatic version purging. Each test builds a job whose results each carry a detail saved
 * to its own temporary file, padded to a chosen size and dated a chosen number of days back. It
 * then runs either PurgeVersionsAction, which reads the job's options, or a purge strategy
 * directly. Finally it checks which results remain in the job, in what order, which detail files
 * are gone, and which run dates are recorded as deleted result identities.
 */
package com.lanronia.change.common.jobs.purge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.jobs.TestJobs;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.options.EnumAutomaticPurge;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.tests.TestRegistry;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.eclipse.emf.ecore.resource.Resource;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PurgeVersionsActionTest {

	/**
	 * Fixed once when the class loads, so every run date built by version and versionAt is
	 * measured from the same instant rather than from the moment each helper runs.
	 */
	private static final long NOW = System.currentTimeMillis();

	/**
	 * A fresh folder for each test; every version's detail file is created in it and removed with
	 * it after the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void registry() {
		// Runs once before any test of the class; the purge action relies on what it sets up, such
		// as the strategy contributed for configuration archive jobs in the last test.
		TestRegistry.get();
	}

	@Test
	public void purgeKeepsTheNewestVersionsTheOptionsAllow() throws Exception {
		// Purging by version count with a value of "2" keeps the two newest; the four versions are
		// added oldest first, at 4, 3, 2 and 1 days back.
		ChangeJob job = job(EnumJobType.SCHEMA_ARCHIVE_LITERAL, EnumAutomaticPurge.VERSIONS, "2");
		ChangeJobResult<?> oldest = version(job, 4, 10);
		ChangeJobResult<?> older = version(job, 3, 10);
		ChangeJobResult<?> newer = version(job, 2, 10);
		ChangeJobResult<?> newest = version(job, 1, 10);

		PurgeVersionsAction action = new PurgeVersionsAction(job);
		assertTrue(action.isOptionEnable());
		action.purge();

		// Compared as a list, so the survivors must also keep the order in which they were added,
		// older first.
		assertEquals(Arrays.asList(newer, newest), job.getResults());
		assertFalse(file(oldest).exists());
		assertFalse(file(older).exists());
		assertTrue(file(newer).exists());
		// Checked with containsAll, so the identities list may hold more than these two run dates.
		assertTrue(job.getDeletedResultsIdentities().containsAll(
				Arrays.asList(oldest.getRunDate(), older.getRunDate())));
	}

	@Test
	public void eachStrategyPurgesByItsOwnRule() throws Exception {
		// by age: a version exactly as old as the limit goes, a younger one and an undated one stay
		ChangeJob job = job(EnumJobType.SCHEMA_ARCHIVE_LITERAL, null, null);
		// Seven days plus the helper's extra minute puts this version just past the seven-day
		// limit, so it is purged.
		ChangeJobResult<?> sevenDays = version(job, 7, 1);
		// Seven days minus one hour is younger than the limit, so it stays.
		ChangeJobResult<?> almostSeven = versionAt(job, NOW - TimeUnit.DAYS.toMillis(7) + TimeUnit.HOURS.toMillis(1), 1);
		// A negative time leaves the run date unset.
		ChangeJobResult<?> undated = versionAt(job, -1, 1);
		// Called directly, so the job's options (which set no purge here) play no part.
		new TimePurgeStrategy(7).purgeJob(job);
		assertEquals(Arrays.asList(almostSeven, undated), job.getResults());
		assertFalse(file(sevenDays).exists());

		// by count: keeping none removes every dated version but not the undated one
		new VersionCountPurgeStrategy(0).purgeJob(job);
		// The same job is reused, so the count purge starts from the two versions the age purge
		// left.
		assertEquals(Collections.singletonList(undated), job.getResults());

		// by size: the version that crosses the limit is counted, then the oldest one goes
		job = job(EnumJobType.SCHEMA_ARCHIVE_LITERAL, null, null);
		// Each file is padded to 614,400 bytes; one alone stays within SizePurgeStrategy(1), two
		// together exceed it, as the assertions require.
		ChangeJobResult<?> old = version(job, 2, 600 * 1024);
		ChangeJobResult<?> recent = version(job, 1, 600 * 1024);
		new SizePurgeStrategy(1).purgeJob(job);
		assertEquals(Collections.singletonList(recent), job.getResults());
		assertFalse(file(old).exists());
	}

	@Test
	public void sizePurgeDeletesTheVersionThatCrossedTheLimitOnce() throws Exception {
		// Three versions of 614,400 bytes each; counting from the newest, the second one pushes
		// the total to 1,228,800 bytes and crosses the limit.
		ChangeJob job = job(EnumJobType.SCHEMA_ARCHIVE_LITERAL, null, null);
		ChangeJobResult<?> oldest = version(job, 3, 600 * 1024);
		ChangeJobResult<?> crossing = version(job, 2, 600 * 1024);
		ChangeJobResult<?> newest = version(job, 1, 600 * 1024);
		new SizePurgeStrategy(1).purgeJob(job);
		// Both the crossing version and every older one are removed, leaving only the newest.
		assertEquals(Collections.singletonList(newest), job.getResults());
		assertFalse(file(crossing).exists());
		assertFalse(file(oldest).exists());
	}

	@Test
	public void withoutPurgeOptionsNothingIsPurged() throws Exception {
		// A null purge choice and value give options with no automatic purge, so even a
		// 400-day-old version stays.
		ChangeJob job = job(EnumJobType.SCHEMA_ARCHIVE_LITERAL, null, null);
		version(job, 400, 10);
		PurgeVersionsAction action = new PurgeVersionsAction(job);
		assertFalse(action.isOptionEnable());
		action.purge();
		assertEquals(1, job.getResults().size());

		// A job with no options model at all also reports the purge as disabled, without throwing.
		job.setOptionsModel(null);
		assertFalse(new PurgeVersionsAction(job).isOptionEnable());
	}

	@Test
	public void aStrategyRegisteredForTheJobTypeDeletesInstead() throws Exception {
		// A five-day-old version is past the one-day limit of a configuration archive job, whose
		// strategy is RecordingPurgeStrategy.
		ChangeJob job = job(EnumJobType.CONFIG_ARCHIVE_LITERAL, EnumAutomaticPurge.DAYS, "1");
		ChangeJobResult<?> old = version(job, 5, 10);

		new PurgeVersionsAction(job).purge();

		// DELETED is static and shared, so this equality holds only if nothing else in the same
		// run purges a configuration archive job.
		assertEquals(Collections.singletonList(old), RecordingPurgeStrategy.DELETED);
		// The registered strategy only records the version, so the action leaves both the result
		// and its file in place.
		assertEquals(1, job.getResults().size());
		assertTrue(file(old).exists());
	}

	/**
	 * The purge choice and value go into the options built by TestJobs; null for both gives
	 * options with no automatic purge.
	 */
	private static ChangeJob job(EnumJobType type, EnumAutomaticPurge choice, String value) {
		ChangeJob job = ChangeJobFactory.eINSTANCE.createChangeJob();
		job.setName("Archive");
		job.setJobType(type);
		job.setOptionsModel(TestJobs.options(false, choice, value));
		return job;
	}

	private ChangeJobResult<?> version(ChangeJob job, int daysAgo, int bytes) throws Exception {
		// The extra minute makes a version of n days strictly older than n days before NOW. For
		// example, 7 gives NOW minus 7 days and 60,000 ms.
		return versionAt(job, NOW - TimeUnit.DAYS.toMillis(daysAgo) - TimeUnit.MINUTES.toMillis(1), bytes);
	}

	/* A version whose detail is kept in a file of the given size; a negative time gives no run date. */
	private ChangeJobResult<?> versionAt(ChangeJob job, long runDate, int bytes) throws Exception {
		ChangeJobResult<ChangeJobResultDetail> version = ChangeJobFactory.eINSTANCE.createChangeJobResult();
		// A negative time leaves the run date unset, making an undated version.
		if (runDate >= 0) {
			version.setRunDate(new Date(runDate));
		}
		ChangeJobResultDetail detail = ChangeJobFactory.eINSTANCE.createChangeJobResultDetail();
		// The detail is saved into a resource of its own, so it gets an eResource whose URI file()
		// can turn back into this path.
		File file = folder.newFile();
		Resource resource = ChangeEMFUtil.createResource(file.getPath());
		resource.getContents().add(detail);
		resource.save(Collections.EMPTY_MAP);
		// Setting the length after the save pads or cuts the file to exactly the requested size,
		// whatever the serialized detail took.
		try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
			out.setLength(bytes);
		}
		// The detail is linked and the version added to the job only after its file exists; the
		// helper returns the version, so each call appends one result at the end.
		version.setChangeJobResultDetail(detail);
		job.getResults().add(version);
		return version;
	}

	private static File file(ChangeJobResult<?> version) {
		// Resolves the file behind the detail's resource URI, which is the file a purge is
		// expected to delete.
		return new File(version.getChangeJobResultDetail().eResource().getURI().toFileString());
	}
}
