/*
 * Holds one node of a tree: an owned object identifier, a type that falls back to GENERIC, an
 * optional scope, visible and populated flags, a parent reference and a lazily created list of
 * owned children. Each setter stores the value and then sends a SET notification if anyone is
 * listening. The two containment features also detach the old value and attach the new one,
 * collecting notifications in a chain that is dispatched once. The reflective eGet, eSet, eUnset
 * and eIsSet map the feature ids of NewrefinementsPackage onto these accessors and pass any other
 * id to EObjectImpl.
 */
package com.lanronia.change.schema.emf.jobs.model.newrefinements.impl;

import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.dbobject.generic.ObjectIdentifier;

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
 * An implementation of the model object '<em><b>Refinement Node</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.RefinementNodeImpl#getObjectIdentifier <em>Object Identifier</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.RefinementNodeImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.RefinementNodeImpl#getScope <em>Scope</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.RefinementNodeImpl#isVisible <em>Visible</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.RefinementNodeImpl#isPopulated <em>Populated</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.RefinementNodeImpl#getParent <em>Parent</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.RefinementNodeImpl#getChildren <em>Children</em>}</li>
 * </ul>
 */
public class RefinementNodeImpl extends EObjectImpl implements RefinementNode {
  /**
   * The cached value of the '{@link #getObjectIdentifier() <em>Object Identifier</em>}' containment reference.
   * @see #getObjectIdentifier()
   */
	protected ObjectIdentifier objectIdentifier;

	/**
   * The default value of the '{@link #getType() <em>Type</em>}' attribute.
   * @see #getType()
   */
	protected static final EnumRefinementNodeType TYPE_EDEFAULT = EnumRefinementNodeType.GENERIC;

	/**
   * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
   * @see #getType()
   */
	protected EnumRefinementNodeType type = TYPE_EDEFAULT;

	/**
   * The default value of the '{@link #getScope() <em>Scope</em>}' attribute.
   * @see #getScope()
   */
	protected static final EnumTreeNodeScope SCOPE_EDEFAULT = null;

	/**
   * The cached value of the '{@link #getScope() <em>Scope</em>}' attribute.
   * @see #getScope()
   */
	protected EnumTreeNodeScope scope = SCOPE_EDEFAULT;

	/**
   * The default value of the '{@link #isVisible() <em>Visible</em>}' attribute.
   * @see #isVisible()
   */
	protected static final boolean VISIBLE_EDEFAULT = true;

	/**
   * The cached value of the '{@link #isVisible() <em>Visible</em>}' attribute.
   * @see #isVisible()
   */
	protected boolean visible = VISIBLE_EDEFAULT;

	/**
   * The default value of the '{@link #isPopulated() <em>Populated</em>}' attribute.
   * @see #isPopulated()
   */
	protected static final boolean POPULATED_EDEFAULT = false;

	/**
   * The cached value of the '{@link #isPopulated() <em>Populated</em>}' attribute.
   * @see #isPopulated()
   */
	protected boolean populated = POPULATED_EDEFAULT;

	/**
   * The cached value of the '{@link #getParent() <em>Parent</em>}' reference.
   * @see #getParent()
   */
	protected RefinementNode parent;

	/**
   * The cached value of the '{@link #getChildren() <em>Children</em>}' containment reference list.
   * @see #getChildren()
   */
	protected EList<RefinementNode> children;

	protected RefinementNodeImpl() {
    super();
  }

	@Override
	protected EClass eStaticClass() {
    // The feature ids used in the reflective switches below are numbered relative to this EClass,
    // so they must match it.
    return NewrefinementsPackage.Literals.REFINEMENT_NODE;
  }

	public ObjectIdentifier getObjectIdentifier() {
    return objectIdentifier;
  }

	/**
	 * Only swaps the field and queues a notification; it does not change which container the old
	 * or new identifier belongs to. Callers handle that. It returns the chain passed in, or a new
	 * one, or null when there was no chain and no listener.
	 */
	public NotificationChain basicSetObjectIdentifier(ObjectIdentifier newObjectIdentifier, NotificationChain msgs) {
    ObjectIdentifier oldObjectIdentifier = objectIdentifier;
    objectIdentifier = newObjectIdentifier;
    if (eNotificationRequired()) {
      ENotificationImpl notification =
          new ENotificationImpl(
              this,
              Notification.SET,
              NewrefinementsPackage.REFINEMENT_NODE__OBJECT_IDENTIFIER,
              oldObjectIdentifier,
              newObjectIdentifier);
      if (msgs == null)
        msgs = notification;
      else
        msgs.add(notification);
    }
    return msgs;
  }

