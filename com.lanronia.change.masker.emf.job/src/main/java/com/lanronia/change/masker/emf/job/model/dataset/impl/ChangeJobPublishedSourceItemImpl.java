/*
 * Links a job item to a published data source that lives elsewhere, by a plain EMF reference that
 * may start out as an unresolved proxy. getPublishedDataSource resolves that proxy on first access
 * and caches the result, and the reflective eGet path resolves only when asked to. adapt can also
 * return the server identifier, which it looks up by the data source's server identifier string
 * through the shared ETDatasourceManager. The name, type and source come from the data source and
 * are empty without one.
 */
package com.lanronia.change.masker.emf.job.model.dataset.impl;

import com.lanronia.change.common.jobs.model.impl.ChangeJobItemImpl;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobPublishedSourceItem;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetPackage;
import com.lanronia.change.masker.ui.model.PublishedDatasourceIdentifier;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.ServerIdentifier;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ChangeJobPublishedSourceItemImpl extends ChangeJobItemImpl<DataSetJob> implements
        ChangeJobPublishedSourceItem {

    /**
     * Non-containment reference; it may hold an EMF proxy until it is read through
     * getPublishedDataSource.
     */
    protected PublishedDataSource publishedDataSource;

    protected ChangeJobPublishedSourceItemImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatasetPackage.Literals.CHANGE_JOB_PUBLISHED_SOURCE_ITEM;
    }

    public PublishedDataSource getPublishedDataSource() {
        // A proxy is replaced in the field by the resolved object, so later reads skip resolution.
        if (publishedDataSource != null && publishedDataSource.eIsProxy()) {
            InternalEObject oldPublishedDataSource = (InternalEObject) publishedDataSource;
            publishedDataSource = (PublishedDataSource) eResolveProxy(oldPublishedDataSource);
            // If resolution fails, EMF returns the proxy itself; in that case nothing changes and
            // no RESOLVE notification is sent.
            if (publishedDataSource != oldPublishedDataSource) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            DatasetPackage.CHANGE_JOB_PUBLISHED_SOURCE_ITEM__PUBLISHED_DATA_SOURCE,
                            oldPublishedDataSource, publishedDataSource));
            }
        }
        return publishedDataSource;
    }

    /**
     * Returns the raw field, which may still be an unresolved proxy.
     */
    public PublishedDataSource basicGetPublishedDataSource() {
        return publishedDataSource;
    }

    public void setPublishedDataSource(PublishedDataSource newPublishedDataSource) {
        // There is no inverse bookkeeping and no equality check, so every call sends a SET
        // notification, even when the value is unchanged.
        PublishedDataSource oldPublishedDataSource = publishedDataSource;
        publishedDataSource = newPublishedDataSource;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    DatasetPackage.CHANGE_JOB_PUBLISHED_SOURCE_ITEM__PUBLISHED_DATA_SOURCE,
                    oldPublishedDataSource, publishedDataSource));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case DatasetPackage.CHANGE_JOB_PUBLISHED_SOURCE_ITEM__PUBLISHED_DATA_SOURCE:
                // With resolve false, callers get the proxy as stored and no resolution is
                // triggered.
                if (resolve)
                    return getPublishedDataSource();
                return basicGetPublishedDataSource();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case DatasetPackage.CHANGE_JOB_PUBLISHED_SOURCE_ITEM__PUBLISHED_DATA_SOURCE:
                setPublishedDataSource((PublishedDataSource) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case DatasetPackage.CHANGE_JOB_PUBLISHED_SOURCE_ITEM__PUBLISHED_DATA_SOURCE:
                setPublishedDataSource((PublishedDataSource) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case DatasetPackage.CHANGE_JOB_PUBLISHED_SOURCE_ITEM__PUBLISHED_DATA_SOURCE:
                return publishedDataSource != null;
        }
        return super.eIsSet(featureID);
    }

    public void init(Object obj) {
        if (obj instanceof PublishedDataSource) {
            this.setPublishedDataSource((PublishedDataSource) obj);
        }

    }

    public boolean isContentChanged() {
        return false;
    }

    @Override
    public Object adapt(Class<?> type) {
        // Pairs the data source with its server. For example, a data source whose server
        // identifier string is sId yields an identifier built from the data source and the
        // ServerIdentifier that the manager returns for sId.
        if (type.equals(PublishedDatasourceIdentifier.class)) {
            PublishedDataSource ds = getPublishedDataSource();
            if (ds == null) {
                return null;
            }
            String sId = getPublishedDataSource().getServerIdentifier();
            ServerIdentifier svrId = ETDatasourceManager.getInstance().getServerIdentifier(sId);
            return new PublishedDatasourceIdentifier(ds, svrId);
        }
        if (type.equals(ServerIdentifier.class)) {
            // A null result here means that no data source is set; the manager's lookup result is
            // returned as is.
            if (getPublishedDataSource() == null) {
                return null;
            }
            String sId = getPublishedDataSource().getServerIdentifier();
            ServerIdentifier svrId = ETDatasourceManager.getInstance().getServerIdentifier(sId);
            return svrId;
        }
        return super.adapt(type);
    }

    @Override
    public String getName() {
        PublishedDataSource model = getPublishedDataSource();
        if (model != null) {
            return model.getName();
        }
        return "";
    }

    @Override
    public String getSource() {
        // Source is the URI of the resource holding the data source, empty while no resource holds
        // it (an unresolved proxy or a data source not yet saved).
        PublishedDataSource model = getPublishedDataSource();
        if (model != null && model.eResource() != null) {
            return model.eResource().getURI().toString();
        }
        return "";
    }

    @Override
    public String getType() {
        PublishedDataSource model = getPublishedDataSource();
        if (model != null) {
            // The type comes from the data source's own source type, unlike the file-based items,
            // which report fixed labels.
            return model.getSourceType();
        }
        return "";
    }

    public String getVersion() {
        return "1.0";
    }

} // ChangeJobPublishedSourceItemImpl
