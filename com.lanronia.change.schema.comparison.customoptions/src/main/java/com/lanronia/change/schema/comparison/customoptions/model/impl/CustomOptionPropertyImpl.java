/*
 * Implements a property tree node whose children live in a containment list, so each child's EMF
 * container is the node or option that holds it. The parent is read from that container. setParent
 * works by adding the node to a parent's child list or removing it from one. basicSetParent keeps
 * a separate parent field, which eInverseRemove and eIsSet use. The reflective methods map the
 * package's feature IDs to these accessors.
 */
package com.lanronia.change.schema.comparison.customoptions.model.impl;

import com.lanronia.change.schema.comparison.customoptions.model.CustomOptionProperty;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOptionsPackage;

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

public class CustomOptionPropertyImpl extends EObjectImpl implements CustomOptionProperty {
	protected static final int PROPERTY_ID_EDEFAULT = 0;

	/**
	 * Matched against an object type code in the owning option's isApplicable.
	 */
	protected int propertyID = PROPERTY_ID_EDEFAULT;

	protected EList<CustomOptionProperty> properties;

	/**
	 * Written only by basicSetParent; getParent ignores this field and reads the container
	 * instead.
	 */
	protected CustomOptionProperty parent;

	protected CustomOptionPropertyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CustomOptionsPackage.Literals.CUSTOM_OPTION_PROPERTY;
	}

	@Override
	public int getPropertyID() {
		return propertyID;
	}

	@Override
	public void setPropertyID(int newPropertyID) {
		int oldPropertyID = propertyID;
		propertyID = newPropertyID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					CustomOptionsPackage.CUSTOM_OPTION_PROPERTY__PROPERTY_ID,
					oldPropertyID, propertyID));
	}

	@Override
	public EList<CustomOptionProperty> getProperties() {
		// Created on first access. A node added here gets this node as its container, which is
		// what getParent later returns.
		if (properties == null) {
			properties = new EObjectContainmentEList<CustomOptionProperty>(
					CustomOptionProperty.class, this,
					CustomOptionsPackage.CUSTOM_OPTION_PROPERTY__PROPERTIES);
		}
		return properties;
	}

	/**
	 * This reads the container, not the parent field. A node whose container is not a property
	 * returns null.
	 */
	@Override
	public CustomOptionProperty getParent() {
		if (!(eContainer instanceof CustomOptionProperty))
			return null;
		return (CustomOptionProperty) eContainer;
	}

	public NotificationChain basicSetParent(CustomOptionProperty newParent,
			NotificationChain msgs) {
		// Keeps the parent field in step and appends the SET notification to the chain instead of
		// sending it; the caller dispatches the chain.
		CustomOptionProperty oldParent = parent;
		parent = newParent;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					CustomOptionsPackage.CUSTOM_OPTION_PROPERTY__PARENT, oldParent,
					newParent);
			// With no chain yet, this notification starts the chain.
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setParent(CustomOptionProperty newParent) {
		// Moves this node into the new parent's properties, or out of its current parent's.
		CustomOptionProperty oldParent = getParent();
		// The containment list takes the node out of its earlier container, so a node under A
		// given parent B ends up only in B's list. With null, a node held directly by a custom
		// option has no parent from getParent, so nothing changes.
		if (newParent != null)
			newParent.getProperties().add(this);
		else if (oldParent != null)
			oldParent.getProperties().remove(this);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case CustomOptionsPackage.CUSTOM_OPTION_PROPERTY__PROPERTIES:
			return ((InternalEList<?>) getProperties()).basicRemove(otherEnd, msgs);
		case CustomOptionsPackage.CUSTOM_OPTION_PROPERTY__PARENT:
			// Clears only the parent field; the child list is not touched here.
			return basicSetParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case CustomOptionsPackage.CUSTOM_OPTION_PROPERTY__PROPERTY_ID:
			return getPropertyID();
		case CustomOptionsPackage.CUSTOM_OPTION_PROPERTY__PROPERTIES:
			return getProperties();
		case CustomOptionsPackage.CUSTOM_OPTION_PROPERTY__PARENT:
			// Returns the parent derived from the container, not the field.
			return getParent();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case CustomOptionsPackage.CUSTOM_OPTION_PROPERTY__PROPERTY_ID:
			setPropertyID((Integer) newValue);
			return;
		case CustomOptionsPackage.CUSTOM_OPTION_PROPERTY__PROPERTIES:
			// Replaces the children in place: each element added becomes contained in this node.
			getProperties().clear();
			getProperties()
					.addAll((Collection<? extends CustomOptionProperty>) newValue);
			return;
		case CustomOptionsPackage.CUSTOM_OPTION_PROPERTY__PARENT:
			setParent((CustomOptionProperty) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case CustomOptionsPackage.CUSTOM_OPTION_PROPERTY__PROPERTY_ID:
			setPropertyID(PROPERTY_ID_EDEFAULT);
			return;
		case CustomOptionsPackage.CUSTOM_OPTION_PROPERTY__PROPERTIES:
			getProperties().clear();
			return;
		case CustomOptionsPackage.CUSTOM_OPTION_PROPERTY__PARENT:
			// Goes through setParent, so unsetting removes the node from its parent's child list.
			setParent((CustomOptionProperty) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case CustomOptionsPackage.CUSTOM_OPTION_PROPERTY__PROPERTY_ID:
			return propertyID != PROPERTY_ID_EDEFAULT;
		case CustomOptionsPackage.CUSTOM_OPTION_PROPERTY__PROPERTIES:
			return properties != null && !properties.isEmpty();
		case CustomOptionsPackage.CUSTOM_OPTION_PROPERTY__PARENT:
			// Tests the parent field, not getParent: the parent feature is a containment, so
			// reporting it set would save and copy each child's parent inside the child.
			return parent != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (propertyID: "); //$NON-NLS-1$
		result.append(propertyID);
		result.append(')');
		return result.toString();
	}

}
