/*
 * Builds comparison jobs in memory from archived versions whose properties are set by hand, runs
 * ConfigComparator on them and flattens each result into strings for the assertions. job() joins
 * one source item and any number of target items. version() wraps properties in version 1 of a new
 * archive job, and property() fills one property with a fixed property source. differences() and
 * counts() read the result back: one string per target result, keyed and sorted by property
 * identifier, plus the pass, fail and not-found counts with the matched percentage. The last test
 * runs no comparison but asks the validation and the comparator why a job is refused.
 */
package com.lanronia.change.config.comparison.algorithm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.config.comparison.ConfigComparator;
import com.lanronia.change.config.comparison.validation.ConfigurationComparisonValidationUtils;
import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem;
import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersionDetail;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonFactory;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference;
import com.lanronia.change.config.comparison.Messages;
import com.lanronia.change.tests.TestRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * How the comparison judges the properties of its source and targets (archived versions of the
 * test property source, so no data source is read), and the archive versions that keep a job from
 * running.
 */
public class ConfigComparisonRulesTest {

	@BeforeClass
	public static void registry() {
		// Called once before any test; its return value is not kept, only the call is needed.
		TestRegistry.get();
	}

	@Test
	public void propertiesOnOneSideOnlyAreErrorsAndTheSourceOperatorDecidesTheOthers() {
		// max passes although the target holds 20 against the source's 10 and the target's own
		// operator is EQUALS, so the source's GREATER_THEN is the operator applied; mode, compared
		// with EQUALS, fails on "on" against "off".
		ConfigComparisonJob job = job(version("Prod", property("max", "10", "NUMERIC", ComparisonOperator.GREATER_THEN),
				property("mode", "on", "STRING", ComparisonOperator.EQUALS), property("gone", "1", "NUMERIC", ComparisonOperator.EQUALS)),
				version("Test", property("max", "20", "NUMERIC", ComparisonOperator.EQUALS),
						property("mode", "off", "STRING", ComparisonOperator.EQUALS), property("extra", "5", "NUMERIC", ComparisonOperator.EQUALS)));

		// No progress monitor is given; the second argument is left null.
		ComparisonResult result = new ConfigComparator(job, null).compare();

		// what one side does not hold is read there as a property without a value
		assertEquals("{extra=ERROR null 5, gone=ERROR 1 null, max=PASS 10 20, mode=FAIL on off}", differences(result).get(0));
		// four properties compared: one passed, one failed, the two found on one side only not found
		assertEquals("1 passed, 1 failed, 2 not found, 25.0%", counts(result));
	}

	@Test
	public void withSeveralTargetsWhatOnlyATargetHoldsIsLeftOutAndTheCountsAddUp() {
		// Prod is the source; Test matches it on max and holds one extra property, while Dev
		// differs on max.
		ConfigComparisonJob job = job(version("Prod", property("max", "10", "NUMERIC", ComparisonOperator.EQUALS)),
				version("Test", property("max", "10", "NUMERIC", ComparisonOperator.EQUALS), property("extra", "5", "NUMERIC", ComparisonOperator.EQUALS)),
				version("Dev", property("max", "11", "NUMERIC", ComparisonOperator.EQUALS)));

		ComparisonResult result = new ConfigComparator(job, null).compare();

		// One string per target result, each holding only max: extra, which only Test holds,
		// yields no difference at all, unlike the one-target case above where it was an ERROR.
		List<String> differences = differences(result);
		// Sorted so the assertion does not depend on the order in which target results come back.
		Collections.sort(differences);
		assertEquals("[{max=FAIL 10 11}, {max=PASS 10 10}]", differences.toString());
		// Counts are summed over targets: one pass from Test and one fail from Dev, and 50.0% is 1
		// passed out of 2 compared, as 25.0% above is 1 out of 4.
		assertEquals("1 passed, 1 failed, 0 not found, 50.0%", counts(result));
	}

