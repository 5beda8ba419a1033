/*
 * Creates the three kinds of standard source through ConfigStandardSourceService, from a data
 * source identifier, an archive version and a nested standard. For each, it checks the name that
 * getStandardSourceName gives. It then checks that each factory method rejects null with an
 * AssertionFailedException. An archive source's name joins the job name and the version label with
 * " - ".
 */
package com.lanronia.change.config.standard.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardFactory;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.ServerOptionList;

import org.eclipse.core.runtime.AssertionFailedException;
import org.junit.Test;

/**
 * The sources a configuration standard is checked against, and the names they are shown by.
 */
public class ConfigStandardSourceServiceTest {

	@Test
	public void eachKindOfSourceIsNamedByWhatItHolds() throws Exception {
		ConfigurationArchiveJob job = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJob();
		job.setName("Nightly settings");
		ConfigurationArchiveJobVersion version = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJobVersion();
		version.setVersionNumber(7);
		version.setConfigArchiveJob(job);
		assertEquals("Nightly settings - Version 7",
				ConfigStandardSourceService.getStandardSourceName(ConfigStandardSourceService.createArchiveStandardSource(version)));
		// Version number -1 is labelled Most recent version instead of a number, so the same
		// version object now gives a different name.
		version.setVersionNumber(-1);
		assertEquals("Nightly settings - Most recent version",
				ConfigStandardSourceService.getStandardSourceName(ConfigStandardSourceService.createArchiveStandardSource(version)));

		ConfigurationStandard standard = ConfigStandardFactory.eINSTANCE.createConfigurationStandard();
		standard.setName("Hardening");
		assertEquals("Hardening",
				ConfigStandardSourceService.getStandardSourceName(ConfigStandardSourceService.createNestedStandardSource(standard)));

		// The identifier is fixed and ETDatasourceManager is a shared instance, so the server is
		// added only when no earlier run or test has registered it.
		if (ETDatasourceManager.getInstance().getServerIdentifier("uid-payroll") == null) {
			ETDatasourceManager.getInstance().getServerManager().addServer(
					new ServerIdentifier("uid-payroll", "Payroll", EnumServerType.SQLSERVER, new ServerOptionList()), null);
		}
		// The name shown is the server's display name, Payroll, not its identifier.
		assertEquals("Payroll",
				ConfigStandardSourceService.getStandardSourceName(ConfigStandardSourceService.createStandardSource("uid-payroll")));
	}

	@Test
	public void aSourceNeedsWhatItStandsFor() throws Exception {
		// Each null goes through its own try block, so every factory method must throw; fail()
		// runs only when a call returns normally.
		try {
			ConfigStandardSourceService.createStandardSource(null);
			fail();
		} catch (AssertionFailedException expected) {
			// expected
		}
		try {
			ConfigStandardSourceService.createArchiveStandardSource(null);
			fail();
		} catch (AssertionFailedException expected) {
			// expected
		}
		try {
			ConfigStandardSourceService.createNestedStandardSource(null);
			fail();
		} catch (AssertionFailedException expected) {
			// expected
		}
	}
}
