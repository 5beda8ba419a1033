/*
 * Represents an XML data source as an item of a data-set job on the EMF object model. init unwraps
 * an XML tree node, and setXmlDataSource stores the data source as a contained child, releasing
 * the previous one and collecting every notification into one dispatched chain. The reflective
 * eGet/eSet/eUnset/eIsSet switches route the single feature to those accessors. The name and
 * data-file source come from the held data source and are empty strings without one, while the
 * type is a fixed label.
 */
package com.lanronia.change.masker.emf.job.model.dataset.impl;

import com.lanronia.change.common.jobs.model.impl.ChangeJobItemImpl;
import com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.XMLDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.XMLModelInstanceTreeObject;
import com.lanronia.change.masker.datasources.XMLFileIdentifier;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobXMLDataSourceItem;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ChangeJobXMLDataSourceItemImpl extends ChangeJobItemImpl<DataSetJob> implements
        ChangeJobXMLDataSourceItem {

    /**
     * XML data source held as a contained child; it is null until init or a setter supplies one.
     */
    protected XMLDataSource xmlDataSource;

    protected ChangeJobXMLDataSourceItemImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatasetPackage.Literals.CHANGE_JOB_XML_DATA_SOURCE_ITEM;
    }

    public XMLDataSource getXmlDataSource() {
        return xmlDataSource;
    }

    /**
     * Assigns the field and queues the SET notification on msgs instead of sending it, so the
     * caller must dispatch the returned chain.
     */
    public NotificationChain basicSetXmlDataSource(XMLDataSource newXmlDataSource, NotificationChain msgs) {
        XMLDataSource oldXmlDataSource = xmlDataSource;
        xmlDataSource = newXmlDataSource;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    DatasetPackage.CHANGE_JOB_XML_DATA_SOURCE_ITEM__XML_DATA_SOURCE, oldXmlDataSource,
                    newXmlDataSource);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    public void setXmlDataSource(XMLDataSource newXmlDataSource) {
        // Setting the instance already held only sends a SET notification with identical old and
        // new values.
        if (newXmlDataSource != xmlDataSource) {
            NotificationChain msgs = null;
            // The old data source gives up its container link first, the new one takes this item
            // as its container, and the field changes last. The chain is dispatched once at the
            // end, so listeners see the final state.
            if (xmlDataSource != null)
                msgs = ((InternalEObject) xmlDataSource).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                        - DatasetPackage.CHANGE_JOB_XML_DATA_SOURCE_ITEM__XML_DATA_SOURCE, null, msgs);
            if (newXmlDataSource != null)
                msgs = ((InternalEObject) newXmlDataSource).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - DatasetPackage.CHANGE_JOB_XML_DATA_SOURCE_ITEM__XML_DATA_SOURCE, null, msgs);
            msgs = basicSetXmlDataSource(newXmlDataSource, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    DatasetPackage.CHANGE_JOB_XML_DATA_SOURCE_ITEM__XML_DATA_SOURCE, newXmlDataSource,
                    newXmlDataSource));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case DatasetPackage.CHANGE_JOB_XML_DATA_SOURCE_ITEM__XML_DATA_SOURCE:
                // Reached when the data source is re-parented elsewhere. Only the field is cleared
                // here, without calling back into the data source.
                return basicSetXmlDataSource(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case DatasetPackage.CHANGE_JOB_XML_DATA_SOURCE_ITEM__XML_DATA_SOURCE:
                return getXmlDataSource();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case DatasetPackage.CHANGE_JOB_XML_DATA_SOURCE_ITEM__XML_DATA_SOURCE:
                setXmlDataSource((XMLDataSource) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case DatasetPackage.CHANGE_JOB_XML_DATA_SOURCE_ITEM__XML_DATA_SOURCE:
                setXmlDataSource((XMLDataSource) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case DatasetPackage.CHANGE_JOB_XML_DATA_SOURCE_ITEM__XML_DATA_SOURCE:
                return xmlDataSource != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public Object adapt(Class<?> type) {
        // An XMLFileIdentifier request is answered with the stored data source itself, which may
        // be null.
        if (type.equals(XMLFileIdentifier.class)) {
            return getXmlDataSource();
        }
        return super.adapt(type);
    }

    @Override
    public String getName() {
        XMLDataSource xmlDs = getXmlDataSource();
        if (xmlDs != null) {
            return xmlDs.getName();
        }
        return "";
    }

    @Override
    public String getSource() {
        XMLDataSource xmlDs = getXmlDataSource();
        if (xmlDs != null) {
            // The source is the data source's data file rather than a resource URI.
            return xmlDs.getDataFile();
        }
        return "";
    }

    @Override
    public String getType() {
        // The type is a fixed label that does not depend on whether a data source is set.
        return "DSTypeXML";
    }

    public String getVersion() {
        return "1.0";
    }

    public void init(Object obj) {
        // Only an XML tree node whose user object is an XMLDataSource is accepted. Other
        // arguments, including null, are ignored.
        if (obj instanceof XMLModelInstanceTreeObject) {
            AbstractDataSource ds = ((XMLModelInstanceTreeObject) obj).getUserObject();
            if (ds instanceof XMLDataSource) {
                setXmlDataSource((XMLDataSource) ds);
            }
        }

    }

    /**
     * Always false; this item never reports its content as changed.
     */
    public boolean isContentChanged() {
        return false;
    }

} // ChangeJobXMLDataSourceItemImpl