	public void setObjectIdentifier(ObjectIdentifier newObjectIdentifier) {
    // Compares by identity. Passing the current object skips all containment work, but listeners
    // still get a SET whose old and new values are the same object.
    if (newObjectIdentifier != objectIdentifier) {
      NotificationChain msgs = null;
      // The old identifier is released first. The negative id built from EOPPOSITE_FEATURE_BASE
      // tells it that the containment is one-way from this side, so it drops this node as its
      // container.
      if (objectIdentifier != null)
        msgs =
            ((InternalEObject) objectIdentifier)
                .eInverseRemove(
                    this,
                    EOPPOSITE_FEATURE_BASE
                        - NewrefinementsPackage.REFINEMENT_NODE__OBJECT_IDENTIFIER,
                    null,
                    msgs);
      // The new identifier takes this node as its container, and EMF first removes it from any
      // container it had before.
      if (newObjectIdentifier != null)
        msgs =
            ((InternalEObject) newObjectIdentifier)
                .eInverseAdd(
                    this,
                    EOPPOSITE_FEATURE_BASE
                        - NewrefinementsPackage.REFINEMENT_NODE__OBJECT_IDENTIFIER,
                    null,
                    msgs);
      // The field is updated only after both inverse calls, so all their notifications and this
      // one go out together in a single dispatch.
      msgs = basicSetObjectIdentifier(newObjectIdentifier, msgs);
      if (msgs != null)
        msgs.dispatch();
    } else if (eNotificationRequired())
      eNotify(
          new ENotificationImpl(
              this,
              Notification.SET,
              NewrefinementsPackage.REFINEMENT_NODE__OBJECT_IDENTIFIER,
              newObjectIdentifier,
              newObjectIdentifier));
  }

	public EnumRefinementNodeType getType() {
    return type;
  }

