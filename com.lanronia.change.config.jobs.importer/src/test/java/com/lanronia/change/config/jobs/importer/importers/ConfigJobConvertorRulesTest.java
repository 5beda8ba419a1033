/*
 * Checks, through static helpers of ConfigJobConvertorUtility, how repository beans become model
 * objects. It covers three cases: operator ids turned into operator names, versions added to an
 * archive job with their run type and property count, and a version whose config archive is null.
 * Two private builders make the beans: a version holding one archived property, and an archived
 * property with a given operator id.
 */
package com.lanronia.change.config.jobs.importer.importers;

import static org.junit.Assert.assertEquals;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.ems.config.intf.bean.ArchiveConfigProperty;
import com.lanronia.ems.config.intf.bean.ArchiveJobVersion;
import com.lanronia.ems.config.intf.bean.ComparisonOperator;
import com.lanronia.ems.config.intf.bean.ConfigArchive;
import com.lanronia.ems.config.intf.bean.ConfigProperty;
import com.lanronia.ems.config.intf.bean.ConfigPropertyType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/** How the 4.0 repository's records become archive versions and archived properties. */
public class ConfigJobConvertorRulesTest {

	@Test
	public void theRepositoryOperatorsMapToTheModelsAndUnknownOnesToEquals() {
		// A TreeMap orders the ids ascending, so the whole mapping can be checked as one toString
		// string.
		Map<Integer, String> operators = new TreeMap<Integer, String>();
		// Ids 0, 1 and 9 all come out as EQUALS in the expected string; id 8 is not probed.
		for (int id : new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 9 }) {
			operators.put(id, ConfigJobConvertorUtility.convertToEmfProperty(property(id)).getOperator().getName());
		}

		assertEquals("{0=EQUALS, 1=EQUALS, 2=NOT_EQUALS, 3=GREATER_THEN, 4=LESS_THEN, 5=GREATER_THEN_EQUAL_TO, "
				+ "6=LESS_THEN_EQUAL_TO, 7=PATTERN_MATCH, 9=EQUALS}", operators.toString());
	}

	@Test
	public void onlyNumberedVersionsAreAddedAndOnlyRunsMarkedCAreCommandLineRuns() {
		ConfigurationArchiveJob job = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJob();
		// Version 0 is expected to be dropped, leaving three results in the order they were added.
		// Version 2 marked 'C' and version 3 with no mark both come out WORKBENCH; only lowercase
		// 'c' gives COMMANDLINE.
		ConfigJobConvertorUtility.addVersion(job, version(0, 'c'));
		ConfigJobConvertorUtility.addVersion(job, version(2, 'C'));
		ConfigJobConvertorUtility.addVersion(job, version(3, null));
		ConfigJobConvertorUtility.addVersion(job, version(4, 'c'));

		List<String> versions = new ArrayList<String>();
		for (ChangeJobResult<?> result : job.getResults()) {
			ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion) result;
			// Each entry reads number, run type and property count; the count is 1 because
			// version() puts one archived property in every archive.
			versions.add(version.getVersionNumber() + " " + version.getRunType() + " " + version.getConfigurationPropertyArchiveSize());
		}
		assertEquals("[2 WORKBENCH 1, 3 WORKBENCH 1, 4 COMMANDLINE 1]", versions.toString());
	}

	@Test
	public void aVersionWithNoConfigArchiveGetsAnEmptyPropertyArchive() {
		ArchiveJobVersion emsVersion = version(2, 'c');
		// The archive that version() attached is removed, so the converter takes its no-archive
		// path.
		emsVersion.setConfigArchive(null);

		ConfigurationArchiveJobVersion version = ConfigJobConvertorUtility.convertToEmfVersion(
				ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJob(), emsVersion);

		assertEquals(0, version.getConfigurationPropertyArchiveSize());
		// This chain only works if the converter still creates a detail and an empty property
		// archive; without them it would throw here instead of failing the assertion.
		assertEquals(0, version.getChangeJobResultDetail().getConfigurationPropertyArchive().getArchiveProperties().size());
	}

	/**
	 * Builds a repository version with the given number and creator mark, create date 1000 ms, and
	 * an archive holding property(1).
	 */
	private static ArchiveJobVersion version(int number, Character createdBy) {
		ConfigArchive archive = new ConfigArchive();
		archive.getArchiveConfigProperties().add(property(1));
		ArchiveJobVersion version = new ArchiveJobVersion();
		version.setVersionNumber(number);
		version.setCreatedBy(createdBy);
		version.setCreateDate(new Date(1000));
		version.setConfigArchive(archive);
		return version;
	}

	/**
	 * Builds an archived max_connections property of type number with value 100, varying only the
	 * comparison operator id.
	 */
	private static ArchiveConfigProperty property(int operator) {
		ConfigPropertyType type = new ConfigPropertyType();
		type.setName("number");
		ConfigProperty property = new ConfigProperty();
		property.setName("max_connections");
		property.setConfigPropertyType(type);
		ComparisonOperator comparisonOperator = new ComparisonOperator();
		comparisonOperator.setComparisonOperatorId(operator);
		ArchiveConfigProperty archived = new ArchiveConfigProperty();
		archived.setConfigProperty(property);
		archived.setComparisonOperator(comparisonOperator);
		archived.setValue("100");
		return archived;
	}
}
