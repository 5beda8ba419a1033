/*
 * Represents a schema archive job as an EMF model object that extends the datasource job with two
 * references: a contained refinements model and a separately stored new refinement model. The
 * typed accessors keep these references consistent and raise change notifications. The reflective
 * eGet, eSet, eUnset and eIsSet methods route feature IDs 19 and 20 to those accessors and pass
 * every other ID to the superclass. deleteResource builds on the parent's deletion by also
 * removing the new refinement model's resource and the cache files of each static archive version.
 */
package com.lanronia.change.schema.emf.jobs.model.archive.impl;

import java.util.Iterator;

import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.impl.ChangeDatasourceJobImpl;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsFactory;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class SchemaArchiveJobImpl extends ChangeDatasourceJobImpl implements SchemaArchiveJob {
    
    /**
     * Contained child under feature ID 19; assign it only through setRefinementsModel so that the
     * child's container link stays in step with this field.
     */
    protected RefinementsModel refinementsModel;
    /**
     * Under feature ID 20 this may hold an unresolved proxy or null until getNewrefinementModel
     * resolves it or creates a model.
     */
    protected RefinementModel newrefinementModel;
    
    protected SchemaArchiveJobImpl() {
        super();
    }
    
    @Override
    protected EClass eStaticClass() {
        return SchemaArchivePackage.Literals.SCHEMA_ARCHIVE_JOB;
    }
    
    //
    // Accessors
    //
    
    @Override
    public RefinementsModel getRefinementsModel() {
        return refinementsModel;
    }
    
    /**
     * Swaps the field and queues a SET notification without touching the child's container link.
     * The caller passes the chain in; if it is null, the new notification becomes the chain.
     */
    public NotificationChain basicSetRefinementsModel(RefinementsModel newRefinementsModel, NotificationChain msgs) {
        RefinementsModel oldRefinementsModel = refinementsModel;
        refinementsModel = newRefinementsModel;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    19, oldRefinementsModel, newRefinementsModel);
            if (msgs == null) msgs = notification;
            else msgs.add(notification);
        }
        return msgs;
    }
    
    @Override
    public void setRefinementsModel(RefinementsModel newRefinementsModel) {
        // Identity comparison: assigning the same object changes no container links and sends a
        // SET notification whose old and new values are equal.
        if (newRefinementsModel != refinementsModel) {
            NotificationChain msgs = null;
            // EOPPOSITE_FEATURE_BASE - 19 is the containment convention where the child has no
            // opposite feature, so this detaches the old child from this container.
            if (refinementsModel != null)
                msgs = ((InternalEObject)refinementsModel).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 19, null, msgs);
            if (newRefinementsModel != null)
                msgs = ((InternalEObject)newRefinementsModel).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 19, null, msgs);
            msgs = basicSetRefinementsModel(newRefinementsModel, msgs);
            // Dispatches only after the inverse removal, inverse addition and field change have
            // all been queued, so listeners never see a half-updated state.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 19, newRefinementsModel, newRefinementsModel));
    }
    
    @Override
    public RefinementModel getNewrefinementModel() {
        // Resolves a proxy in place. A RESOLVE notification fires only when resolution returns a
        // different object.
        if (newrefinementModel != null && newrefinementModel.eIsProxy()) {
            InternalEObject oldNewrefinementModel = (InternalEObject)newrefinementModel;
            newrefinementModel = (RefinementModel)eResolveProxy(oldNewrefinementModel);
            if (newrefinementModel != oldNewrefinementModel) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 20, oldNewrefinementModel, newrefinementModel));
            }
        }
        else if (newrefinementModel == null) {
            // Lazy creation means this getter never returns null. The new model is stored silently
            // with no notification, and from then on eIsSet(20) reports true.
            newrefinementModel = NewrefinementsFactory.eINSTANCE.createRefinementModel();
        }
        
        return newrefinementModel;
    }
    
    /**
     * Returns the raw field, which may be null or an unresolved proxy, without resolving it or
     * creating a model.
     */
    public RefinementModel basicGetNewrefinementModel() {
        return newrefinementModel;
    }
    
    @Override
    public void setNewrefinementModel(RefinementModel newNewrefinementModel) {
        // Plain non-containment assignment, with no inverse bookkeeping. It notifies even when the
        // value is unchanged.
        RefinementModel oldNewrefinementModel = newrefinementModel;
        newrefinementModel = newNewrefinementModel;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 20, oldNewrefinementModel, newrefinementModel));
    }
    
    //
    // Overrides
    //
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        // Reached when the contained refinements model is moved to another container. The field is
        // cleared without further inverse calls, which stops the removal from recursing back here.
        case 19:
            return basicSetRefinementsModel(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }
    
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 19:
            return getRefinementsModel();
        case 20:
            // Reflective access with resolve=false returns the raw field, so a proxy or a null
            // value stays as it is.
            if (resolve)
                return getNewrefinementModel();
            return basicGetNewrefinementModel();
        }
        return super.eGet(featureID, resolve, coreType);
    }
    
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 19:
            setRefinementsModel((RefinementsModel)newValue);
            return;
        case 20:
            setNewrefinementModel((RefinementModel)newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }
    
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 19:
            // Unsetting feature 19 goes through the setter, so the current child is also detached
            // from this container.
            setRefinementsModel((RefinementsModel)null);
            return;
        case 20:
            setNewrefinementModel((RefinementModel)null);
            return;
        }
        super.eUnset(featureID);
    }
    
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 19:
            // Reads the fields directly so that the check never triggers proxy resolution or lazy
            // creation.
            return refinementsModel != null;
        case 20:
            return newrefinementModel != null;
        }
        return super.eIsSet(featureID);
    }
    
    //
    // Delete
    //
    
    @Override
    public void deleteResource() {
        // The parent deletion runs first, followed by the cleanup specific to this job.
        super.deleteResource();
        // Delete the resource of the new refinement model
        ChangeEMFUtil.deleteResource(getNewrefinementModel().eResource(), 0);
        // Delete all cache related files.
        ChangeJobResult<?> changeJobResult = null;
        SchemaArchiveVersionDetail archiveDetail = null;
        // Every entry in results is cast to SchemaArchiveVersion, so a result of any other type
        // throws ClassCastException here.
        for (Iterator<? extends ChangeJobResult<?>> resultsIterator = results.iterator(); resultsIterator.hasNext();) {
            changeJobResult = (SchemaArchiveVersion)resultsIterator.next();
            // Only static versions that carry a detail own cache files. Other versions are
            // skipped.
            if (null != changeJobResult.getChangeJobResultDetail()
                    && SchemaArchiveUtils.isStaticVersion((SchemaArchiveVersion)changeJobResult)) {
                archiveDetail = (((SchemaArchiveVersion)changeJobResult)
                        .getChangeJobResultDetail());
                CacheIdentifier cacheIdentifier = archiveDetail.getCacheIdentifier();
                // A detail without a cache identifier has no cache files to remove.
                if (null != cacheIdentifier) {
                    // The cache directory is resolved from the job name and project name, and then
                    // both the cache file and its index file are removed from it.
                    String path = ChangeJobSaveService.getFullResultPath(SchemaResourceType.INSTANCE,
                            cacheIdentifier.getJobName(), cacheIdentifier.getProjectName());
                    Utils.deleteCacheFiles(path, cacheIdentifier.getCacheName(), cacheIdentifier.getIndexCacheName());
                }
            }
        }
    }
}
