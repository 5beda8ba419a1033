package com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl;

import com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.MappingPackage;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Table Mapping</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.TableMappingImpl#getDatabaseMapping <em>Database Mapping</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.TableMappingImpl#getSourceOwnerName <em>Source Owner Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.TableMappingImpl#getSourceTableName <em>Source Table Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.TableMappingImpl#getTargetOwnerName <em>Target Owner Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.TableMappingImpl#getTargetTableName <em>Target Table Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.TableMappingImpl#getComparisonKeyName <em>Comparison Key Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.TableMappingImpl#isIsCompare <em>Is Compare</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.TableMappingImpl#isMustNotBeMapped <em>Must Not Be Mapped</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.TableMappingImpl#getSourceFilterCriterion <em>Source Filter Criterion</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.TableMappingImpl#getTargetFilterCriterion <em>Target Filter Criterion</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.TableMappingImpl#getDefaultMaskingRule <em>Default Masking Rule</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.TableMappingImpl#getColumnMappings <em>Column Mappings</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TableMappingImpl extends EObjectImpl implements TableMapping {
	/**
	 * The default value of the '{@link #getSourceOwnerName() <em>Source Owner Name</em>}' attribute.
	 * @see #getSourceOwnerName()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_OWNER_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceOwnerName() <em>Source Owner Name</em>}' attribute.
	 * @see #getSourceOwnerName()
	 * @generated
	 * @ordered
	 */
	protected String sourceOwnerName = SOURCE_OWNER_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceTableName() <em>Source Table Name</em>}' attribute.
	 * @see #getSourceTableName()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceTableName() <em>Source Table Name</em>}' attribute.
	 * @see #getSourceTableName()
	 * @generated
	 * @ordered
	 */
	protected String sourceTableName = SOURCE_TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTargetOwnerName() <em>Target Owner Name</em>}' attribute.
	 * @see #getTargetOwnerName()
	 * @generated
	 * @ordered
	 */
	protected static final String TARGET_OWNER_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetOwnerName() <em>Target Owner Name</em>}' attribute.
	 * @see #getTargetOwnerName()
	 * @generated
	 * @ordered
	 */
	protected String targetOwnerName = TARGET_OWNER_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTargetTableName() <em>Target Table Name</em>}' attribute.
	 * @see #getTargetTableName()
	 * @generated
	 * @ordered
	 */
	protected static final String TARGET_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetTableName() <em>Target Table Name</em>}' attribute.
	 * @see #getTargetTableName()
	 * @generated
	 * @ordered
	 */
	protected String targetTableName = TARGET_TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getComparisonKeyName() <em>Comparison Key Name</em>}' attribute.
	 * @see #getComparisonKeyName()
	 * @generated
	 * @ordered
	 */
	protected static final String COMPARISON_KEY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComparisonKeyName() <em>Comparison Key Name</em>}' attribute.
	 * @see #getComparisonKeyName()
	 * @generated
	 * @ordered
	 */
	protected String comparisonKeyName = COMPARISON_KEY_NAME_EDEFAULT;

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
	 * The default value of the '{@link #getSourceFilterCriterion() <em>Source Filter Criterion</em>}' attribute.
	 * @see #getSourceFilterCriterion()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_FILTER_CRITERION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceFilterCriterion() <em>Source Filter Criterion</em>}' attribute.
	 * @see #getSourceFilterCriterion()
	 * @generated
	 * @ordered
	 */
	protected String sourceFilterCriterion = SOURCE_FILTER_CRITERION_EDEFAULT;

	/**
	 * The default value of the '{@link #getTargetFilterCriterion() <em>Target Filter Criterion</em>}' attribute.
	 * @see #getTargetFilterCriterion()
	 * @generated
	 * @ordered
	 */
	protected static final String TARGET_FILTER_CRITERION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetFilterCriterion() <em>Target Filter Criterion</em>}' attribute.
	 * @see #getTargetFilterCriterion()
	 * @generated
	 * @ordered
	 */
	protected String targetFilterCriterion = TARGET_FILTER_CRITERION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultMaskingRule() <em>Default Masking Rule</em>}' attribute.
	 * @see #getDefaultMaskingRule()
	 * @generated
	 * @ordered
	 */
	protected static final String DEFAULT_MASKING_RULE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefaultMaskingRule() <em>Default Masking Rule</em>}' attribute.
	 * @see #getDefaultMaskingRule()
	 * @generated
	 * @ordered
	 */
	protected String defaultMaskingRule = DEFAULT_MASKING_RULE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getColumnMappings() <em>Column Mappings</em>}' containment reference list.
	 * @see #getColumnMappings()
	 * @generated
	 * @ordered
	 */
	protected EList<ColumnMapping> columnMappings;

	/**
	 * @generated
	 */
	protected TableMappingImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return MappingPackage.Literals.TABLE_MAPPING;
	}

	/**
	 * @generated
	 */
	public DatabaseMapping getDatabaseMapping() {
		if (eContainerFeatureID() != MappingPackage.TABLE_MAPPING__DATABASE_MAPPING) return null;
		return (DatabaseMapping)eInternalContainer();
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetDatabaseMapping(DatabaseMapping newDatabaseMapping, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDatabaseMapping, MappingPackage.TABLE_MAPPING__DATABASE_MAPPING, msgs);
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setDatabaseMapping(DatabaseMapping newDatabaseMapping) {
		if (newDatabaseMapping != eInternalContainer() || (eContainerFeatureID() != MappingPackage.TABLE_MAPPING__DATABASE_MAPPING && newDatabaseMapping != null)) {
			if (EcoreUtil.isAncestor(this, newDatabaseMapping))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDatabaseMapping != null)
				msgs = ((InternalEObject)newDatabaseMapping).eInverseAdd(this, MappingPackage.DATABASE_MAPPING__TABLE_MAPPINGS, DatabaseMapping.class, msgs);
			msgs = basicSetDatabaseMapping(newDatabaseMapping, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.TABLE_MAPPING__DATABASE_MAPPING, newDatabaseMapping, newDatabaseMapping));
	}

	/**
	 * @generated
	 */
	public String getSourceOwnerName() {
		return sourceOwnerName;
	}

	/**
	 * @generated
	 */
	public void setSourceOwnerName(String newSourceOwnerName) {
		String oldSourceOwnerName = sourceOwnerName;
		sourceOwnerName = newSourceOwnerName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.TABLE_MAPPING__SOURCE_OWNER_NAME, oldSourceOwnerName, sourceOwnerName));
	}

	/**
	 * @generated
	 */
	public String getSourceTableName() {
		return sourceTableName;
	}

	/**
	 * @generated
	 */
	public void setSourceTableName(String newSourceTableName) {
		String oldSourceTableName = sourceTableName;
		sourceTableName = newSourceTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.TABLE_MAPPING__SOURCE_TABLE_NAME, oldSourceTableName, sourceTableName));
	}

	/**
	 * @generated
	 */
	public String getTargetOwnerName() {
		return targetOwnerName;
	}

	/**
	 * @generated
	 */
	public void setTargetOwnerName(String newTargetOwnerName) {
		String oldTargetOwnerName = targetOwnerName;
		targetOwnerName = newTargetOwnerName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.TABLE_MAPPING__TARGET_OWNER_NAME, oldTargetOwnerName, targetOwnerName));
	}

	/**
	 * @generated
	 */
	public String getTargetTableName() {
		return targetTableName;
	}

	/**
	 * @generated
	 */
	public void setTargetTableName(String newTargetTableName) {
		String oldTargetTableName = targetTableName;
		targetTableName = newTargetTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.TABLE_MAPPING__TARGET_TABLE_NAME, oldTargetTableName, targetTableName));
	}

	/**
	 * @generated
	 */
	public String getComparisonKeyName() {
		return comparisonKeyName;
	}

	/**
	 * @generated
	 */
	public void setComparisonKeyName(String newComparisonKeyName) {
		String oldComparisonKeyName = comparisonKeyName;
		comparisonKeyName = newComparisonKeyName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.TABLE_MAPPING__COMPARISON_KEY_NAME, oldComparisonKeyName, comparisonKeyName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.TABLE_MAPPING__IS_COMPARE, oldIsCompare, isCompare));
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
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.TABLE_MAPPING__MUST_NOT_BE_MAPPED, oldMustNotBeMapped, mustNotBeMapped));
	}

	/**
	 * @generated
	 */
	public String getSourceFilterCriterion() {
		return sourceFilterCriterion;
	}

	/**
	 * @generated
	 */
	public void setSourceFilterCriterion(String newSourceFilterCriterion) {
		String oldSourceFilterCriterion = sourceFilterCriterion;
		sourceFilterCriterion = newSourceFilterCriterion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.TABLE_MAPPING__SOURCE_FILTER_CRITERION, oldSourceFilterCriterion, sourceFilterCriterion));
	}

	/**
	 * @generated
	 */
	public String getTargetFilterCriterion() {
		return targetFilterCriterion;
	}

	/**
	 * @generated
	 */
	public void setTargetFilterCriterion(String newTargetFilterCriterion) {
		String oldTargetFilterCriterion = targetFilterCriterion;
		targetFilterCriterion = newTargetFilterCriterion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.TABLE_MAPPING__TARGET_FILTER_CRITERION, oldTargetFilterCriterion, targetFilterCriterion));
	}

	/**
	 * @generated
	 */
	public String getDefaultMaskingRule() {
		return defaultMaskingRule;
	}

	/**
	 * @generated
	 */
	public void setDefaultMaskingRule(String newDefaultMaskingRule) {
		String oldDefaultMaskingRule = defaultMaskingRule;
		defaultMaskingRule = newDefaultMaskingRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.TABLE_MAPPING__DEFAULT_MASKING_RULE, oldDefaultMaskingRule, defaultMaskingRule));
	}

	/**
	 * @generated
	 */
	public EList<ColumnMapping> getColumnMappings() {
		if (columnMappings == null) {
			columnMappings = new EObjectContainmentWithInverseEList<ColumnMapping>(ColumnMapping.class, this, MappingPackage.TABLE_MAPPING__COLUMN_MAPPINGS, MappingPackage.COLUMN_MAPPING__TABLE_MAPPING);
		}
		return columnMappings;
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MappingPackage.TABLE_MAPPING__DATABASE_MAPPING:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDatabaseMapping((DatabaseMapping)otherEnd, msgs);
			case MappingPackage.TABLE_MAPPING__COLUMN_MAPPINGS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getColumnMappings()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MappingPackage.TABLE_MAPPING__DATABASE_MAPPING:
				return basicSetDatabaseMapping(null, msgs);
			case MappingPackage.TABLE_MAPPING__COLUMN_MAPPINGS:
				return ((InternalEList<?>)getColumnMappings()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MappingPackage.TABLE_MAPPING__DATABASE_MAPPING:
				return eInternalContainer().eInverseRemove(this, MappingPackage.DATABASE_MAPPING__TABLE_MAPPINGS, DatabaseMapping.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MappingPackage.TABLE_MAPPING__DATABASE_MAPPING:
				return getDatabaseMapping();
			case MappingPackage.TABLE_MAPPING__SOURCE_OWNER_NAME:
				return getSourceOwnerName();
			case MappingPackage.TABLE_MAPPING__SOURCE_TABLE_NAME:
				return getSourceTableName();
			case MappingPackage.TABLE_MAPPING__TARGET_OWNER_NAME:
				return getTargetOwnerName();
			case MappingPackage.TABLE_MAPPING__TARGET_TABLE_NAME:
				return getTargetTableName();
			case MappingPackage.TABLE_MAPPING__COMPARISON_KEY_NAME:
				return getComparisonKeyName();
			case MappingPackage.TABLE_MAPPING__IS_COMPARE:
				return isIsCompare();
			case MappingPackage.TABLE_MAPPING__MUST_NOT_BE_MAPPED:
				return isMustNotBeMapped();
			case MappingPackage.TABLE_MAPPING__SOURCE_FILTER_CRITERION:
				return getSourceFilterCriterion();
			case MappingPackage.TABLE_MAPPING__TARGET_FILTER_CRITERION:
				return getTargetFilterCriterion();
			case MappingPackage.TABLE_MAPPING__DEFAULT_MASKING_RULE:
				return getDefaultMaskingRule();
			case MappingPackage.TABLE_MAPPING__COLUMN_MAPPINGS:
				return getColumnMappings();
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
			case MappingPackage.TABLE_MAPPING__DATABASE_MAPPING:
				setDatabaseMapping((DatabaseMapping)newValue);
				return;
			case MappingPackage.TABLE_MAPPING__SOURCE_OWNER_NAME:
				setSourceOwnerName((String)newValue);
				return;
			case MappingPackage.TABLE_MAPPING__SOURCE_TABLE_NAME:
				setSourceTableName((String)newValue);
				return;
			case MappingPackage.TABLE_MAPPING__TARGET_OWNER_NAME:
				setTargetOwnerName((String)newValue);
				return;
			case MappingPackage.TABLE_MAPPING__TARGET_TABLE_NAME:
				setTargetTableName((String)newValue);
				return;
			case MappingPackage.TABLE_MAPPING__COMPARISON_KEY_NAME:
				setComparisonKeyName((String)newValue);
				return;
			case MappingPackage.TABLE_MAPPING__IS_COMPARE:
				setIsCompare((Boolean)newValue);
				return;
			case MappingPackage.TABLE_MAPPING__MUST_NOT_BE_MAPPED:
				setMustNotBeMapped((Boolean)newValue);
				return;
			case MappingPackage.TABLE_MAPPING__SOURCE_FILTER_CRITERION:
				setSourceFilterCriterion((String)newValue);
				return;
			case MappingPackage.TABLE_MAPPING__TARGET_FILTER_CRITERION:
				setTargetFilterCriterion((String)newValue);
				return;
			case MappingPackage.TABLE_MAPPING__DEFAULT_MASKING_RULE:
				setDefaultMaskingRule((String)newValue);
				return;
			case MappingPackage.TABLE_MAPPING__COLUMN_MAPPINGS:
				getColumnMappings().clear();
				getColumnMappings().addAll((Collection<? extends ColumnMapping>)newValue);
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
			case MappingPackage.TABLE_MAPPING__DATABASE_MAPPING:
				setDatabaseMapping((DatabaseMapping)null);
				return;
			case MappingPackage.TABLE_MAPPING__SOURCE_OWNER_NAME:
				setSourceOwnerName(SOURCE_OWNER_NAME_EDEFAULT);
				return;
			case MappingPackage.TABLE_MAPPING__SOURCE_TABLE_NAME:
				setSourceTableName(SOURCE_TABLE_NAME_EDEFAULT);
				return;
			case MappingPackage.TABLE_MAPPING__TARGET_OWNER_NAME:
				setTargetOwnerName(TARGET_OWNER_NAME_EDEFAULT);
				return;
			case MappingPackage.TABLE_MAPPING__TARGET_TABLE_NAME:
				setTargetTableName(TARGET_TABLE_NAME_EDEFAULT);
				return;
			case MappingPackage.TABLE_MAPPING__COMPARISON_KEY_NAME:
				setComparisonKeyName(COMPARISON_KEY_NAME_EDEFAULT);
				return;
			case MappingPackage.TABLE_MAPPING__IS_COMPARE:
				setIsCompare(IS_COMPARE_EDEFAULT);
				return;
			case MappingPackage.TABLE_MAPPING__MUST_NOT_BE_MAPPED:
				setMustNotBeMapped(MUST_NOT_BE_MAPPED_EDEFAULT);
				return;
			case MappingPackage.TABLE_MAPPING__SOURCE_FILTER_CRITERION:
				setSourceFilterCriterion(SOURCE_FILTER_CRITERION_EDEFAULT);
				return;
			case MappingPackage.TABLE_MAPPING__TARGET_FILTER_CRITERION:
				setTargetFilterCriterion(TARGET_FILTER_CRITERION_EDEFAULT);
				return;
			case MappingPackage.TABLE_MAPPING__DEFAULT_MASKING_RULE:
				setDefaultMaskingRule(DEFAULT_MASKING_RULE_EDEFAULT);
				return;
			case MappingPackage.TABLE_MAPPING__COLUMN_MAPPINGS:
				getColumnMappings().clear();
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
			case MappingPackage.TABLE_MAPPING__DATABASE_MAPPING:
				return getDatabaseMapping() != null;
			case MappingPackage.TABLE_MAPPING__SOURCE_OWNER_NAME:
				return SOURCE_OWNER_NAME_EDEFAULT == null ? sourceOwnerName != null : !SOURCE_OWNER_NAME_EDEFAULT.equals(sourceOwnerName);
			case MappingPackage.TABLE_MAPPING__SOURCE_TABLE_NAME:
				return SOURCE_TABLE_NAME_EDEFAULT == null ? sourceTableName != null : !SOURCE_TABLE_NAME_EDEFAULT.equals(sourceTableName);
			case MappingPackage.TABLE_MAPPING__TARGET_OWNER_NAME:
				return TARGET_OWNER_NAME_EDEFAULT == null ? targetOwnerName != null : !TARGET_OWNER_NAME_EDEFAULT.equals(targetOwnerName);
			case MappingPackage.TABLE_MAPPING__TARGET_TABLE_NAME:
				return TARGET_TABLE_NAME_EDEFAULT == null ? targetTableName != null : !TARGET_TABLE_NAME_EDEFAULT.equals(targetTableName);
			case MappingPackage.TABLE_MAPPING__COMPARISON_KEY_NAME:
				return COMPARISON_KEY_NAME_EDEFAULT == null ? comparisonKeyName != null : !COMPARISON_KEY_NAME_EDEFAULT.equals(comparisonKeyName);
			case MappingPackage.TABLE_MAPPING__IS_COMPARE:
				return isCompare != IS_COMPARE_EDEFAULT;
			case MappingPackage.TABLE_MAPPING__MUST_NOT_BE_MAPPED:
				return mustNotBeMapped != MUST_NOT_BE_MAPPED_EDEFAULT;
			case MappingPackage.TABLE_MAPPING__SOURCE_FILTER_CRITERION:
				return SOURCE_FILTER_CRITERION_EDEFAULT == null ? sourceFilterCriterion != null : !SOURCE_FILTER_CRITERION_EDEFAULT.equals(sourceFilterCriterion);
			case MappingPackage.TABLE_MAPPING__TARGET_FILTER_CRITERION:
				return TARGET_FILTER_CRITERION_EDEFAULT == null ? targetFilterCriterion != null : !TARGET_FILTER_CRITERION_EDEFAULT.equals(targetFilterCriterion);
			case MappingPackage.TABLE_MAPPING__DEFAULT_MASKING_RULE:
				return DEFAULT_MASKING_RULE_EDEFAULT == null ? defaultMaskingRule != null : !DEFAULT_MASKING_RULE_EDEFAULT.equals(defaultMaskingRule);
			case MappingPackage.TABLE_MAPPING__COLUMN_MAPPINGS:
				return columnMappings != null && !columnMappings.isEmpty();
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
		result.append(" (sourceOwnerName: "); //$NON-NLS-1$
		result.append(sourceOwnerName);
		result.append(", sourceTableName: "); //$NON-NLS-1$
		result.append(sourceTableName);
		result.append(", targetOwnerName: "); //$NON-NLS-1$
		result.append(targetOwnerName);
		result.append(", targetTableName: "); //$NON-NLS-1$
		result.append(targetTableName);
		result.append(", comparisonKeyName: "); //$NON-NLS-1$
		result.append(comparisonKeyName);
		result.append(", isCompare: "); //$NON-NLS-1$
		result.append(isCompare);
		result.append(", mustNotBeMapped: "); //$NON-NLS-1$
		result.append(mustNotBeMapped);
		result.append(", sourceFilterCriterion: "); //$NON-NLS-1$
		result.append(sourceFilterCriterion);
		result.append(", targetFilterCriterion: "); //$NON-NLS-1$
		result.append(targetFilterCriterion);
		result.append(", defaultMaskingRule: "); //$NON-NLS-1$
		result.append(defaultMaskingRule);
		result.append(')');
		return result.toString();
	}
} //TableMappingImpl
