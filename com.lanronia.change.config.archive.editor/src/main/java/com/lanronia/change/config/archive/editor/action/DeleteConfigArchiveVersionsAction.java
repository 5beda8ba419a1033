/*
 * Deletes the given archive versions one by one from the history. For each version it finds the
 * owning job, either the version's parent or the editor's own archive job. It records a
 * deleted-result identity on that job so the version does not come back after purging, then
 * removes the version through ConfigConsistencyUtil. If the deleted version is the editor
 * manager's current unsaved version, the manager's reference is cleared so it does not point at a
 * deleted result.
 */
package com.lanronia.change.config.archive.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.util.IChangeEditorManager;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.config.archive.editor.ConfigArchiveManager;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.comparison.util.ConfigConsistencyUtil;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

/**
 * This action deletes a list of versions from the history page
 * 
 */
public class DeleteConfigArchiveVersionsAction extends Action
{
    private static Logger log = Logger.getLogger(DeleteConfigArchiveVersionsAction.class);
    protected ChangeEditor editor;
    protected ConfigurationArchiveJobVersion[] versions;

    public DeleteConfigArchiveVersionsAction(ChangeEditor editor, ConfigurationArchiveJobVersion[] versions)
    {
        this.editor = editor;
        this.versions = versions;
    }

    @Override
    public void run()
    {
        // The versions array must not be null. Entries are handled in order, and null entries skip
        // the deletion but still pass through the manager check.
        for (int i = 0; i < versions.length; i++)
        {
            deleteVersion(versions[i]);
        }
    }

    private void deleteVersion(ConfigurationArchiveJobVersion version)
    {
        if (version != null)
        {
            // Get the parent job or use the editor's job
            ChangeJob job = version.getParentJob();
            // Falls back to the editor's job only when the version has no parent and the editor's
            // job is a config archive job; otherwise job stays null.
            if (job == null && editor != null)
            {
                ChangeJob changeJob = editor.getChangeJob();
                if (changeJob != null && changeJob.getJobType().equals(EnumJobType.CONFIG_ARCHIVE_LITERAL))
                {
                    job = changeJob;
                }
            }

            if (job != null)
            {
                // Create deleted results identities to prevent the version from
                // returning after purging
                Object resultDeleteId = job.generateDeletedResultIdentity((ChangeJobResult) version);
                // The contains check keeps each identity in the list only once when a version is
                // deleted twice.
                if (!job.getDeletedResultsIdentities().contains(resultDeleteId))
                {
                    job.getDeletedResultsIdentities().add(resultDeleteId);
                }
            }

            // Called even when no owning job was found, in which case null is passed.
            ConfigConsistencyUtil.deleteVersion(version, job);
        }

        // Special case - Null out the currentUnsavedVersion if needed
        ConfigArchiveManager manager = null;
        if ((editor.getContentDesciptor() != null) && (editor.getContentDesciptor().getEditorManager() != null))
        {
            IChangeEditorManager changeManager = editor.getContentDesciptor().getEditorManager();
            // Only a ConfigArchiveManager tracks an unsaved version, so other manager types are
            // skipped.
            if (changeManager instanceof ConfigArchiveManager)
            {
                manager = (ConfigArchiveManager) editor.getContentDesciptor().getEditorManager();
            }
        }

        // Reference comparison: the reference is cleared only when this exact object is the
        // current unsaved version.
        if ((manager != null) && (manager.getCurrentUnsavedVersion() == version))
        {
            manager.setCurrentUnsavedVersion(null);
        }
    }
}
