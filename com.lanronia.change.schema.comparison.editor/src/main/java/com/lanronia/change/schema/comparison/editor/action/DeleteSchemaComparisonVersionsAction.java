/*
 * Deletes schema comparison versions, handling the array elements in order. Each version is
 * detached from its parent job, and a deletion identity is recorded for it. The workspace files
 * found at its result file location are then removed, along with the cache files of every result
 * in its detail. A null version, or a version with no parent job, is skipped entirely, so no files
 * are touched for it.
 */
package com.lanronia.change.schema.comparison.editor.action;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;

import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;

public class DeleteSchemaComparisonVersionsAction extends Action {

	private static final Logger LOG = Logger.getLogger(DeleteSchemaComparisonVersionsAction.class);
	/**
	 * Held exactly as passed to the constructor, and read only by run.
	 */
	private SchemaComparisonVersion[] versions;

	public DeleteSchemaComparisonVersionsAction(SchemaComparisonVersion[] results) {
		this.versions = results;
	}

	@Override
	public void run() {
		for (int i = 0; i < versions.length; i++) {
			deleteVersion(versions[i]);
		}
	}

	private void deleteVersion(SchemaComparisonVersion version) {
		if (version == null) {
			return;
		}
		SchemaComparisonJob job = (SchemaComparisonJob) version.getParentJob();
		if (job == null) {
			return;
		}
		// The identity is recorded at most once, even if the same version is deleted twice, and
		// only while the version is still among the job's results. File removal below happens
		// whether or not it was attached.
		if (job.getResults().contains(version)) {
			final Object resultDeleteId = job.generateDeletedResultIdentity(version);
			if(!job.getDeletedResultsIdentities().contains(resultDeleteId)){
				job.getDeletedResultsIdentities().add(resultDeleteId);
			}
			job.getResults().remove(version);
		}

		String fileName = ChangeEMFUtil.getFileName(version.getChangeJobResultDetail());
		if(fileName != null){
			final IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();

			// One location can map to several IFiles when it is reachable through more than one
			// project or linked folder. Each is deleted with force set, and a failure is logged so
			// that the other files and the cache cleanup still run.
			final IFile[] files = workspaceRoot.findFilesForLocationURI(new File(fileName).toURI());

			for (IFile file : files) {
				try {
					file.delete(true, null);
				} catch (CoreException e) {
					LOG.error(e.getLocalizedMessage(), e);
				}
			}
		}
		if(version.getChangeJobResultDetail() != null){
			for(SchemaComparisonResult res : version.getChangeJobResultDetail().getResults()){
				// A result without a cache identifier has no cache files to remove. For the
				// others, the cache folder path is built from the job and project names held in
				// the identifier.
				if(res.getCacheIdentifier() != null){
					String path = ChangeJobSaveService.getFullResultPath(SchemaResourceType.INSTANCE, res.getCacheIdentifier().getJobName(), res.getCacheIdentifier().getProjectName());
					Utils.deleteCacheFiles(path, res.getCacheIdentifier().getCacheName(), res.getCacheIdentifier().getIndexCacheName());
				}
			}
		}
	}

}
