/*
 * Builds an archive job with versions 1 and 12, then the dynamic versions, then version 2. It
 * sorts the job's results with ArchiveJobVersionReverseComparator and renders each one with
 * ArchiveQualifierRenderer, so both the order and the labels are checked in one list.
 */
package com.lanronia.change.config.ui.dialogs;

import static org.junit.Assert.assertEquals;

import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The archive selection wizard lists a job's versions with the dynamic ones first (most recent,
 * second most recent, create and use new), then the others from the newest, each under its label.
 */
public class ArchiveVersionOrderTest {

	@Test
	public void dynamicVersionsComeFirstThenTheNewest() {
		ConfigurationArchiveJob job = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJob();
		job.setName("Nightly");
		version(job, 1);
		version(job, 12);
		// The dynamic versions are added between numbered ones, so the results are not already in
		// display order and the order asserted below comes from the comparator.
		ArchiveUtils.addDynamicArchiveVersions(job);
		version(job, 2);

		Object[] versions = job.getResults().toArray();
		// Version 12 sorts before version 2, so numbers are ordered as numbers: a descending text
		// order would put 2 first.
		Arrays.sort(versions, new ArchiveJobVersionReverseComparator());
		List<String> labels = new ArrayList<String>();
		ArchiveQualifierRenderer renderer = new ArchiveQualifierRenderer();
		for (Object version : versions) {
			labels.add(renderer.getText(version));
		}
		assertEquals(Arrays.asList("Most recent version", "Second most recent version", "Create and use new version",
				"Version 12", "Version 2", "Version 1"), labels);
		assertEquals("Nightly", new ArchiveLabelProvider().getText(job));
	}

	/**
	 * Sets both sides of the link: the version points to its job and is added to that job's
	 * results.
	 */
	private static void version(ConfigurationArchiveJob job, int number) {
		ConfigurationArchiveJobVersion version = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJobVersion();
		version.setVersionNumber(number);
		version.setConfigArchiveJob(job);
		job.getResults().add(version);
	}
}
