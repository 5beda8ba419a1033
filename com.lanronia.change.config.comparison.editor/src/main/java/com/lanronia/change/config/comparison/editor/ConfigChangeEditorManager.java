/*
 * Keeps the dirty state of a configuration comparison editor and saves its job. The dirty flag is
 * the inherited state ORed with childDirty. childDirty is set when the inner adapter, attached to
 * the refinement template and to the notifier-data entries, sees any change, or when the number of
 * non-null notifier entries drops. Saving hands the current comparison result to a save service,
 * clears it, clears childDirty and refreshes the project. Domain notifications go first to
 * ConfigCompareEditorDomainHandler, with dirty-state changes switched off while they are handled.
 */
package com.lanronia.change.config.comparison.editor;

import com.lanronia.change.common.editor.util.DefaultChangeEditorManager;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.NotifierData;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.jobs.util.IChangeJobConsistencyUtil;
import com.lanronia.change.common.options.manager.IOptionsManager;
import com.lanronia.change.config.comparison.options.ConfigComparisonOptionsManager;
import com.lanronia.change.config.comparison.util.ConfigComparisonSaveService;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.util.ConfigConsistencyUtil;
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
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.DemultiplexingListener;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * <p>
 * Manages the save and dirty state changes for the configuration comparison
 * editor.
 * </p>
 */
public class ConfigChangeEditorManager extends DefaultChangeEditorManager {

    /**
     * Set by ChildStateManager or by a shrinking notifier count, and cleared by both save methods;
     * isDirty reports true while it is set, whatever the inherited state says.
     */
    private boolean childDirty = false;

    /**
     * One adapter instance is shared by every child notifier; the contains checks before each add
     * keep it from being attached twice to the same entry.
     */
    private ChildStateManager manager;

    /**
     * Non-null notifier-data count seen by the previous notifyChanged; it starts at 0, so the
     * first call can never look like a removal.
     */
    private int notifierCount = 0;

    private static final Logger LOG = Logger
        .getLogger(ConfigChangeEditorManager.class);

    private ConfigCompareEditorDomainHandler notificationHandler;

    /**
     * Constructs a new editor manager.
     */
    public ConfigChangeEditorManager() {
        super();

        manager = new ChildStateManager();
        // The handler gets this manager so it can read the current job when notifications arrive.
        notificationHandler = new ConfigCompareEditorDomainHandler(this);
    }

    @Override
    protected DemultiplexingListener createDemultiplexingListener() {
        return new ConfigDemultiplexingListener();
    }

    /**
     * The result is handed to the saver before cleanAfterSave nulls it on the job; swapping these
     * steps would save with no current result.
     */
    @Override
    public void saveChangeJob(ChangeJob changeJob, IProgressMonitor monitor,
        boolean doingSaveAsOperation) throws ChangeJobSaveException {

        ConfigComparisonSaveService saver = new ConfigComparisonSaveService();

        ConfigComparisonJob job = (ConfigComparisonJob) changeJob;
        saver.setCurrentResult((ChangeJobResult) job
            .getCurrentComparisonResult());
        saver.save(job, monitor, doingSaveAsOperation, true);
        cleanAfterSave();

        // The flag is cleared before firing, so listeners that query isDirty see the saved state.
        childDirty = false;
        fireDirtyStateChanged();

        try {
            ProjectsManager manager = new ProjectsManager(
                changeJob.getProject());

            // Refreshes the whole project tree so the workspace picks up files written outside it;
            // a CoreException is only logged, so the save still counts as done.
            manager.getCurrentIProject().refreshLocal(IResource.DEPTH_INFINITE,
                monitor);
        } catch (CoreException e) {
            LOG.error(e.getLocalizedMessage(), e);
        }
    }

    @Override
    public void saveChildren(Resource resource, IProgressMonitor monitor,
        boolean doingSaveAsOperation) throws ChangeJobSaveException {
        ConfigComparisonJob configJob = (ConfigComparisonJob) this.job;

        // This local ProjectsManager shadows the adapter field of the same name.
        ProjectsManager manager = new ProjectsManager(this.job.getProject());

        IContainer folder = manager.getFolder(this.getResourceType());

        List<Resource> unsavedResources = new ArrayList<Resource>();

        ComparisonResult result = configJob.getCurrentComparisonResult();
        // Only a result that is not yet in any resource is written, and never during save-as. Its
        // detail goes to a file named from the results pattern bound to the current millis plus
        // "details", for example 1234 gives "1234details".
        if (result != null && result.eResource() == null && !doingSaveAsOperation) {
            configJob.getResults().add(result);
            String name = Messages
                .bind(
                    Messages.ConfigComparisonJobSaveAssistant_ResultsFilePath,
                    new StringBuilder(String.valueOf(System.currentTimeMillis()))
                        .append("details").toString()); //$NON-NLS-1$
            Resource resultDetailResource = ChangeEMFUtil
                .populateResource(result.getChangeJobResultDetail(),
                    folder.getFile(Path.fromOSString(name)));
            if (resultDetailResource != null)
                unsavedResources.add(resultDetailResource);
        }
        try {
            for (Resource auxResource : unsavedResources) {
                auxResource.save(Collections.emptyMap());
            }
        } catch (IOException e) {
            // An IOException escapes as ETRuntimeException before childDirty is cleared, so the
            // editor stays dirty after a failed write.
            throw new ETRuntimeException(
                Messages.ConfigComparisonJobSaveAssistant_SaveFailedExceptionMessage,
                e);
        }

        childDirty = false;
    }