	public void setType(EnumRefinementNodeType newType) {
    EnumRefinementNodeType oldType = type;
    // Null becomes GENERIC, so getType never returns null. The notification carries the stored
    // value: setType(null) on a GENERIC node reports GENERIC to GENERIC.
    type = newType == null ? TYPE_EDEFAULT : newType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, NewrefinementsPackage.REFINEMENT_NODE__TYPE, oldType, type));
  }

	public EnumTreeNodeScope getScope() {
    return scope;
  }

	public void setScope(EnumTreeNodeScope newScope) {
    EnumTreeNodeScope oldScope = scope;
    // Unlike type, scope accepts null, which is also its default.
    scope = newScope;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, NewrefinementsPackage.REFINEMENT_NODE__SCOPE, oldScope, scope));
  }

	public boolean isVisible() {
    return visible;
  }

	public void setVisible(boolean newVisible) {
    boolean oldVisible = visible;
    visible = newVisible;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, NewrefinementsPackage.REFINEMENT_NODE__VISIBLE, oldVisible, visible));
  }

	public boolean isPopulated() {
    return populated;
  }

	public void setPopulated(boolean newPopulated) {
    boolean oldPopulated = populated;
    populated = newPopulated;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, NewrefinementsPackage.REFINEMENT_NODE__POPULATED, oldPopulated, populated));
  }

	public RefinementNode getParent() {
    return parent;
  }

	/**
	 * A plain reference: the node is neither added to nor removed from any children list here.
	 */
	public void setParent(RefinementNode newParent) {
    // Sets only the field; it does not change the node's EMF container.
    RefinementNode oldParent = parent;
    parent = newParent;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, NewrefinementsPackage.REFINEMENT_NODE__PARENT, oldParent, parent));
  }

	public EList<RefinementNode> getChildren() {
    // The list is built on first access. eGet, eSet and eUnset on CHILDREN therefore create it
    // even when they leave it empty, while eIsSet reads the field so that it does not.
    if (children == null) {
      // The containment list makes this node the EMF container of each child, and adding a child
      // held elsewhere moves it here. It does not write the child's parent field.
      children =
          new EObjectContainmentEList<RefinementNode>(
              RefinementNode.class,
              this,
              NewrefinementsPackage.REFINEMENT_NODE__CHILDREN);
    }
    return children;
  }

	@Override
	public NotificationChain eInverseRemove(
      InternalEObject otherEnd,
      int featureID,
      NotificationChain msgs) {
    switch(featureID) {
      case NewrefinementsPackage.REFINEMENT_NODE__OBJECT_IDENTIFIER:
        return basicSetObjectIdentifier(null, msgs);
      case NewrefinementsPackage.REFINEMENT_NODE__CHILDREN:
        // Called when a child is taken by another container. basicRemove drops it from the list
        // without calling back into the child, whose container is already being changed.
        return ((InternalEList<?>) getChildren()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch(featureID) {
      case NewrefinementsPackage.REFINEMENT_NODE__OBJECT_IDENTIFIER:
        return getObjectIdentifier();
      case NewrefinementsPackage.REFINEMENT_NODE__TYPE:
        return getType();
      case NewrefinementsPackage.REFINEMENT_NODE__SCOPE:
        return getScope();
      case NewrefinementsPackage.REFINEMENT_NODE__VISIBLE:
        // The boolean is boxed to Boolean for the Object return.
        return isVisible();
      case NewrefinementsPackage.REFINEMENT_NODE__POPULATED:
        return isPopulated();
      case NewrefinementsPackage.REFINEMENT_NODE__PARENT:
        return getParent();
      case NewrefinementsPackage.REFINEMENT_NODE__CHILDREN:
        return getChildren();
    }
    return super.eGet(featureID, resolve, coreType);
  }

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
    switch(featureID) {
      case NewrefinementsPackage.REFINEMENT_NODE__OBJECT_IDENTIFIER:
        setObjectIdentifier((ObjectIdentifier) newValue);
        return;
      case NewrefinementsPackage.REFINEMENT_NODE__TYPE:
        setType((EnumRefinementNodeType) newValue);
        return;
      case NewrefinementsPackage.REFINEMENT_NODE__SCOPE:
        setScope((EnumTreeNodeScope) newValue);
        return;
      case NewrefinementsPackage.REFINEMENT_NODE__VISIBLE:
        // The cast unboxes, so a null value for either flag throws NullPointerException.
        setVisible((Boolean) newValue);
        return;
      case NewrefinementsPackage.REFINEMENT_NODE__POPULATED:
        setPopulated((Boolean) newValue);
        return;
      case NewrefinementsPackage.REFINEMENT_NODE__PARENT:
        setParent((RefinementNode) newValue);
        return;
      case NewrefinementsPackage.REFINEMENT_NODE__CHILDREN:
        // Replaces the whole list. Clearing first detaches every current child, so a child that
        // also appears in newValue is removed and then added again, which sends notifications for
        // both steps.
        getChildren().clear();
        getChildren().addAll((Collection<? extends RefinementNode>) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

	@Override
	public void eUnset(int featureID) {
    switch(featureID) {
      case NewrefinementsPackage.REFINEMENT_NODE__OBJECT_IDENTIFIER:
        setObjectIdentifier((ObjectIdentifier) null);
        return;
      case NewrefinementsPackage.REFINEMENT_NODE__TYPE:
        // Each reset goes through the normal setter, so listeners are notified just as for an
        // explicit set.
        setType(TYPE_EDEFAULT);
        return;
      case NewrefinementsPackage.REFINEMENT_NODE__SCOPE:
        setScope(SCOPE_EDEFAULT);
        return;
      case NewrefinementsPackage.REFINEMENT_NODE__VISIBLE:
        setVisible(VISIBLE_EDEFAULT);
        return;
      case NewrefinementsPackage.REFINEMENT_NODE__POPULATED:
        setPopulated(POPULATED_EDEFAULT);
        return;
      case NewrefinementsPackage.REFINEMENT_NODE__PARENT:
        setParent((RefinementNode) null);
        return;
      case NewrefinementsPackage.REFINEMENT_NODE__CHILDREN:
        // Unsetting children empties the list but keeps the list object.
        getChildren().clear();
        return;
    }
    super.eUnset(featureID);
  }

	@Override
	public boolean eIsSet(int featureID) {
    switch(featureID) {
      case NewrefinementsPackage.REFINEMENT_NODE__OBJECT_IDENTIFIER:
        return objectIdentifier != null;
      case NewrefinementsPackage.REFINEMENT_NODE__TYPE:
        // Enum constants can be compared by identity. Because type is never null, it counts as set
        // exactly when it is not GENERIC.
        return type != TYPE_EDEFAULT;
      case NewrefinementsPackage.REFINEMENT_NODE__SCOPE:
        // SCOPE_EDEFAULT is null, so this reduces to scope != null.
        return SCOPE_EDEFAULT == null ? scope != null : !SCOPE_EDEFAULT.equals(scope);
      case NewrefinementsPackage.REFINEMENT_NODE__VISIBLE:
        // visible defaults to true, so only false counts as set, and for populated only true
        // counts.
        return visible != VISIBLE_EDEFAULT;
      case NewrefinementsPackage.REFINEMENT_NODE__POPULATED:
        return populated != POPULATED_EDEFAULT;
      case NewrefinementsPackage.REFINEMENT_NODE__PARENT:
        return parent != null;
      case NewrefinementsPackage.REFINEMENT_NODE__CHILDREN:
        // An empty list counts as unset, just like a list that was never created.
        return children != null && !children.isEmpty();
    }
    return super.eIsSet(featureID);
  }

	@Override
	public String toString() {
    // For an unresolved proxy only the superclass text is returned, without reading attributes
    // that were never loaded.
    if (eIsProxy()) return super.toString();

    // Lists only the four attributes after the superclass text, for example " (type: GENERIC,
    // scope: null, visible: true, populated: false)". The identifier, parent and children are left
    // out.
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (type: "); //$NON-NLS-1$
    result.append(type);
    result.append(", scope: "); //$NON-NLS-1$
    result.append(scope);
    result.append(", visible: "); //$NON-NLS-1$
    result.append(visible);
    result.append(", populated: "); //$NON-NLS-1$
    result.append(populated);
    result.append(')');
    return result.toString();
  }

} //RefinementNodeImpl
