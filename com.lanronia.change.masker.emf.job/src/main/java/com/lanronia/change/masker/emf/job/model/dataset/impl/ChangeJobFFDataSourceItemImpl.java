/*
 * Represents a flat-file data source as an item of a data-set job on the EMF object model. init
 * unwraps a flat-file tree node, and setFfDataSource stores the data source as a contained child
 * and collects and dispatches the resulting notifications. The reflective eGet/eSet/eUnset/eIsSet
 * switches route the single feature to those accessors. The name and source come from the held
 * data source and are empty strings without one, while the type is a fixed label.
 */
package com.lanronia.change.masker.emf.job.model.dataset.impl;

import com.lanronia.change.common.jobs.model.impl.ChangeJobItemImpl;
import com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.FFDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.FlatFileModelInstanceTreeObject;
import com.lanronia.change.masker.datasources.FlatFileIdentifier;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobFFDataSourceItem;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ChangeJobFFDataSourceItemImpl extends ChangeJobItemImpl<DataSetJob> implements
        ChangeJobFFDataSourceItem {

    /**
     * Flat-file data source held as a contained child; it is null until init or a setter supplies
     * one.
     */
    protected FFDataSource ffDataSource;

    protected ChangeJobFFDataSourceItemImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatasetPackage.Literals.CHANGE_JOB_FF_DATA_SOURCE_ITEM;
    }

    public FFDataSource getFfDataSource() {
        return ffDataSource;
    }

    /**
     * Only the field changes here. The SET notification is added to msgs, or becomes the chain
     * when msgs is null, and the caller dispatches it.
     */
    public NotificationChain basicSetFfDataSource(FFDataSource newFfDataSource, NotificationChain msgs) {
        FFDataSource oldFfDataSource = ffDataSource;
        ffDataSource = newFfDataSource;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    DatasetPackage.CHANGE_JOB_FF_DATA_SOURCE_ITEM__FF_DATA_SOURCE, oldFfDataSource,
                    newFfDataSource);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    public void setFfDataSource(FFDataSource newFfDataSource) {
        // Identity comparison: re-setting the same instance skips the container handover and only
        // sends a SET notification with old equal to new.
        if (newFfDataSource != ffDataSource) {
            NotificationChain msgs = null;
            // Detaching the old data source before attaching the new one makes this item the new
            // object's container, using EMF's negative feature ID for a containment without an
            // opposite. All notifications go out together in the single dispatch below.
            if (ffDataSource != null)
                msgs = ((InternalEObject) ffDataSource).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                        - DatasetPackage.CHANGE_JOB_FF_DATA_SOURCE_ITEM__FF_DATA_SOURCE, null, msgs);
            if (newFfDataSource != null)
                msgs = ((InternalEObject) newFfDataSource).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - DatasetPackage.CHANGE_JOB_FF_DATA_SOURCE_ITEM__FF_DATA_SOURCE, null, msgs);
            msgs = basicSetFfDataSource(newFfDataSource, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    DatasetPackage.CHANGE_JOB_FF_DATA_SOURCE_ITEM__FF_DATA_SOURCE, newFfDataSource,
                    newFfDataSource));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Reached when the data source is moved under another container. Only the field is
        // cleared, because the other end has already changed its container.
        switch (featureID) {
            case DatasetPackage.CHANGE_JOB_FF_DATA_SOURCE_ITEM__FF_DATA_SOURCE:
                return basicSetFfDataSource(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case DatasetPackage.CHANGE_JOB_FF_DATA_SOURCE_ITEM__FF_DATA_SOURCE:
                return getFfDataSource();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case DatasetPackage.CHANGE_JOB_FF_DATA_SOURCE_ITEM__FF_DATA_SOURCE:
                setFfDataSource((FFDataSource) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case DatasetPackage.CHANGE_JOB_FF_DATA_SOURCE_ITEM__FF_DATA_SOURCE:
                setFfDataSource((FFDataSource) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case DatasetPackage.CHANGE_JOB_FF_DATA_SOURCE_ITEM__FF_DATA_SOURCE:
                return ffDataSource != null;
        }
        return super.eIsSet(featureID);
    }

    public boolean isContentChanged() {
        return false;
    }

    public void init(Object obj) {
        // Only a flat-file tree node whose user object is an FFDataSource is accepted. Any other
        // argument, or a node holding another kind of data source, leaves the item unchanged.
        if (obj instanceof FlatFileModelInstanceTreeObject) {
            AbstractDataSource ds = ((FlatFileModelInstanceTreeObject) obj).getUserObject();
            if (ds instanceof FFDataSource) {
                setFfDataSource((FFDataSource) ds);
            }
        }
    }

    @Override
    public Object adapt(Class<?> type) {
        // A FlatFileIdentifier request is answered with the stored data source itself, which may
        // be null.
        if (type.equals(FlatFileIdentifier.class)) {
            return getFfDataSource();
        }
        return super.adapt(type);
    }

    @Override
    public String getSource() {
        FFDataSource src = getFfDataSource();
        if (src != null) {
            return src.getFilePath();
        }
        // Without a data source the source is an empty string rather than the inherited value.
        return "";
    }

    @Override
    public String getName() {
        FFDataSource src = getFfDataSource();
        if (src != null) {
            return src.getName();
        }
        return "";
    }

    @Override
    public String getType() {
        // The type is a fixed label that does not depend on whether a data source is set.
        return "DSTypeFlatfile";
    }

    public String getVersion() {
        return "1.0";
    }
} // ChangeJobFFDataSourceItemImpl
