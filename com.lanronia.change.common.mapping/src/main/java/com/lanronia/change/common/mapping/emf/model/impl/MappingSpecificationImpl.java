/*
 * Runtime object for one mapping specification: an owned list of mapping hints, an
 * Integer-to-Boolean options map and a target id string. The hint list and options map are created
 * on first access and tied to this object and their feature IDs, so added elements become
 * contained here. The reflective eGet, eSet, eUnset and eIsSet methods switch on the package's
 * feature IDs and pass any other ID to the superclass. setTargetId sends a SET notification
 * carrying the old and new values when listeners require one.
 */
package com.lanronia.change.common.mapping.emf.model.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.model.impl.EIntegerToBooleanMapEntryImpl;
import com.lanronia.change.common.mapping.emf.model.MappingHint;
import com.lanronia.change.common.mapping.emf.model.MappingPackage;
import com.lanronia.change.common.mapping.emf.model.MappingSpecification;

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
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Specification</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.common.mapping.emf.model.impl.MappingSpecificationImpl#getMappingHints <em>Mapping Hints</em>}</li>
 *   <li>{@link com.lanronia.change.common.mapping.emf.model.impl.MappingSpecificationImpl#getOptions <em>Options</em>}</li>
 *   <li>{@link com.lanronia.change.common.mapping.emf.model.impl.MappingSpecificationImpl#getTargetId <em>Target Id</em>}</li>
 * </ul>
 */
public class MappingSpecificationImpl extends EObjectImpl implements MappingSpecification {
  /**
   * The cached value of the '{@link #getMappingHints() <em>Mapping Hints</em>}' containment reference list.
   * @see #getMappingHints()
   */
  protected EList<MappingHint> mappingHints;

  /**
   * The cached value of the '{@link #getOptions() <em>Options</em>}' map.
   * @see #getOptions()
   */
  protected EMap<Integer, Boolean> options;

  /**
   * The default value of the '{@link #getTargetId() <em>Target Id</em>}' attribute.
   * @see #getTargetId()
   */
  protected static final String TARGET_ID_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getTargetId() <em>Target Id</em>}' attribute.
   * @see #getTargetId()
   */
  protected String targetId = TARGET_ID_EDEFAULT;

  /**
   * Protected, so instances are expected to come from the model factory or a subclass.
   */
  protected MappingSpecificationImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    // Tells the EMF base class which metadata class describes this object, so reflective access
    // resolves against MappingPackage.
    return MappingPackage.Literals.MAPPING_SPECIFICATION;
  }

  public EList<MappingHint> getMappingHints() {
    // Lazy creation; eIsSet checks the raw field, so an untouched list reads as unset without
    // being allocated.
    if (mappingHints == null) {
      // A containment list: adding a hint makes this specification its container, and adding it
      // elsewhere removes it from here.
      mappingHints = new EObjectContainmentEList<MappingHint>(MappingHint.class, this, MappingPackage.MAPPING_SPECIFICATION__MAPPING_HINTS);
    }
    return mappingHints;
  }

  public EMap<Integer, Boolean> getOptions() {
    if (options == null) {
      // Backed by EIntegerToBooleanMapEntryImpl entry objects, so the map is also a contained list
      // of entries and needs the same inverse-remove handling as the hints.
      options = new EcoreEMap<Integer,Boolean>(ChangeJobPackage.Literals.EINTEGER_TO_BOOLEAN_MAP_ENTRY, EIntegerToBooleanMapEntryImpl.class, this, MappingPackage.MAPPING_SPECIFICATION__OPTIONS);
    }
    return options;
  }

  public String getTargetId() {
    return targetId;
  }

  public void setTargetId(String newTargetId) {
    // The old value is kept so the notification can report both sides of the change.
    String oldTargetId = targetId;
    targetId = newTargetId;
    // Skips building the notification when nothing listens.
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.MAPPING_SPECIFICATION__TARGET_ID, oldTargetId, targetId));
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case MappingPackage.MAPPING_SPECIFICATION__MAPPING_HINTS:
        // Invoked when a contained hint moves to another owner; basicRemove detaches it without
        // sending another inverse call back.
        return ((InternalEList<?>)getMappingHints()).basicRemove(otherEnd, msgs);
      case MappingPackage.MAPPING_SPECIFICATION__OPTIONS:
        // Option entries are contained objects too, so they are detached the same way.
        return ((InternalEList<?>)getOptions()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case MappingPackage.MAPPING_SPECIFICATION__MAPPING_HINTS:
        return getMappingHints();
      case MappingPackage.MAPPING_SPECIFICATION__OPTIONS:
        // coreType true returns the EMap itself (the entry list); otherwise a java.util.Map view
        // of the same entries is returned.
        if (coreType) return getOptions();
        else return getOptions().map();
      case MappingPackage.MAPPING_SPECIFICATION__TARGET_ID:
        return getTargetId();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case MappingPackage.MAPPING_SPECIFICATION__MAPPING_HINTS:
        // Replaces the whole list: it is cleared, then refilled from newValue, which must be a
        // Collection of hints or the cast throws.
        getMappingHints().clear();
        getMappingHints().addAll((Collection<? extends MappingHint>)newValue);
        return;
      case MappingPackage.MAPPING_SPECIFICATION__OPTIONS:
        ((EStructuralFeature.Setting)getOptions()).set(newValue);
        return;
      case MappingPackage.MAPPING_SPECIFICATION__TARGET_ID:
        // A non-String value fails the cast with ClassCastException.
        setTargetId((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case MappingPackage.MAPPING_SPECIFICATION__MAPPING_HINTS:
        // Clearing an empty or never-used list still allocates it through the getter.
        getMappingHints().clear();
        return;
      case MappingPackage.MAPPING_SPECIFICATION__OPTIONS:
        getOptions().clear();
        return;
      case MappingPackage.MAPPING_SPECIFICATION__TARGET_ID:
        // Resets to the null default and fires the same SET notification as a normal set.
        setTargetId(TARGET_ID_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case MappingPackage.MAPPING_SPECIFICATION__MAPPING_HINTS:
        // An allocated but empty list counts as unset, the same as a list that was never created.
        return mappingHints != null && !mappingHints.isEmpty();
      case MappingPackage.MAPPING_SPECIFICATION__OPTIONS:
        return options != null && !options.isEmpty();
      case MappingPackage.MAPPING_SPECIFICATION__TARGET_ID:
        // The default is null, so this reduces to targetId != null; for example an empty string
        // counts as set.
        return TARGET_ID_EDEFAULT == null ? targetId != null : !TARGET_ID_EDEFAULT.equals(targetId);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    // A proxy prints only the base description, because its attributes are not loaded.
    if (eIsProxy()) return super.toString();

    // Appends the target id to the base text, e.g. "... (targetId: T1)", or "(targetId: null)"
    // when none is set.
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (targetId: ");
    result.append(targetId);
    result.append(')');
    return result.toString();
  }

} //MappingSpecificationImpl
