/*
 * Represents one entry of an EMF map that groups Error objects by EnumObjectType. The key is a
 * plain attribute and the value is a containment list, so each Error in the list is owned by this
 * entry. The typed accessors hold the real logic. The Map.Entry style
 * getKey/getValue/setKey/setValue and the reflective eGet/eSet/eUnset/eIsSet all route through
 * them, using the feature ids from ErrorsPackage. The value list is created lazily on first
 * access, and the hash the map uses is cached after its first computation.
 */
package com.lanronia.change.schema.emf.jobs.model.errors.impl;

import com.lanronia.change.schema.emf.jobs.model.errors.Error;
import com.lanronia.change.schema.emf.jobs.model.errors.ErrorsPackage;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>EObject Type To Error</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.errors.impl.EObjectTypeToErrorImpl#getKey <em>Key</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.errors.impl.EObjectTypeToErrorImpl#getValue <em>Value</em>}</li>
 * </ul>
 * </p>
 */
public class EObjectTypeToErrorImpl extends EObjectImpl implements BasicEMap.Entry<EnumObjectType, EList<Error>> {
  /**
   * The default value of the '{@link #getKey() <em>Key</em>}' attribute.
   * @see #getKey()
   */
  protected static final EnumObjectType KEY_EDEFAULT = EnumObjectType.REMOTESERVER;

  /**
   * The cached value of the '{@link #getKey() <em>Key</em>}' attribute.
   * @see #getKey()
   */
  protected EnumObjectType key = KEY_EDEFAULT;

  /**
   * The cached value of the '{@link #getValue() <em>Value</em>}' containment reference list.
   * @see #getValue()
   */
  protected EList<Error> value;

  /**
   * Protected, so code outside this package and its subclasses gets entries from
   * ErrorsFactoryImpl.createEObjectTypeToError.
   */
  protected EObjectTypeToErrorImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return ErrorsPackage.Literals.EOBJECT_TYPE_TO_ERROR;
  }

  public EnumObjectType getTypedKey() {
    return key;
  }

  public void setTypedKey(EnumObjectType newKey) {
    EnumObjectType oldKey = key;
    // A null key is not stored: it is replaced by KEY_EDEFAULT (REMOTESERVER), and listeners
    // receive that substituted value as the new value.
    key = newKey == null ? KEY_EDEFAULT : newKey;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ErrorsPackage.EOBJECT_TYPE_TO_ERROR__KEY, oldKey, key));
  }

  public EList<Error> getTypedValue() {
    // The list is built on first use, so an entry that is never read carries no list. It is an
    // EObjectContainmentEList owned by this entry under the VALUE feature id, so an Error added to
    // it gets this entry as its container.
    if (value == null) {
      value = new EObjectContainmentEList<Error>(Error.class, this, ErrorsPackage.EOBJECT_TYPE_TO_ERROR__VALUE);
    }
    return value;
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case ErrorsPackage.EOBJECT_TYPE_TO_ERROR__VALUE:
        // Reached when an Error held in the value list is moved into another container;
        // basicRemove drops it from the list without sending another inverse call back to that
        // Error.
        return ((InternalEList<?>)getTypedValue()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case ErrorsPackage.EOBJECT_TYPE_TO_ERROR__KEY:
        return getTypedKey();
      case ErrorsPackage.EOBJECT_TYPE_TO_ERROR__VALUE:
        return getTypedValue();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case ErrorsPackage.EOBJECT_TYPE_TO_ERROR__KEY:
        setTypedKey((EnumObjectType)newValue);
        return;
      case ErrorsPackage.EOBJECT_TYPE_TO_ERROR__VALUE:
        // Replaces the contents in place rather than swapping the list object, so the containment
        // list and its owner stay the same. The cast is unchecked, so the element type is not
        // verified at this point.
        getTypedValue().clear();
        getTypedValue().addAll((Collection<? extends Error>)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case ErrorsPackage.EOBJECT_TYPE_TO_ERROR__KEY:
        setTypedKey(KEY_EDEFAULT);
        return;
      case ErrorsPackage.EOBJECT_TYPE_TO_ERROR__VALUE:
        getTypedValue().clear();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case ErrorsPackage.EOBJECT_TYPE_TO_ERROR__KEY:
        // Compares the key with the default by identity, so an entry whose key really is
        // REMOTESERVER reports its key as unset, the same as one never assigned.
        return key != KEY_EDEFAULT;
      case ErrorsPackage.EOBJECT_TYPE_TO_ERROR__VALUE:
        // A list that was never created and a list that was emptied both count as unset.
        return value != null && !value.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    // A proxy prints only the base description. Otherwise the key is appended, e.g. " (key:
    // REMOTESERVER)" for a default entry, and the error list is left out.
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (key: ");
    result.append(key);
    result.append(')');
    return result.toString();
  }

  /**
   * The cached hash value.
   * @see #getHash()
   * @see #setHash(int)
   */
  protected int hash = -1;

  /**
   * Computes the hash from the current key on the first call and reuses it afterwards, with -1
   * meaning not yet computed; a null key gives 0. The value stays as computed until setHash
   * replaces it.
   */
  public int getHash() {
    if (hash == -1)
    {
      Object theKey = getKey();
      hash = theKey == null ? 0 : theKey.hashCode();
    }
    return hash;
  }

  public void setHash(int hash) {
    this.hash = hash;
  }

  public EnumObjectType getKey() {
    return getTypedKey();
  }

  public void setKey(EnumObjectType newKey) {
    setTypedKey(newKey);
  }

  public EList<Error> getValue() {
    return getTypedValue();
  }

  /**
   * Clears the existing containment list and copies newValue's elements into it, so the list
   * object held by this entry does not change.
   */
  public EList<Error> setValue(EList<Error> newValue) {
    EList<Error> oldValue = getValue();
    getTypedValue().clear();
    getTypedValue().addAll(newValue);
    return oldValue;
  }

  @SuppressWarnings("unchecked")
  public EMap<EnumObjectType, EList<Error>> getEMap() {
    // Finds the owning map by reading the container's value for the feature that contains this
    // entry; a detached entry has no container and yields null.
    EObject container = eContainer();
    return container == null ? null : (EMap<EnumObjectType, EList<Error>>)container.eGet(eContainmentFeature());
  }

} //EObjectTypeToErrorImpl
