/*
 * Imports a schema comparison job together with the files it depends on. Schema archive jobs are
 * added as a dependency type, and importers are registered for the job's custom option files and
 * for each comparison result target. After the base import, the refinement model is copied the
 * same way as in the archive importer. Each result detail is linked to the new job, and every
 * comparison result cache is copied into ".results/<job name>". References are then rewritten
 * through the inherited dependencies maps from old name to new: archive versions, mapping target
 * ids and custom options.
 */
package com.lanronia.change.schema.jobs.importer.zip;

import com.lanronia.change.common.jobs.importable.HashSetImportableIdentifier;
import com.lanronia.change.common.jobs.importable.ImportableIdentifier;
import com.lanronia.change.common.jobs.importer.zip.AbstractJobImporter;
import com.lanronia.change.common.jobs.importer.zip.Importer;
import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.CustomOptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveUtils;
import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.common.mapping.emf.model.MappingSpecification;
import com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel;
import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.osgi.util.NLS;

/**
 * This importer is used to import a {@link SchemaComparisonJob} job.
 * 
 */
public class SchemaComparisonImporter extends AbstractJobImporter<SchemaComparisonJob> {
	/**
	 * This is the folder under the job folder where copied refinement models are kept, one file
	 * per imported job name.
	 */
	private static final String REFINEMENTS_FOLDER = "/.refinements/";

	public EnumResourceExtension getResourceExtension() {
		return EnumResourceExtension.SCJ;
	}

	@Override
	protected Collection<Class<?>> getDependencyTypes() {
		// Archive jobs are added to the base types. addResultImporter walks this collection, so
		// each result target is offered once for every type.
		Collection<Class<?>> types = super.getDependencyTypes();
		types.add(SchemaArchiveJob.class);
		return types;
	}

	@Override
	protected String importJob(SchemaComparisonJob job, IPath fromPath, String fileName) {
		String toName = super.importJob(job, fromPath, fileName);
		importRefinements(job, toName);
		return toName;
	}

	@Override
	protected void addImporter(Map<EnumResourceExtension, Importer<ImportableIdentifier>> importers,
			SchemaComparisonJob job) {
		// Custom option files and result targets are registered on top of whatever the base
		// importer registers.
		super.addImporter(importers, job);

		addCustomOptionImporter(importers, job);
		addResultImporter(importers, job);
	}

	@Override
	protected void importResult(ChangeJobResult<?> fromResult, ChangeJobResult<?> toResult, SchemaComparisonJob toJob) {
		super.importResult(fromResult, toResult, toJob);

		// The cast assumes every result of a comparison job is a SchemaComparisonVersion.
		SchemaComparisonVersion version = (SchemaComparisonVersion) toResult;
		if (version.getChangeJobResultDetail() != null) {
			version.getChangeJobResultDetail().setSchemaComparisonJob(toJob);
		}

		importResultCache(fromResult, toResult, toJob);
	}

	@Override
	protected void resolveDependencies(SchemaComparisonJob job) {
		// Mapping target ids and custom options are rewritten after the base resolution. Each step
		// does nothing when there is no map for its extension.
		super.resolveDependencies(job);

		resolveMappingDependencies(job.getMappingContainer());
		resolveCustomOptionDependencies(job.getOptionsModel());
	}

	@Override
	protected void resolveDependencies(ChangeJobItem<?> jobItem) {
		super.resolveDependencies(jobItem);

		// Archive items get an extra step that points them at the imported archive version; other
		// items get only the base resolution.
		if (jobItem != null && ChangeJobSchemaArchiveItem.class.isAssignableFrom(jobItem.getClass())) {
			resolveDependencies((ChangeJobSchemaArchiveItem) jobItem);
		}
	}

	private void importRefinements(SchemaComparisonJob job, String toName) {
		// This follows the same steps as the archive importer: copy the file to
		// .refinements/<toName>, load the imported comparison job, and save it with the copied
		// model, which is null if loading fails.
		if (job.getNewrefinementModel().eResource() == null) {
			return;
		}
		IPath fromPath = Path.fromOSString(job.getNewrefinementModel().eResource().getURI().toFileString());

		IPath toPath = getJobFolder().getLocation().append(REFINEMENTS_FOLDER).append(toName)
				.addFileExtension(fromPath.getFileExtension());
		toPath.removeLastSegments(1).toFile().mkdirs();

		CommonUtils.copyFile(fromPath.toFile(), toPath.toFile());

		String extension = getResourceExtension().getExtension();
		File toFile = getJobFolder().getLocation().addTrailingSeparator().append(toName).addFileExtension(extension)
				.toFile();
		SchemaComparisonJob toJob = (SchemaComparisonJob) getChangeJob(toFile);

		toJob.setNewrefinementModel(getRefinements(toPath.toFile()));
		saveResource(toJob.eResource());
	}

