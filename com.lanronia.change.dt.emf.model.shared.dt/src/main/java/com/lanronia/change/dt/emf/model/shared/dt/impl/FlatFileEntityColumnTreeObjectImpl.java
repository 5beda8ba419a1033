/*
 * Holds one column's ColumnInfo as a contained child of a tree node, and routes the reflective
 * eGet, eSet, eUnset and eIsSet calls to the same getter and setter that direct callers use.
 * Replacing the value first detaches the old ColumnInfo and then attaches the new one through
 * EMF's inverse calls. Only after that does basicSetColInfo store the field and queue its own
 * change. All notifications gathered along the way are dispatched together at the end, so
 * listeners only ever see the finished state.
 */
package com.lanronia.change.dt.emf.model.shared.dt.impl;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.FlatFileEntityColumnTreeObject;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Flat File Entity Column Tree Object</b></em>'.
 */
public class FlatFileEntityColumnTreeObjectImpl extends AbstractTreeObjectImpl implements FlatFileEntityColumnTreeObject {
		
    /**
     * The cached value of the '{@link #getColInfo() <em>Col Info</em>}' containment reference.
     */
    protected ColumnInfo colInfo;

    /**
     * Constructor.
     */
    protected FlatFileEntityColumnTreeObjectImpl() {
        super();
    }
		
    @Override
    protected EClass eStaticClass() {
        return DtPackage.Literals.FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT;
    }

    @Override
    public ColumnInfo getColInfo() {
        return colInfo;
    }

    /**
     * Stores the value and queues a SET notification on msgs, or returns the notification as the
     * new chain when msgs is null. It does no inverse bookkeeping of its own, so any caller that
     * changes containment must handle that first, as setColInfo and eInverseRemove do.
     */
    public NotificationChain basicSetColInfo(ColumnInfo newColInfo, NotificationChain msgs) {
        ColumnInfo oldColInfo = colInfo;
        colInfo = newColInfo;
        if (eNotificationRequired ()) {
            ENotificationImpl notification= new ENotificationImpl(this, Notification.SET, DtPackage.FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT__COL_INFO, oldColInfo, newColInfo);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add (notification);
        }
        return msgs;
    }

    @Override
    public void setColInfo(ColumnInfo newColInfo) {
        // The comparison is by reference. Passing the instance already held skips both inverse
        // calls and only sends a touch notification whose old and new values are equal.
        if (newColInfo != colInfo) {
            NotificationChain msgs = null;
            // Tells the old child it no longer has this container. The negative offset from
            // EOPPOSITE_FEATURE_BASE is how EMF marks a containment feature that has no explicit
            // opposite.
            if (colInfo != null)
                msgs = ((InternalEObject)colInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DtPackage.FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT__COL_INFO, null, msgs);
            // Attaching the new child also takes it out of any container it had before, so one
            // ColumnInfo cannot stay inside two column objects at once.
            if (newColInfo != null)
                msgs = ((InternalEObject)newColInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DtPackage.FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT__COL_INFO, null, msgs);
            msgs = basicSetColInfo(newColInfo, msgs);
            // Notifications from both inverse steps and from the set are delivered in one batch,
            // and only after the field has been updated.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl (this, Notification.SET, 5, newColInfo, newColInfo));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            // Reached when the contained ColumnInfo is moved to another container. Clearing the
            // field here without a further inverse call avoids calling back into the child that
            // started the move.
            case DtPackage.FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT__COL_INFO:
                return basicSetColInfo (null, msgs);
        }
        return super.eInverseRemove (otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case DtPackage.FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT__COL_INFO:
                return getColInfo();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case DtPackage.FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT__COL_INFO:
                setColInfo((ColumnInfo)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case DtPackage.FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT__COL_INFO:
                setColInfo((ColumnInfo)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case DtPackage.FLAT_FILE_ENTITY_COLUMN_TREE_OBJECT__COL_INFO:
                // Null is the only unset state; there is no other default to compare against.
                return colInfo != null;
        }
        return super.eIsSet(featureID);
    }
}
