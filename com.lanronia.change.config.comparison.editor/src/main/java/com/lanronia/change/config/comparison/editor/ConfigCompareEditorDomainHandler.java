package com.lanronia.change.config.comparison.editor;

import com.lanronia.change.common.editor.util.IChangeEditorManager;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.standard.ChangeJobStandardItem;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardFactory;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.util.StandardDomainListenerUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Class that handles domain notifications and feeds back changes made to a
 * ChangeJob which was opened in the compare editor.
 */
public class ConfigCompareEditorDomainHandler {

    private IChangeEditorManager editorManager;

    public ConfigCompareEditorDomainHandler(IChangeEditorManager editorManager) {
        this.editorManager = editorManager;
    }

    /**
     * Does the work needed to handle a notification. This means getting the
     * modified Resource in the first place.
     */
    public void handleNotification(TransactionalEditingDomain domain,
        Notification notification) {
        ChangeJob job = editorManager.getChangeJob();

        // Nothing to resolve when the job has no items.
        if (job == null
            || (job.getSourceItem() == null && job.getTargetItems().size() == 0)) {
            return;
        }

        // Only resource-level notifications pass the filter. Each one is matched against the
        // source item first, then against the targets.
        if (filterNotification(notification)) {
            Resource resource = (Resource) notification.getNotifier();
            resolveChangeJobSource(job, resource);
            resolveChangeJobTarget(job, resource);
        }
    }

    /**
     * Returns true if the notification should be handled and otherwise false.
     * Only notifications from resources containing a ConfigurationArchiveJob
     * or a ConfigurationStandard are handled.
     */
    private boolean filterNotification(Notification notification) {
        // Notifications from objects inside a resource are ignored. Only a Resource notifier can
        // qualify.
        if (!Resource.class.isInstance(notification.getNotifier())) {
            return false;
        }

        Resource resource = (Resource) notification.getNotifier();

        // A single matching root object is enough to handle the whole resource.
        for (EObject object : resource.getContents()) {
            if (ConfigurationArchiveJob.class.isInstance(object)
                || ConfigurationStandard.class.isInstance(object)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Makes sure that the source item does not contain any stale objects.
     */
    private void resolveChangeJobSource(ChangeJob job, Resource resource) {

        ChangeJobItem<?> source = job.getSourceItem();
        if (source != null) {
            // Every root object is tried. If several match, the last resolved item becomes the
            // source.
            for (EObject object : resource.getContents()) {
                ChangeJobItem<?> newItem = resolveChangeJobItem(source, object);
                if (newItem != null)
                    job.setSourceItem(newItem);
            }
        }
    }

    /**
     * Makes sure that the target items do not contain any stale objects.
     */
    private void resolveChangeJobTarget(ChangeJob job, Resource resource) {

        EList<ChangeJobItem<?>> listTargets = job.getTargetItems();

        List<ChangeJobItem<?>> removedItems = new ArrayList<ChangeJobItem<?>>();
        List<ChangeJobItem<?>> newItems = new ArrayList<ChangeJobItem<?>>();
        if (job.getTargetItems().size() != 0) {
            for (EObject object : resource.getContents()) {
                // Replacements are collected and applied after the loops, because changing the
                // list while iterating it would break the iteration.
                for (ChangeJobItem<?> targetItem : listTargets) {
                    ChangeJobItem<?> newItem = resolveChangeJobItem(
                        targetItem, object);
                    if (newItem != null) {
                        newItems.add(newItem);
                        removedItems.add(targetItem);
                    }

                }
            }

            if (removedItems.size() != 0 && newItems.size() != 0) {

                // Each new item is paired with the item it replaces.
                assert removedItems.size() == newItems.size();

                // removeAll followed by addAll moves the replaced items to the end of the target
                // list, so target order changes.
                job.getTargetItems().removeAll(removedItems);
                job.getTargetItems().addAll(newItems);
            }
        }
    }

    /**
     * Returns a new change job item to be used instead of the passed in item.
     * Otherwise, returns null.
     */
    private ChangeJobItem<?> resolveChangeJobItem(ChangeJobItem<?> item,
        EObject object) {
        // Archive items are replaced only when the root object is itself an archive job. Standards
        // are checked against any root object through StandardDomainListenerUtil.
        if (item.getSupportedTypes().contains(ConfigurationArchiveJob.class)
            && ConfigurationArchiveJob.class.isInstance(object)) {
            // If the resource is the same, then we have something to do here.
            EObject data = (EObject) item
                .adapt(ConfigurationArchiveJob.class);
            // Matching is by resource URI, not by object identity.
            if (data != null && data.eResource().getURI().equals(object.eResource().getURI())) {
                ConfigurationArchiveJob newArchiveJob = (ConfigurationArchiveJob) ChangeEMFUtil
                    .loadObject(data, ConfigurationArchiveJob.class, false,
                        true);

                // The replacement points to the same version number, taken from the results of the
                // reloaded job.
                ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion) item
                    .adapt(ConfigurationArchiveJobVersion.class);
                Integer oldVersionNumber = version.getVersionNumber();

                ConfigurationArchiveJobVersion newVersion = null;
                for (ChangeJobResult<?> result : newArchiveJob
                    .getResults()) {
                    // Every result of an archive job is cast to a version. Any other result type
                    // throws ClassCastException.
                    ConfigurationArchiveJobVersion auxVersion = (ConfigurationArchiveJobVersion) result;
                    if (auxVersion.getVersionNumber().equals(oldVersionNumber)) {
                        newVersion = auxVersion;
                        break;
                    }
                }

                ChangeJobArchiveItem newItem = ConfigArchiveFactory.eINSTANCE
                    .createChangeJobArchiveItem();
                // A version deleted from the reloaded job has nothing to point to, so the item is
                // left as it is.
                if (newVersion == null) {
                    return null;
                }
                newItem.init(newVersion);
                return (ChangeJobItem<?>) newItem;
            }
        } else if (item.getSupportedTypes().contains(ConfigurationStandard.class)) {
            ConfigurationStandard oldStandard = (ConfigurationStandard) item
                .adapt(ConfigurationStandard.class);

            if (StandardDomainListenerUtil.isStandardAffected(oldStandard,
                object)) {
                ConfigurationStandard reloadedStandard = (ConfigurationStandard) ChangeEMFUtil
                    .loadObject(oldStandard, ConfigurationStandard.class,
                        false, true);

                assert reloadedStandard != null;

                ChangeJobStandardItem newItem = ConfigStandardFactory.eINSTANCE
                    .createChangeJobStandardItem();

                newItem.init(reloadedStandard);

                return (ChangeJobItem<?>) newItem;
            }
        }

        // Null means this object does not affect the item, or no longer holds its version.
        return null;
    }
}
