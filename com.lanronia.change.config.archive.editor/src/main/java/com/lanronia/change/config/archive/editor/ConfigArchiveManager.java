/*
 * Tracks the archive editor's dirty state and save logic on top of the default editor manager. One
 * shared adapter is attached to the refinement template and to every non-null notification data
 * entry, and any change it hears marks the editor dirty. The manager also marks the editor dirty
 * when notification data entries disappear. A version from an aborted run can be held as pending;
 * saveChildren writes resources for versions never saved before. saveChangeJob hands the job to
 * the save service, clears the dirty and pending state, then refreshes the project.
 */
package com.lanronia.change.config.archive.editor;

import com.lanronia.change.common.editor.util.DefaultChangeEditorManager;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.model.NotifierData;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.options.manager.IOptionsManager;
import com.lanronia.change.config.archive.options.ConfigArchiveOptionsManager;
import com.lanronia.change.config.archive.save.ConfigArchiveSaveService;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.project.ConfigResourceType;
import com.lanronia.change.projects.IResourceType;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.dbconnection.utils.ETRuntimeException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;

public class ConfigArchiveManager extends DefaultChangeEditorManager
{
    private static final Logger LOG = Logger.getLogger(ConfigArchiveManager.class);
    
    /**
     * One instance is shared by all watched objects, so the contains checks stop it from being
     * attached twice to the same object.
     */
    private ChildStateManager manager;
    /**
     * This is a version from an aborted run that may not yet be among the job results. It is set
     * from outside and reset to null by cleanAfterSave.
     */
    private ConfigurationArchiveJobVersion currentUnsavedVersion;
    /**
     * While this flag is set, isDirty reports true whatever the base manager says.
     */
    private boolean childDirty = false;
    /**
     * Holds the number of non-null notification data entries counted at the last notification, so
     * a drop in the count can be detected.
     */
    private int notifierCount = 0;

    /**
     * Constructor
     */
    public ConfigArchiveManager()
    {
        super();
        this.manager = new ChildStateManager();
    }

    @Override
    public List<String> validate()
    {
        List<String> errors = super.validate();
        // The cast assumes the managed job is an archive job, and the source check is added to the
        // base errors.
        ConfigurationArchiveJob archiveJob = (ConfigurationArchiveJob) job;
        if (archiveJob.getSourceItem() == null)
        {
            errors.add(Messages.ConfigArchiveManager_CaNotSave);
        }
        return errors;
    }

