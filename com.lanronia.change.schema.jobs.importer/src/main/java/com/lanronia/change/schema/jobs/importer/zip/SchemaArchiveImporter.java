/*
 * Imports a schema archive job in two stages. First the base importer produces the new job name.
 * The refinement model file is then copied under that name, and the imported job is loaded and
 * saved pointing at the copy. For each result, it sets the source name from the imported job's
 * source item and links the detail back to the job. It also copies the detail's cache and index
 * cache into ".results/<job name>" in the job folder, and sets the cache identifier's job and
 * project to the imported job.
 */
package com.lanronia.change.schema.jobs.importer.zip;

import com.lanronia.change.common.jobs.importer.zip.AbstractJobImporter;
import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveUtils;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel;
import com.lanronia.change.util.CommonUtils;

import java.io.File;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.osgi.util.NLS;

/**
 * This importer is used to import a {@link SchemaArchiveJob} job.
 * 
 */
public class SchemaArchiveImporter extends AbstractJobImporter<SchemaArchiveJob> {
	/**
	 * This is the folder under the job folder where copied refinement models are kept; each file
	 * is named after the imported job.
	 */
	private static final String REFINEMENTS_FOLDER = "/.refinements/";

	public EnumResourceExtension getResourceExtension() {
		return EnumResourceExtension.SAJ;
	}

	@Override
	protected String importJob(SchemaArchiveJob job, IPath fromPath, String fileName) {
		// The name returned by the base import names both the refinement copy and the job file
		// that importRefinements loads.
		String toName = super.importJob(job, fromPath, fileName);
		importRefinements(job, toName);
		return toName;
	}

	@Override
	protected void importResult(ChangeJobResult<?> fromResult, ChangeJobResult<?> toResult, SchemaArchiveJob toJob) {
		super.importResult(fromResult, toResult, toJob);

		// The cast below assumes every result of an archive job is a SchemaArchiveVersion; any
		// other type throws ClassCastException.
		toResult.setSourceName(toJob.getSourceItem().getName());
		SchemaArchiveVersion version = (SchemaArchiveVersion) toResult;
		// A result without a detail gets no back link, but the cache step still runs because it
		// checks both details for null itself.
		if (version.getChangeJobResultDetail() != null) {
			version.getChangeJobResultDetail().setArchiveJob(toJob);
		}
		importResultCache(fromResult, toResult, toJob);
	}

	private void importRefinements(SchemaArchiveJob job, String toName) {
		// Only a refinement model saved in its own resource has a file to copy; without one, the
		// imported job is left unchanged.
		if (job.getNewrefinementModel().eResource() == null) {
			return;
		}
		// For example, with toName "Job_2" and a source file ".../r.xyz", the copy goes to "<job
		// folder>/.refinements/Job_2.xyz", keeping the source extension.
		IPath fromPath = Path.fromOSString(job.getNewrefinementModel().eResource().getURI().toFileString());

		IPath toPath = getJobFolder().getLocation().append(REFINEMENTS_FOLDER).append(toName)
				.addFileExtension(fromPath.getFileExtension());
		// Parent folders are created first, because the copy target's folder may not exist yet.
		toPath.removeLastSegments(1).toFile().mkdirs();

		CommonUtils.copyFile(fromPath.toFile(), toPath.toFile());

		String extension = getResourceExtension().getExtension();
		File toFile = getJobFolder().getLocation().addTrailingSeparator().append(toName).addFileExtension(extension)
				.toFile();
		// The job is loaded from the imported job file, not from the source job, so the new
		// refinement reference is saved with the copy.
		SchemaArchiveJob toJob = (SchemaArchiveJob) getChangeJob(toFile);

		// If the copied file cannot be loaded, getRefinements returns null and the job is saved
		// with no refinement model.
		toJob.setNewrefinementModel(getRefinements(toPath.toFile()));
		saveResource(toJob.eResource());
	}

	/**
	 * Returns the first root object of the loaded resource when it is a RefinementModel, and null
	 * otherwise. Any exception is logged and also gives null; this includes the one thrown by
	 * get(0) on an empty contents list.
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

	private void importResultCache(ChangeJobResult<?> fromResult, ChangeJobResult<?> toResult, SchemaArchiveJob toJob) {
		SchemaArchiveVersionDetail resultDetail = (SchemaArchiveVersionDetail) fromResult.getChangeJobResultDetail();
		if (resultDetail != null && resultDetail.eResource() != null && resultDetail.getCacheIdentifier() != null) {
			// The old cache folder is the folder holding the source detail's resource file. The
			// new one is ".results/<imported job name>" under the job folder; a job named "Arch"
			// gives "<job folder>/.results/Arch".
			IPath resultPath = Path.fromOSString(resultDetail.eResource().getURI().toFileString());
			String currentDiskStorePath = resultPath.removeLastSegments(1).toString();

			String folder = NLS.bind(".results/{0}", toJob.getName());
			String newDiskStorePath = getJobFolder().getLocation().addTrailingSeparator().append(folder).toString();

			String currentCacheName = resultDetail.getCacheIdentifier().getCacheName();
			// Both the cache and its index cache are copied. A detail with no cache identifier has
			// no cache to copy.
			ChangeJobSaveUtils.copyCache(currentDiskStorePath, newDiskStorePath, currentCacheName);

			String currentIndexCacheName = resultDetail.getCacheIdentifier().getIndexCacheName();
			ChangeJobSaveUtils.copyCache(currentDiskStorePath, newDiskStorePath, currentIndexCacheName);
		}
		// The new detail is updated only when it has a resource. Its cache identifier then names
		// the imported job and project, and its source becomes the imported job's source item.
		if (toResult.getChangeJobResultDetail() != null
				&& ((ChangeJobResultDetail) toResult.getChangeJobResultDetail()).eResource() != null) {

			SchemaArchiveVersionDetail versionDetail = (SchemaArchiveVersionDetail) toResult.getChangeJobResultDetail();

			CacheIdentifier cacheId = versionDetail.getCacheIdentifier();
			if (cacheId != null) {
				cacheId.setJobName(toJob.getName());
				cacheId.setProjectName(toJob.getProject());
			}
			versionDetail.setSource(toJob.getSourceItem());
		}
	}
}
