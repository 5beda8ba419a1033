/*
 * Models the pairing of a source database with a target database as an EMF object: two names, two
 * string-to-string property maps, an owned list of TableMapping children, and a container link to
 * the DataSetJob that holds it. The table list is a containment list with an inverse, so adding a
 * TableMapping here also sets that child's container link, and the child's own container setter
 * comes back through eInverseAdd and eInverseRemove on this object. The link to the DataSetJob
 * follows the same protocol through setDatasetJob and eBasicRemoveFromContainerFeature. Lists and
 * maps are created lazily on first get, and the reflective switches route MappingPackage feature
 * IDs to the typed accessors.
 */
package com.lanronia.change.masker.emf.job.model.dataset.mapping.impl;

import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.impl.PropertiesObjectImpl;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetPackage;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.DatabaseMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.MappingPackage;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.TableMapping;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Database Mapping</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.DatabaseMappingImpl#getSourceDatabaseName <em>Source Database Name</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.DatabaseMappingImpl#getTargetDatabaseName <em>Target Database Name</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.DatabaseMappingImpl#getTableMappings <em>Table Mappings</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.DatabaseMappingImpl#getDatasetJob <em>Dataset Job</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.DatabaseMappingImpl#getSourceProperties <em>Source Properties</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.DatabaseMappingImpl#getTargetProperties <em>Target Properties</em>}</li>
 * </ul>
 * </p>
 */