    /**
     * {@inheritDoc}
     */
    public void saveChildren(Resource resource, IProgressMonitor monitor, boolean doingSaveAsOperation)
            throws ChangeJobSaveException
    {
        ConfigurationArchiveJob archiveJob = (ConfigurationArchiveJob) job;
        ProjectsManager manager = new ProjectsManager(archiveJob.getProject());
        IContainer folder = manager.getFolder(ConfigResourceType.INSTANCE);
        List<Resource> unsavedResources = new ArrayList<Resource>();
        EList<ChangeJobResult<?>> versions = archiveJob.getResults();

        // The pending version is appended to the job's live results list, so it stays part of the
        // results after this call. On save-as it is left out.
        if (currentUnsavedVersion != null && !doingSaveAsOperation)
        {
            // we still have the aborted version to save
            versions.add(currentUnsavedVersion);
        }

        // Iterate through the archive results, which represent archived versions
        for (ChangeJobResult<?> v : versions)
        {
            // A version whose result detail has no resource has never been saved. For example,
            // with three versions where only the last has no resource, just one new resource is
            // built.
            if (((ChangeJobResultDetail) v.getChangeJobResultDetail()).eResource() == null)
            {
                // this is a new version
                Resource aux = ArchiveUtils.populateArchiveVersionResource((ConfigurationArchiveJobVersion) v, folder);
                if (aux != null)
                {
                    unsavedResources.add(aux);
                }
            }
        }

        // Needs to save the resources after adding all so that we are sure that the uris do not overlap
        try
        {
            // An IOException on any resource ends the loop, leaving the rest unsaved, and is
            // rethrown unchecked with the save-failed message.
            for (Resource auxResource : unsavedResources)
            {
                auxResource.save(Collections.EMPTY_MAP);
            }
        }
        catch (IOException e)
        {
            throw new ETRuntimeException(Messages.ConfigArchiveManager_SaveFailedError, e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void saveChangeJob(ChangeJob changeJob, IProgressMonitor monitor, boolean doingSaveAsOperation)
            throws ChangeJobSaveException
    {
        ConfigArchiveSaveService saver = new ConfigArchiveSaveService();
        ConfigurationArchiveJob job = (ConfigurationArchiveJob) changeJob;

        // this version saves the ChangeJobResults, so if it is aborted, we need to save the current one (if it is not
        // there)
        if (!job.getResults().contains(currentUnsavedVersion))
        {
            saver.setCurrentResult(currentUnsavedVersion);
        }

        saver.save(job, monitor, doingSaveAsOperation, true);
        // State is cleared before listeners are told, so they see isDirty fall back to the base
        // manager's state.
        cleanAfterSave();
        fireDirtyStateChanged();

        // post savings requirements
        try
        {
            ProjectsManager manager = new ProjectsManager(changeJob.getProject());
            // The whole project tree is refreshed so the workspace picks up the files written by
            // the save. A failure is only logged, and the save still counts as done.
            manager.getCurrentIProject().refreshLocal(IResource.DEPTH_INFINITE, monitor);
        }
        catch (CoreException e)
        {
            LOG.error(e.getLocalizedMessage(), e);
        }
    }
    
    @Override
    public void cleanAfterSave()
    {
        // The local flags are reset before the base cleanup, so the base can rely on a clean child
        // state.
        childDirty = false;
        currentUnsavedVersion = null;
        super.cleanAfterSave();
    }

    /**
     * @param currentUnsavedVersion
     */
    public void setCurrentUnsavedVersion(ConfigurationArchiveJobVersion currentUnsavedVersion)
    {
        this.currentUnsavedVersion = currentUnsavedVersion;
    }

    /**
     * @return the currentUnsavedVersion
     */
    public ConfigurationArchiveJobVersion getCurrentUnsavedVersion()
    {
        return currentUnsavedVersion;
    }

    /**
     * set the current referenced pages on a save as operations
     */
    public void setPagesOnSaveAs()
    {
        // With the pending version cleared, a later saveChangeJob passes null to the saver unless
        // a new version is set first.
        setCurrentUnsavedVersion(null);
    }

    @Override
    public void setTarget(Notifier newTarget)
    {
        super.setTarget(newTarget);
        ConfigurationArchiveJob archiveJob = (ConfigurationArchiveJob) job;
        // The shared adapter is attached to the refinement template and to each non-null
        // notification data entry that lacks it, so edits inside them reach the dirty flag.
        if (!archiveJob.getRefinementTemplate().eAdapters().contains(manager))
        {
            archiveJob.getRefinementTemplate().eAdapters().add(manager);
        }
        for (NotifierData d : archiveJob.getNotificationDataMap().values())
        {
            if (d != null)
            {
                if (!d.eAdapters().contains(manager))
                {
                    d.eAdapters().add(manager);
                }
            }
        }

        // An options manager is built only when none exists, and only if the job also has no
        // options model. In that case the new model is stored on the job.
        if (optionsManager == null && job != null)
        {
            createOptionsManager();
        }
    }
    
    /**
     * creates the options manager when the job has no options model yet
     */
    private void createOptionsManager()
    {
        if (job.getOptionsModel() == null)
        {
            optionsManager = new ConfigArchiveOptionsManager(job);
            job.setOptionsModel(optionsManager.getOptionsModel());
        }
    }

    @Override
    public void notifyChanged(Notification notification)
    {
        super.notifyChanged(notification);

        // watch each notification data entry and count the present ones
        ConfigurationArchiveJob archiveJob = (ConfigurationArchiveJob) job;

        // Example: the last call counted three entries and now two non-null values remain, so 2 <
        // 3 marks the editor dirty. The count is stored either way, so a growth never marks the
        // editor dirty by itself.
        int newNotifierCount = 0;
        for (NotifierData d : archiveJob.getNotificationDataMap().values())
        {
            if (d != null)
            {
                // New entries receive the adapter here, so their later edits are reported as well.
                if (!d.eAdapters().contains(manager))
                {
                    d.eAdapters().add(manager);
                }
                newNotifierCount++;
            }
        }

        // fewer notification data entries than before means something was removed, so mark the editor dirty
        if (newNotifierCount < notifierCount)
        {
            childDirty = true;
            fireDirtyStateChanged();
        }
        this.notifierCount = newNotifierCount;
    }
    
    @Override
    public boolean isDirty()
    {
        if (childDirty)
        {
            return true;
        }
        else
        {
            return super.isDirty();
        }
    }

    /**
     * Reacts to any notification by marking the editor dirty. It keeps no target and claims no
     * adapter type.
     */
    private class ChildStateManager implements Adapter
    {
        public void notifyChanged(Notification notification)
        {
            // Only the first change fires an event; later ones are ignored until cleanAfterSave
            // resets the flag.
            if (!childDirty)
            {
                childDirty = true;
                fireDirtyStateChanged();
            }
        }

        public Notifier getTarget()
        {
            return null;
        }

        public void setTarget(Notifier newTarget)
        {

        }

        public boolean isAdapterForType(Object obj)
        {
            return false;
        }
    } // end ChildStateManager

    /**
     * {@inheritDoc}
     */
    public IResourceType getResourceType()
    {
        return ConfigResourceType.INSTANCE;
    }
    
    @Override
    public IOptionsManager getOptionsManager()
    {
        // The options manager is created lazily once a source item exists. Unlike setTarget, this
        // does not store the options model on the job.
        if(optionsManager == null && getChangeJob().getSourceItem() != null)
        {
            optionsManager = new ConfigArchiveOptionsManager(getChangeJob());
        }
        return super.getOptionsManager();
    }

}
