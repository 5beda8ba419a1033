/*
 * Wraps one column description as an item of a data-set job, built on the EMF object model. init
 * or setColumnInfo stores the column as a contained child and reports the change to listeners, and
 * the reflective eGet/eSet/eUnset/eIsSet switches route the single feature to those accessors.
 * While a column is held, the name, source and type come from it; otherwise they fall back to the
 * inherited item values.
 */
package com.lanronia.change.masker.emf.job.model.dataset.impl;

import com.lanronia.change.common.jobs.model.impl.ChangeJobItemImpl;
import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobColumnInfoItem;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ChangeJobColumnInfoItemImpl extends ChangeJobItemImpl<DataSetJob> implements
        ChangeJobColumnInfoItem {

    /**
     * Column held as a contained child; it is null until init or setColumnInfo supplies one, and
     * it is cleared again when another container takes the column over.
     */
    protected ColumnInfo columnInfo;

    protected ChangeJobColumnInfoItemImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatasetPackage.Literals.CHANGE_JOB_COLUMN_INFO_ITEM;
    }

    public ColumnInfo getColumnInfo() {
        return columnInfo;
    }

    /**
     * Swaps the field without touching the column's container link and appends a SET notification
     * to the chain instead of sending it, so the caller must dispatch the returned chain. With no
     * listeners attached it returns msgs unchanged, which may be null.
     */
    public NotificationChain basicSetColumnInfo(ColumnInfo newColumnInfo, NotificationChain msgs) {
        ColumnInfo oldColumnInfo = columnInfo;
        columnInfo = newColumnInfo;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    DatasetPackage.CHANGE_JOB_COLUMN_INFO_ITEM__COLUMN_INFO, oldColumnInfo, newColumnInfo);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    public void setColumnInfo(ColumnInfo newColumnInfo) {
        // Passing the object already held skips the container handover and only sends a SET
        // notification whose old and new values are the same object.
        if (newColumnInfo != columnInfo) {
            NotificationChain msgs = null;
            // The old column is released, then the new one is attached, then the field is swapped.
            // The notifications from all three steps are collected in one chain and dispatched
            // once, after the state is consistent.
            if (columnInfo != null)
                msgs = ((InternalEObject) columnInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                        - DatasetPackage.CHANGE_JOB_COLUMN_INFO_ITEM__COLUMN_INFO, null, msgs);
            if (newColumnInfo != null)
                msgs = ((InternalEObject) newColumnInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - DatasetPackage.CHANGE_JOB_COLUMN_INFO_ITEM__COLUMN_INFO, null, msgs);
            msgs = basicSetColumnInfo(newColumnInfo, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    DatasetPackage.CHANGE_JOB_COLUMN_INFO_ITEM__COLUMN_INFO, newColumnInfo, newColumnInfo));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Called back when the column moves to another container, so only the field is cleared and
        // no inverse call goes back to the column.
        switch (featureID) {
            case DatasetPackage.CHANGE_JOB_COLUMN_INFO_ITEM__COLUMN_INFO:
                return basicSetColumnInfo(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case DatasetPackage.CHANGE_JOB_COLUMN_INFO_ITEM__COLUMN_INFO:
                return getColumnInfo();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case DatasetPackage.CHANGE_JOB_COLUMN_INFO_ITEM__COLUMN_INFO:
                setColumnInfo((ColumnInfo) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case DatasetPackage.CHANGE_JOB_COLUMN_INFO_ITEM__COLUMN_INFO:
                setColumnInfo((ColumnInfo) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case DatasetPackage.CHANGE_JOB_COLUMN_INFO_ITEM__COLUMN_INFO:
                return columnInfo != null;
        }
        return super.eIsSet(featureID);
    }

    public boolean isContentChanged() {
        return false;
    }

    /**
     * Arguments of any other type, including null, are ignored and the current column stays in
     * place.
     */
    public void init(Object obj) {
        if (obj instanceof ColumnInfo) {
            this.setColumnInfo((ColumnInfo) obj);
        }

    }

    @Override
    public Object adapt(Class<?> type) {
        // Only an exact ColumnInfo.class request returns the column, and the result may be null.
        if (type.equals(ColumnInfo.class)) {
            return getColumnInfo();

        }
        return super.adapt(type);
    }

    @Override
    public String getName() {
        ColumnInfo inf = getColumnInfo();
        if (inf != null) {
            return inf.getName();
        }
        return super.getName();
    }

    @Override
    public String getSource() {
        ColumnInfo inf = getColumnInfo();
        if (inf != null) {
            // The source is the table-qualified column name, while getName above returns the bare
            // name of the same column.
            return inf.getNameWithTable();
        }
        return super.getSource();
    }

    @Override
    public String getType() {
        ColumnInfo inf = getColumnInfo();
        if (inf != null) {
            return inf.getJDBCType();
        }
        return super.getType();
    }

    public String getVersion() {
        return "1.0";
    }

} //ChangeJobColumnInfoItemImpl
