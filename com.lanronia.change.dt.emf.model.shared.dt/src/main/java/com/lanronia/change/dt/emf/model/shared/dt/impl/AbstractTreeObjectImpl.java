package com.lanronia.change.dt.emf.model.shared.dt.impl;

import com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.AbstractTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.ITreeObject;

import java.util.Collection;
import java.util.Iterator;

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
 * This Abstract class implements the base objects for building a tree like structure.
 * <p/>
 * A tree is modeled with this structure. A Node in the tree can have many child nodes, but has a single parent node.
 */
public abstract class AbstractTreeObjectImpl extends EObjectImpl implements AbstractTreeObject {
	/**
	 * The default value of the '{@link #isUsedAsTarget() <em>Used As Target</em>}' attribute.
	 * @see #isUsedAsTarget()
	 */
	protected static final boolean USED_AS_TARGET_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isUsedAsTarget() <em>Used As Target</em>}' attribute.
	 * @see #isUsedAsTarget()
	 */
	protected boolean usedAsTarget = USED_AS_TARGET_EDEFAULT;

	/**
	 * The cached value of the '{@link #getChildren() <em>Children</em>}' containment reference list.
	 * @see #getChildren()
	 */
	protected EList<ITreeObject> children;

	/**
	 * The cached value of the '{@link #getParent() <em>Parent</em>}' reference.
	 * @see #getParent()
	 */
	protected ITreeObject parent;

	/**
	 * The default value of the '{@link #getDisplayText() <em>Display Text</em>}' attribute.
	 * @see #getDisplayText()
	 */
	protected static final String DISPLAY_TEXT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisplayText() <em>Display Text</em>}' attribute.
	 * @see #getDisplayText()
	 */
	protected String displayText = DISPLAY_TEXT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getUserObject() <em>User Object</em>}' containment reference.
	 * @see #getUserObject()
	 */
	protected AbstractDataSource userObject;

	protected AbstractTreeObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DtPackage.Literals.ABSTRACT_TREE_OBJECT;
	}

	public AbstractDataSource getUserObject() {
		return userObject;
	}

	/**
	 * Does not notify directly. The SET notification is added to the chain, or starts one when
	 * msgs is null, and the caller must dispatch it. eInverseRemove uses this while the
	 * containment list is being updated.
	 */
	public NotificationChain basicSetUserObject(AbstractDataSource newUserObject, NotificationChain msgs) {
		AbstractDataSource oldUserObject = userObject;
		userObject = newUserObject;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					DtPackage.ABSTRACT_TREE_OBJECT__USER_OBJECT, oldUserObject, newUserObject);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Sets the user object and uses its text as the display text.
	 */
	public void setUserObject(AbstractDataSource newUserObject) {
		// The display text is updated before the user-object notification goes out, so listeners
		// see the new text first. A null user object resets the text to its null default.
		if (newUserObject != userObject) {
			NotificationChain msgs = null;
			if (userObject != null)
				msgs = ((InternalEObject)userObject).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - DtPackage.ABSTRACT_TREE_OBJECT__USER_OBJECT, null, msgs);
			if (newUserObject != null)
				msgs = ((InternalEObject)newUserObject).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - DtPackage.ABSTRACT_TREE_OBJECT__USER_OBJECT, null, msgs);
			msgs = basicSetUserObject(newUserObject, msgs);
			setDisplayText(newUserObject != null ? newUserObject.toString() : DISPLAY_TEXT_EDEFAULT);
			if (msgs != null)
				msgs.dispatch();
		} else {
			setDisplayText(newUserObject != null ? newUserObject.toString() : DISPLAY_TEXT_EDEFAULT);
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.ABSTRACT_TREE_OBJECT__USER_OBJECT,
						newUserObject, newUserObject));
		}
	}

	public boolean isUsedAsTarget() {
		return usedAsTarget;
	}

	public void setUsedAsTarget(boolean newUsedAsTarget) {
		boolean oldUsedAsTarget = usedAsTarget;
		usedAsTarget = newUsedAsTarget;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.ABSTRACT_TREE_OBJECT__USED_AS_TARGET,
					oldUsedAsTarget, usedAsTarget));
	}

	/**
	 * The list is created on first access, so a new node does not allocate one until needed. As a
	 * containment list it records this node as the container of each child added.
	 */
	public EList<ITreeObject> getChildren() {
		if (children == null) {
			children = new EObjectContainmentEList<ITreeObject>(ITreeObject.class, this,
					DtPackage.ABSTRACT_TREE_OBJECT__CHILDREN);
		}
		return children;
	}

	/**
	 * A proxy parent is resolved and cached here. RESOLVE is sent only when resolution gave a
	 * different object. basicGetParent returns the cached value without resolving it.
	 */
	public ITreeObject getParent() {
		if (parent != null && parent.eIsProxy()) {
			InternalEObject oldParent = (InternalEObject)parent;
			parent = (ITreeObject)eResolveProxy(oldParent);
			if (parent != oldParent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							DtPackage.ABSTRACT_TREE_OBJECT__PARENT, oldParent, parent));
			}
		}
		return parent;
	}

	public ITreeObject basicGetParent() {
		return parent;
	}

	public void setParent(ITreeObject newParent) {
		ITreeObject oldParent = parent;
		parent = newParent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.ABSTRACT_TREE_OBJECT__PARENT, oldParent,
					parent));
	}

	public String getDisplayText() {
		return displayText;
	}

	public void setDisplayText(String newDisplayText) {
		String oldDisplayText = displayText;
		displayText = newDisplayText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.ABSTRACT_TREE_OBJECT__DISPLAY_TEXT,
					oldDisplayText, displayText));
	}

	/**
	 * Add the tree object as a child of this tree object.
	 */
	public void addChild(ITreeObject obj) {
		// The child is added to the containment list first. Its parent reference is then set only
		// for AbstractTreeObjectImpl children; other ITreeObject types keep their own parent
		// value.
		this.getChildren().add(obj);
		if (obj instanceof AbstractTreeObjectImpl) {
			AbstractTreeObjectImpl child = (AbstractTreeObjectImpl)obj;
			child.setParent(this);
		}
	}

	/**
	 * Answers the count of child nodes of this tree.
	 */
	@Override
	public int getChildCount() {
		return this.getChildren().size();
	}

	/**
	 * Remove the first child whose text matches the given tree object.
	 */
	public boolean removeChild(ITreeObject obj) {
		// Children are matched by toString text, not identity. Only the first match is removed,
		// and false is returned if none matches. obj must be non-null.
		boolean flag = false;

		String name = obj.toString();
		Iterator<ITreeObject> ite = this.getChildren().iterator();
		while (ite.hasNext()) {
			ITreeObject item = ite.next();
			if (!name.equals(item.toString()))
				continue;

			flag = this.getChildren().remove(item);
			if (flag)
				break;
		}

		return flag;
	}

	/**
	 * Remove all the children from this tree object.
	 */
	public void removeAll() {
		this.getChildren().clear();
	}

	/**
	 * Answers if the tree object has any Children or not.
	 */
	@Override
	public boolean isLeaf() {
		// Goes through getChildren, so the children list is created if it did not exist yet.
		if (this.getChildCount() == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Answer the Image object for this tree object.
	 */
	@Override
	public Object getImage() {
		return null;
	}

	/**
	 * Called when a contained object is detached from this node. basicRemove takes the child out
	 * without another inverse call; the user object is cleared through the notification chain.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DtPackage.ABSTRACT_TREE_OBJECT__CHILDREN:
				return ((InternalEList<?>)getChildren()).basicRemove(otherEnd, msgs);
			case DtPackage.ABSTRACT_TREE_OBJECT__USER_OBJECT:
				return basicSetUserObject(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DtPackage.ABSTRACT_TREE_OBJECT__USED_AS_TARGET:
				return isUsedAsTarget();
			case DtPackage.ABSTRACT_TREE_OBJECT__CHILDREN:
				return getChildren();
			// Resolves a proxy parent only when the caller asks for resolution.
			case DtPackage.ABSTRACT_TREE_OBJECT__PARENT:
				if (resolve)
					return getParent();
				return basicGetParent();
			case DtPackage.ABSTRACT_TREE_OBJECT__DISPLAY_TEXT:
				return getDisplayText();
			case DtPackage.ABSTRACT_TREE_OBJECT__USER_OBJECT:
				return getUserObject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DtPackage.ABSTRACT_TREE_OBJECT__USED_AS_TARGET:
				setUsedAsTarget((Boolean)newValue);
				return;
			// The old children are removed before the new collection is added, so the list holds
			// only the new contents.
			case DtPackage.ABSTRACT_TREE_OBJECT__CHILDREN:
				getChildren().clear();
				getChildren().addAll((Collection<? extends ITreeObject>)newValue);
				return;
			case DtPackage.ABSTRACT_TREE_OBJECT__PARENT:
				setParent((ITreeObject)newValue);
				return;
			case DtPackage.ABSTRACT_TREE_OBJECT__DISPLAY_TEXT:
				setDisplayText((String)newValue);
				return;
			case DtPackage.ABSTRACT_TREE_OBJECT__USER_OBJECT:
				setUserObject((AbstractDataSource)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DtPackage.ABSTRACT_TREE_OBJECT__USED_AS_TARGET:
				setUsedAsTarget(USED_AS_TARGET_EDEFAULT);
				return;
			case DtPackage.ABSTRACT_TREE_OBJECT__CHILDREN:
				getChildren().clear();
				return;
			case DtPackage.ABSTRACT_TREE_OBJECT__PARENT:
				setParent((ITreeObject)null);
				return;
			case DtPackage.ABSTRACT_TREE_OBJECT__DISPLAY_TEXT:
				setDisplayText(DISPLAY_TEXT_EDEFAULT);
				return;
			// Going through setUserObject also resets the display text to null.
			case DtPackage.ABSTRACT_TREE_OBJECT__USER_OBJECT:
				setUserObject((AbstractDataSource)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DtPackage.ABSTRACT_TREE_OBJECT__USED_AS_TARGET:
				return usedAsTarget != USED_AS_TARGET_EDEFAULT;
			// An empty children list counts as unset, the same as a list that was never created.
			case DtPackage.ABSTRACT_TREE_OBJECT__CHILDREN:
				return children != null && !children.isEmpty();
			case DtPackage.ABSTRACT_TREE_OBJECT__PARENT:
				return parent != null;
			case DtPackage.ABSTRACT_TREE_OBJECT__DISPLAY_TEXT:
				return DISPLAY_TEXT_EDEFAULT == null ? displayText != null : !DISPLAY_TEXT_EDEFAULT.equals(displayText);
			case DtPackage.ABSTRACT_TREE_OBJECT__USER_OBJECT:
				return userObject != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// Only the attributes are printed; children, parent and user object are left out.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (usedAsTarget: ");
		result.append(usedAsTarget);
		result.append(", displayText: ");
		result.append(displayText);
		result.append(')');
		return result.toString();
	}

} // AbstractTreeObjectImpl
