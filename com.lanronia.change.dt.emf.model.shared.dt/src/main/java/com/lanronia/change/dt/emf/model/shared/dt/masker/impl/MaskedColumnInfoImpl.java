package com.lanronia.change.dt.emf.model.shared.dt.masker.impl;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Masked Column Info</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.MaskedColumnInfoImpl#getMColumn <em>MColumn</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.MaskedColumnInfoImpl#getMMaskingRules <em>MMasking Rules</em>}</li>
 * </ul>
 *
 * @generated
 */
public class MaskedColumnInfoImpl extends EObjectImpl implements MaskedColumnInfo {
	/**
	 * The cached value of the '{@link #getMColumn() <em>MColumn</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMColumn()
	 * @generated
	 * @ordered
	 */
	protected ColumnInfo mColumn;

	/**
	 * The cached value of the '{@link #getMMaskingRules() <em>MMasking Rules</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMMaskingRules()
	 * @generated
	 * @ordered
	 */
	protected ColumnMaskingRule mMaskingRules;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected MaskedColumnInfoImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return MaskerPackage.Literals.MASKED_COLUMN_INFO;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ColumnInfo getMColumn() {
		return mColumn;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetMColumn(ColumnInfo newMColumn, NotificationChain msgs) {
		ColumnInfo oldMColumn = mColumn;
		mColumn = newMColumn;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MaskerPackage.MASKED_COLUMN_INFO__MCOLUMN, oldMColumn, newMColumn);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMColumn(ColumnInfo newMColumn) {
		if (newMColumn != mColumn) {
			NotificationChain msgs = null;
			if (mColumn != null)
				msgs = ((InternalEObject)mColumn).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MaskerPackage.MASKED_COLUMN_INFO__MCOLUMN, null, msgs);
			if (newMColumn != null)
				msgs = ((InternalEObject)newMColumn).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MaskerPackage.MASKED_COLUMN_INFO__MCOLUMN, null, msgs);
			msgs = basicSetMColumn(newMColumn, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.MASKED_COLUMN_INFO__MCOLUMN, newMColumn, newMColumn));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ColumnMaskingRule getMMaskingRules() {
		return mMaskingRules;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetMMaskingRules(ColumnMaskingRule newMMaskingRules, NotificationChain msgs) {
		ColumnMaskingRule oldMMaskingRules = mMaskingRules;
		mMaskingRules = newMMaskingRules;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MaskerPackage.MASKED_COLUMN_INFO__MMASKING_RULES, oldMMaskingRules, newMMaskingRules);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMMaskingRules(ColumnMaskingRule newMMaskingRules) {
		if (newMMaskingRules != mMaskingRules) {
			NotificationChain msgs = null;
			if (mMaskingRules != null)
				msgs = ((InternalEObject)mMaskingRules).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MaskerPackage.MASKED_COLUMN_INFO__MMASKING_RULES, null, msgs);
			if (newMMaskingRules != null)
				msgs = ((InternalEObject)newMMaskingRules).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MaskerPackage.MASKED_COLUMN_INFO__MMASKING_RULES, null, msgs);
			msgs = basicSetMMaskingRules(newMMaskingRules, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.MASKED_COLUMN_INFO__MMASKING_RULES, newMMaskingRules, newMMaskingRules));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isMasked() {
		if (getMMaskingRules() != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MaskerPackage.MASKED_COLUMN_INFO__MCOLUMN:
				return basicSetMColumn(null, msgs);
			case MaskerPackage.MASKED_COLUMN_INFO__MMASKING_RULES:
				return basicSetMMaskingRules(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MaskerPackage.MASKED_COLUMN_INFO__MCOLUMN:
				return getMColumn();
			case MaskerPackage.MASKED_COLUMN_INFO__MMASKING_RULES:
				return getMMaskingRules();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MaskerPackage.MASKED_COLUMN_INFO__MCOLUMN:
				setMColumn((ColumnInfo)newValue);
				return;
			case MaskerPackage.MASKED_COLUMN_INFO__MMASKING_RULES:
				setMMaskingRules((ColumnMaskingRule)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MaskerPackage.MASKED_COLUMN_INFO__MCOLUMN:
				setMColumn((ColumnInfo)null);
				return;
			case MaskerPackage.MASKED_COLUMN_INFO__MMASKING_RULES:
				setMMaskingRules((ColumnMaskingRule)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MaskerPackage.MASKED_COLUMN_INFO__MCOLUMN:
				return mColumn != null;
			case MaskerPackage.MASKED_COLUMN_INFO__MMASKING_RULES:
				return mMaskingRules != null;
		}
		return super.eIsSet(featureID);
	}

} // MaskedColumnInfoImpl
