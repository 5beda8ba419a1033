/*
 * Holds a refinement model made of three optional RefinementNode trees and keeps EMF containment
 * and change notification in step whenever one of them is replaced. Each setter sends an inverse
 * remove to the old node and an inverse add to the new one, then stores the value through its
 * basicSet method, gathering all notifications in one chain that is dispatched once at the end.
 * eInverseRemove clears a slot when a node leaves this container, and the reflective eGet, eSet,
 * eUnset and eIsSet route feature IDs to the same accessors.
 */
package com.lanronia.change.schema.emf.jobs.model.newrefinements.impl;

import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsPackage;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Refinement Model</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.RefinementModelImpl#getOwnerTree <em>Owner Tree</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.RefinementModelImpl#getTypeTree <em>Type Tree</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.newrefinements.impl.RefinementModelImpl#getInstanceTree <em>Instance Tree</em>}</li>
 * </ul>
 */
public class RefinementModelImpl extends EObjectImpl implements RefinementModel {
  /**
   * The cached value of the '{@link #getOwnerTree() <em>Owner Tree</em>}' containment reference.
   * @see #getOwnerTree()
   */
	protected RefinementNode ownerTree;

	/**
   * The cached value of the '{@link #getTypeTree() <em>Type Tree</em>}' containment reference.
   * @see #getTypeTree()
   */
	protected RefinementNode typeTree;

	/**
   * The cached value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' containment reference.
   * @see #getInstanceTree()
   */
	protected RefinementNode instanceTree;

	/**
	 * Protected, so only this package and subclasses can call the constructor directly.
	 */
	protected RefinementModelImpl() {
    super();
  }

	/**
	 * EObjectImpl uses this literal as the object's class unless a different EClass has been set
	 * on the instance.
	 */
	@Override
	protected EClass eStaticClass() {
    return NewrefinementsPackage.Literals.REFINEMENT_MODEL;
  }

	public RefinementNode getOwnerTree() {
    return ownerTree;
  }

	/**
	 * Swaps the field and records a SET notification from old to new value without touching the
	 * node's container link; callers must handle the inverse side themselves, as setOwnerTree and
	 * eInverseRemove do.
	 */
	public NotificationChain basicSetOwnerTree(RefinementNode newOwnerTree, NotificationChain msgs) {
    RefinementNode oldOwnerTree = ownerTree;
    ownerTree = newOwnerTree;
    if (eNotificationRequired()) {
      ENotificationImpl notification =
          new ENotificationImpl(
              this,
              Notification.SET,
              NewrefinementsPackage.REFINEMENT_MODEL__OWNER_TREE,
              oldOwnerTree,
              newOwnerTree);
      // A null chain is replaced by this notification itself, since an ENotificationImpl is also a
      // NotificationChain; otherwise it is appended and sent later by whoever owns the chain.
      if (msgs == null)
        msgs = notification;
      else
        msgs.add(notification);
    }
    return msgs;
  }

	public void setOwnerTree(RefinementNode newOwnerTree) {
    // Identity comparison: setting the same node again skips the inverse calls and only sends a
    // touch notification whose old and new values are equal.
    if (newOwnerTree != ownerTree) {
      NotificationChain msgs = null;
      // Detaches the old node first; the negative ID built from EOPPOSITE_FEATURE_BASE tells the
      // node that the link is this model's ownerTree feature, not one of the node's own features.
      if (ownerTree != null)
        msgs =
            ((InternalEObject) ownerTree)
                .eInverseRemove(
                    this,
                    EOPPOSITE_FEATURE_BASE
                        - NewrefinementsPackage.REFINEMENT_MODEL__OWNER_TREE,
                    null,
                    msgs);
      // Then attaches the new node with this model as its container, feeding the same chain so
      // nothing is sent yet.
      if (newOwnerTree != null)
        msgs =
            ((InternalEObject) newOwnerTree)
                .eInverseAdd(
                    this,
                    EOPPOSITE_FEATURE_BASE
                        - NewrefinementsPackage.REFINEMENT_MODEL__OWNER_TREE,
                    null,
                    msgs);
      msgs = basicSetOwnerTree(newOwnerTree, msgs);
      // Dispatch comes only after the field holds the new node, so listeners see the final state;
      // replacing node A by node B sends everything gathered from the remove, add and SET(A, B)
      // steps together, and a null chain means nothing needed sending.
      if (msgs != null)
        msgs.dispatch();
    } else if (eNotificationRequired())
      eNotify(
          new ENotificationImpl(
              this,
              Notification.SET,
              NewrefinementsPackage.REFINEMENT_MODEL__OWNER_TREE,
              newOwnerTree,
              newOwnerTree));
  }

