/*
 * Holds one compared property pair as an EMF object: a source and a target archive property, each
 * held as a child of this difference, plus a pass, fail or error outcome that defaults to PASS.
 * Typed setters keep the child links consistent on both ends and collect change notifications into
 * one chain, while the reflective eGet, eSet, eUnset and eIsSet switches route feature ids 0 to 2
 * to those same setters and fields.
 */
package com.lanronia.change.config.emf.jobs.model.comparison.results.impl;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Configuration Property Difference</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigurationPropertyDifferenceImpl#getSourceProperty <em>Source Property</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigurationPropertyDifferenceImpl#getTargetProperty <em>Target Property</em>}</li>
 *   <li>{@link com.lanronia.change.config.emf.jobs.model.comparison.results.impl.ConfigurationPropertyDifferenceImpl#getType <em>Type</em>}</li>
 * </ul>
 * </p>
 */
public class ConfigurationPropertyDifferenceImpl extends EObjectImpl implements ConfigurationPropertyDifference {
    /**
     * The cached value of the '{@link #getSourceProperty() <em>Source Property</em>}' containment reference.
     * @see #getSourceProperty()
     */
    protected ArchiveConfigurationProperty sourceProperty;

    /**
     * The cached value of the '{@link #getTargetProperty() <em>Target Property</em>}' containment reference.
     * @see #getTargetProperty()
     */
    protected ArchiveConfigurationProperty targetProperty;

    /**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute.
     * @see #getType()
     */
    protected static final ResultType TYPE_EDEFAULT = ResultType.PASS;

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
     * @see #getType()
     */
    protected ResultType type = TYPE_EDEFAULT;

    /**
     * Protected, so instances are meant to come from the model factory, not direct construction.
     */
    protected ConfigurationPropertyDifferenceImpl() {
        super();
    }

    /**
     * The switches below number this class's features 0 Source Property, 1 Target Property and 2
     * Type.
     */
    @Override
    protected EClass eStaticClass() {
        return ConfigComparisonResultsPackage.Literals.CONFIGURATION_PROPERTY_DIFFERENCE;
    }

    public ArchiveConfigurationProperty getSourceProperty() {
        return sourceProperty;
    }

    /**
     * Swaps the field without touching the old or new property's container link, and adds a SET
     * notification with id 0 to the chain rather than sending it; the caller must dispatch the
     * chain it gets back, which may be null when no one is listening.
     */
    public NotificationChain basicSetSourceProperty(ArchiveConfigurationProperty newSourceProperty, NotificationChain msgs) {
        ArchiveConfigurationProperty oldSourceProperty = sourceProperty;
        sourceProperty = newSourceProperty;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldSourceProperty, newSourceProperty);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setSourceProperty(ArchiveConfigurationProperty newSourceProperty) {
        // The steps run in a fixed order: detach the old property from this container, attach the
        // new one, store it, then dispatch everything at once, so listeners only see the state
        // after both ends agree.
        if (newSourceProperty != sourceProperty) {
            NotificationChain msgs = null;
            if (sourceProperty != null)
                msgs = ((InternalEObject)sourceProperty).eInverseRemove(this, EOPPOSITE_FEATURE_BASE, null, msgs);
            if (newSourceProperty != null)
                msgs = ((InternalEObject)newSourceProperty).eInverseAdd(this, EOPPOSITE_FEATURE_BASE, null, msgs);
            msgs = basicSetSourceProperty(newSourceProperty, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, newSourceProperty, newSourceProperty));
    }

    public ArchiveConfigurationProperty getTargetProperty() {
        return targetProperty;
    }

    public NotificationChain basicSetTargetProperty(ArchiveConfigurationProperty newTargetProperty, NotificationChain msgs) {
        ArchiveConfigurationProperty oldTargetProperty = targetProperty;
        targetProperty = newTargetProperty;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldTargetProperty, newTargetProperty);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Mirrors setSourceProperty for feature 1, so the container id becomes EOPPOSITE_FEATURE_BASE
     * - 1 and the notification uses id 1.
     */
    public void setTargetProperty(ArchiveConfigurationProperty newTargetProperty) {
        if (newTargetProperty != targetProperty) {
            NotificationChain msgs = null;
            if (targetProperty != null)
                msgs = ((InternalEObject)targetProperty).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
            if (newTargetProperty != null)
                msgs = ((InternalEObject)newTargetProperty).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
            msgs = basicSetTargetProperty(newTargetProperty, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, newTargetProperty, newTargetProperty));
    }

    public ResultType getType() {
        return type;
    }

    /**
     * A null type stands for the default, PASS.
     */
    public void setType(ResultType newType) {
        // The old value is captured first so the notification can report it, for example FAIL to
        // ERROR.
        ResultType oldType = type;
        // setType(null) stores PASS, so the field is never null and getType never returns null.
        type = newType == null ? TYPE_EDEFAULT : newType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldType, type));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Entered when a contained property is removed from this object; only the matching field
        // is cleared, with no further inverse calls on the property, and the notification is added
        // to msgs.
        switch (featureID) {
            case 0:
                return basicSetSourceProperty(null, msgs);
            case 1:
                return basicSetTargetProperty(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getSourceProperty();
            case 1:
                return getTargetProperty();
            case 2:
                return getType();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        // The casts throw ClassCastException for a value of the wrong type; feature ids not listed
        // fall through to the superclass.
        switch (featureID) {
            case 0:
                setSourceProperty((ArchiveConfigurationProperty)newValue);
                return;
            case 1:
                setTargetProperty((ArchiveConfigurationProperty)newValue);
                return;
            case 2:
                setType((ResultType)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Unsetting either property clears it through the typed setter, so the child is detached
        // and notified as in a normal set.
        switch (featureID) {
            case 0:
                setSourceProperty((ArchiveConfigurationProperty)null);
                return;
            case 1:
                setTargetProperty((ArchiveConfigurationProperty)null);
                return;
            case 2:
                setType(TYPE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // Type counts as set only when it differs from PASS, so a type explicitly set to PASS
        // reports unset just like a new object.
        switch (featureID) {
            case 0:
                return sourceProperty != null;
            case 1:
                return targetProperty != null;
            case 2:
                return type != TYPE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy reports only the base text, since its own fields are not loaded.
        if (eIsProxy()) return super.toString();

        // Appends only the outcome, giving for example the base text followed by " (type: FAIL)";
        // the two properties are not printed.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (type: ");
        result.append(type);
        result.append(')');
        return result.toString();
    }

} //ConfigurationPropertyDifferenceImpl
