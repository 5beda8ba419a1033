package com.lanronia.change.schema.archive.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.util.IChangeEditorManager;
import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.archive.editor.SchemaArchiveManager;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

/**
 * This action deletes all the selected version set. When a version is deleted, the following steps
 * are executed:
 * <ul>
 * <li>The SchemaArchiveVersion object is deleted.</li>
 * <li>The SchemaArchiveVersionDetail object is deleted.</li>
 * <li>if the version is the currentUnsavedVersion, then currentUnsavedVersion is set to
 * null</li>
 * <li>Delete the static archive version content (files) if the version is static</li>
 * </ul>
 */
public class DeleteSchemaArchiveVersionsAction extends Action
{
	
	/** the versions to be deleted */
	protected SchemaArchiveVersion[] versions = null;
	/** the editor from where the action is invoked */
	protected ChangeEditor editor = null;
	/** the logger */
	protected static Logger log = Logger.getLogger(DeleteSchemaArchiveVersionsAction.class);

	/**
	 * Default constructor.
	 * 
	 * @param editor the editor from where the action is invoked
	 * @param versions the versions that must be deleted
	 */
	public DeleteSchemaArchiveVersionsAction(final ChangeEditor editor, final SchemaArchiveVersion[] versions)
	{
		// These assertions only run when assertions are enabled. run() separately returns early on
		// a null or empty array.
		assert editor != null;
		assert versions != null;
		this.editor = editor;
		this.versions = versions;
	}

	/**
	 * invoked when the run() method is called
	 */
	@Override
	public void run()
	{
		// With nothing to delete, this return also skips the project refresh.
		if (null == versions || versions.length == 0)
		{
			return;
		}

		for (SchemaArchiveVersion version : versions)
		{
			deleteVersion(version);
		}

		// The project is refreshed once, after all versions are deleted, rather than once per
		// version.
		ProjectsManager manger = new ProjectsManager(editor.getChangeJob().getProject());
		manger.refresh();
	}

	/**
	 * Delete the versions.
	 * 
	 * @param version the version to delete
	 */
	private void deleteVersion(final SchemaArchiveVersion version)
	{
		if (null != version)
		{
			ChangeJob parentJob = version.getParentJob();
			// The version's identity is recorded in the parent job before the version is deleted.
			// The contains check means deleting the same version again adds no duplicate entry.
			Object resultDeleteId = parentJob.generateDeletedResultIdentity(version);
			if (!parentJob.getDeletedResultsIdentities().contains(resultDeleteId))
			{
				parentJob.getDeletedResultsIdentities().add(resultDeleteId);
			}
		}
		// Forget the deleted version if it is the current unsaved one
		if (version != null && editor.getContentDesciptor() != null
				&& editor.getContentDesciptor().getEditorManager() != null)
		{
			IChangeEditorManager changeManager = editor.getContentDesciptor().getEditorManager();
			// The unsaved-version reset applies only when the editor's manager is a
			// SchemaArchiveManager; other managers are left untouched.
			if (changeManager instanceof SchemaArchiveManager)
			{
				SchemaArchiveManager manager = (SchemaArchiveManager) editor.getContentDesciptor().getEditorManager();
				// The comparison uses equals, so a distinct but equal version object also clears
				// the current unsaved version.
				if (manager != null && manager.getCurrentUnsavedVersion() != null
						&& manager.getCurrentUnsavedVersion().equals(version))
				{
					// reset the current version
					manager.setCurrentUnsavedVersion(null);
				}
			}
		}

		// Only static versions have archive content in files to delete.
		if (null != version.getChangeJobResultDetail() && SchemaArchiveUtils.isStaticVersion(version))
		{
			CacheIdentifier cacheIdentifier = version.getChangeJobResultDetail()
					.getCacheIdentifier();

			// Without a cache identifier the results directory cannot be located, so any files are
			// left in place.
			if (null != cacheIdentifier)
			{
				// The directory is resolved from the job and project names stored in the
				// identifier, not from the editor's current job.
				String schemaResultsDirectory = ChangeJobSaveService.getFullResultPath(SchemaResourceType.INSTANCE,
						cacheIdentifier.getJobName(), cacheIdentifier.getProjectName());

				// delete cache file
				Utils.deleteCacheFiles(schemaResultsDirectory, cacheIdentifier.getCacheName(),
						cacheIdentifier.getIndexCacheName());
			}
		}

		// The version leaves its job after its cache files went: its result detail is read from
		// the job's files.
		SchemaArchiveUtils.deleteVersion(version);
	}

}
