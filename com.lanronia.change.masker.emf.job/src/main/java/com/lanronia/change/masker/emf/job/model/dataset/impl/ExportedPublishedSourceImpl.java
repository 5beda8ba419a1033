/*
 * Gathers the contents of an exported published source into one containing EMF object. It has
 * three containment lists (published data sources, selection lists and DatasourceDetails entries)
 * and one single containment reference to an OtherDataSource. Each list is created on first access
 * as an EObjectContainmentEList, so adding a child makes this object that child's container under
 * the list's feature id. setOtherDataSource and basicSetOtherDataSource keep the single reference
 * and the child's container link in step. eInverseRemove lets a departing child detach from the
 * matching feature, and the reflective eGet, eSet, eUnset and eIsSet map DatasetPackage feature
 * ids onto the typed members.
 */
package com.lanronia.change.masker.emf.job.model.dataset.impl;

import com.lanronia.change.dt.emf.model.shared.dt.masker.OtherDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetPackage;
import com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails;
import com.lanronia.change.masker.emf.job.model.dataset.ExportedPublishedSource;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Exported Published Source</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.impl.ExportedPublishedSourceImpl#getPublishedDataSources <em>Published Data Sources</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.impl.ExportedPublishedSourceImpl#getSelectionLists <em>Selection Lists</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.impl.ExportedPublishedSourceImpl#getOtherDataSource <em>Other Data Source</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.impl.ExportedPublishedSourceImpl#getDataSources <em>Data Sources</em>}</li>
 * </ul>
 */
public class ExportedPublishedSourceImpl extends EObjectImpl implements ExportedPublishedSource {
    /**
     * The cached value of the '{@link #getPublishedDataSources() <em>Published Data Sources</em>}' containment reference list.
     * @see #getPublishedDataSources()
     */
    protected EList<PublishedDataSource> publishedDataSources;

    /**
     * The cached value of the '{@link #getSelectionLists() <em>Selection Lists</em>}' containment reference list.
     * @see #getSelectionLists()
     */
    protected EList<SelectionList> selectionLists;

    /**
     * The cached value of the '{@link #getOtherDataSource() <em>Other Data Source</em>}' containment reference.
     * @see #getOtherDataSource()
     */
    protected OtherDataSource otherDataSource;

    /**
     * The cached value of the '{@link #getDataSources() <em>Data Sources</em>}' containment reference list.
     * @see #getDataSources()
     */
    protected EList<DatasourceDetails> dataSources;

