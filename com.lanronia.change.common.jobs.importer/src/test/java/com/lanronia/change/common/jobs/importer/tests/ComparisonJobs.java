/*
 * Groups the parts of the schema comparison job type. Each nested class pins the job type to
 * SCHEMA_COMPARE_LITERAL or the resource extension to SCJ, so the populator, the archive exporter
 * and importer, and the save service all agree on one kind of job file. OlderComparisonManager
 * selects repository comparisons of type 2 and passes each chosen one to its single
 * OlderComparisonImporter, then stores the result back on the job info. That importer builds a new
 * ChangeJob of the same type and supplies a SaveService whose naming matches the archive path.
 */
package com.lanronia.change.common.jobs.importer.tests;

import com.lanronia.change.common.jobs.exporter.model.AbstractJobExporter;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoContainer;
import com.lanronia.change.common.jobs.importer.model.impl.comparison.ComparisonJobImporter;
import com.lanronia.change.common.jobs.importer.provider.ComparisonImportableJobInfoManager;
import com.lanronia.change.common.jobs.importer.zip.AbstractJobImporter;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.common.jobs.util.IChangeJobSaveService;
import com.lanronia.change.common.ui.jobs.AbstractChangeJobPopulator;
import com.lanronia.change.common.ui.jobs.DefaultChangeJob;
import com.lanronia.change.projects.IResourceType;
import com.lanronia.ems.config.intf.bean.Comparison;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.apache.lucene.document.Document;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A schema comparison job type as the job parts contribute one (test fragment.xml): its
 * populator, its archive exporter and importer, its save service, and the manager and importer of
 * the comparisons the earliest version (4.0) kept in its repository.
 */
public final class ComparisonJobs {

	/**
	 * Only the nested types are used, so the holder is never instantiated.
	 */
	private ComparisonJobs() {
	}

	/** Finds the comparison jobs of the index. */
	public static class Populator extends AbstractChangeJobPopulator<ChangeJob> {
		@Override
		protected DefaultChangeJob<?> createChangeJob(Document document) {
			return new DefaultChangeJob<ChangeJob>(document);
		}

		@Override
		protected EnumJobType getEnumJobType() {
			return EnumJobType.SCHEMA_COMPARE_LITERAL;
		}

		public String getJobModel() {
			return "Schema";
		}

		public String getJobType() {
			return "Comparison";
		}

		public int getMaxTargets() {
			return -1;
		}
	}

	/** Writes comparison jobs into an archive. */
	public static class Exporter extends AbstractJobExporter<ChangeJob> {
		private static final long serialVersionUID = 1L;

		@Override
		protected EnumJobType getJobType() {
			return EnumJobType.SCHEMA_COMPARE_LITERAL;
		}

		public EnumResourceExtension getResourceExtension() {
			return EnumResourceExtension.SCJ;
		}
	}

	/** Reads comparison jobs from an archive. */
	public static class Importer extends AbstractJobImporter<ChangeJob> {
		public EnumResourceExtension getResourceExtension() {
			return EnumResourceExtension.SCJ;
		}
	}

	/** Saves comparison jobs as name.scj. */
	public static class SaveService extends ChangeJobSaveService<ChangeJob> {
		public IResourceType getResourceType() {
			// IResourceType is implemented by a lambda; the lower-case "scj" is the same suffix
			// that getNewFileName appends.
			return () -> "scj"; //$NON-NLS-1$
		}

		public String getNewFileName(String attemptedName) {
			// The caller passes a bare name, so "Nightly" becomes "Nightly.scj".
			return attemptedName + ".scj"; //$NON-NLS-1$
		}
	}

	/** Turns a 4.0 schema comparison into a comparison job. */
	public static class OlderComparisonImporter extends ComparisonJobImporter {
		public OlderComparisonImporter() {
			// names are checked against the comparison jobs of the project
			extension = EnumResourceExtension.SCJ;
		}

		@Override
		protected ChangeJob createChangeJob() {
			// A fresh job with its type set to the value the Populator and Exporter report, so the
			// converted comparison counts as this job type.
			ChangeJob job = ChangeJobFactory.eINSTANCE.createChangeJob();
			job.setJobType(EnumJobType.SCHEMA_COMPARE_LITERAL);
			return job;
		}

		@Override
		protected Comparison completeEmsJob(Comparison comparison) {
			// The comparison is handed back unchanged, with nothing added before conversion.
			return comparison;
		}

		@SuppressWarnings("rawtypes")
		@Override
		protected IChangeJobSaveService getSaveService() {
			// A new save service is created on each call.
			return new SaveService();
		}

		/**
		 * Left empty, so the job keeps exactly what the base conversion sets.
		 */
		@Override
		protected void completeJob(Comparison comparison, ChangeJob change) {
		}
	}

	/** Offers the 4.0 schema comparisons (comparison type 2) of the repository. */
	public static class OlderComparisonManager extends ComparisonImportableJobInfoManager {
		/**
		 * One importer serves every import this manager runs.
		 */
		private final OlderComparisonImporter importer = new OlderComparisonImporter();

		@Override
		protected EnumJobType getEnumJobType() {
			return EnumJobType.SCHEMA_COMPARE_LITERAL;
		}

		@Override
		protected String getBaseContainerName() {
			return "Schema comparisons";
		}

		@Override
		protected void populateContainer(IImportableJobInfoContainer container, File workspace) {
			// The workspace folder plays no part; filling goes through the one-argument overload.
			populateContainer(container);
		}

		@Override
		protected String getHSQLQuery(IImportableJobInfoContainer container) {
			// Selects the comparisons whose type id equals the positional parameter ?0.
			return "select C from Comparison C where C.comparisonType.comparisonTypeId=?0"; //$NON-NLS-1$
		}

		@Override
		protected int getComparisonTypeId(IImportableJobInfoContainer container) {
			// The type id that decides which repository comparisons are offered; here it is always
			// 2.
			return 2;
		}

		public void importJobs(Set<IImportableJobInfo> jobsToImport, IProgressMonitor monitor) {
			// Jobs are imported in the set's iteration order, and an exception from importJob ends
			// the loop, leaving the later jobs without a result.
			for (IImportableJobInfo job : jobsToImport) {
				job.setImportedJob(importer.importJob(job));
			}
		}

		public Set<IImportableJobInfo> resolveDependencies(IImportableJobInfo selectedJob, boolean resolveAll) {
			// A new empty set on every call, so choosing a comparison brings in no other jobs
			// whatever resolveAll is.
			return new HashSet<IImportableJobInfo>();
		}

		/**
		 * The title is the same text as the base container name.
		 */
		public String getJobTypeTitle() {
			return "Schema comparisons";
		}
	}
}
