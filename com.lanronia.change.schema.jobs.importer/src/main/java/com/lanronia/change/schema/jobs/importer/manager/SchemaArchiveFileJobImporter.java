/*
 * Imports a schema archive job on top of the generic schema file import. After the superclass
 * produces the job, its options are merged with the default archive options, each archived
 * version's datasource is converted into cache-backed repositories, and the refinement file is
 * copied beside the job. The job is saved only after these steps so that their changes persist,
 * and zip files in its results folder are removed after the save. The three-argument importResults
 * override copies the raw results folder of the source job into the target job's results folder.
 */
package com.lanronia.change.schema.jobs.importer.manager;

import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.util.EMFImporterUtils;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.common.jobs.util.ChangeJobSaveUtils;
import com.lanronia.change.schema.archive.Activator;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;

import org.apache.log4j.Logger;
import org.apache.lucene.document.Document;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class SchemaArchiveFileJobImporter extends
		SchemaFileJobImporter<SchemaArchiveJob> {

	private static final Logger LOG = Logger
			.getLogger(SchemaArchiveFileJobImporter.class);
	private static final String FILE_SEPERATOR = System
			.getProperty("file.separator");
	private static final String RESULT_FOLDER = ".results";

	@Override
	public Object importJob(IImportableJobInfo job) {
		SchemaArchiveJob importedJob = (SchemaArchiveJob) super
				.importJob(job);
		if (importedJob == null) {
			// Error when importing job, must cancel import
			return null;
		}
		// A null return from super.importJob has already been handled above, so every step from
		// here on runs on a loaded job.
		importOptions(importedJob);
		importResults(importedJob);
		importRefinements(job, importedJob);

		saveJob(importedJob.eResource());
		deleteZipResults(importedJob);
		return importedJob;
	}

	@Override
	protected boolean validJob(ChangeJob jobObject) {
		// A job whose source item yields no server identifier is rejected with a message before
		// the superclass checks run.
		if (ChangeEMFUtil.getServerId(jobObject.getSourceItem()) == null) {
			showCannotImportMessage(jobObject.getName(),
					Messages.SchemaArchiveFileJobImporter_CannotImportJob,
					Messages.SchemaArchiveFileJobImporter_CannotImportJobMessage);
			return false;
		}
		return super.validJob(jobObject);
	}

	@Override
	protected void importResults(SchemaArchiveJob fromJob,
			SchemaArchiveJob toJob, String toName) {

		// Copy the results folder
		File toFile = getToFile();
		String toString = toFile.toString();
		// Keeps everything up to and including the last separator. For example, with "/" as the
		// separator, "/ws/p/Jobs/a.saj" gives "/ws/p/Jobs/", so resultLocation becomes
		// "/ws/p/Jobs/.results/<job name>/".
		String jobPathName = toString.substring(0,
				toString.lastIndexOf(FILE_SEPERATOR) + FILE_SEPERATOR.length());
		String resultLocation = jobPathName + RESULT_FOLDER + FILE_SEPERATOR
				+ toJob.getName() + FILE_SEPERATOR;
		File resultDir = new File(resultLocation);
		if (!resultDir.exists()) {
			resultDir.mkdirs();
		}

		// Files keep their names and are copied flat. An empty array from getSourceFiles copies
		// nothing.
		for (File sourceResult : getSourceFiles(getFromFile())) {
			File toResult = new File(resultLocation + sourceResult.getName());
			CommonUtils.copyFile(sourceResult, toResult);
		}
	}

	private void importOptions(SchemaArchiveJob importedJob) {
		// Merges the imported options model with the archive defaults loaded from the plug-in
		// activator. The merged model then replaces the job's options.
		OptionsModel model = EMFImporterUtils.mergeOptionsModel(importedJob
				.getOptionsModel(), Activator.getDefault()
				.loadDefaultSchemaArchiveOptionsModel());
		importedJob.setOptionsModel(model);
	}

	private void importResults(SchemaArchiveJob importedJob) {
		for (ChangeJobResult<?> version : importedJob.getResults()) {
			// A failure in one version is logged, and the loop goes on with the remaining
			// versions.
			try {
				importResult(importedJob, (SchemaArchiveVersion) version);
			} catch (Throwable exception) {
				LOG.error(exception.getLocalizedMessage(), exception);
			}
		}
	}

	private void importResult(SchemaArchiveJob importedJob,
			SchemaArchiveVersion version) {
		// Only versions that still carry a datasource are converted and saved. importEMFRepository
		// clears the datasource at the end, so a version that has already been converted is
		// skipped.
		if (version.getChangeJobResultDetail().getDatasource() != null) {
			importEMFRepository(importedJob, version
					.getChangeJobResultDetail());
			saveResult(importedJob, version);
		}
	}

	private void importEMFRepository(SchemaArchiveJob importedJob, SchemaArchiveVersionDetail detail) {
		detail.setCacheIdentifier(ChangeJobSaveUtils
				.createCacheIdentifier(importedJob));
		detail.setArchiveJob(importedJob);
		detail.setSource(importedJob.getSourceItem());

		ServerIdentifier serverId = ChangeEMFUtil.getServerId(importedJob
				.getSourceItem());
		// Every object read from the datasource is cloned into repository 1's cache, keyed by its
		// object identifier. The same identifier is also registered as a result node.
		ArchivePopulationIterator iterator = new ArchivePopulationIterator(serverId,
				detail.getDatasource());
		while (iterator.hasNext()) {
			ObjectRoot objectRoot = (ObjectRoot) iterator.next();
			detail.getArchiveRepository(Integer.valueOf(1)).getCacheHandler()
					.write(objectRoot.getObjectIdentifier(),
							(ObjectRoot) objectRoot.clone());
			detail.getResultNodeRepository().addResultNode(
					objectRoot.getObjectIdentifier());
		}
		// Once its objects are in the repositories, the datasource is dropped from the detail.
		detail.setDatasource(null);
	}

	private void saveResult(SchemaArchiveJob importedJob, ChangeJobResult<SchemaArchiveVersionDetail> result) {
		// Both repositories are saved before the version is written to its resource.
		result.getChangeJobResultDetail().getArchiveRepository().save();
		result.getChangeJobResultDetail().getResultNodeRepository().save();
		try {
			SchemaArchiveUtils.saveSchemaArchiveVersionToResource(
					importedJob, (SchemaArchiveVersion) result, false);
		} catch (IOException exception) {
			LOG.error(exception.getLocalizedMessage(), exception);
		} finally {
			// Shut down the cache manager so its disk store is closed
			String path = ChangeJobSaveService.getFullResultPath(SchemaResourceType.INSTANCE,
					result.getChangeJobResultDetail().getCacheIdentifier().getJobName(), 
					result.getChangeJobResultDetail().getCacheIdentifier().getProjectName());
			// Runs in finally, so the cache manager for the job's result path is shut down even
			// when writing the version fails.
			Utils.shutdownCacheManager(path);
		}
	}

	private void deleteZipResults(SchemaArchiveJob importedJob) {
		String path = ChangeJobSaveService.getFullResultPath(
				SchemaResourceType.INSTANCE,
				ChangeJobSaveService.getResultPath(importedJob),
				importedJob.getProject());
		File file = new File(path);
		if (file.isDirectory()) {
			// Delete all the zip files in the results folder
			for (File zipFile : file.listFiles(new FileFilter() {

				@Override
				public boolean accept(File pathname) {
					// The match is on the path's suffix, so only names ending in "zip" are
					// deleted.
					return pathname.getPath().endsWith("zip");
				}

			})) {
				zipFile.delete();
			}
		}
	}

	private void importRefinements(IImportableJobInfo job,
			SchemaArchiveJob toJob) {
		// Reloads the source job from the import document, because the refinement model's file
		// location is taken from that job.
		Document document = (Document) job.getJobToImport();
		// Copy the refinement file
		SchemaArchiveJob fromJob = (SchemaArchiveJob) EMFImporterUtils
				.loadChangeJob(document, job.getWorkspace());
		// Nothing is copied when the source refinement model is not stored in a resource, or when
		// the target job has no resource yet.
		if (fromJob.getNewrefinementModel().eResource() == null) {
			return;
		}
		IPath fromPath = Path.fromOSString(fromJob.getNewrefinementModel()
				.eResource().getURI().toFileString());

		if (toJob.eResource() == null) {
			return;
		}
		IPath toJobPath = Path.fromOSString(toJob.eResource().getURI()
				.toFileString());
		IContainer toJobFolder = getJobFolder(toJob.getProject(), toJobPath
				.getFileExtension());
		// The destination is <job folder>/.refinements/<job name>.<source extension>. Its parent
		// folder is created first, so the copy does not fail on a missing directory.
		IPath toPath = toJobFolder.getLocation().append("/.refinements/")
				.append(toJob.getName()).addFileExtension(
						fromPath.getFileExtension());
		toPath.removeLastSegments(1).toFile().mkdirs();
		CommonUtils.copyFile(fromPath.toFile(), toPath.toFile());

		toJob.setNewrefinementModel(getRefinements(toPath.toFile()));
	}

	private File[] getSourceFiles(File sourceJob) {
		File parentFile = sourceJob.getParentFile();
		String jobName = sourceJob.getName();
		// Example: "/src/Jobs/a.saj" maps to "/src/Jobs/.results/a/". The job file name must
		// contain a dot; otherwise substring throws StringIndexOutOfBoundsException.
		File resultsDir = new File(parentFile.toString()
				+ FILE_SEPERATOR
				+ RESULT_FOLDER
				+ FILE_SEPERATOR
				+ jobName.substring(0, jobName.lastIndexOf('.'))
				+ FILE_SEPERATOR);
		if (resultsDir.exists()) {
			File[] files = resultsDir.listFiles();
			// listFiles can return null even when the path exists, for example on an I/O error. An
			// empty array keeps the caller's loop safe.
			if (files == null) {
				files = new File[] {};
			}
			return files;
		} else {
			return new File[] {};
		}
	}

}
