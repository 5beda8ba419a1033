/*
 * Checks the rules around an archive job run. validate reports only the first missing part of a
 * job, and an inclusive refinement template limits the archive to the refined properties. An
 * unreachable data source ends the run with PropertySourceException and no stored version. A
 * command-line run of a saved .caj file is refused at the licence check. Explorer nodes of
 * versions are compared by job and number.
 */
package com.lanronia.change.config.archive.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.archive.model.ArchiveJobMessage;
import com.lanronia.change.commandline.core.CommandLineJobStatus;
import com.lanronia.change.commandline.core.CommandLineProcessor;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.archive.explorer.model.population.nodes.ConfigArchiveVersionExplorerNode;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.refinements.Refinement;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementsFactory;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.talon.core.license.ETInvalidLicenseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * What an archive job needs before it runs, what its refinements select, how a run fails, and the
 * licence check the command-line run stops at.
 */
public class ConfigArchiveRulesTest {

	/**
	 * A fresh folder for each test, removed afterwards, holds the job file that the command-line
	 * test writes.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void registry() {
		TestRegistry.get();
		// Maps the default extension to XMI, so files whose extension has no factory of its own,
		// such as .caj, are read and written as XMI. putIfAbsent leaves any default factory
		// already registered in place.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().putIfAbsent(
				Resource.Factory.Registry.DEFAULT_EXTENSION, new XMIResourceFactoryImpl());
	}

	@Test
	public void validationReportsTheFirstMissingPartOfTheJob() throws Exception {
		// A job with no source item yields the no-source message alone, as a singleton list, and
		// nothing about its properties.
		assertEquals(Collections.singletonList(Messages.ConfigArchiveJob_ErrorNoSource),
				messages(ConfigArchiveService.validate(TestArchiveJobs.job("No source", null), true)));

		// an inclusive template without refinements selects nothing
		ConfigurationArchiveJob job = TestArchiveJobs.job("Nothing", TestArchiveJobs.register(TestArchiveJobs.URL));
		// With inclusive set and an empty refinement list nothing is selected. Validation
		// therefore reports that there are no properties, even though the source is present.
		job.getRefinementTemplate().setIsInclusive(true);
		assertEquals(Collections.singletonList(Messages.ConfigArchiveJob_ErrorNoProperties),
				messages(ConfigArchiveService.validate(job, true)));
	}

	@Test
	public void anInclusiveTemplateArchivesOnlyTheRefinedProperties() throws Exception {
		ConfigurationArchiveJob job = TestArchiveJobs.job("Locks", TestArchiveJobs.register(TestArchiveJobs.URL));
		job.getRefinementTemplate().setIsInclusive(true);
		// Under an inclusive template, only the property named by this refinement from the SOURCE
		// property source is archived. The key set below must hold lock_timeout alone.
		Refinement refinement = RefinementsFactory.eINSTANCE.createRefinement();
		refinement.setSourceIdentifier(TestArchiveJobs.SOURCE);
		refinement.setProeprtyIdentifier("lock_timeout");
		job.getRefinementTemplate().getRefinements().add(refinement);

		assertEquals(Collections.singleton("lock_timeout"),
				TestArchiveJobs.values(ConfigArchiveService.executeArchiveJob(job, null, true, false)).keySet());
	}

	@Test
	public void aDataSourceThatCannotBeReachedFailsTheRunWithoutAVersion() throws Exception {
		// Port 1 on localhost is not expected to have PostgreSQL listening, and connectTimeout=2
		// caps the driver's wait at two seconds, so the connection attempt fails quickly.
		ConfigurationArchiveJob job = TestArchiveJobs.job("Down",
				TestArchiveJobs.register("jdbc:postgresql://localhost:1/backend?connectTimeout=2"));
		try {
			ConfigArchiveService.executeArchiveJob(job, null, true, false);
			fail("the run succeeded");
		} catch (PropertySourceException e) {
			// The exception comes out before any version is added, so the job's results stay
			// empty.
			assertTrue(job.getResults().isEmpty());
		}
	}

	@Test
	public void theCommandLineRunOfAnArchiveJobFileStopsAtTheRefusedLicence() throws Exception {
		File file = new File(tmp.getRoot(), "Nightly.caj");
		Resource resource = ChangeEMFUtil.createResource(file.getPath());
		resource.getContents().add(TestArchiveJobs.job("Nightly", TestArchiveJobs.register(TestArchiveJobs.URL)));
		// Saving the job lets the command-line processor read it from disk, the same way it reads
		// a job file given with -job.
		resource.save(Collections.EMPTY_MAP);
		List<String> reported = new ArrayList<String>();
		// This appender only collects rendered messages; it needs no layout, and close has nothing
		// to release.
		AppenderSkeleton collector = new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				reported.add(event.getRenderedMessage());
			}

			public boolean requiresLayout() {
				return false;
			}

			public void close() {
			}
		};
		// The appender is attached only to the licence handler's logger and removed in finally, so
		// later tests do not add to this list.
		Logger.getLogger(ETInvalidLicenseHandler.class).addAppender(collector);
		try {
			// The refused licence ends the run with FAILED status instead of an exception escaping
			// execute.
			assertEquals(CommandLineJobStatus.FAILED, new CommandLineProcessor().execute(new String[] { "-job", file.getPath() }));
		} finally {
			Logger.getLogger(ETInvalidLicenseHandler.class).removeAppender(collector);
		}

		// Exactly one message is logged, and it ends with the licence limitation number.
		assertEquals(1, reported.size());
		assertTrue(reported.get(0), reported.get(0).endsWith("(licence limitation 1)"));
		// The job file read back holds no version and no run date.
		ConfigurationArchiveJob read = (ConfigurationArchiveJob) ChangeEMFUtil.getResource(file.getPath(), true).getContents().get(0);
		assertTrue(read.getResults().isEmpty());
		assertEquals(null, read.getRunDate());
	}

	@Test
	public void versionNodesOfTheSameNumberAreEqualOnlyUnderTheSameJob() {
		ConfigurationArchiveJob job = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJob();
		// Two nodes over separate version objects with number 3 under one job are equal, so
		// equality does not depend on object identity. The same number under another job is not
		// equal.
		assertTrue(versionNode(job, 3).equals(versionNode(job, 3)));
		assertFalse(versionNode(job, 3).equals(versionNode(ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJob(), 3)));
	}

	/**
	 * Wraps a new version with the given number and job in an explorer node.
	 */
	private static ConfigArchiveVersionExplorerNode versionNode(ConfigurationArchiveJob job, int number) {
		ConfigurationArchiveJobVersion version = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJobVersion();
		version.setVersionNumber(number);
		version.setConfigArchiveJob(job);
		ConfigArchiveVersionExplorerNode node = new ConfigArchiveVersionExplorerNode();
		node.setModelObj(version);
		return node;
	}

	/**
	 * Reduces the validation results to their message texts so they can be compared with Messages
	 * constants.
	 */
	private static List<String> messages(List<ArchiveJobMessage> errors) {
		List<String> messages = new ArrayList<String>();
		for (ArchiveJobMessage error : errors) {
			messages.add(error.getMessage());
		}
		return messages;
	}
}