	/**
	 * Returns the first root object when it is a RefinementModel, and null otherwise; exceptions,
	 * including an empty contents list, are logged and give null.
	 */
	private RefinementModel getRefinements(File file) {
		try {
			Resource resource = ChangeEMFUtil.getResource(file, true, false);

			if (resource == null) {
				return null;
			}

			Object object = resource.getContents().get(0);

			if (!(object instanceof RefinementModel)) {
				return null;
			}

			return (RefinementModel) object;
		} catch (Exception exception) {
			LOG.error(exception.getLocalizedMessage(), exception);
		}

		return null;
	}

	private void importResultCache(ChangeJobResult<?> fromResult, ChangeJobResult<?> toResult,
			SchemaComparisonJob toJob) {

		// Caches are read from the folder of the source detail's resource. Each comparison result
		// with a cache identifier copies both its cache and its index cache; results without one
		// are skipped.
		if (fromResult.getChangeJobResultDetail() != null
				&& ((ChangeJobResultDetail) fromResult.getChangeJobResultDetail()).eResource() != null) {
			IPath resultPath = Path.fromOSString(((ChangeJobResultDetail) fromResult.getChangeJobResultDetail())
					.eResource().getURI().toFileString());
			String currentDiskStorePath = resultPath.removeLastSegments(1).toString();

			String folder = NLS.bind(".results/{0}", toJob.getName());
			String newDiskStorePath = getJobFolder().getLocation().addTrailingSeparator().append(folder).toString();

			for (SchemaComparisonResult res : ((SchemaComparisonResultDetail) fromResult.getChangeJobResultDetail())
					.getResults()) {
				if (res.getCacheIdentifier() != null) {
					CacheIdentifier cacheId = res.getCacheIdentifier();
					String currentCacheName = cacheId.getCacheName();
					ChangeJobSaveUtils.copyCache(currentDiskStorePath, newDiskStorePath, currentCacheName);

					String currentIndexCacheName = cacheId.getIndexCacheName();
					ChangeJobSaveUtils.copyCache(currentDiskStorePath, newDiskStorePath, currentIndexCacheName);
				}

			}
		}
		// Dependencies are resolved even when nothing was copied, for example when the source
		// detail has no resource.
		resolveResultDependencies(toResult, toJob);
	}

	private void resolveResultDependencies(ChangeJobResult<?> toResult, SchemaComparisonJob toJob) {
		if (toResult.getChangeJobResultDetail() != null
				&& ((ChangeJobResultDetail) toResult.getChangeJobResultDetail()).eResource() != null) {
			SchemaComparisonResultDetail detail = (SchemaComparisonResultDetail) toResult.getChangeJobResultDetail();

			resolveDependencies((ChangeJobItem<?>) detail.getSource());
			toResult.setSourceName(detail.getSource().getName());
			// Target names are rebuilt from scratch in result order, one per result with
			// duplicates kept. A detail with three results therefore gives three names.
			toResult.getTargetNames().clear();

			for (SchemaComparisonResult res : detail.getResults()) {
				if (res.getCacheIdentifier() != null) {
					CacheIdentifier cacheId = res.getCacheIdentifier();
					cacheId.setJobName(toJob.getName());
					cacheId.setProjectName(toJob.getProject());
				}

				// Each target is resolved before its name is read, in the same way as the source
				// above.
				resolveDependencies((ChangeJobItem<?>) res.getTarget());
				toResult.getTargetNames().add(res.getTarget().getName());
			}
		}
	}

