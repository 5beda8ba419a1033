/*
 * Holds the four string attributes of a constraint (name, type, value, tableName) and a link to
 * the TableMapping that contains it in its source-constraints list. Each setter stores the new
 * value and then, if listeners are attached, sends a SET notice that carries the old and new
 * values. The container link is kept consistent on both sides: setTableMapping leaves the old
 * container, asks the new TableMapping to add this object, and then records the container.
 * eInverseAdd, eInverseRemove and eBasicRemoveFromContainerFeature are the callbacks the other end
 * uses during that exchange. The reflective eGet, eSet, eUnset and eIsSet pick a typed accessor by
 * feature ID and pass unknown IDs to the superclass.
 */
package com.lanronia.change.masker.emf.job.model.dataset.mapping.impl;

import com.lanronia.change.masker.emf.job.model.dataset.mapping.ConstraintObject;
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
 * An implementation of the model object '<em><b>Constraint Object</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.ConstraintObjectImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.ConstraintObjectImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.ConstraintObjectImpl#getValue <em>Value</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.ConstraintObjectImpl#getTableName <em>Table Name</em>}</li>
 *   <li>{@link com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.ConstraintObjectImpl#getTableMapping <em>Table Mapping</em>}</li>
 * </ul>
 * </p>
 */
public class ConstraintObjectImpl extends EObjectImpl implements ConstraintObject {
    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     *
     * @see #getName()
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     *
     * @see #getName()
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute.
     *
     * @see #getType()
     */
    protected static final String TYPE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
     *
     * @see #getType()
     */
    protected String type = TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
     *
     * @see #getValue()
     */
    protected static final String VALUE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
     *
     * @see #getValue()
     */
    protected String value = VALUE_EDEFAULT;

    /**
     * The default value of the '{@link #getTableName() <em>Table Name</em>}' attribute.
     *
     * @see #getTableName()
     */
    protected static final String TABLE_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTableName() <em>Table Name</em>}' attribute.
     *
     * @see #getTableName()
     */
    protected String tableName = TABLE_NAME_EDEFAULT;

    /**
     * Protected, so only subclasses and code in this package can construct it directly.
     */
    protected ConstraintObjectImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // The feature IDs used in the switch statements below belong to this metaclass.
        return MappingPackage.Literals.CONSTRAINT_OBJECT;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String newName) {
        // The old value is kept so the notice can carry both values. No equality check is made, so
        // setting the same name again still sends a SET notice whose old and new values are equal.
        String oldName = this.name;
        this.name = newName;
        // eNotificationRequired is false when no listeners are attached, and in that case no
        // notice object is built.
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.CONSTRAINT_OBJECT__NAME,
                    oldName, this.name));
        }
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public void setType(String newType) {
        // Follows the same pattern as setName: store the value first, then notify only when
        // listeners exist.
        String oldType = this.type;
        this.type = newType;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.CONSTRAINT_OBJECT__TYPE,
                    oldType, this.type));
        }
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public void setValue(String newValue) {
        // Follows the same pattern as setName, with no equality check before the notice.
        String oldValue = this.value;
        this.value = newValue;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.CONSTRAINT_OBJECT__VALUE,
                    oldValue, this.value));
        }
    }

    @Override
    public String getTableName() {
        return this.tableName;
    }

    @Override
    public void setTableName(String newTableName) {
        // Follows the same pattern as setName.
        String oldTableName = this.tableName;
        this.tableName = newTableName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.CONSTRAINT_OBJECT__TABLE_NAME,
                    oldTableName, this.tableName));
        }
    }

    @Override
    public TableMapping getTableMapping() {
        // No field backs this reference; it is derived from the EMF container. The result is null
        // when the object has no container, or when its container holds it under some other
        // feature.
        if (this.eContainerFeatureID() != MappingPackage.CONSTRAINT_OBJECT__TABLE_MAPPING) return null;
        return (TableMapping) this.eContainer();
    }

    public NotificationChain basicSetTableMapping(TableMapping newTableMapping, NotificationChain msgs) {
        // Records only this side of the link and appends any notices to msgs. The TableMapping's
        // list is not touched here, so each caller must update that end itself.
        msgs = this.eBasicSetContainer((InternalEObject) newTableMapping,
                MappingPackage.CONSTRAINT_OBJECT__TABLE_MAPPING, msgs);
        return msgs;
    }

    @Override
    public void setTableMapping(TableMapping newTableMapping) {
        // Re-parents when the target object differs, or when the object is the same but this
        // constraint is currently held under a different feature. Otherwise it only sends a SET
        // notice whose old and new values are equal.
        if (newTableMapping != this.eInternalContainer()
                || (this.eContainerFeatureID() != MappingPackage.CONSTRAINT_OBJECT__TABLE_MAPPING && newTableMapping != null)) {
            // Refuses a TableMapping that is itself contained under this object, because that
            // would create a containment cycle.
            if (EcoreUtil.isAncestor(this, newTableMapping))
                throw new IllegalArgumentException("Recursive containment not allowed for " + this.toString()); //$NON-NLS-1$
            NotificationChain msgs = null;
            // Leaves the current container first, because an EMF object has only one container.
            if (this.eInternalContainer() != null) msgs = this.eBasicRemoveFromContainer(msgs);
            // The new TableMapping adds this object to its source-constraints list, so that both
            // ends agree.
            if (newTableMapping != null) msgs = ((InternalEObject) newTableMapping).eInverseAdd(this,
                    MappingPackage.TABLE_MAPPING__SOURCE_CONSTRAINTS, TableMapping.class, msgs);
            msgs = this.basicSetTableMapping(newTableMapping, msgs);
            // All notices collected along the way are sent together once every link has been
            // changed.
            if (msgs != null) msgs.dispatch();
        } else if (this.eNotificationRequired()) this.eNotify(new ENotificationImpl(this, Notification.SET,
                MappingPackage.CONSTRAINT_OBJECT__TABLE_MAPPING, newTableMapping, newTableMapping));
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case MappingPackage.CONSTRAINT_OBJECT__TABLE_MAPPING:
                // Called when a TableMapping adds this object to its list. Any earlier container
                // is dropped first, and then the new one is recorded without calling back into it.
                if (this.eInternalContainer() != null) msgs = this.eBasicRemoveFromContainer(msgs);
                return this.basicSetTableMapping((TableMapping) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case MappingPackage.CONSTRAINT_OBJECT__TABLE_MAPPING:
                // The TableMapping is already removing this object from its list, so only this
                // side's container link is cleared.
                return this.basicSetTableMapping(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        switch (this.eContainerFeatureID()) {
            case MappingPackage.CONSTRAINT_OBJECT__TABLE_MAPPING:
                // When the current container is a TableMapping, it is asked to drop this object
                // from its source-constraints list.
                return this.eInternalContainer().eInverseRemove(this,
                        MappingPackage.TABLE_MAPPING__SOURCE_CONSTRAINTS, TableMapping.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // The resolve and coreType flags have no effect on these features. They only travel on to
        // the superclass for other IDs.
        switch (featureID) {
            case MappingPackage.CONSTRAINT_OBJECT__NAME:
                return this.getName();
            case MappingPackage.CONSTRAINT_OBJECT__TYPE:
                return this.getType();
            case MappingPackage.CONSTRAINT_OBJECT__VALUE:
                return this.getValue();
            case MappingPackage.CONSTRAINT_OBJECT__TABLE_NAME:
                return this.getTableName();
            case MappingPackage.CONSTRAINT_OBJECT__TABLE_MAPPING:
                return this.getTableMapping();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case MappingPackage.CONSTRAINT_OBJECT__NAME:
                // The value is cast directly, so an argument of the wrong type throws
                // ClassCastException.
                this.setName((String) newValue);
                return;
            case MappingPackage.CONSTRAINT_OBJECT__TYPE:
                this.setType((String) newValue);
                return;
            case MappingPackage.CONSTRAINT_OBJECT__VALUE:
                this.setValue((String) newValue);
                return;
            case MappingPackage.CONSTRAINT_OBJECT__TABLE_NAME:
                this.setTableName((String) newValue);
                return;
            case MappingPackage.CONSTRAINT_OBJECT__TABLE_MAPPING:
                this.setTableMapping((TableMapping) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case MappingPackage.CONSTRAINT_OBJECT__NAME:
                // Resets go through the setters, so they send notices the same way a normal set
                // does. All four attribute defaults are null.
                this.setName(NAME_EDEFAULT);
                return;
            case MappingPackage.CONSTRAINT_OBJECT__TYPE:
                this.setType(TYPE_EDEFAULT);
                return;
            case MappingPackage.CONSTRAINT_OBJECT__VALUE:
                this.setValue(VALUE_EDEFAULT);
                return;
            case MappingPackage.CONSTRAINT_OBJECT__TABLE_NAME:
                this.setTableName(TABLE_NAME_EDEFAULT);
                return;
            case MappingPackage.CONSTRAINT_OBJECT__TABLE_MAPPING:
                // Unsetting the container reference detaches this object from its TableMapping
                // through setTableMapping.
                this.setTableMapping((TableMapping) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case MappingPackage.CONSTRAINT_OBJECT__NAME:
                // With a null default, "set" just means non-null. For example, name "" gives true
                // and name null gives false.
                return NAME_EDEFAULT == null ? this.name != null : !NAME_EDEFAULT.equals(this.name);
            case MappingPackage.CONSTRAINT_OBJECT__TYPE:
                return TYPE_EDEFAULT == null ? this.type != null : !TYPE_EDEFAULT.equals(this.type);
            case MappingPackage.CONSTRAINT_OBJECT__VALUE:
                return VALUE_EDEFAULT == null ? this.value != null : !VALUE_EDEFAULT.equals(this.value);
            case MappingPackage.CONSTRAINT_OBJECT__TABLE_NAME:
                return TABLE_NAME_EDEFAULT == null ? this.tableName != null : !TABLE_NAME_EDEFAULT.equals(this.tableName);
            case MappingPackage.CONSTRAINT_OBJECT__TABLE_MAPPING:
                // Counts as set only while the object is contained under the table-mapping
                // feature.
                return this.getTableMapping() != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // For a proxy, only the superclass text is returned and the attributes are left out.
        if (this.eIsProxy()) return super.toString();

        // The attributes are appended after the superclass text, and a null field prints as
        // "null", for example "(name: null, type: T, value: null, tableName: null)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(this.name);
        result.append(", type: ");
        result.append(this.type);
        result.append(", value: ");
        result.append(this.value);
        result.append(", tableName: ");
        result.append(this.tableName);
        result.append(')');
        return result.toString();
    }

} //ConstraintObjectImpl
