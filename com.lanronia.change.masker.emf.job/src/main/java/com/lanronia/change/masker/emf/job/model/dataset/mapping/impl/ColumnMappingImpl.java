/*
 * Holds one source-to-target column pairing as an EMF model object: two column-name strings, a
 * boolean flag, two plain references to ColumnInfo objects, and a container link back to the
 * owning TableMapping. Each setter overwrites the stored value and, when listeners are attached,
 * sends a SET notification carrying both old and new values. The container link is kept in step
 * with the TableMapping side's column list through setTableMapping, eInverseAdd, eInverseRemove
 * and eBasicRemoveFromContainerFeature, so a move updates both ends and dispatches one
 * notification chain. The reflective eGet, eSet, eUnset and eIsSet switches route MappingPackage
 * feature IDs to the typed accessors.
 */
package com.lanronia.change.masker.emf.job.model.dataset.mapping.impl;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.ColumnMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.MappingPackage;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.TableMapping;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Column Mapping</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.ColumnMappingImpl#getSourceColumnName <em>Source Column Name</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.ColumnMappingImpl#getTargetColumnName <em>Target Column Name</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.ColumnMappingImpl#isMustNotBeMapped <em>Must Not Be Mapped</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.ColumnMappingImpl#getTableMapping <em>Table Mapping</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.ColumnMappingImpl#getSourceColumn <em>Source Column</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.ColumnMappingImpl#getTargetColumn <em>Target Column</em>}</li>
 * </ul>
 * </p>
 */
