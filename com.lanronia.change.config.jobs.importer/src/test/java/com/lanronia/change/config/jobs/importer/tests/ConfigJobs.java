package com.lanronia.change.config.jobs.importer.tests;

import com.lanronia.change.common.jobs.exporter.model.AbstractJobExporter;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.ui.jobs.AbstractChangeJobPopulator;
import com.lanronia.change.common.ui.jobs.DefaultChangeJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;

import java.util.Collection;

import org.apache.lucene.document.Document;

/**
 * The configuration archive and comparison job types as the jobs part contributes them (test
 * fragment.xml): their populators and their archive exporters.
 */
public final class ConfigJobs {

	private ConfigJobs() {
	}

	/** Finds the configuration archive jobs of the index. */
	public static class ArchivePopulator extends AbstractChangeJobPopulator<ChangeJob> {
		@Override
		protected DefaultChangeJob<?> createChangeJob(Document document) {
			return new DefaultChangeJob<ChangeJob>(document);
		}

		@Override
		protected EnumJobType getEnumJobType() {
			return EnumJobType.CONFIG_ARCHIVE_LITERAL;
		}

		public String getJobModel() {
			return "Configuration";
		}

		public String getJobType() {
			return "Archive";
		}

		public int getMaxTargets() {
			return 0;
		}
	}

	/** Finds the configuration comparison jobs of the index. */
	public static class ComparisonPopulator extends ArchivePopulator {
		@Override
		protected EnumJobType getEnumJobType() {
			return EnumJobType.CONFIG_COMPARE_LITERAL;
		}

		public String getJobType() {
			return "Comparison";
		}

		public int getMaxTargets() {
			return -1;
		}
	}

	/** Writes configuration archive jobs into an archive. */
	public static class ArchiveExporter extends AbstractJobExporter<ConfigurationArchiveJob> {
		private static final long serialVersionUID = 1L;

		@Override
		protected EnumJobType getJobType() {
			return EnumJobType.CONFIG_ARCHIVE_LITERAL;
		}

		public EnumResourceExtension getResourceExtension() {
			return EnumResourceExtension.CAJ;
		}
	}

	/** Writes configuration comparison jobs, with the archive jobs and standards they use, into an archive. */
	public static class ComparisonExporter extends AbstractJobExporter<ConfigComparisonJob> {
		private static final long serialVersionUID = 1L;

		@Override
		protected EnumJobType getJobType() {
			return EnumJobType.CONFIG_COMPARE_LITERAL;
		}

		public EnumResourceExtension getResourceExtension() {
			return EnumResourceExtension.CCJ;
		}

		@Override
		public Collection<Class<?>> getDependencyTypes() {
			Collection<Class<?>> types = super.getDependencyTypes();
			types.add(ConfigurationArchiveJob.class);
			types.add(ConfigurationStandard.class);
			return types;
		}
	}
}