	/**
	 * Collects the file names of custom options that live in their own resource. If any are found,
	 * they become the SCO importer's identifier, or are merged into the identifier already set on
	 * that importer.
	 */
	private void addCustomOptionImporter(Map<EnumResourceExtension, Importer<ImportableIdentifier>> importers,
			SchemaComparisonJob job) {

		if (job.getOptionsModel() != null) {
			HashSetImportableIdentifier newIdentifier = new HashSetImportableIdentifier();

			for (CustomOptionCategory category : job.getOptionsModel().getOptions().getCustomOptionCategories()) {
				for (AbstractOption option : category.getCustomOptions()) {
					if (option.eResource() != null) {
						newIdentifier.add(ChangeEMFUtil.getFileName(option, false));
					}
				}
			}

			if (!newIdentifier.isEmpty()) {
				Importer<ImportableIdentifier> importer = addImporter(importers, EnumResourceExtension.SCO);

				if (importer.getIdentifier() == null) {
					importer.setIdentifier(newIdentifier);
				} else {
					HashSetImportableIdentifier oldIdentifier = (HashSetImportableIdentifier) importer.getIdentifier();
					oldIdentifier.addAll(newIdentifier);
				}
			}
		}
	}

	/**
	 * Results without a detail add nothing. Otherwise each target goes to addImporter once per
	 * dependency type, so two types and three results make six calls.
	 */
	private void addResultImporter(Map<EnumResourceExtension, Importer<ImportableIdentifier>> importers,
			SchemaComparisonJob job) {

		for (ChangeJobResult<?> result : job.getResults()) {
			if (result.getChangeJobResultDetail() != null) {
				SchemaComparisonResultDetail resultDetail = (SchemaComparisonResultDetail) result
						.getChangeJobResultDetail();
				for (SchemaComparisonResult comparisonResult : resultDetail.getResults()) {
					for (Class<?> type : getDependencyTypes()) {
						addImporter(importers, comparisonResult.getTarget(), type);
					}
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void resolveDependencies(ChangeJobSchemaArchiveItem jobItem) {
		// Looks up the new name of the archive job file that owns the item's version. For example,
		// "ArchA" mapped to "ArchA_1" loads "<SAJ folder>/ArchA_1.<ext>".
		Map<String, String> identifier = (Map) dependencies.get(EnumResourceExtension.SAJ);
		String fromName = ChangeEMFUtil.getFileName(jobItem.getSchemaArchiveVersion().getParentJob(), false);

		if (identifier != null && identifier.containsKey(fromName)) {
			String toName = identifier.get(fromName);

			String extension = EnumResourceExtension.SAJ.getExtension();
			IPath path = getFolder(extension).getLocation().addTrailingSeparator().append(toName)
					.addFileExtension(extension);
			SchemaArchiveJob archiveJob = (SchemaArchiveJob) getChangeJob(path.toFile());

			// The first result whose name equals the old version's result name replaces it. If no
			// result matches, the item keeps its old version.
			for (ChangeJobResult<?> result : archiveJob.getResults()) {
				if (CommonUtils.equals(result.getResultName(), jobItem.getSchemaArchiveVersion().getResultName())) {
					jobItem.setSchemaArchiveVersion((SchemaArchiveVersion) result);
					break;
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void resolveMappingDependencies(MappingContainer mapping) {
		// Each mapping specification whose target id has an entry in the DSD map gets the new id;
		// ids without an entry stay as they are.
		Map<String, String> identifier = (Map) dependencies.get(EnumResourceExtension.DSD);

		if (identifier != null && mapping != null) {
			for (MappingSpecification specification : mapping.getMappingSpecifications()) {
				if (identifier.containsKey(specification.getTargetId())) {
					specification.setTargetId(identifier.get(specification.getTargetId()));
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void resolveCustomOptionDependencies(OptionsModel model) {
		// Options are removed through the iterator, and their replacements are added only after
		// the loop, so the list is never changed while it is being walked. The replacements are
		// appended at the end of the category, so option order can change.
		Map<String, String> identifier = (Map) dependencies.get(EnumResourceExtension.SCO);

		if (model != null && identifier != null) {
			for (CustomOptionCategory category : model.getOptions().getCustomOptionCategories()) {
				List<AbstractOption> optionsToAdd = new LinkedList<AbstractOption>();

				for (Iterator<AbstractOption> iterator = category.getCustomOptions().iterator(); iterator.hasNext();) {
					AbstractOption option = iterator.next();

					if (option.eResource() != null) {
						String fileName = ChangeEMFUtil.getFileName(option, false);

						if (identifier.containsKey(fileName)) {
							optionsToAdd.add(getOption(identifier.get(fileName)));
							iterator.remove();
						}
					}
				}

				category.getCustomOptions().addAll(optionsToAdd);
			}
		}
	}
}
