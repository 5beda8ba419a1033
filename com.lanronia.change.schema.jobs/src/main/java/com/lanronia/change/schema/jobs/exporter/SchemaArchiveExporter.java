/*
 * Exports a schema archive job together with files tied to it. After the base exporter handles the
 * job, its refinement model file is exported too. Each exported result also has its on-disk caches
 * copied into the export directory. Both extras hook in through overrides that call super first.
 */
package com.lanronia.change.schema.jobs.exporter;

import com.lanronia.change.common.jobs.exporter.model.AbstractJobExporter;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.common.jobs.util.ChangeJobSaveUtils;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;

public class SchemaArchiveExporter extends
		AbstractJobExporter<SchemaArchiveJob> {

	protected EnumJobType getJobType() {
		return EnumJobType.SCHEMA_ARCHIVE_LITERAL;
	}

	public EnumResourceExtension getResourceExtension() {
		return EnumResourceExtension.SAJ;
	}

	@Override
	protected boolean exportJob(SchemaArchiveJob job) {
		// The base export decides the outcome: refinements are exported only when it succeeds, and
		// the base result is returned unchanged.
		boolean exported = super.exportJob(job);
		if (exported) {
			exportRefinements(job);
		}

		return exported;
	}

	@Override
	protected void exportResult(ChangeJobResult<?> result) {
		super.exportResult(result);
		exportResultCache(result);
	}

	private void exportRefinements(SchemaArchiveJob job) {
		// A model with no EMF resource has never been stored in a file, so there is no path to
		// export and it is skipped.
		if (job.getNewrefinementModel().eResource() != null) {
			String refinementsPath = job.getNewrefinementModel().eResource()
					.getURI().toFileString();
			export(refinementsPath);
		}
	}

	/**
	 * Copies the Result {@link Cache}s into an identical location in the export
	 * directory. This makes it so these {@link Cache}s can be imported at a
	 * different time.
	 * 
	 * @param result
	 *            The {@link ChangeJobResult} with its {@link ChangeJobResultDetail}.
	 */
	private void exportResultCache(ChangeJobResult<?> result) {
		// The cast throws ClassCastException for any other detail type; a null detail passes the
		// cast and is then caught by the check below.
		SchemaArchiveVersionDetail resultDetail = (SchemaArchiveVersionDetail) result
				.getChangeJobResultDetail();
		if (resultDetail != null && resultDetail.getCacheIdentifier() != null) {
			String currentDiskStorePath = ChangeJobSaveService
					.getFullResultPath(SchemaResourceType.INSTANCE, resultDetail
							.getCacheIdentifier().getJobName(), resultDetail
							.getCacheIdentifier().getProjectName());

			String newDiskStorePath = getResultToFilePath(currentDiskStorePath);
			// The source store's cache manager is shut down before either copy, so both copies run
			// only after that manager has stopped.
			Utils.shutdownCacheManager(currentDiskStorePath);

			String currentCacheName = resultDetail.getCacheIdentifier()
					.getCacheName();
			// The main cache and its index cache live in one disk store, so both are copied from
			// the same source path to the same target path.
			ChangeJobSaveUtils.copyCache(currentDiskStorePath, newDiskStorePath,
					currentCacheName);

			String currentIndexCacheName = resultDetail.getCacheIdentifier()
					.getIndexCacheName();
			ChangeJobSaveUtils.copyCache(currentDiskStorePath, newDiskStorePath,
					currentIndexCacheName);
		}
	}
}