public class DatabaseMappingImpl extends EObjectImpl implements DatabaseMapping {
    /**
     * The default value of the '{@link #getSourceDatabaseName() <em>Source Database Name</em>}' attribute.
     *
     * @see #getSourceDatabaseName()
     */
    protected static final String SOURCE_DATABASE_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSourceDatabaseName() <em>Source Database Name</em>}' attribute.
     *
     * @see #getSourceDatabaseName()
     */
    protected String sourceDatabaseName = SOURCE_DATABASE_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getTargetDatabaseName() <em>Target Database Name</em>}' attribute.
     *
     * @see #getTargetDatabaseName()
     */
    protected static final String TARGET_DATABASE_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTargetDatabaseName() <em>Target Database Name</em>}' attribute.
     *
     * @see #getTargetDatabaseName()
     */
    protected String targetDatabaseName = TARGET_DATABASE_NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #getTableMappings() <em>Table Mappings</em>}' containment reference list.
     *
     * @see #getTableMappings()
     */
    protected EList<TableMapping> tableMappings;

    /**
     * The cached value of the '{@link #getSourceProperties() <em>Source Properties</em>}' map.
     *
     * @see #getSourceProperties()
     */
    protected EMap<String, String> sourceProperties;

    /**
     * The cached value of the '{@link #getTargetProperties() <em>Target Properties</em>}' map.
     *
     * @see #getTargetProperties()
     */
    protected EMap<String, String> targetProperties;

    /**
     * Protected, so instances come from the factory, as MappingFactoryImpl.createDatabaseMapping
     * does in this document.
     */
    protected DatabaseMappingImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return MappingPackage.Literals.DATABASE_MAPPING;
    }

    @Override
    public String getSourceDatabaseName() {
        return this.sourceDatabaseName;
    }

    @Override
    public void setSourceDatabaseName(String newSourceDatabaseName) {
        // The old value is kept so the SET notification can carry both old and new names to
        // listeners.
        String oldSourceDatabaseName = this.sourceDatabaseName;
        this.sourceDatabaseName = newSourceDatabaseName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.DATABASE_MAPPING__SOURCE_DATABASE_NAME,
                    oldSourceDatabaseName, this.sourceDatabaseName));
        }
    }

    @Override
    public String getTargetDatabaseName() {
        return this.targetDatabaseName;
    }

    @Override
    public void setTargetDatabaseName(String newTargetDatabaseName) {
        String oldTargetDatabaseName = this.targetDatabaseName;
        this.targetDatabaseName = newTargetDatabaseName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.DATABASE_MAPPING__TARGET_DATABASE_NAME,
                    oldTargetDatabaseName, this.targetDatabaseName));
        }
    }

    @Override
    public EList<TableMapping> getTableMappings() {
        // Created on first access and bound to this owner with two feature IDs: its own, and the
        // inverse one on TableMapping, which the list uses to set each added child's container; as
        // a containment list, adding a child already held by another DatabaseMapping moves it
        // here.
        if (this.tableMappings == null) this.tableMappings = new EObjectContainmentWithInverseEList<TableMapping>(
                TableMapping.class, this, MappingPackage.DATABASE_MAPPING__TABLE_MAPPINGS,
                MappingPackage.TABLE_MAPPING__DATABASE_MAPPING);
        return this.tableMappings;
    }

    @Override
    public DataSetJob getDatasetJob() {
        // Returns the container only when this object is held through the dataset-job feature; any
        // other container, or none, gives null.
        if (this.eContainerFeatureID() != MappingPackage.DATABASE_MAPPING__DATASET_JOB) return null;
        return (DataSetJob) this.eContainer();
    }

    /**
     * Updates only this object's container pointer and queues the notification; the DataSetJob's
     * list is left to the caller.
     */
    public NotificationChain basicSetDatasetJob(DataSetJob newDatasetJob, NotificationChain msgs) {
        msgs = this.eBasicSetContainer((InternalEObject) newDatasetJob, MappingPackage.DATABASE_MAPPING__DATASET_JOB,
                msgs);
        return msgs;
    }

    @Override
    public void setDatasetJob(DataSetJob newDatasetJob) {
        // A real move happens when the new job differs from the current container, or when it is
        // the same object holding this mapping through another feature; otherwise only a SET with
        // equal old and new values is sent, for example when setDatasetJob is called again with
        // the current job.
        if (newDatasetJob != this.eInternalContainer() || (this.eContainerFeatureID() != MappingPackage.DATABASE_MAPPING__DATASET_JOB && newDatasetJob != null)) {
            // A job that lies inside this mapping's own containment tree is refused, since
            // adopting it would create a containment cycle.
            if (EcoreUtil.isAncestor(this, newDatasetJob))
                throw new IllegalArgumentException("Recursive containment not allowed for " + this.toString()); //$NON-NLS-1$
            NotificationChain msgs = null;
            // Leaving the old container first makes the previous DataSetJob drop this object from
            // its database-mapping list.
            if (this.eInternalContainer() != null) msgs = this.eBasicRemoveFromContainer(msgs);
            // Adds this object to the new job's database-mapping list without a callback here; the
            // own container pointer is set only afterwards, and the chain is dispatched once.
            if (newDatasetJob != null) msgs = ((InternalEObject) newDatasetJob).eInverseAdd(this,
                    DatasetPackage.DATA_SET_JOB__DATABASE_MAPPINGS, DataSetJob.class, msgs);
            msgs = this.basicSetDatasetJob(newDatasetJob, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (this.eNotificationRequired()) this.eNotify(new ENotificationImpl(this, Notification.SET,
                MappingPackage.DATABASE_MAPPING__DATASET_JOB, newDatasetJob, newDatasetJob));
    }

    @Override
    public EMap<String, String> getSourceProperties() {
        // Built on first access; each key and value pair is stored as a contained entry object of
        // the properties entry class, held by this mapping under the source-properties feature ID.
        if (this.sourceProperties == null) this.sourceProperties = new EcoreEMap<String, String>(
                DtPackage.Literals.PROPERTIES_OBJECT, PropertiesObjectImpl.class, this,
                MappingPackage.DATABASE_MAPPING__SOURCE_PROPERTIES);
        return this.sourceProperties;
    }

    @Override
    public EMap<String, String> getTargetProperties() {
        // A separate map with its own feature ID, so source and target properties never share
        // entries.
        if (this.targetProperties == null) this.targetProperties = new EcoreEMap<String, String>(
                DtPackage.Literals.PROPERTIES_OBJECT, PropertiesObjectImpl.class, this,
                MappingPackage.DATABASE_MAPPING__TARGET_PROPERTIES);
        return this.targetProperties;
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case MappingPackage.DATABASE_MAPPING__TABLE_MAPPINGS:
                // The double cast reaches basicAdd, which inserts the child without calling back
                // into it, because the child has already updated its own container side.
                return ((InternalEList<InternalEObject>) (InternalEList<?>) this.getTableMappings()).basicAdd(otherEnd,
                        msgs);
            case MappingPackage.DATABASE_MAPPING__DATASET_JOB:
                // When a DataSetJob adopts this object, any previous container is left first so
                // the mapping has at most one owner.
                if (this.eInternalContainer() != null) msgs = this.eBasicRemoveFromContainer(msgs);
                return this.basicSetDatasetJob((DataSetJob) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case MappingPackage.DATABASE_MAPPING__TABLE_MAPPINGS:
                // basicRemove drops the child without the inverse callback, since the child is
                // already clearing its own pointer.
                return ((InternalEList<?>) this.getTableMappings()).basicRemove(otherEnd, msgs);
            case MappingPackage.DATABASE_MAPPING__DATASET_JOB:
                return this.basicSetDatasetJob(null, msgs);
            case MappingPackage.DATABASE_MAPPING__SOURCE_PROPERTIES:
                // Contained property entries taken out of this mapping are removed through the
                // same basicRemove path.
                return ((InternalEList<?>) this.getSourceProperties()).basicRemove(otherEnd, msgs);
            case MappingPackage.DATABASE_MAPPING__TARGET_PROPERTIES:
                return ((InternalEList<?>) this.getTargetProperties()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        switch (this.eContainerFeatureID()) {
            case MappingPackage.DATABASE_MAPPING__DATASET_JOB:
                return this.eInternalContainer().eInverseRemove(this, DatasetPackage.DATA_SET_JOB__DATABASE_MAPPINGS,
                        DataSetJob.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case MappingPackage.DATABASE_MAPPING__SOURCE_DATABASE_NAME:
                return this.getSourceDatabaseName();
            case MappingPackage.DATABASE_MAPPING__TARGET_DATABASE_NAME:
                return this.getTargetDatabaseName();
            case MappingPackage.DATABASE_MAPPING__TABLE_MAPPINGS:
                return this.getTableMappings();
            case MappingPackage.DATABASE_MAPPING__DATASET_JOB:
                return this.getDatasetJob();
            case MappingPackage.DATABASE_MAPPING__SOURCE_PROPERTIES:
                // With coreType true the EMap itself, a list of entry objects, is returned;
                // otherwise a java.util.Map view of the same data.
                if (coreType) return this.getSourceProperties();
                else return this.getSourceProperties().map();
            case MappingPackage.DATABASE_MAPPING__TARGET_PROPERTIES:
                if (coreType) return this.getTargetProperties();
                else return this.getTargetProperties().map();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case MappingPackage.DATABASE_MAPPING__SOURCE_DATABASE_NAME:
                this.setSourceDatabaseName((String) newValue);
                return;
            case MappingPackage.DATABASE_MAPPING__TARGET_DATABASE_NAME:
                this.setTargetDatabaseName((String) newValue);
                return;
            case MappingPackage.DATABASE_MAPPING__TABLE_MAPPINGS:
                // Replacing the list clears it first, which detaches every current child, then
                // adopts each element of the given collection; a value that is not a collection
                // fails with a ClassCastException.
                this.getTableMappings().clear();
                this.getTableMappings().addAll((Collection<? extends TableMapping>) newValue);
                return;
            case MappingPackage.DATABASE_MAPPING__DATASET_JOB:
                this.setDatasetJob((DataSetJob) newValue);
                return;
            // The map content is replaced through the EMap's own Setting implementation rather
            // than a clear-and-addAll here.
            case MappingPackage.DATABASE_MAPPING__SOURCE_PROPERTIES:
                ((EStructuralFeature.Setting) this.getSourceProperties()).set(newValue);
                return;
            case MappingPackage.DATABASE_MAPPING__TARGET_PROPERTIES:
                ((EStructuralFeature.Setting) this.getTargetProperties()).set(newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case MappingPackage.DATABASE_MAPPING__SOURCE_DATABASE_NAME:
                this.setSourceDatabaseName(SOURCE_DATABASE_NAME_EDEFAULT);
                return;
            case MappingPackage.DATABASE_MAPPING__TARGET_DATABASE_NAME:
                this.setTargetDatabaseName(TARGET_DATABASE_NAME_EDEFAULT);
                return;
            case MappingPackage.DATABASE_MAPPING__TABLE_MAPPINGS:
                // Clearing the containment list detaches every TableMapping child from this
                // object.
                this.getTableMappings().clear();
                return;
            case MappingPackage.DATABASE_MAPPING__DATASET_JOB:
                this.setDatasetJob((DataSetJob) null);
                return;
            case MappingPackage.DATABASE_MAPPING__SOURCE_PROPERTIES:
                this.getSourceProperties().clear();
                return;
            case MappingPackage.DATABASE_MAPPING__TARGET_PROPERTIES:
                this.getTargetProperties().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case MappingPackage.DATABASE_MAPPING__SOURCE_DATABASE_NAME:
                return SOURCE_DATABASE_NAME_EDEFAULT == null ? this.sourceDatabaseName != null : !SOURCE_DATABASE_NAME_EDEFAULT.equals(this.sourceDatabaseName);
            case MappingPackage.DATABASE_MAPPING__TARGET_DATABASE_NAME:
                return TARGET_DATABASE_NAME_EDEFAULT == null ? this.targetDatabaseName != null : !TARGET_DATABASE_NAME_EDEFAULT.equals(this.targetDatabaseName);
            case MappingPackage.DATABASE_MAPPING__TABLE_MAPPINGS:
                // Reads the field directly so the check does not create the list; a list that
                // exists but is empty, for example after one getTableMappings call on a new
                // object, counts as not set.
                return this.tableMappings != null && !this.tableMappings.isEmpty();
            case MappingPackage.DATABASE_MAPPING__DATASET_JOB:
                // Goes through getDatasetJob, so being held through another feature counts as not
                // set.
                return this.getDatasetJob() != null;
            case MappingPackage.DATABASE_MAPPING__SOURCE_PROPERTIES:
                // Same rule as the table list: the map counts as set only when it exists and holds
                // at least one entry.
                return this.sourceProperties != null && !this.sourceProperties.isEmpty();
            case MappingPackage.DATABASE_MAPPING__TARGET_PROPERTIES:
                return this.targetProperties != null && !this.targetProperties.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (this.eIsProxy()) return super.toString();

        // Only the two database names are appended; the table list and both property maps are left
        // out of the text.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (sourceDatabaseName: ");
        result.append(this.sourceDatabaseName);
        result.append(", targetDatabaseName: ");
        result.append(this.targetDatabaseName);
        result.append(')');
        return result.toString();
    }

} //DatabaseMappingImpl