	public RefinementNode getTypeTree() {
    return typeTree;
  }

	/**
	 * Same pattern as basicSetOwnerTree, for the type tree slot and its own feature ID.
	 */
	public NotificationChain basicSetTypeTree(RefinementNode newTypeTree, NotificationChain msgs) {
    RefinementNode oldTypeTree = typeTree;
    typeTree = newTypeTree;
    if (eNotificationRequired()) {
      ENotificationImpl notification =
          new ENotificationImpl(
              this,
              Notification.SET,
              NewrefinementsPackage.REFINEMENT_MODEL__TYPE_TREE,
              oldTypeTree,
              newTypeTree);
      if (msgs == null)
        msgs = notification;
      else
        msgs.add(notification);
    }
    return msgs;
  }

	public void setTypeTree(RefinementNode newTypeTree) {
    // Mirrors setOwnerTree: inverse remove on the old node, inverse add on the new one, basicSet,
    // then a single dispatch.
    if (newTypeTree != typeTree) {
      NotificationChain msgs = null;
      if (typeTree != null)
        msgs =
            ((InternalEObject) typeTree)
                .eInverseRemove(
                    this,
                    EOPPOSITE_FEATURE_BASE
                        - NewrefinementsPackage.REFINEMENT_MODEL__TYPE_TREE,
                    null,
                    msgs);
      if (newTypeTree != null)
        msgs =
            ((InternalEObject) newTypeTree)
                .eInverseAdd(
                    this,
                    EOPPOSITE_FEATURE_BASE
                        - NewrefinementsPackage.REFINEMENT_MODEL__TYPE_TREE,
                    null,
                    msgs);
      msgs = basicSetTypeTree(newTypeTree, msgs);
      if (msgs != null)
        msgs.dispatch();
    } else if (eNotificationRequired())
      eNotify(
          new ENotificationImpl(
              this,
              Notification.SET,
              NewrefinementsPackage.REFINEMENT_MODEL__TYPE_TREE,
              newTypeTree,
              newTypeTree));
  }

	public RefinementNode getInstanceTree() {
    return instanceTree;
  }

	/**
	 * Same pattern as basicSetOwnerTree, for the instance tree slot.
	 */
	public NotificationChain basicSetInstanceTree(
      RefinementNode newInstanceTree,
      NotificationChain msgs) {
    RefinementNode oldInstanceTree = instanceTree;
    instanceTree = newInstanceTree;
    if (eNotificationRequired()) {
      ENotificationImpl notification =
          new ENotificationImpl(
              this,
              Notification.SET,
              NewrefinementsPackage.REFINEMENT_MODEL__INSTANCE_TREE,
              oldInstanceTree,
              newInstanceTree);
      if (msgs == null)
        msgs = notification;
      else
        msgs.add(notification);
    }
    return msgs;
  }