    @Override
    public void setTarget(Notifier target) {
        super.setTarget(target);

        // Initialize the adapters if needed.
        ConfigComparisonJob compareJob = (ConfigComparisonJob) this.job;
        compareJob.getRefinementTemplate().eAdapters().add(manager);

        // Null entries in the map are skipped, and entries that already carry the adapter are not
        // given a second copy.
        for (NotifierData d : compareJob.getNotificationDataMap().values()) {
            if (d != null && !d.eAdapters().contains(manager))
                d.eAdapters().add(manager);
        }
    }

    @Override
    public void notifyChanged(Notification notification) {
        super.notifyChanged(notification);

        // Try to add adapters, but also keep track of notifiers.
        int newNotifierCount = 0;
        ConfigComparisonJob compareJob = (ConfigComparisonJob) this.job;
        // Entries added to the map since the last notification get the adapter here, while the
        // non-null ones are counted.
        for (NotifierData d : compareJob.getNotificationDataMap().values()) {
            if (d != null) {
                if (!d.eAdapters().contains(manager))
                    d.eAdapters().add(manager);
                newNotifierCount++;
            }
        }

        // For example, 3 entries last time and 2 now means one was removed; nothing else reports a
        // removal, so the editor is marked dirty.
        if (newNotifierCount < notifierCount) {
            // A child got removed. Consider dirty state to be true at this
            // point.
            childDirty = true;
            fireDirtyStateChanged();
        }

        // Store number of current notifier data instances.
        notifierCount = newNotifierCount;
    }

    @Override
    public boolean isDirty() {
        return childDirty || super.isDirty();
    }

    @Override
    public boolean supportsCompliance() {
        return true;
    }

    @Override
    public boolean supportsNotificationThresholds() {
        return true;
    }

    /**
     * Adapter class used to listen for child changes.
     */
    private class ChildStateManager implements Adapter {

        @Override
        public void notifyChanged(Notification notification) {
            // Fires only on the false to true change, so repeated child edits raise one event
            // until a save clears the flag.
            if (childDirty == false) {
                childDirty = true;
                fireDirtyStateChanged();
            }
        }

        @Override
        public Notifier getTarget() {
            // With no fixed target and no type match, the adapter can be shared across many
            // notifiers.
            return null;
        }

        @Override
        public boolean isAdapterForType(Object type) {
            return false;
        }

        @Override
        public void setTarget(Notifier newTarget) {
        }

    }

    @Override
    public IResourceType getResourceType() {
        return ConfigResourceType.INSTANCE;
    }

    @Override
    public IChangeJobConsistencyUtil getConsistencyUtility() {
        // Created on first use and cached in the inherited field.
        if (consistencyUtil == null)
            consistencyUtil = new ConfigConsistencyUtil();
        return consistencyUtil;
    }

    @Override
    public IOptionsManager getOptionsManager() {
        // A comparison options manager is built only once the job has a source item; until then
        // the inherited getter decides what is returned.
        if (optionsManager == null && getChangeJob().getSourceItem() != null) {
            optionsManager = new ConfigComparisonOptionsManager(
                this.getChangeJob());

        }
        return super.getOptionsManager();
    }

    @Override
    public void cleanAfterSave() {
        ((ConfigComparisonJob) this.job).setCurrentComparisonResult(null);
        super.cleanAfterSave();
    }

    /**
     * A demultiplexing listener which lets the domain handler refresh the
     * items of a configuration comparison job.
     */
    class ConfigDemultiplexingListener extends ChangeDemultiplexingListener {

        /**
         * Default constructor.
         */
        ConfigDemultiplexingListener() {
            super();
        }

        /**
         * Item replacements made by the domain handler must not mark the editor dirty, so the flag
         * is off during handling and back on afterwards.
         */
        @Override
        protected void handleNotification(TransactionalEditingDomain domain,
            Notification notification) {
            // Notifications handled here should not mark the editor as dirty.
            allowChangeDirtyState = false;

            // The handler swaps stale source and target items before the inherited handling sees
            // the notification.
            notificationHandler.handleNotification(domain, notification);

            super.handleNotification(domain, notification);

            allowChangeDirtyState = true;
        }
    }
}