public class ColumnMappingImpl extends EObjectImpl implements ColumnMapping {
    /**
     * The default value of the '{@link #getSourceColumnName() <em>Source Column Name</em>}' attribute.
     *
     * @see #getSourceColumnName()
     */
    protected static final String SOURCE_COLUMN_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSourceColumnName() <em>Source Column Name</em>}' attribute.
     *
     * @see #getSourceColumnName()
     */
    protected String sourceColumnName = SOURCE_COLUMN_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getTargetColumnName() <em>Target Column Name</em>}' attribute.
     *
     * @see #getTargetColumnName()
     */
    protected static final String TARGET_COLUMN_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTargetColumnName() <em>Target Column Name</em>}' attribute.
     *
     * @see #getTargetColumnName()
     */
    protected String targetColumnName = TARGET_COLUMN_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #isMustNotBeMapped() <em>Must Not Be Mapped</em>}' attribute.
     *
     * @see #isMustNotBeMapped()
     */
    protected static final boolean MUST_NOT_BE_MAPPED_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isMustNotBeMapped() <em>Must Not Be Mapped</em>}' attribute.
     *
     * @see #isMustNotBeMapped()
     */
    protected boolean mustNotBeMapped = MUST_NOT_BE_MAPPED_EDEFAULT;

    /**
     * The cached value of the '{@link #getSourceColumn() <em>Source Column</em>}' reference.
     *
     * @see #getSourceColumn()
     */
    protected ColumnInfo sourceColumn;

    /**
     * The cached value of the '{@link #getTargetColumn() <em>Target Column</em>}' reference.
     *
     * @see #getTargetColumn()
     */
    protected ColumnInfo targetColumn;

    /**
     * Protected, so instances come from the factory, as MappingFactoryImpl.createColumnMapping
     * does in this document.
     */
    protected ColumnMappingImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // The reflective switches below compare against feature IDs relative to this metaclass, so
        // the returned class and the MappingPackage constants must describe the same features.
        return MappingPackage.Literals.COLUMN_MAPPING;
    }

    @Override
    public String getSourceColumnName() {
        return this.sourceColumnName;
    }

    @Override
    public void setSourceColumnName(String newSourceColumnName) {
        // The old value is captured before the overwrite so the notification can report both;
        // without it listeners would only ever see the new value.
        String oldSourceColumnName = this.sourceColumnName;
        this.sourceColumnName = newSourceColumnName;
        // Skips building the notification object when no adapter is listening or delivery is
        // turned off.
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.COLUMN_MAPPING__SOURCE_COLUMN_NAME,
                    oldSourceColumnName, this.sourceColumnName));
        }
    }

    @Override
    public String getTargetColumnName() {
        return this.targetColumnName;
    }

    @Override
    public void setTargetColumnName(String newTargetColumnName) {
        String oldTargetColumnName = this.targetColumnName;
        this.targetColumnName = newTargetColumnName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.COLUMN_MAPPING__TARGET_COLUMN_NAME,
                    oldTargetColumnName, this.targetColumnName));
        }
    }

    @Override
    public boolean isMustNotBeMapped() {
        return this.mustNotBeMapped;
    }

    @Override
    public void setMustNotBeMapped(boolean newMustNotBeMapped) {
        boolean oldMustNotBeMapped = this.mustNotBeMapped;
        this.mustNotBeMapped = newMustNotBeMapped;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.COLUMN_MAPPING__MUST_NOT_BE_MAPPED,
                    oldMustNotBeMapped, this.mustNotBeMapped));
        }
    }

    @Override
    public TableMapping getTableMapping() {
        // The container is read as a TableMapping only when this object is held through the
        // table-mapping feature; held elsewhere or not held at all, the result is null, and the
        // cast below runs only for that containment.
        if (this.eContainerFeatureID() != MappingPackage.COLUMN_MAPPING__TABLE_MAPPING) return null;
        return (TableMapping) this.eContainer();
    }

    /**
     * Changes only this object's container pointer and appends its notification to msgs; it does
     * not touch the TableMapping's column list, so callers must handle that side and dispatch the
     * returned chain.
     */
    public NotificationChain basicSetTableMapping(TableMapping newTableMapping, NotificationChain msgs) {
        msgs = this.eBasicSetContainer((InternalEObject) newTableMapping, MappingPackage.COLUMN_MAPPING__TABLE_MAPPING,
                msgs);
        return msgs;
    }

    @Override
    public void setTableMapping(TableMapping newTableMapping) {
        // A real move happens when the new table differs from the current container, or when it is
        // the same object but currently holds this mapping through another feature. Example: a
        // mapping already in table T's column list and setTableMapping(T) called again goes to the
        // else branch and only fires a SET with equal old and new values.
        if (newTableMapping != this.eInternalContainer() || (this.eContainerFeatureID() != MappingPackage.COLUMN_MAPPING__TABLE_MAPPING && newTableMapping != null)) {
            // Rejects a new table that lies inside this object's own containment tree, since
            // adopting it would make the containment a cycle.
            if (EcoreUtil.isAncestor(this, newTableMapping))
                throw new IllegalArgumentException("Recursive containment not allowed for " + this.toString()); //$NON-NLS-1$
            NotificationChain msgs = null;
            // Leaving the old container first goes through eBasicRemoveFromContainerFeature below,
            // which asks the previous TableMapping to drop this object from its column list.
            if (this.eInternalContainer() != null) msgs = this.eBasicRemoveFromContainer(msgs);
            // Adds this object to the new table's column list without that list calling back here;
            // the notifications collect in msgs.
            if (newTableMapping != null) msgs = ((InternalEObject) newTableMapping).eInverseAdd(this,
                    MappingPackage.TABLE_MAPPING__COLUMN_MAPPINGS, TableMapping.class, msgs);
            // The own container pointer is set last, and the whole chain is dispatched once so
            // listeners see both ends already consistent.
            msgs = this.basicSetTableMapping(newTableMapping, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (this.eNotificationRequired()) this.eNotify(new ENotificationImpl(this, Notification.SET,
                MappingPackage.COLUMN_MAPPING__TABLE_MAPPING, newTableMapping, newTableMapping));
    }

    @Override
    public ColumnInfo getSourceColumn() {
        // A proxy reference stands for a ColumnInfo not yet loaded; it is resolved on first access
        // and the cached field replaced with the result.
        if (this.sourceColumn != null && this.sourceColumn.eIsProxy()) {
            InternalEObject oldSourceColumn = (InternalEObject) this.sourceColumn;
            this.sourceColumn = (ColumnInfo) this.eResolveProxy(oldSourceColumn);
            // RESOLVE is only sent when resolution produced a different object; if the proxy
            // cannot be resolved, eResolveProxy hands back the proxy itself and nothing is sent.
            if (this.sourceColumn != oldSourceColumn && this.eNotificationRequired()) this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, MappingPackage.COLUMN_MAPPING__SOURCE_COLUMN, oldSourceColumn, this.sourceColumn));
        }
        return this.sourceColumn;
    }

    /**
     * Returns the stored reference without resolving proxies; eGet uses it when the caller passes
     * resolve=false.
     */
    public ColumnInfo basicGetSourceColumn() {
        return this.sourceColumn;
    }

    @Override
    public void setSourceColumn(ColumnInfo newSourceColumn) {
        // A plain non-containment reference: no inverse bookkeeping runs, and setting it does not
        // move the ColumnInfo out of wherever it is contained.
        ColumnInfo oldSourceColumn = this.sourceColumn;
        this.sourceColumn = newSourceColumn;
        if (this.eNotificationRequired()) this.eNotify(new ENotificationImpl(this, Notification.SET,
                MappingPackage.COLUMN_MAPPING__SOURCE_COLUMN, oldSourceColumn, this.sourceColumn));
    }

    @Override
    public ColumnInfo getTargetColumn() {
        if (this.targetColumn != null && this.targetColumn.eIsProxy()) {
            InternalEObject oldTargetColumn = (InternalEObject) this.targetColumn;
            this.targetColumn = (ColumnInfo) this.eResolveProxy(oldTargetColumn);
            if (this.targetColumn != oldTargetColumn && this.eNotificationRequired()) this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, MappingPackage.COLUMN_MAPPING__TARGET_COLUMN, oldTargetColumn, this.targetColumn));
        }
        return this.targetColumn;
    }

    public ColumnInfo basicGetTargetColumn() {
        return this.targetColumn;
    }

    @Override
    public void setTargetColumn(ColumnInfo newTargetColumn) {
        ColumnInfo oldTargetColumn = this.targetColumn;
        this.targetColumn = newTargetColumn;
        if (this.eNotificationRequired()) this.eNotify(new ENotificationImpl(this, Notification.SET,
                MappingPackage.COLUMN_MAPPING__TARGET_COLUMN, oldTargetColumn, this.targetColumn));
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            // Reached when a TableMapping adds this object to its column list; any previous
            // container is left first so the mapping is never held by two tables.
            case MappingPackage.COLUMN_MAPPING__TABLE_MAPPING:
                if (this.eInternalContainer() != null) msgs = this.eBasicRemoveFromContainer(msgs);
                return this.basicSetTableMapping((TableMapping) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case MappingPackage.COLUMN_MAPPING__TABLE_MAPPING:
                // The list side has already removed this object, so only the own container pointer
                // is cleared here.
                return this.basicSetTableMapping(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        // Picks the inverse call from the feature the current container holds this object through;
        // only the table-mapping case is handled here, all others go to the superclass.
        switch (this.eContainerFeatureID()) {
            case MappingPackage.COLUMN_MAPPING__TABLE_MAPPING:
                return this.eInternalContainer().eInverseRemove(this, MappingPackage.TABLE_MAPPING__COLUMN_MAPPINGS,
                        TableMapping.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case MappingPackage.COLUMN_MAPPING__SOURCE_COLUMN_NAME:
                return this.getSourceColumnName();
            case MappingPackage.COLUMN_MAPPING__TARGET_COLUMN_NAME:
                return this.getTargetColumnName();
            case MappingPackage.COLUMN_MAPPING__MUST_NOT_BE_MAPPED:
                // eGet returns Object, so the primitive flag is boxed into the shared Boolean
                // constants.
                return this.isMustNotBeMapped() ? Boolean.TRUE : Boolean.FALSE;
            case MappingPackage.COLUMN_MAPPING__TABLE_MAPPING:
                return this.getTableMapping();
            case MappingPackage.COLUMN_MAPPING__SOURCE_COLUMN:
                // The resolve flag chooses between the proxy-resolving getter and the raw field.
                if (resolve) return this.getSourceColumn();
                return this.basicGetSourceColumn();
            case MappingPackage.COLUMN_MAPPING__TARGET_COLUMN:
                if (resolve) return this.getTargetColumn();
                return this.basicGetTargetColumn();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case MappingPackage.COLUMN_MAPPING__SOURCE_COLUMN_NAME:
                this.setSourceColumnName((String) newValue);
                return;
            case MappingPackage.COLUMN_MAPPING__TARGET_COLUMN_NAME:
                this.setTargetColumnName((String) newValue);
                return;
            case MappingPackage.COLUMN_MAPPING__MUST_NOT_BE_MAPPED:
                // The Boolean is unboxed for the primitive setter, so a null value fails with a
                // NullPointerException.
                this.setMustNotBeMapped((Boolean) newValue);
                return;
            case MappingPackage.COLUMN_MAPPING__TABLE_MAPPING:
                this.setTableMapping((TableMapping) newValue);
                return;
            case MappingPackage.COLUMN_MAPPING__SOURCE_COLUMN:
                this.setSourceColumn((ColumnInfo) newValue);
                return;
            case MappingPackage.COLUMN_MAPPING__TARGET_COLUMN:
                this.setTargetColumn((ColumnInfo) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case MappingPackage.COLUMN_MAPPING__SOURCE_COLUMN_NAME:
                this.setSourceColumnName(SOURCE_COLUMN_NAME_EDEFAULT);
                return;
            case MappingPackage.COLUMN_MAPPING__TARGET_COLUMN_NAME:
                this.setTargetColumnName(TARGET_COLUMN_NAME_EDEFAULT);
                return;
            case MappingPackage.COLUMN_MAPPING__MUST_NOT_BE_MAPPED:
                this.setMustNotBeMapped(MUST_NOT_BE_MAPPED_EDEFAULT);
                return;
            case MappingPackage.COLUMN_MAPPING__TABLE_MAPPING:
                // Unsetting the container removes this mapping from its table's column list
                // through the full setter.
                this.setTableMapping((TableMapping) null);
                return;
            case MappingPackage.COLUMN_MAPPING__SOURCE_COLUMN:
                this.setSourceColumn((ColumnInfo) null);
                return;
            case MappingPackage.COLUMN_MAPPING__TARGET_COLUMN:
                this.setTargetColumn((ColumnInfo) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case MappingPackage.COLUMN_MAPPING__SOURCE_COLUMN_NAME:
                // The default is null, so the first branch applies and the name counts as set
                // whenever it is non-null, even if it is an empty string.
                return SOURCE_COLUMN_NAME_EDEFAULT == null ? this.sourceColumnName != null : !SOURCE_COLUMN_NAME_EDEFAULT.equals(this.sourceColumnName);
            case MappingPackage.COLUMN_MAPPING__TARGET_COLUMN_NAME:
                return TARGET_COLUMN_NAME_EDEFAULT == null ? this.targetColumnName != null : !TARGET_COLUMN_NAME_EDEFAULT.equals(this.targetColumnName);
            case MappingPackage.COLUMN_MAPPING__MUST_NOT_BE_MAPPED:
                // With a default of false, the flag counts as set only when it is true.
                return this.mustNotBeMapped != MUST_NOT_BE_MAPPED_EDEFAULT;
            case MappingPackage.COLUMN_MAPPING__TABLE_MAPPING:
                // Goes through getTableMapping, so being held by a container through a different
                // feature counts as not set.
                return this.getTableMapping() != null;
            case MappingPackage.COLUMN_MAPPING__SOURCE_COLUMN:
                // Reads the raw field so that checking a reference never triggers proxy
                // resolution.
                return this.sourceColumn != null;
            case MappingPackage.COLUMN_MAPPING__TARGET_COLUMN:
                return this.targetColumn != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // Proxies print only the base description, without attribute values.
        if (this.eIsProxy()) return super.toString();

        // Only the three attributes are appended; the ColumnInfo references and the container are
        // left out, giving for example the base text followed by " (sourceColumnName: A,
        // targetColumnName: B, mustNotBeMapped: false)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (sourceColumnName: ");
        result.append(this.sourceColumnName);
        result.append(", targetColumnName: ");
        result.append(this.targetColumnName);
        result.append(", mustNotBeMapped: ");
        result.append(this.mustNotBeMapped);
        result.append(')');
        return result.toString();
    }

} //ColumnMappingImpl
