package com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl;

import com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.MappingPackage;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Column Mapping</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.ColumnMappingImpl#getTableMapping <em>Table Mapping</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.ColumnMappingImpl#getSourceColumnName <em>Source Column Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.ColumnMappingImpl#getTargetColumnName <em>Target Column Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.ColumnMappingImpl#isIsCompare <em>Is Compare</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.ColumnMappingImpl#isIsComparisonKey <em>Is Comparison Key</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.ColumnMappingImpl#isMustNotBeMapped <em>Must Not Be Mapped</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.ColumnMappingImpl#getMaskingRule <em>Masking Rule</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ColumnMappingImpl extends EObjectImpl implements ColumnMapping {
	/**
	 * The default value of the '{@link #getSourceColumnName() <em>Source Column Name</em>}' attribute.
	 * @see #getSourceColumnName()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_COLUMN_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceColumnName() <em>Source Column Name</em>}' attribute.
	 * @see #getSourceColumnName()
	 * @generated
	 * @ordered
	 */
	protected String sourceColumnName = SOURCE_COLUMN_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTargetColumnName() <em>Target Column Name</em>}' attribute.
	 * @see #getTargetColumnName()
	 * @generated
	 * @ordered
	 */
	protected static final String TARGET_COLUMN_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetColumnName() <em>Target Column Name</em>}' attribute.
	 * @see #getTargetColumnName()
	 * @generated
	 * @ordered
	 */
	protected String targetColumnName = TARGET_COLUMN_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isIsCompare() <em>Is Compare</em>}' attribute.
	 * @see #isIsCompare()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IS_COMPARE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isIsCompare() <em>Is Compare</em>}' attribute.
	 * @see #isIsCompare()
	 * @generated
	 * @ordered
	 */
	protected boolean isCompare = IS_COMPARE_EDEFAULT;

	/**
	 * The default value of the '{@link #isIsComparisonKey() <em>Is Comparison Key</em>}' attribute.
	 * @see #isIsComparisonKey()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IS_COMPARISON_KEY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIsComparisonKey() <em>Is Comparison Key</em>}' attribute.
	 * @see #isIsComparisonKey()
	 * @generated
	 * @ordered
	 */
	protected boolean isComparisonKey = IS_COMPARISON_KEY_EDEFAULT;

	/**
	 * The default value of the '{@link #isMustNotBeMapped() <em>Must Not Be Mapped</em>}' attribute.
	 * @see #isMustNotBeMapped()
	 * @generated
	 * @ordered
	 */
	protected static final boolean MUST_NOT_BE_MAPPED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isMustNotBeMapped() <em>Must Not Be Mapped</em>}' attribute.
	 * @see #isMustNotBeMapped()
	 * @generated
	 * @ordered
	 */
	protected boolean mustNotBeMapped = MUST_NOT_BE_MAPPED_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaskingRule() <em>Masking Rule</em>}' attribute.
	 * @see #getMaskingRule()
	 * @generated
	 * @ordered
	 */
	protected static final String MASKING_RULE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMaskingRule() <em>Masking Rule</em>}' attribute.
	 * @see #getMaskingRule()
	 * @generated
	 * @ordered
	 */
	protected String maskingRule = MASKING_RULE_EDEFAULT;

	/**
	 * @generated
	 */
	protected ColumnMappingImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return MappingPackage.Literals.COLUMN_MAPPING;
	}

	/**
	 * @generated
	 */
	public TableMapping getTableMapping() {
		if (eContainerFeatureID() != MappingPackage.COLUMN_MAPPING__TABLE_MAPPING) return null;
		return (TableMapping)eInternalContainer();
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetTableMapping(TableMapping newTableMapping, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newTableMapping, MappingPackage.COLUMN_MAPPING__TABLE_MAPPING, msgs);
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setTableMapping(TableMapping newTableMapping) {
		if (newTableMapping != eInternalContainer() || (eContainerFeatureID() != MappingPackage.COLUMN_MAPPING__TABLE_MAPPING && newTableMapping != null)) {
			if (EcoreUtil.isAncestor(this, newTableMapping))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newTableMapping != null)
				msgs = ((InternalEObject)newTableMapping).eInverseAdd(this, MappingPackage.TABLE_MAPPING__COLUMN_MAPPINGS, TableMapping.class, msgs);
			msgs = basicSetTableMapping(newTableMapping, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.COLUMN_MAPPING__TABLE_MAPPING, newTableMapping, newTableMapping));
	}

	/**
	 * @generated
	 */
	public String getSourceColumnName() {
		return sourceColumnName;
	}

	/**
	 * @generated
	 */
	public void setSourceColumnName(String newSourceColumnName) {
		String oldSourceColumnName = sourceColumnName;
		sourceColumnName = newSourceColumnName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.COLUMN_MAPPING__SOURCE_COLUMN_NAME, oldSourceColumnName, sourceColumnName));
	}

	/**
	 * @generated
	 */
	public String getTargetColumnName() {
		return targetColumnName;
	}

	/**
	 * @generated
	 */
	public void setTargetColumnName(String newTargetColumnName) {
		String oldTargetColumnName = targetColumnName;
		targetColumnName = newTargetColumnName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.COLUMN_MAPPING__TARGET_COLUMN_NAME, oldTargetColumnName, targetColumnName));
	}

	/**
	 * @generated
	 */
	public boolean isIsCompare() {
		return isCompare;
	}

	/**
	 * @generated
	 */
	public void setIsCompare(boolean newIsCompare) {
		boolean oldIsCompare = isCompare;
		isCompare = newIsCompare;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.COLUMN_MAPPING__IS_COMPARE, oldIsCompare, isCompare));
	}

	/**
	 * @generated
	 */
	public boolean isIsComparisonKey() {
		return isComparisonKey;
	}

	/**
	 * @generated
	 */
	public void setIsComparisonKey(boolean newIsComparisonKey) {
		boolean oldIsComparisonKey = isComparisonKey;
		isComparisonKey = newIsComparisonKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.COLUMN_MAPPING__IS_COMPARISON_KEY, oldIsComparisonKey, isComparisonKey));
	}

	/**
	 * @generated
	 */
	public boolean isMustNotBeMapped() {
		return mustNotBeMapped;
	}

	/**
	 * @generated
	 */
	public void setMustNotBeMapped(boolean newMustNotBeMapped) {
		boolean oldMustNotBeMapped = mustNotBeMapped;
		mustNotBeMapped = newMustNotBeMapped;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.COLUMN_MAPPING__MUST_NOT_BE_MAPPED, oldMustNotBeMapped, mustNotBeMapped));
	}

	/**
	 * @generated
	 */
	public String getMaskingRule() {
		return maskingRule;
	}

	/**
	 * @generated
	 */
	public void setMaskingRule(String newMaskingRule) {
		String oldMaskingRule = maskingRule;
		maskingRule = newMaskingRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.COLUMN_MAPPING__MASKING_RULE, oldMaskingRule, maskingRule));
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MappingPackage.COLUMN_MAPPING__TABLE_MAPPING:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetTableMapping((TableMapping)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MappingPackage.COLUMN_MAPPING__TABLE_MAPPING:
				return basicSetTableMapping(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MappingPackage.COLUMN_MAPPING__TABLE_MAPPING:
				return eInternalContainer().eInverseRemove(this, MappingPackage.TABLE_MAPPING__COLUMN_MAPPINGS, TableMapping.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MappingPackage.COLUMN_MAPPING__TABLE_MAPPING:
				return getTableMapping();
			case MappingPackage.COLUMN_MAPPING__SOURCE_COLUMN_NAME:
				return getSourceColumnName();
			case MappingPackage.COLUMN_MAPPING__TARGET_COLUMN_NAME:
				return getTargetColumnName();
			case MappingPackage.COLUMN_MAPPING__IS_COMPARE:
				return isIsCompare();
			case MappingPackage.COLUMN_MAPPING__IS_COMPARISON_KEY:
				return isIsComparisonKey();
			case MappingPackage.COLUMN_MAPPING__MUST_NOT_BE_MAPPED:
				return isMustNotBeMapped();
			case MappingPackage.COLUMN_MAPPING__MASKING_RULE:
				return getMaskingRule();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MappingPackage.COLUMN_MAPPING__TABLE_MAPPING:
				setTableMapping((TableMapping)newValue);
				return;
			case MappingPackage.COLUMN_MAPPING__SOURCE_COLUMN_NAME:
				setSourceColumnName((String)newValue);
				return;
			case MappingPackage.COLUMN_MAPPING__TARGET_COLUMN_NAME:
				setTargetColumnName((String)newValue);
				return;
			case MappingPackage.COLUMN_MAPPING__IS_COMPARE:
				setIsCompare((Boolean)newValue);
				return;
			case MappingPackage.COLUMN_MAPPING__IS_COMPARISON_KEY:
				setIsComparisonKey((Boolean)newValue);
				return;
			case MappingPackage.COLUMN_MAPPING__MUST_NOT_BE_MAPPED:
				setMustNotBeMapped((Boolean)newValue);
				return;
			case MappingPackage.COLUMN_MAPPING__MASKING_RULE:
				setMaskingRule((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MappingPackage.COLUMN_MAPPING__TABLE_MAPPING:
				setTableMapping((TableMapping)null);
				return;
			case MappingPackage.COLUMN_MAPPING__SOURCE_COLUMN_NAME:
				setSourceColumnName(SOURCE_COLUMN_NAME_EDEFAULT);
				return;
			case MappingPackage.COLUMN_MAPPING__TARGET_COLUMN_NAME:
				setTargetColumnName(TARGET_COLUMN_NAME_EDEFAULT);
				return;
			case MappingPackage.COLUMN_MAPPING__IS_COMPARE:
				setIsCompare(IS_COMPARE_EDEFAULT);
				return;
			case MappingPackage.COLUMN_MAPPING__IS_COMPARISON_KEY:
				setIsComparisonKey(IS_COMPARISON_KEY_EDEFAULT);
				return;
			case MappingPackage.COLUMN_MAPPING__MUST_NOT_BE_MAPPED:
				setMustNotBeMapped(MUST_NOT_BE_MAPPED_EDEFAULT);
				return;
			case MappingPackage.COLUMN_MAPPING__MASKING_RULE:
				setMaskingRule(MASKING_RULE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MappingPackage.COLUMN_MAPPING__TABLE_MAPPING:
				return getTableMapping() != null;
			case MappingPackage.COLUMN_MAPPING__SOURCE_COLUMN_NAME:
				return SOURCE_COLUMN_NAME_EDEFAULT == null ? sourceColumnName != null : !SOURCE_COLUMN_NAME_EDEFAULT.equals(sourceColumnName);
			case MappingPackage.COLUMN_MAPPING__TARGET_COLUMN_NAME:
				return TARGET_COLUMN_NAME_EDEFAULT == null ? targetColumnName != null : !TARGET_COLUMN_NAME_EDEFAULT.equals(targetColumnName);
			case MappingPackage.COLUMN_MAPPING__IS_COMPARE:
				return isCompare != IS_COMPARE_EDEFAULT;
			case MappingPackage.COLUMN_MAPPING__IS_COMPARISON_KEY:
				return isComparisonKey != IS_COMPARISON_KEY_EDEFAULT;
			case MappingPackage.COLUMN_MAPPING__MUST_NOT_BE_MAPPED:
				return mustNotBeMapped != MUST_NOT_BE_MAPPED_EDEFAULT;
			case MappingPackage.COLUMN_MAPPING__MASKING_RULE:
				return MASKING_RULE_EDEFAULT == null ? maskingRule != null : !MASKING_RULE_EDEFAULT.equals(maskingRule);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sourceColumnName: "); //$NON-NLS-1$
		result.append(sourceColumnName);
		result.append(", targetColumnName: "); //$NON-NLS-1$
		result.append(targetColumnName);
		result.append(", isCompare: "); //$NON-NLS-1$
		result.append(isCompare);
		result.append(", isComparisonKey: "); //$NON-NLS-1$
		result.append(isComparisonKey);
		result.append(", mustNotBeMapped: "); //$NON-NLS-1$
		result.append(mustNotBeMapped);
		result.append(", maskingRule: "); //$NON-NLS-1$
		result.append(maskingRule);
		result.append(')');
		return result.toString();
	}
} //ColumnMappingImpl
