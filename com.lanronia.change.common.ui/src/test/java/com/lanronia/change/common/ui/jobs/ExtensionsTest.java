/*
 * Checks, through the test extension registry, the job populator and the command-line extractor
 * declared for the job id test.archive. Both must be found and built, and an unknown id must give
 * null or false. It also checks that the change-management project nature's run element creates a
 * CMProjectNature. The two nested classes are the implementations that the registry is expected to
 * create.
 */
package com.lanronia.change.common.ui.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.ui.CMProjectNature;
import com.lanronia.change.common.ui.actions.schedule.AbstractJobCommandExtractor;
import com.lanronia.change.common.ui.actions.schedule.CommandlineDescriptorFactory;
import com.lanronia.change.common.ui.actions.schedule.ICommandlineDescriptor;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.tests.TestRegistry;

import org.apache.lucene.document.Document;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The job types and command-line items that parts contribute to this plug-in's extension points,
 * and the project nature it contributes.
 */
public class ExtensionsTest {

	/** A contributed populator. */
	public static class ArchivePopulator extends AbstractChangeJobPopulator<Object> {
		/**
		 * Returns null; neither test asks this populator to build a job.
		 */
		@Override
		protected DefaultChangeJob<?> createChangeJob(Document document) {
			return null;
		}

		@Override
		protected EnumJobType getEnumJobType() {
			return EnumJobType.CONFIG_ARCHIVE_LITERAL;
		}

		public String getJobType() {
			return getEnumJobType().getName();
		}

		public String getJobModel() {
			return "archive";
		}

		public int getMaxTargets() {
			return 1;
		}
	}

	/** A contributed command-line extractor. */
	public static class ArchiveExtractor extends AbstractJobCommandExtractor {
	}

	/**
	 * Builds the test registry once for the class; both tests read contributions from it.
	 */
	@BeforeClass
	public static void registry() {
		TestRegistry.get();
	}

	@Test
	public void contributedJobTypesAreFoundByTheirJobId() {
		IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();
		IChangeJobPopulator populator = descriptor.getChangeJobPopulator("test.archive");
		assertTrue(populator instanceof ArchivePopulator);
		// Neither the name nor the job id is set in this class, so the test expects both to be
		// filled in from the contribution when the populator is created.
		assertEquals("Test Archive", ((ArchivePopulator) populator).getName());
		assertEquals("test.archive", ((ArchivePopulator) populator).getJobIdentifier());
		assertTrue(descriptor.getChangeJobPopulators().contains(populator));
		assertNull(descriptor.getChangeJobPopulator("other"));
		// No icon is expected for test.archive, so a missing icon must give null rather than fail.
		assertNull(descriptor.getIcon("test.archive"));

		ICommandlineDescriptor commandline = CommandlineDescriptorFactory.createCommandlineDescriptor();
		assertTrue(commandline.createExtractor("test.archive") instanceof ArchiveExtractor);
		assertFalse(commandline.supportsExtraction("other"));
	}

	@Test
	public void changeManagementProjectsHaveTheirNature() throws Exception {
		IExtension nature = TestRegistry.get().getExtension("org.eclipse.core.resources.natures",
				ProjectsManager.CM_DEFAULT_NATURE);
		// In a nature extension the first configuration element holds a run child whose class
		// attribute names the nature implementation.
		IConfigurationElement run = nature.getConfigurationElements()[0].getChildren("run")[0];
		assertTrue(run.createExecutableExtension("class") instanceof CMProjectNature);
	}
}