    protected ExportedPublishedSourceImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatasetPackage.Literals.EXPORTED_PUBLISHED_SOURCE;
    }

    /**
     * The list is created lazily, so an object that is never read keeps a null field, and eIsSet
     * treats null and empty alike. Passing this object and the feature id lets the list set each
     * added child's container and notify under that id.
     */
    public EList<PublishedDataSource> getPublishedDataSources() {
        if ( publishedDataSources == null ) {
            publishedDataSources = new EObjectContainmentEList<PublishedDataSource>(PublishedDataSource.class, this, DatasetPackage.EXPORTED_PUBLISHED_SOURCE__PUBLISHED_DATA_SOURCES);
        }
        return publishedDataSources;
    }

    public EList<SelectionList> getSelectionLists() {
        if ( selectionLists == null ) {
            selectionLists = new EObjectContainmentEList<SelectionList>(SelectionList.class, this, DatasetPackage.EXPORTED_PUBLISHED_SOURCE__SELECTION_LISTS);
        }
        return selectionLists;
    }

    public OtherDataSource getOtherDataSource() {
        return otherDataSource;
    }

    /**
     * Only swaps the field and queues a SET notification; it does not change either child's
     * container link, so callers must perform the inverse add or remove themselves. If msgs is
     * null, the notification becomes the chain. The caller must dispatch the returned chain.
     */
    public NotificationChain basicSetOtherDataSource(OtherDataSource newOtherDataSource,
            NotificationChain msgs) {
        OtherDataSource oldOtherDataSource = otherDataSource;
        otherDataSource = newOtherDataSource;
        if ( eNotificationRequired() ) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    DatasetPackage.EXPORTED_PUBLISHED_SOURCE__OTHER_DATA_SOURCE, oldOtherDataSource, newOtherDataSource);
            if ( msgs == null )
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * The steps run in order: detach the old child from this container, attach the new child, swap
     * the field, then dispatch every queued notification at once. This order means listeners only
     * see the finished state.
     */
    public void setOtherDataSource(OtherDataSource newOtherDataSource) {
        if ( newOtherDataSource != otherDataSource ) {
            // EOPPOSITE_FEATURE_BASE minus the feature id is the opposite-feature id of a
            // containment with no declared opposite.
            NotificationChain msgs = null;
            if ( otherDataSource != null )
                msgs = ((InternalEObject)otherDataSource).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DatasetPackage.EXPORTED_PUBLISHED_SOURCE__OTHER_DATA_SOURCE, null, msgs);
            // eInverseAdd records this object as the new child's container under the computed
            // opposite id, and adds any notifications it raises to the same chain.
            if ( newOtherDataSource != null )
                msgs = ((InternalEObject)newOtherDataSource).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DatasetPackage.EXPORTED_PUBLISHED_SOURCE__OTHER_DATA_SOURCE, null, msgs);
            msgs = basicSetOtherDataSource(newOtherDataSource, msgs);
            if ( msgs != null )
                msgs.dispatch();
        } else if ( eNotificationRequired() )
            eNotify(new ENotificationImpl(this, Notification.SET,
                    DatasetPackage.EXPORTED_PUBLISHED_SOURCE__OTHER_DATA_SOURCE, newOtherDataSource, newOtherDataSource));
    }

    /**
     * This list is lazily created in the same way as the published data sources and holds
     * DatasourceDetails children.
     */
    public EList<DatasourceDetails> getDataSources() {
        if ( dataSources == null ) {
            dataSources = new EObjectContainmentEList<DatasourceDetails>(DatasourceDetails.class, this, DatasetPackage.EXPORTED_PUBLISHED_SOURCE__DATA_SOURCES);
        }
        return dataSources;
    }

    /**
     * Called when a contained child leaves this object from the child's side. Each list uses
     * basicRemove, which drops the child without making another inverse call, and the single
     * reference is cleared through basicSetOtherDataSource(null, msgs).
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch ( featureID ) {
        case DatasetPackage.EXPORTED_PUBLISHED_SOURCE__PUBLISHED_DATA_SOURCES:
            return ((InternalEList<?>)getPublishedDataSources()).basicRemove(otherEnd, msgs);
        case DatasetPackage.EXPORTED_PUBLISHED_SOURCE__SELECTION_LISTS:
            return ((InternalEList<?>)getSelectionLists()).basicRemove(otherEnd, msgs);
        case DatasetPackage.EXPORTED_PUBLISHED_SOURCE__OTHER_DATA_SOURCE:
            return basicSetOtherDataSource(null, msgs);
        case DatasetPackage.EXPORTED_PUBLISHED_SOURCE__DATA_SOURCES:
            return ((InternalEList<?>)getDataSources()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Lists are returned live, so reading one through eGet also creates it if it was still null.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch ( featureID ) {
        case DatasetPackage.EXPORTED_PUBLISHED_SOURCE__PUBLISHED_DATA_SOURCES:
            return getPublishedDataSources();
        case DatasetPackage.EXPORTED_PUBLISHED_SOURCE__SELECTION_LISTS:
            return getSelectionLists();
        case DatasetPackage.EXPORTED_PUBLISHED_SOURCE__OTHER_DATA_SOURCE:
            return getOtherDataSource();
        case DatasetPackage.EXPORTED_PUBLISHED_SOURCE__DATA_SOURCES:
            return getDataSources();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Each list is replaced by clear followed by addAll. Clearing first detaches the current
     * children, so a child that is in both the old and new collections is detached and then
     * attached again.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch ( featureID ) {
        case DatasetPackage.EXPORTED_PUBLISHED_SOURCE__PUBLISHED_DATA_SOURCES:
            getPublishedDataSources().clear();
            getPublishedDataSources().addAll((Collection<? extends PublishedDataSource>)newValue);
            return;
        case DatasetPackage.EXPORTED_PUBLISHED_SOURCE__SELECTION_LISTS:
            getSelectionLists().clear();
            getSelectionLists().addAll((Collection<? extends SelectionList>)newValue);
            return;
        case DatasetPackage.EXPORTED_PUBLISHED_SOURCE__OTHER_DATA_SOURCE:
            setOtherDataSource((OtherDataSource)newValue);
            return;
        case DatasetPackage.EXPORTED_PUBLISHED_SOURCE__DATA_SOURCES:
            getDataSources().clear();
            getDataSources().addAll((Collection<? extends DatasourceDetails>)newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * The reference is cleared through setOtherDataSource, so the old child's container link is
     * also removed. Lists are simply emptied and keep their instances.
     */
    @Override
    public void eUnset(int featureID) {
        switch ( featureID ) {
        case DatasetPackage.EXPORTED_PUBLISHED_SOURCE__PUBLISHED_DATA_SOURCES:
            getPublishedDataSources().clear();
            return;
        case DatasetPackage.EXPORTED_PUBLISHED_SOURCE__SELECTION_LISTS:
            getSelectionLists().clear();
            return;
        case DatasetPackage.EXPORTED_PUBLISHED_SOURCE__OTHER_DATA_SOURCE:
            setOtherDataSource((OtherDataSource)null);
            return;
        case DatasetPackage.EXPORTED_PUBLISHED_SOURCE__DATA_SOURCES:
            getDataSources().clear();
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * An empty list counts as unset, the same as a list that was never created.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch ( featureID ) {
        case DatasetPackage.EXPORTED_PUBLISHED_SOURCE__PUBLISHED_DATA_SOURCES:
            return publishedDataSources != null && !publishedDataSources.isEmpty();
        case DatasetPackage.EXPORTED_PUBLISHED_SOURCE__SELECTION_LISTS:
            return selectionLists != null && !selectionLists.isEmpty();
        case DatasetPackage.EXPORTED_PUBLISHED_SOURCE__OTHER_DATA_SOURCE:
            return otherDataSource != null;
        case DatasetPackage.EXPORTED_PUBLISHED_SOURCE__DATA_SOURCES:
            return dataSources != null && !dataSources.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} // ExportedPublishedSourceImpl
