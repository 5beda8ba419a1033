/*
 * EMF model of a change job: a single source item, a list of target items, descriptive fields and
 * dates, an options model, notifier data keyed by string, and the list of run results.
 * isValidSourceItem, isValidTargetItem and allowMultipleTargets let each implementation decide
 * which items may fill the source and target slots. Identities of removed results come from
 * generateDeletedResultIdentity and are kept in getDeletedResultsIdentities.
 */
package com.lanronia.change.common.jobs.model;

import com.lanronia.change.common.jobs.model.options.OptionsModel;

import java.util.Date;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

public interface ChangeJob extends EObject
{
    int getJobId();

    void setJobId(int value);

    /**
     * unsetJobId and isSetJobId follow the EMF unsettable-feature pattern, so a job can tell an id
     * that was never assigned from one set to zero.
     */
    void unsetJobId();

    boolean isSetJobId();

    EnumJobType getJobType();

    void setJobType(EnumJobType value);

    ChangeJobItem<?> getSourceItem();

    void setSourceItem(ChangeJobItem<?> value);

    /**
     * Target items live in an EMF list with no setter, so callers add and remove entries on the
     * returned list itself.
     */
    EList<ChangeJobItem<?>> getTargetItems();

    String getName();

    void setName(String value);

    String getDescription();

    void setDescription(String value);

    boolean isCanEdit();

    void setCanEdit(boolean value);

    String getEditorId();

    EMap<String,NotifierData> getNotificationDataMap();

    Date getCreationDate();

    void setCreationDate(Date value);

    Date getModifiedDate();

    void setModifiedDate(Date value);

    Date getRunDate();

    void setRunDate(Date value);

    EList<ChangeJobResult<? extends ChangeJobResultDetail>> getResults();

    boolean isComplianceJob();

    void setComplianceJob(boolean value);

    OptionsModel getOptionsModel();

    void setOptionsModel(OptionsModel value);

    /**
     * Typed as Object because the identity is whatever generateDeletedResultIdentity returns for a
     * result.
     */
    EList<Object> getDeletedResultsIdentities();

    String getProject();

    void setProject(String value);

    boolean isComplianceSupported();

    void setComplianceSupported(boolean value);

    boolean isPreserveTargetMapping();

    void setPreserveTargetMapping(boolean value);

    boolean isValidSourceItem(ChangeJobItem<?> item);

    boolean isValidTargetItem(ChangeJobItem<?> item);

    boolean allowMultipleTargets();

    public NotifierData getNotifierData(String value);

    public void setNotifierData(String value, NotifierData notifierData);

    Object generateDeletedResultIdentity(ChangeJobResult<?> value);

    @SuppressWarnings("javadoc")
    void deleteResource();
}
