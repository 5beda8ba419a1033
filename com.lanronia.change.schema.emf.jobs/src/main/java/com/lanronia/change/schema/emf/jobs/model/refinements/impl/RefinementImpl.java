/*
 * Holds one refinement: its type, scope, populated and hidden flags, the identifier of the
 * database object it refers to, and an owner identifier, as EMF features 0 to 5. Each setter
 * stores the value and, when listeners are attached, sends a SET notification with the old and new
 * values; type and scope fall back to their defaults on null. The owner is held as a contained
 * child, so setOwner updates the owner's container link before recording it. The object identifier
 * is a plain reference that is resolved from a proxy on read. Equality and hashing depend only on
 * the object identifier.
 */
package com.lanronia.change.schema.emf.jobs.model.refinements.impl;

import com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementScope;
import com.lanronia.change.schema.emf.jobs.model.refinements.EnumRefinementType;
import com.lanronia.change.schema.emf.jobs.model.refinements.Refinement;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsPackage;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class RefinementImpl extends EObjectImpl implements Refinement
{
  /**
   * These defaults are also the values eUnset restores and the baseline eIsSet compares against.
   */
  protected static final EnumRefinementType TYPE_EDEFAULT = EnumRefinementType.OWNER;

  protected EnumRefinementType type = TYPE_EDEFAULT;

  protected static final EnumRefinementScope SCOPE_EDEFAULT = EnumRefinementScope.ALL;

  protected EnumRefinementScope scope = SCOPE_EDEFAULT;

  protected static final boolean POPULATED_EDEFAULT = false;

  protected boolean populated = POPULATED_EDEFAULT;

  protected ObjectIdentifier objectIdentifier;

  protected ObjectIdentifier owner;

  protected static final boolean HIDDEN_EDEFAULT = false;

  protected boolean hidden = HIDDEN_EDEFAULT;

  protected RefinementImpl()
  {
    this(TYPE_EDEFAULT);
  }

  protected RefinementImpl(EnumRefinementType type)
  {
    this(type, null);
  }

  protected RefinementImpl(EnumRefinementType type, ObjectIdentifier objectIdentifier)
  {
    this(type, objectIdentifier, null);
  }

  protected RefinementImpl(EnumRefinementType type, ObjectIdentifier objectIdentifier, ObjectIdentifier owner)
  {
    this(type, SCOPE_EDEFAULT, objectIdentifier, owner);
  }

  /**
   * Every shorter constructor ends here, with missing arguments filled by defaults or null; going
   * through the setters turns a null type or scope into its default and attaches a non-null owner
   * as a contained child.
   */
  protected RefinementImpl(EnumRefinementType type, EnumRefinementScope scope, ObjectIdentifier objectIdentifier,
      ObjectIdentifier owner)
  {
    setType(type);
    setScope(scope);
    setObjectIdentifier(objectIdentifier);
    setOwner(owner);
  }

  @Override
  protected EClass eStaticClass()
  {
    return RefinementsPackage.Literals.REFINEMENT;
  }

  @Override
  public EnumRefinementType getType()
  {
    return type;
  }

  @Override
  public void setType(EnumRefinementType newType)
  {
    EnumRefinementType oldType = type;
    // Null is replaced by OWNER, so type is never null and eIsSet can compare by identity.
    type = newType == null ? TYPE_EDEFAULT : newType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 0, oldType, type));
  }

  @Override
  public EnumRefinementScope getScope()
  {
    return scope;
  }

  @Override
  public void setScope(EnumRefinementScope newScope)
  {
    EnumRefinementScope oldScope = scope;
    scope = newScope == null ? SCOPE_EDEFAULT : newScope;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldScope, scope));
  }

  @Override
  public boolean isPopulated()
  {
    return populated;
  }

  @Override
  public void setPopulated(boolean newPopulated)
  {
    boolean oldPopulated = populated;
    populated = newPopulated;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 2, oldPopulated,
          populated));
  }

  @Override
  public ObjectIdentifier getObjectIdentifier()
  {
    // A proxy is swapped in place for the resolved object, and a RESOLVE notification goes out
    // only when resolution produced a different object.
    if (objectIdentifier != null && objectIdentifier.eIsProxy())
    {
      InternalEObject oldObjectIdentifier = (InternalEObject)objectIdentifier;
      objectIdentifier = (ObjectIdentifier)eResolveProxy(oldObjectIdentifier);
      if (objectIdentifier != oldObjectIdentifier)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3,
              oldObjectIdentifier, objectIdentifier));
      }
    }
    return objectIdentifier;
  }

  /**
   * Returns the field as it is, without proxy resolution; eGet uses this when resolve is false.
   */
  public ObjectIdentifier basicGetObjectIdentifier()
  {
    return objectIdentifier;
  }

  @Override
  public void setObjectIdentifier(ObjectIdentifier newObjectIdentifier)
  {
    ObjectIdentifier oldObjectIdentifier = objectIdentifier;
    objectIdentifier = newObjectIdentifier;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 3,
          oldObjectIdentifier, objectIdentifier));
  }

  @Override
  public ObjectIdentifier getOwner()
  {
    return owner;
  }

  /**
   * Sets the field and queues the SET notification into msgs instead of sending it, creating the
   * chain when msgs is null, so that setOwner can dispatch all notifications of one change
   * together.
   */
  public NotificationChain basicSetOwner(ObjectIdentifier newOwner, NotificationChain msgs)
  {
    ObjectIdentifier oldOwner = owner;
    owner = newOwner;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
          4, oldOwner, newOwner);
      if (msgs == null)
        msgs = notification;
      else
        msgs.add(notification);
    }
    return msgs;
  }

  @Override
  public void setOwner(ObjectIdentifier newOwner)
  {
    // Identity, not equals, decides whether the owner changes; setting the same owner again only
    // sends a SET notification whose old and new values are equal.
    if (newOwner != owner)
    {
      NotificationChain msgs = null;
      // Under the EMF containment convention, the negative feature ID tells the old owner that
      // this object is no longer its container, and tells the new owner that this object now is.
      if (owner != null)
        msgs = ((InternalEObject)owner).eInverseRemove(this,
            EOPPOSITE_FEATURE_BASE - 4, null, msgs);
      if (newOwner != null)
        msgs = ((InternalEObject)newOwner).eInverseAdd(this,
            EOPPOSITE_FEATURE_BASE - 4, null, msgs);
      // The field changes only after both inverse updates, and all collected notifications go out
      // in one dispatch.
      msgs = basicSetOwner(newOwner, msgs);
      if (msgs != null)
        msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 4, newOwner, newOwner));
  }

  @Override
  public boolean isHidden()
  {
    return hidden;
  }

  @Override
  public void setHidden(boolean newHidden)
  {
    boolean oldHidden = hidden;
    hidden = newHidden;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 5, oldHidden, hidden));
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
    // Called when the owner is detached from this container elsewhere; it clears the field without
    // calling back into the owner.
    case 4:
      return basicSetOwner(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
    case 0:
      return getType();
    case 1:
      return getScope();
    case 2:
      // Boolean features are boxed for the reflective API.
      return isPopulated() ? Boolean.TRUE : Boolean.FALSE;
    case 3:
      // With resolve false the raw field is returned, so a proxy stays unresolved.
      if (resolve)
        return getObjectIdentifier();
      return basicGetObjectIdentifier();
    case 4:
      return getOwner();
    case 5:
      return isHidden() ? Boolean.TRUE : Boolean.FALSE;
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
    case 0:
      setType((EnumRefinementType)newValue);
      return;
    case 1:
      setScope((EnumRefinementScope)newValue);
      return;
    case 2:
      // Unboxing means a null value here throws NullPointerException instead of unsetting the
      // flag.
      setPopulated((Boolean)newValue);
      return;
    case 3:
      setObjectIdentifier((ObjectIdentifier)newValue);
      return;
    case 4:
      setOwner((ObjectIdentifier)newValue);
      return;
    case 5:
      setHidden((Boolean)newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
    case 0:
      setType(TYPE_EDEFAULT);
      return;
    case 1:
      setScope(SCOPE_EDEFAULT);
      return;
    case 2:
      setPopulated(POPULATED_EDEFAULT);
      return;
    case 3:
      setObjectIdentifier((ObjectIdentifier)null);
      return;
    case 4:
      setOwner((ObjectIdentifier)null);
      return;
    case 5:
      setHidden(HIDDEN_EDEFAULT);
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
    case 0:
      // Reference comparison works because enum constants are singletons and the setters never
      // store null.
      return type != TYPE_EDEFAULT;
    case 1:
      return scope != SCOPE_EDEFAULT;
    case 2:
      return populated != POPULATED_EDEFAULT;
    case 3:
      return objectIdentifier != null;
    case 4:
      return owner != null;
    case 5:
      return hidden != HIDDEN_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString()
  {
    // A proxy prints only the base form, without its attribute values.
    if (eIsProxy())
      return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (type: ");
    result.append(type);
    result.append(", scope: ");
    result.append(scope);
    result.append(", populated: ");
    result.append(populated);
    result.append(", hidden: ");
    result.append(hidden);
    // getObjectIdentifier may resolve a proxy here, so printing can trigger resolution and a
    // RESOLVE notification.
    if (getObjectIdentifier() != null)
    {
      result.append(", name: ");
      result.append(getObjectIdentifier().getName());
      result.append(", catalog: ");
      result.append(getObjectIdentifier().getCatalog());
      result.append(", schema: ");
      result.append(getObjectIdentifier().getSchema());
      result.append(", type: ");
      result.append(getObjectIdentifier().getType_());
    }
    result.append(')');
    return result.toString();
  }

  @Override
  public boolean equals(Object obj)
  {
    if (!(obj instanceof Refinement))
    {
      return false;
    }
    final Refinement refinement = (Refinement)obj;
    // Any Refinement with an equal object identifier matches, whatever its type, scope, flags or
    // owner; how null identifiers compare is left to CommonUtils.equals.
    return CommonUtils.equals(this.getObjectIdentifier(), refinement.getObjectIdentifier());
  }

  @Override
  public int hashCode()
  {
    int hash = 17;
    // A null identifier hashes to 31*17 = 527; otherwise the result is 527 plus the identifier's
    // own hash.
    hash = 31 * hash + (getObjectIdentifier() == null ? 0 : getObjectIdentifier().hashCode());
    return hash;
  }

} // RefinementImpl
