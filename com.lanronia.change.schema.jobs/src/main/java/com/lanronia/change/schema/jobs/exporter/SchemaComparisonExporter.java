/*
 * Exports a schema comparison job along with the resources it relies on. The job export is
 * followed by its refinement model file, and each result export is followed by copies of the
 * caches of every comparison result in it. When exporters are registered, the base set is extended
 * with an SCO exporter for custom option files and with exporters for each comparison target, one
 * per dependency type. getDependencyTypes feeds that last step, so adding a type there widens what
 * is exported for every target.
 */
package com.lanronia.change.schema.jobs.exporter;

import com.lanronia.change.common.jobs.exporter.model.AbstractJobExporter;
import com.lanronia.change.common.jobs.exporter.model.Exporter;
import com.lanronia.change.common.jobs.importable.HashSetImportableIdentifier;
import com.lanronia.change.common.jobs.importable.ImportableIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.CustomOptionCategory;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.common.jobs.util.ChangeJobSaveUtils;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail;

import java.util.Collection;
import java.util.Map;

public class SchemaComparisonExporter extends
		AbstractJobExporter<SchemaComparisonJob> {

	protected EnumJobType getJobType() {
		return EnumJobType.SCHEMA_COMPARE_LITERAL;
	}

	public EnumResourceExtension getResourceExtension() {
		return EnumResourceExtension.SCJ;
	}

	@Override
	protected Collection<Class<?>> getDependencyTypes() {
		// SchemaArchiveJob is added to whatever the base returns, so it is among the types
		// addResultExporter registers for each comparison target.
		Collection<Class<?>> types = super.getDependencyTypes();
		types.add(SchemaArchiveJob.class);
		return types;
	}

	@Override
	protected boolean exportJob(SchemaComparisonJob job) {
		// Refinements follow only a successful base export, and the base result is returned
		// unchanged.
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

	@Override
	protected void addExporter(
			Map<EnumResourceExtension, Exporter<ImportableIdentifier>> exporters,
			SchemaComparisonJob job) {
		// The order is fixed: base exporters first, then the SCO option exporter, then one
		// exporter per comparison target and dependency type.
		super.addExporter(exporters, job);
		addCustomOptionExporter(exporters, job);
		addResultExporter(exporters, job);
	}

	/**
	 * If the {@link SchemaComparisonJob} has a {@link com.lanronia.change.schema.emf.jobs.model.comparison.SchemaRefinements}
	 * associated with it that has been persisted to a file within the
	 * {@link com.lanronia.change.common.jobs.ChangeProject}, then it will be
	 * exported.
	 * 
	 * @param job
	 *            The {@link SchemaComparisonJob}.
	 */
	private void exportRefinements(SchemaComparisonJob job) {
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
		if (result.getChangeJobResultDetail() != null) {
			// One detail holds a list of comparison results, each with its own cache identifier.
			// Results without an identifier are skipped. For each remaining result, its store's
			// cache manager is shut down and both of its caches are copied.
			for (SchemaComparisonResult res : ((SchemaComparisonResultDetail) result
					.getChangeJobResultDetail()).getResults()) {
				if (res.getCacheIdentifier() != null) {
					String currentDiskStorePath = ChangeJobSaveService
							.getFullResultPath(SchemaResourceType.INSTANCE,
									res.getCacheIdentifier().getJobName(),
									res.getCacheIdentifier().getProjectName());

					String newDiskStorePath = getResultToFilePath(currentDiskStorePath);
					Utils.shutdownCacheManager(currentDiskStorePath);

					String currentCacheName = res.getCacheIdentifier()
							.getCacheName();
					ChangeJobSaveUtils.copyCache(currentDiskStorePath,
							newDiskStorePath, currentCacheName);

					String currentIndexCacheName = res.getCacheIdentifier()
							.getIndexCacheName();
					ChangeJobSaveUtils.copyCache(currentDiskStorePath,
							newDiskStorePath, currentIndexCacheName);
				}
			}
		}
	}

	private void addCustomOptionExporter(
			Map<EnumResourceExtension, Exporter<ImportableIdentifier>> exporters,
			SchemaComparisonJob job) {
		if (job.getOptionsModel() != null) {
			HashSetImportableIdentifier newIdentifier = new HashSetImportableIdentifier();

			for (CustomOptionCategory category : job.getOptionsModel()
					.getOptions().getCustomOptionCategories()) {
				for (AbstractOption option : category.getCustomOptions()) {
					// Only options stored in a resource contribute a file name; options held only
					// in memory have no file to export.
					if (option.eResource() != null) {
						String fileName = ChangeEMFUtil.getFileName(option, false);
						newIdentifier.add(fileName);
					}
				}
			}

			// When no option is persisted, no SCO exporter is requested at all.
			if (!newIdentifier.isEmpty()) {
				Exporter<ImportableIdentifier> exporter = addExporter(
						exporters, EnumResourceExtension.SCO);
				// Without a registered SCO exporter the option files are not exported.
				if (exporter == null) {
					return;
				}
				// The first call installs the new identifier. A later call finds the exporter
				// already holding file names and merges the new names into that identifier. That
				// identifier must be a HashSetImportableIdentifier, or the cast throws.
				if (exporter.getIdentifier() == null) {
					exporter.setIdentifier(newIdentifier);
				}
				else {
					HashSetImportableIdentifier oldIdentifier = (HashSetImportableIdentifier) exporter
							.getIdentifier();
					oldIdentifier.addAll(newIdentifier);
				}
			}
		}
	}

	private void addResultExporter(
			Map<EnumResourceExtension, Exporter<ImportableIdentifier>> exporters,
			SchemaComparisonJob job) {
		for (ChangeJobResult<?> result : job.getResults()) {
			if (result.getChangeJobResultDetail() != null) {
				SchemaComparisonResultDetail resultDetail = (SchemaComparisonResultDetail) result
						.getChangeJobResultDetail();
				for (SchemaComparisonResult comparisonResult : resultDetail
						.getResults()) {
					// getDependencyTypes is re-evaluated for each comparison result. For example,
					// if the base returns one type, there are two types in all, so a detail with
					// three results makes six addExporter calls.
					for (Class<?> type : getDependencyTypes()) {
						addExporter(exporters, comparisonResult.getTarget(),
								type);
					}
				}
			}
		}
	}
}