	public void setInstanceTree(RefinementNode newInstanceTree) {
    // Mirrors setOwnerTree for the instance tree, including the touch notification when the same
    // node is set again.
    if (newInstanceTree != instanceTree) {
      NotificationChain msgs = null;
      if (instanceTree != null)
        msgs =
            ((InternalEObject) instanceTree)
                .eInverseRemove(
                    this,
                    EOPPOSITE_FEATURE_BASE
                        - NewrefinementsPackage.REFINEMENT_MODEL__INSTANCE_TREE,
                    null,
                    msgs);
      if (newInstanceTree != null)
        msgs =
            ((InternalEObject) newInstanceTree)
                .eInverseAdd(
                    this,
                    EOPPOSITE_FEATURE_BASE
                        - NewrefinementsPackage.REFINEMENT_MODEL__INSTANCE_TREE,
                    null,
                    msgs);
      msgs = basicSetInstanceTree(newInstanceTree, msgs);
      if (msgs != null)
        msgs.dispatch();
    } else if (eNotificationRequired())
      eNotify(
          new ENotificationImpl(
              this,
              Notification.SET,
              NewrefinementsPackage.REFINEMENT_MODEL__INSTANCE_TREE,
              newInstanceTree,
              newInstanceTree));
  }

	/**
	 * Called from the node side when a contained node leaves this model; it only clears the
	 * matching slot through basicSet, because the node's end of the link is already being changed
	 * by the caller. Unknown IDs go on to EObjectImpl.
	 */
	@Override
	public NotificationChain eInverseRemove(
      InternalEObject otherEnd,
      int featureID,
      NotificationChain msgs) {
    switch(featureID) {
      case NewrefinementsPackage.REFINEMENT_MODEL__OWNER_TREE:
        return basicSetOwnerTree(null, msgs);
      case NewrefinementsPackage.REFINEMENT_MODEL__TYPE_TREE:
        return basicSetTypeTree(null, msgs);
      case NewrefinementsPackage.REFINEMENT_MODEL__INSTANCE_TREE:
        return basicSetInstanceTree(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

	/**
	 * The resolve and coreType flags are not used for these three features, since their values are
	 * held directly in fields.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch(featureID) {
      case NewrefinementsPackage.REFINEMENT_MODEL__OWNER_TREE:
        return getOwnerTree();
      case NewrefinementsPackage.REFINEMENT_MODEL__TYPE_TREE:
        return getTypeTree();
      case NewrefinementsPackage.REFINEMENT_MODEL__INSTANCE_TREE:
        return getInstanceTree();
    }
    return super.eGet(featureID, resolve, coreType);
  }

	/**
	 * The cast is unchecked, so a value that is not a RefinementNode throws ClassCastException
	 * here.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
    switch(featureID) {
      case NewrefinementsPackage.REFINEMENT_MODEL__OWNER_TREE:
        setOwnerTree((RefinementNode) newValue);
        return;
      case NewrefinementsPackage.REFINEMENT_MODEL__TYPE_TREE:
        setTypeTree((RefinementNode) newValue);
        return;
      case NewrefinementsPackage.REFINEMENT_MODEL__INSTANCE_TREE:
        setInstanceTree((RefinementNode) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

	/**
	 * Unsetting is the same as setting null, so it sends the same inverse remove and SET
	 * notification.
	 */
	@Override
	public void eUnset(int featureID) {
    switch(featureID) {
      case NewrefinementsPackage.REFINEMENT_MODEL__OWNER_TREE:
        setOwnerTree((RefinementNode) null);
        return;
      case NewrefinementsPackage.REFINEMENT_MODEL__TYPE_TREE:
        setTypeTree((RefinementNode) null);
        return;
      case NewrefinementsPackage.REFINEMENT_MODEL__INSTANCE_TREE:
        setInstanceTree((RefinementNode) null);
        return;
    }
    super.eUnset(featureID);
  }

	/**
	 * A feature counts as set exactly when its field is non-null; there is no separate unset
	 * state.
	 */
	@Override
	public boolean eIsSet(int featureID) {
    switch(featureID) {
      case NewrefinementsPackage.REFINEMENT_MODEL__OWNER_TREE:
        return ownerTree != null;
      case NewrefinementsPackage.REFINEMENT_MODEL__TYPE_TREE:
        return typeTree != null;
      case NewrefinementsPackage.REFINEMENT_MODEL__INSTANCE_TREE:
        return instanceTree != null;
    }
    return super.eIsSet(featureID);
  }

} //RefinementModelImpl
