/*
 * Imports a schema comparison job on top of the generic schema file import. After the superclass
 * produces the job, the source job is reloaded from the source file so that its refinement file,
 * mapping target paths and archive item links can be carried over to the copy. Then the job is
 * saved. For each result, the importResult override relinks the source item, rebuilds the target
 * names, and for every target result either converts an EMF alter repository into cache
 * repositories or copies the existing cache files to the new results folder. Archive items are
 * relinked through the inherited dependencies map, which gives the name each referenced archive
 * job was imported under.
 */
package com.lanronia.change.schema.jobs.importer.manager;

import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.common.jobs.util.ChangeJobSaveUtils;
import com.lanronia.change.common.mapping.emf.model.MappingHint;
import com.lanronia.change.common.mapping.emf.model.MappingSpecification;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultIterator;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterFragment;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.forwarders.DependencyForwarderInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.osgi.util.NLS;

public class SchemaCompareFileJobImporter extends
		SchemaFileJobImporter<SchemaComparisonJob> {
	private static final Logger LOG = Logger
			.getLogger(SchemaCompareFileJobImporter.class);

	@SuppressWarnings("unchecked")
	@Override
	public Object importJob(IImportableJobInfo job) {
		SchemaComparisonJob importedJob = (SchemaComparisonJob) super
				.importJob(job);
		if (importedJob == null) {
			// Error when importing job, must cancel import
			return null;
		}
		// The source job is read again from disk. The refinement path and mapping hints come from
		// it, while the imported copy is the one that gets modified.
		SchemaComparisonJob fromJob = (SchemaComparisonJob) getChangeJob(getFromFile());

		importRefinements(fromJob, importedJob);
		importMapping(fromJob, importedJob);

		resolveDependencies(fromJob, importedJob);
		saveJob(importedJob.eResource());
		return importedJob;
	}

	@Override
	protected boolean validJob(ChangeJob jobObject) {
		// Every comparison result in every version must have a target with a server identifier.
		// The first one without such a target stops validation and shows a message.
		for (@SuppressWarnings("unchecked")
		ChangeJobResult<SchemaComparisonResultDetail> version : (Collection<ChangeJobResult<SchemaComparisonResultDetail>>) (Collection<?>) jobObject
				.getResults()) {
			for (@SuppressWarnings("unchecked")
			SchemaComparisonResult result : version.getChangeJobResultDetail()
					.getResults()) {
				if (ChangeEMFUtil.getServerId(result.getTarget()) == null) {
					showCannotImportMessage(
							jobObject.getName(),
							Messages.SchemaCompareFileJobImporter_CannotImportJob,
							Messages.SchemaCompareFileJobImporter_CannotImportJobMessage);
					return false;
				}
			}
		}
		return super.validJob(jobObject);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void importResult(ChangeJobResult<?> fromResult,
			ChangeJobResult<?> toResult, SchemaComparisonJob toJob) {
		super.importResult(fromResult, toResult, toJob);
		SchemaComparisonResultDetail fromDetail = (SchemaComparisonResultDetail) fromResult
				.getChangeJobResultDetail();
		SchemaComparisonResultDetail toDetail = (SchemaComparisonResultDetail) toResult
				.getChangeJobResultDetail();
		toDetail.setSchemaComparisonJob(toJob);
		// Relinks the source item first, so its name can be read for the result's source name just
		// below.
		resolveDependencies(fromDetail.getSource(), toDetail.getSource(), toJob
				.getProject());

		// Reset the source and target names
		toResult.setSourceName(toDetail.getSource().getName());
		// Target names are rebuilt in result order. A target whose import throws is logged and its
		// name is not added, so the list can end up shorter than the results.
		toResult.getTargetNames().clear();

		// Source and target results are paired by index, which requires toDetail to hold at least
		// as many results as fromDetail.
		for (int i = 0; i < fromDetail.getResults().size(); i++) {
			SchemaComparisonResult fromDetailResult = fromDetail.getResults()
					.get(i);
			SchemaComparisonResult toDetailResult = toDetail.getResults()
					.get(i);
			try {
				importResult(fromResult, fromDetailResult, toDetailResult,
						toJob);
				toResult
						.getTargetNames()
						.add(toDetailResult.getTarget().getName());
			} catch (Throwable exception) {
				LOG.error(exception.getLocalizedMessage(), exception);
			}
		}
	}

	private void importResult(ChangeJobResult<?> fromResult,
			SchemaComparisonResult fromDetailResult,
			SchemaComparisonResult toDetailResult, SchemaComparisonJob toJob) {

		// An EMF alter repository takes precedence over a cache identifier. A cache is copied only
		// when there is no EMF repository and the result already has an identifier.
		if (toDetailResult.getEmfAlterRepository() != null) {
			importAlterRepository(toDetailResult, toJob);
		} else if (toDetailResult.getCacheIdentifier() != null) {
			importResultCache(fromResult, toDetailResult, toJob);
		}

		resolveDependencies(fromDetailResult.getTarget(), toDetailResult
				.getTarget(), toJob.getProject());
		
		saveResource(toDetailResult.eResource());

		// Shut down the cache manager so its disk store is closed
		if (toDetailResult.getCacheIdentifier() != null) {
			String path = ChangeJobSaveService.getFullResultPath(SchemaResourceType.INSTANCE,
					toDetailResult.getCacheIdentifier().getJobName(), 
					toDetailResult.getCacheIdentifier().getProjectName());
			Utils.shutdownCacheManager(path);
		}
	}

	@SuppressWarnings("unchecked")
	private void importAlterRepository(SchemaComparisonResult result,
			SchemaComparisonJob toJob) {
		// Convert the AlterRepository
		result.setCacheIdentifier(ChangeJobSaveUtils
				.createCacheIdentifier(toJob));
		// Each alter result is added to alter repository 1 together with its parent links and with
		// copies of its before and after fragment lists in new LinkedLists. It is then registered
		// as a result node.
		AlterResultIterator<AlterResultInfo> iterator = result
				.getEmfAlterRepository().getResults();
		while (iterator.hasNext()) {
			AlterResultInfo info = iterator.next();
			LinkedList<AlterFragment> beforeFragments = new LinkedList<AlterFragment>();
			beforeFragments.addAll(info.getBeforeFragments());
			LinkedList<AlterFragment> afterFragments = new LinkedList<AlterFragment>();
			afterFragments.addAll(info.getAfterFragments());
			result.getAlterRepository(Integer.valueOf(1)).addResult(
					info, getParentIDs(info), beforeFragments, afterFragments);
			result.getResultNodeRepository().addResultNode(info);
		}
		// Remove the EMF alter repository now that its results are converted
		result.setEmfAlterRepository(null);

		result.getAlterRepository().save();
		result.getAlterStatistics().save();
		result.getResultNodeRepository().save();
	}

	private Collection<DependencyForwarderInfo> getParentIDs(AlterResultInfo info) {
		// Each parent result ID is wrapped with a null second argument. An info with no parents
		// gives an empty collection.
		Collection<DependencyForwarderInfo> parentIDs = new ArrayList<DependencyForwarderInfo>();
		for (Long parentResultID : info.getParentResultsIDs()) {
			parentIDs.add(new DependencyForwarderInfo(parentResultID, null));
		}
		return parentIDs;
	}

	private void importResultCache(ChangeJobResult<?> fromResult,
			SchemaComparisonResult detailResult, SchemaComparisonJob toJob) {
		// Copy the cache
		if (detailResult.getCacheIdentifier() != null) {
			// The current disk store is the folder holding the source result's resource file, for
			// example "/src/Jobs/.results/cmp" for a resource inside it. The new store is
			// "<comparison job folder>/.results/<target job name>".
			IPath resultPath = Path.fromOSString(((ChangeJobResultDetail) fromResult.getChangeJobResultDetail())
					.eResource().getURI().toFileString());
			String currentDiskStorePath = resultPath.removeLastSegments(1)
					.toString();
			String folder = NLS.bind(".results/{0}", toJob.getName());
			IPath folderPath = getJobFolder(toJob.getProject(),
					getResourceExtension().getExtension()).getLocation();
			String newDiskStorePath = folderPath.addTrailingSeparator().append(
					folder).toString();
			CacheIdentifier cacheId = detailResult.getCacheIdentifier();
			// The identifier is re-pointed to the target job and project before the cache and
			// index-cache names are read. Those names are then used to copy both caches into the
			// new store.
			cacheId.setJobName(toJob.getName());
			cacheId.setProjectName(toJob.getProject());
			String currentCacheName = cacheId.getCacheName();
			ChangeJobSaveUtils.copyCache(currentDiskStorePath,
					newDiskStorePath, currentCacheName);
			String currentIndexCacheName = cacheId.getIndexCacheName();
			ChangeJobSaveUtils.copyCache(currentDiskStorePath,
					newDiskStorePath, currentIndexCacheName);
		}
	}

	private void importRefinements(SchemaComparisonJob fromJob,
			SchemaComparisonJob toJob) {
		// Copy the refinement file
		if (fromJob.getNewrefinementModel().eResource() == null) {
			return;
		}
		IPath fromPath = Path.fromOSString((fromJob.getNewrefinementModel()
				.eResource()).getURI().toFileString());

		if (toJob.eResource() == null) {
			return;
		}
		IPath toJobPath = Path.fromOSString(toJob.eResource().getURI()
				.toFileString());
		IContainer toJobFolder = getJobFolder(toJob.getProject(), toJobPath
				.getFileExtension());
		// Builds <job folder>/.refinements/<job name>.<source extension> and creates its parent
		// folder before copying. The job is then pointed at the copied refinements.
		IPath toPath = toJobFolder.getLocation().append("/.refinements/")
				.append(toJob.getName()).addFileExtension(
						fromPath.getFileExtension());
		toPath.removeLastSegments(1).toFile().mkdirs();
		CommonUtils.copyFile(fromPath.toFile(), toPath.toFile());

		toJob.setNewrefinementModel(getRefinements(toPath.toFile()));
	}

	private void importMapping(SchemaComparisonJob fromJob,
			SchemaComparisonJob toJob) {
		// Each hint of each source specification is applied to the target specification that has
		// the same target ID.
		for (MappingSpecification spec : fromJob.getMappingContainer()
				.getMappingSpecifications()) {
			for (MappingHint hint : spec.getMappingHints()) {
				addTargetPath(toJob, spec.getTargetId(), hint);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void addTargetPath(SchemaComparisonJob toJob, String targetId,
			MappingHint fromHint) {
		// Only the first target hint with an equal source path is updated. A copy of the source
		// hint's target path is appended to its target paths, and an empty source path adds
		// nothing. When no hint matches, nothing changes.
		for (MappingHint hint : toJob.getMappingContainer()
				.getMappingSpecification(targetId).getMappingHints()) {
			if (hint.getSourcePath().equals(fromHint.getSourcePath())) {
				if (!fromHint.getTargetPath().isEmpty()) {
					List<String> path = new ArrayList<String>();
					path.addAll(fromHint.getTargetPath());
					hint.getTargetPaths().add(path);
				}
				break;
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void resolveDependencies(SchemaComparisonJob fromJob,
			SchemaComparisonJob toJob) {
		resolveDependencies(fromJob.getSourceItem(), toJob.getSourceItem(),
				toJob.getProject());
		// Target items are paired by index, so the imported job must have at least as many target
		// items as the source job.
		for (int i = 0; i < fromJob.getTargetItems().size(); i++) {
			ChangeJobItem<?> fromItem = fromJob.getTargetItems().get(i);
			ChangeJobItem<?> toItem = toJob.getTargetItems().get(i);
			resolveDependencies(fromItem, toItem, toJob.getProject());
		}
	}

	@SuppressWarnings("unchecked")
	private void resolveDependencies(ChangeJobItem<?> fromItem,
			ChangeJobItem<?> toItem, String project) {
		// Null items, and items that are not schema archive items, are left unchanged.
		if (fromItem != null) {
			if (ChangeJobSchemaArchiveItem.class.isAssignableFrom(fromItem
					.getClass())) {
				ChangeJobSchemaArchiveItem archiveItem = (ChangeJobSchemaArchiveItem) fromItem;
				Map<String, String> identifier = dependencies
						.get(EnumResourceExtension.SAJ);
				String fromName = ChangeEMFUtil.getFileName(
						archiveItem.getSchemaArchiveVersion().getParentJob(),
						false);
				// The source archive job's file name is looked up in the SAJ dependency map. When
				// it is found, the archive job imported under the mapped name is loaded from
				// <archive job folder>/<name>.<extension>.
				if (identifier != null && identifier.containsKey(fromName)) {
					String toName = identifier.get(fromName);
					String extension = EnumResourceExtension.SAJ
							.getExtension();
					IPath jobFolder = getJobFolder(project, extension)
							.getLocation();
					IPath path = jobFolder.addTrailingSeparator().append(toName)
							.addFileExtension(extension);
					SchemaArchiveJob archiveJob = (SchemaArchiveJob) getChangeJob(path
							.toFile());
					// The imported archive version with the same result name replaces the one in
					// toItem. If no name matches, toItem keeps its current version.
					for (ChangeJobResult<?> result : archiveJob.getResults()) {
						if (CommonUtils.equals(result.getResultName(),
								archiveItem.getSchemaArchiveVersion()
										.getResultName())) {
							((ChangeJobSchemaArchiveItem) toItem)
									.setSchemaArchiveVersion((SchemaArchiveVersion) result);
							break;
						}
					}
				}
			}

		}
	}
}
