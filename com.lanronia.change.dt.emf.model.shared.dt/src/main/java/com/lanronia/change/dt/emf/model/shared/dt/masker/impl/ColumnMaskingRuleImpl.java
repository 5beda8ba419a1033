package com.lanronia.change.dt.emf.model.shared.dt.masker.impl;

import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Column Masking Rule</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.ColumnMaskingRuleImpl#getMSelectedOptions <em>MSelected Options</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.ColumnMaskingRuleImpl#getMParameterValues <em>MParameter Values</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.ColumnMaskingRuleImpl#getMaskingRuleName <em>Masking Rule Name</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ColumnMaskingRuleImpl extends EObjectImpl implements ColumnMaskingRule {
	/**
	 * The cached value of the '{@link #getMSelectedOptions() <em>MSelected Options</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMSelectedOptions()
	 * @generated
	 * @ordered
	 */
	protected EList<String> mSelectedOptions;

	/**
	 * The cached value of the '{@link #getMParameterValues() <em>MParameter Values</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMParameterValues()
	 * @generated
	 * @ordered
	 */
	protected EList<String> mParameterValues;

	/**
	 * The default value of the '{@link #getMaskingRuleName() <em>Masking Rule Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaskingRuleName()
	 * @generated
	 * @ordered
	 */
	protected static final String MASKING_RULE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMaskingRuleName() <em>Masking Rule Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaskingRuleName()
	 * @generated
	 * @ordered
	 */
	protected String maskingRuleName = MASKING_RULE_NAME_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ColumnMaskingRuleImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return MaskerPackage.Literals.COLUMN_MASKING_RULE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<String> getMSelectedOptions() {
		if (mSelectedOptions == null) {
			mSelectedOptions = new EDataTypeUniqueEList<String>(String.class, this,
				MaskerPackage.COLUMN_MASKING_RULE__MSELECTED_OPTIONS);
		}
		return mSelectedOptions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<String> getMParameterValues() {
		if (mParameterValues == null) {
			mParameterValues = new EDataTypeUniqueEList<String>(String.class, this,
				MaskerPackage.COLUMN_MASKING_RULE__MPARAMETER_VALUES);
		}
		return mParameterValues;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getMaskingRuleName() {
		return maskingRuleName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMaskingRuleName(String newMaskingRuleName) {
		String oldMaskingRuleName = maskingRuleName;
		maskingRuleName = newMaskingRuleName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.COLUMN_MASKING_RULE__MASKING_RULE_NAME, oldMaskingRuleName, maskingRuleName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MaskerPackage.COLUMN_MASKING_RULE__MSELECTED_OPTIONS:
				return getMSelectedOptions();
			case MaskerPackage.COLUMN_MASKING_RULE__MPARAMETER_VALUES:
				return getMParameterValues();
			case MaskerPackage.COLUMN_MASKING_RULE__MASKING_RULE_NAME:
				return getMaskingRuleName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MaskerPackage.COLUMN_MASKING_RULE__MSELECTED_OPTIONS:
				getMSelectedOptions().clear();
				getMSelectedOptions().addAll((Collection<? extends String>)newValue);
				return;
			case MaskerPackage.COLUMN_MASKING_RULE__MPARAMETER_VALUES:
				getMParameterValues().clear();
				getMParameterValues().addAll((Collection<? extends String>)newValue);
				return;
			case MaskerPackage.COLUMN_MASKING_RULE__MASKING_RULE_NAME:
				setMaskingRuleName((String)newValue);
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
			case MaskerPackage.COLUMN_MASKING_RULE__MSELECTED_OPTIONS:
				getMSelectedOptions().clear();
				return;
			case MaskerPackage.COLUMN_MASKING_RULE__MPARAMETER_VALUES:
				getMParameterValues().clear();
				return;
			case MaskerPackage.COLUMN_MASKING_RULE__MASKING_RULE_NAME:
				setMaskingRuleName(MASKING_RULE_NAME_EDEFAULT);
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
			case MaskerPackage.COLUMN_MASKING_RULE__MSELECTED_OPTIONS:
				return mSelectedOptions != null && !mSelectedOptions.isEmpty();
			case MaskerPackage.COLUMN_MASKING_RULE__MPARAMETER_VALUES:
				return mParameterValues != null && !mParameterValues.isEmpty();
			case MaskerPackage.COLUMN_MASKING_RULE__MASKING_RULE_NAME:
				return MASKING_RULE_NAME_EDEFAULT == null ? maskingRuleName != null : !MASKING_RULE_NAME_EDEFAULT.equals(maskingRuleName);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mSelectedOptions: ");
		result.append(mSelectedOptions);
		result.append(", mParameterValues: ");
		result.append(mParameterValues);
		result.append(", maskingRuleName: ");
		result.append(maskingRuleName);
		result.append(')');
		return result.toString();
	}

} // ColumnMaskingRuleImpl