	@Test
	public void aMostRecentVersionOfAnArchiveJobWithoutVersionsKeepsTheJobFromRunning() {
		// The target is an ordinary version; only the source makes this job invalid.
		ChangeJobArchiveItem target = version("Prod", property("max", "10", "NUMERIC", ComparisonOperator.EQUALS));
		ConfigurationArchiveJob empty = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJob();
		empty.setName("Empty");
		// The job has no versions of its own before this call; results.get(0) below is taken as
		// the entry this call adds.
		ArchiveUtils.addDynamicArchiveVersions(empty);
		ChangeJobArchiveItem source = ConfigArchiveFactory.eINSTANCE.createChangeJobArchiveItem();
		// The source points at that added entry rather than at a numbered version holding
		// properties.
		source.setConfigurationArchiveJobVersion((ConfigurationArchiveJobVersion) empty.getResults().get(0));
		ConfigComparisonJob job = job(source, target);

		// The validation utilities report the missing static version as the job's first error.
		assertEquals(com.lanronia.change.config.comparison.validation.Messages.ConfigurationComparisonValidationUtils_MostRecentNoStaticVersion,
				ConfigurationComparisonValidationUtils.getJobErrors(job).get(0));
		List<String> invalid = new ArrayList<String>();
		// isValid returns statuses; only their messages are gathered, so the check below can find
		// one message among any others.
		for (Status status : new ConfigComparator(job, null).isValid()) {
			invalid.add(status.getMessage());
		}
		// The comparator's message names the archive job, here "Empty", through NLS.bind; the
		// gathered list serves as the assertion's failure message.
		assertTrue(invalid.toString(), invalid.contains(NLS.bind(Messages.ConfigComparator_InvalidVersion, "Empty")));
	}

	private static ConfigComparisonJob job(ChangeJobArchiveItem source, ChangeJobArchiveItem... targets) {
		ConfigComparisonJob job = ConfigComparisonFactory.eINSTANCE.createConfigComparisonJob();
		job.setName("Drift");
		job.setSourceItem(source);
		for (ChangeJobArchiveItem target : targets) {
			job.getTargetItems().add(target);
		}
		return job;
	}

	/** @return an item of version 1 of an archive job, holding the properties */
	private static ChangeJobArchiveItem version(String name, ArchiveConfigurationProperty... properties) {
		// Each call makes a new archive job, so every item in a test comes from its own job with
		// the given name.
		ConfigurationArchiveJob archiveJob = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJob();
		archiveJob.setName(name);
		ConfigurationPropertyArchive archive = ConfigArchiveFactory.eINSTANCE.createConfigurationPropertyArchive();
		for (ArchiveConfigurationProperty property : properties) {
			archive.getArchiveProperties().add(property);
		}
		ConfigurationArchiveJobVersionDetail detail = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJobVersionDetail();
		// The properties reach the version only through the detail's property archive.
		detail.setConfigurationPropertyArchive(archive);
		ConfigurationArchiveJobVersion version = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJobVersion();
		// The version is linked both ways: it is numbered 1, names its job, and is added to that
		// job's results.
		version.setVersionNumber(1);
		version.setChangeJobResultDetail(detail);
		version.setConfigArchiveJob(archiveJob);
		archiveJob.getResults().add(version);
		ChangeJobArchiveItem item = ConfigArchiveFactory.eINSTANCE.createChangeJobArchiveItem();
		item.setConfigurationArchiveJobVersion(version);
		return item;
	}

	private static ArchiveConfigurationProperty property(String name, String value, String type, ComparisonOperator operator) {
		ArchiveConfigurationProperty property = ConfigArchiveFactory.eINSTANCE.createArchiveConfigurationProperty();
		// The name serves as both identifier and display name, and every property gets the same
		// source identifier and source name, so all properties of a test belong to one source;
		// differences() keys by the identifier.
		property.setPropertyIdentifier(name);
		property.setPropertyName(name);
		property.setSourceIdentifier("com.lanronia.change.config.comparison.tests.timeouts");
		property.setSourceName("Timeouts");
		property.setPropertyType(type);
		property.setValue(value);
		property.setOperator(operator);
		return property;
	}

	/** @return per target: by property, the outcome and the source and target values */
	private static List<String> differences(ComparisonResult result) {
		List<String> targets = new ArrayList<String>();
		for (ComparisonTargetResult target : result.getChangeJobResultDetail().getTargetResults()) {
			// TreeMap orders properties by identifier so the string is stable; two differences
			// with the same identifier would leave only the later one.
			Map<String, String> differences = new TreeMap<String, String>();
			for (ConfigurationPropertyDifference difference : target.getDifferences()) {
				// A side that lacks the property gives a null value, which the concatenation
				// prints as "null", as in "ERROR null 5".
				differences.put(difference.getSourceProperty().getPropertyIdentifier(), difference.getType() + " "
						+ difference.getSourceProperty().getValue() + " " + difference.getTargetProperty().getValue());
			}
			targets.add(differences.toString());
		}
		return targets;
	}

	private static String counts(ComparisonResult result) {
		// The percentage is printed as it comes, which gives 25.0 rather than 25.
		return result.getPassCount() + " passed, " + result.getFailCount() + " failed, " + result.getNotFoundCount()
				+ " not found, " + result.getPercentMatched() + "%";
	}
}
