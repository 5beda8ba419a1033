package com.lanronia.change.masker.dataset.editor;

import com.lanronia.change.common.editor.util.DefaultChangeEditorManager;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.ui.util.BusyQueue;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.jobs.project.DataMaskerResorceType;
import com.lanronia.change.projects.IResourceType;
import com.lanronia.change.projects.ProjectsManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.util.Collections;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Manager for work with ChangeEditor.  Its main purpose is saving and managing the model
 * object. Notification Handlers should be defined to enable saving the model object on any 
 * relevant changes. Most of the implementation is delegated to its super class.
 *
 * @see ChangeEditor
 * @see DefaultChangeEditorManager
 */
@SuppressWarnings("restriction")
public class DataSetEditorManager extends DefaultChangeEditorManager {

    private static final Logger LOG = Logger.getLogger(DataSetEditorManager.class); 
    
    private BusyQueue busyQueue = new BusyQueue();

    private NotificationManager notificationManager;      

    private boolean lastSaveFailed;
      
    @Override
    public DataSetJob getChangeJob() {
        // With assertions disabled, a job of another type fails at the cast instead.
        assert job instanceof DataSetJob;
        return (DataSetJob)this.job;
    }
    
	public BusyQueue getBusyQueue() {
		return busyQueue;
	}
    
    // only the first target is kept
    public void setTarget(Notifier target) {
        if (job == null) {
            assert target instanceof DataSetJob;
            job = (DataSetJob) target;

            // Reached only on the first call with no job, so handlers are added once per manager.
            initNotificationHandler();
        }
    }

    /**
     * Adds notification handlers necessary for dirty state management.
     *
     */
    private void initNotificationHandler() {
        notificationManager = new NotificationManager((DataSetJob) job);

        NotificationHandler dirtyHandler = new NotificationHandler() {
            @Override
            public void handle(Notification notification) {
                Object newValue = notification.getNewValue();
                // Feature IDs are resolved against the new value's class. A change to 11 while not
                // dirty is written straight to disk instead of being propagated, unless the write
                // fails, and a change to 6 is dropped. Everything else, including null new values,
                // goes to notifyChanged.
                if (newValue != null && !isDirty() 
                        && notification.getFeatureID(newValue.getClass()) == 11) {
                    saveJob();
                    if (lastSaveFailed) {
                        notifyChanged(notification);
                    }
                } else if (newValue != null && notification.getFeatureID(newValue.getClass()) == 6) {
                    // changes of feature 6 are not propagated
                } else {
                    notifyChanged(notification);
                }
            }
        };

        notificationManager.addHandler(dirtyHandler);

    }

    /**
     * Saves the underlying model.
     */
    private void saveJob() {        
        DataSetJob job = getChangeJob();
        Resource resource = job.eResource();
        
        FileOutputStream out;
        FileLock lock = null;
        
        out = null;
        lastSaveFailed = false;
        try {
            out = new FileOutputStream(resource.getURI().toFileString(), true);
            // The lock is taken on the same stream the resource is written to, and the file is
            // emptied only once it is held. Lock and stream are both released in finally, even
            // when save fails.
            lock = acquireLock(out, resource.getURI().toFileString());
            out.getChannel().truncate(0);
            resource.save(out, Collections.EMPTY_MAP);
        } catch (IOException e) {
            // I/O failures are logged and recorded so the change can be kept as dirty.
            LOG.error(e.getLocalizedMessage(), e);
            lastSaveFailed = true;
        } finally {
            releaseResources(lock, out);
            try {
                // The workspace is refreshed even after a failed save, so it reflects what is on
                // disk.
                ResourcesPlugin.getWorkspace().getRoot().refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
            } catch (CoreException e) {
                LOG.error(e.getLocalizedMessage(), e);
            }
        }
    }

    @Override
    public void notifyChanged(Notification notification) {
        super.notifyChanged(notification);
    }

    /**
     * Saves database data masking job model.
     * 
     * @param changeJob Job to be saved.
     * @param monitor Progress monitor.
     * @param doingSaveAsOperation Indicates if the Save operation is part of a "Save As" procedure.
     * @throws ChangeJobSaveException If Job is not successfully saved for whatever reason.
     */
    @Override
    public void saveChangeJob(ChangeJob changeJob, IProgressMonitor monitor, boolean doingSaveAsOperation) 
    throws ChangeJobSaveException {       
        DataSetSaveService dsService = new DataSetSaveService();
        
        dsService.save((DataSetJob)changeJob, monitor, doingSaveAsOperation, true);

        // The dirty state is cleared and listeners are told only after save returns. A
        // ChangeJobSaveException skips this and the refresh.
        cleanAfterSave();
        fireDirtyStateChanged();        
        
        // Refresh local project files for visibility
        try {
            ProjectsManager manager = new ProjectsManager(changeJob.getProject());
            manager.getCurrentIProject().refreshLocal(IResource.DEPTH_INFINITE, monitor);
        } catch (CoreException e) {
            // A refresh failure is logged and does not affect the completed save.
            LOG.error(e.getLocalizedMessage(), e);
        }        
    }

    @Override
    public IResourceType getResourceType() {
        return DataMaskerResorceType.INSTANCE;
    }

}
