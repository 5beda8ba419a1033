package com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl;

import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonPackage;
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
 * An implementation of the model object '<em><b>Database Mapping</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.DatabaseMappingImpl#getComparison <em>Comparison</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.DatabaseMappingImpl#getSourceDatabaseName <em>Source Database Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.DatabaseMappingImpl#getTargetDatabaseName <em>Target Database Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.DatabaseMappingImpl#getSourceOwnerName <em>Source Owner Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.DatabaseMappingImpl#getTargetOwnerName <em>Target Owner Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.DatabaseMappingImpl#isIsCompare <em>Is Compare</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.DatabaseMappingImpl#getDefaultMaskingRule <em>Default Masking Rule</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.mapping.impl.DatabaseMappingImpl#getTableMappings <em>Table Mappings</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DatabaseMappingImpl extends EObjectImpl implements DatabaseMapping {
	/**
	 * The default value of the '{@link #getSourceDatabaseName() <em>Source Database Name</em>}' attribute.
	 * @see #getSourceDatabaseName()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_DATABASE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceDatabaseName() <em>Source Database Name</em>}' attribute.
	 * @see #getSourceDatabaseName()
	 * @generated
	 * @ordered
	 */
	protected String sourceDatabaseName = SOURCE_DATABASE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTargetDatabaseName() <em>Target Database Name</em>}' attribute.
	 * @see #getTargetDatabaseName()
	 * @generated
	 * @ordered
	 */
	protected static final String TARGET_DATABASE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetDatabaseName() <em>Target Database Name</em>}' attribute.
	 * @see #getTargetDatabaseName()
	 * @generated
	 * @ordered
	 */
	protected String targetDatabaseName = TARGET_DATABASE_NAME_EDEFAULT;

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
	 * The cached value of the '{@link #getTableMappings() <em>Table Mappings</em>}' containment reference list.
	 * @see #getTableMappings()
	 * @generated
	 * @ordered
	 */
	protected EList<TableMapping> tableMappings;

	/**
	 * @generated
	 */
	protected DatabaseMappingImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return MappingPackage.Literals.DATABASE_MAPPING;
	}

	/**
	 * @generated
	 */
	public DataComparisonJob getComparison() {
		if (eContainerFeatureID() != MappingPackage.DATABASE_MAPPING__COMPARISON) return null;
		return (DataComparisonJob)eInternalContainer();
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetComparison(DataComparisonJob newComparison, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newComparison, MappingPackage.DATABASE_MAPPING__COMPARISON, msgs);
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setComparison(DataComparisonJob newComparison) {
		if (newComparison != eInternalContainer() || (eContainerFeatureID() != MappingPackage.DATABASE_MAPPING__COMPARISON && newComparison != null)) {
			if (EcoreUtil.isAncestor(this, newComparison))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newComparison != null)
				msgs = ((InternalEObject)newComparison).eInverseAdd(this, DataComparisonPackage.DATA_COMPARISON_JOB__DATABASE_MAPPINGS, DataComparisonJob.class, msgs);
			msgs = basicSetComparison(newComparison, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.DATABASE_MAPPING__COMPARISON, newComparison, newComparison));
	}

	/**
	 * @generated
	 */
	public String getSourceDatabaseName() {
		return sourceDatabaseName;
	}

	/**
	 * @generated
	 */
	public void setSourceDatabaseName(String newSourceDatabaseName) {
		String oldSourceDatabaseName = sourceDatabaseName;
		sourceDatabaseName = newSourceDatabaseName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.DATABASE_MAPPING__SOURCE_DATABASE_NAME, oldSourceDatabaseName, sourceDatabaseName));
	}

	/**
	 * @generated
	 */
	public String getTargetDatabaseName() {
		return targetDatabaseName;
	}

	/**
	 * @generated
	 */
	public void setTargetDatabaseName(String newTargetDatabaseName) {
		String oldTargetDatabaseName = targetDatabaseName;
		targetDatabaseName = newTargetDatabaseName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.DATABASE_MAPPING__TARGET_DATABASE_NAME, oldTargetDatabaseName, targetDatabaseName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.DATABASE_MAPPING__SOURCE_OWNER_NAME, oldSourceOwnerName, sourceOwnerName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.DATABASE_MAPPING__TARGET_OWNER_NAME, oldTargetOwnerName, targetOwnerName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.DATABASE_MAPPING__IS_COMPARE, oldIsCompare, isCompare));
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
			eNotify(new ENotificationImpl(this, Notification.SET, MappingPackage.DATABASE_MAPPING__DEFAULT_MASKING_RULE, oldDefaultMaskingRule, defaultMaskingRule));
	}

	/**
	 * @generated
	 */
	public EList<TableMapping> getTableMappings() {
		if (tableMappings == null) {
			tableMappings = new EObjectContainmentWithInverseEList<TableMapping>(TableMapping.class, this, MappingPackage.DATABASE_MAPPING__TABLE_MAPPINGS, MappingPackage.TABLE_MAPPING__DATABASE_MAPPING);
		}
		return tableMappings;
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MappingPackage.DATABASE_MAPPING__COMPARISON:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetComparison((DataComparisonJob)otherEnd, msgs);
			case MappingPackage.DATABASE_MAPPING__TABLE_MAPPINGS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTableMappings()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MappingPackage.DATABASE_MAPPING__COMPARISON:
				return basicSetComparison(null, msgs);
			case MappingPackage.DATABASE_MAPPING__TABLE_MAPPINGS:
				return ((InternalEList<?>)getTableMappings()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MappingPackage.DATABASE_MAPPING__COMPARISON:
				return eInternalContainer().eInverseRemove(this, DataComparisonPackage.DATA_COMPARISON_JOB__DATABASE_MAPPINGS, DataComparisonJob.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MappingPackage.DATABASE_MAPPING__COMPARISON:
				return getComparison();
			case MappingPackage.DATABASE_MAPPING__SOURCE_DATABASE_NAME:
				return getSourceDatabaseName();
			case MappingPackage.DATABASE_MAPPING__TARGET_DATABASE_NAME:
				return getTargetDatabaseName();
			case MappingPackage.DATABASE_MAPPING__SOURCE_OWNER_NAME:
				return getSourceOwnerName();
			case MappingPackage.DATABASE_MAPPING__TARGET_OWNER_NAME:
				return getTargetOwnerName();
			case MappingPackage.DATABASE_MAPPING__IS_COMPARE:
				return isIsCompare();
			case MappingPackage.DATABASE_MAPPING__DEFAULT_MASKING_RULE:
				return getDefaultMaskingRule();
			case MappingPackage.DATABASE_MAPPING__TABLE_MAPPINGS:
				return getTableMappings();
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
			case MappingPackage.DATABASE_MAPPING__COMPARISON:
				setComparison((DataComparisonJob)newValue);
				return;
			case MappingPackage.DATABASE_MAPPING__SOURCE_DATABASE_NAME:
				setSourceDatabaseName((String)newValue);
				return;
			case MappingPackage.DATABASE_MAPPING__TARGET_DATABASE_NAME:
				setTargetDatabaseName((String)newValue);
				return;
			case MappingPackage.DATABASE_MAPPING__SOURCE_OWNER_NAME:
				setSourceOwnerName((String)newValue);
				return;
			case MappingPackage.DATABASE_MAPPING__TARGET_OWNER_NAME:
				setTargetOwnerName((String)newValue);
				return;
			case MappingPackage.DATABASE_MAPPING__IS_COMPARE:
				setIsCompare((Boolean)newValue);
				return;
			case MappingPackage.DATABASE_MAPPING__DEFAULT_MASKING_RULE:
				setDefaultMaskingRule((String)newValue);
				return;
			case MappingPackage.DATABASE_MAPPING__TABLE_MAPPINGS:
				getTableMappings().clear();
				getTableMappings().addAll((Collection<? extends TableMapping>)newValue);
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
			case MappingPackage.DATABASE_MAPPING__COMPARISON:
				setComparison((DataComparisonJob)null);
				return;
			case MappingPackage.DATABASE_MAPPING__SOURCE_DATABASE_NAME:
				setSourceDatabaseName(SOURCE_DATABASE_NAME_EDEFAULT);
				return;
			case MappingPackage.DATABASE_MAPPING__TARGET_DATABASE_NAME:
				setTargetDatabaseName(TARGET_DATABASE_NAME_EDEFAULT);
				return;
			case MappingPackage.DATABASE_MAPPING__SOURCE_OWNER_NAME:
				setSourceOwnerName(SOURCE_OWNER_NAME_EDEFAULT);
				return;
			case MappingPackage.DATABASE_MAPPING__TARGET_OWNER_NAME:
				setTargetOwnerName(TARGET_OWNER_NAME_EDEFAULT);
				return;
			case MappingPackage.DATABASE_MAPPING__IS_COMPARE:
				setIsCompare(IS_COMPARE_EDEFAULT);
				return;
			case MappingPackage.DATABASE_MAPPING__DEFAULT_MASKING_RULE:
				setDefaultMaskingRule(DEFAULT_MASKING_RULE_EDEFAULT);
				return;
			case MappingPackage.DATABASE_MAPPING__TABLE_MAPPINGS:
				getTableMappings().clear();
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
			case MappingPackage.DATABASE_MAPPING__COMPARISON:
				return getComparison() != null;
			case MappingPackage.DATABASE_MAPPING__SOURCE_DATABASE_NAME:
				return SOURCE_DATABASE_NAME_EDEFAULT == null ? sourceDatabaseName != null : !SOURCE_DATABASE_NAME_EDEFAULT.equals(sourceDatabaseName);
			case MappingPackage.DATABASE_MAPPING__TARGET_DATABASE_NAME:
				return TARGET_DATABASE_NAME_EDEFAULT == null ? targetDatabaseName != null : !TARGET_DATABASE_NAME_EDEFAULT.equals(targetDatabaseName);
			case MappingPackage.DATABASE_MAPPING__SOURCE_OWNER_NAME:
				return SOURCE_OWNER_NAME_EDEFAULT == null ? sourceOwnerName != null : !SOURCE_OWNER_NAME_EDEFAULT.equals(sourceOwnerName);
			case MappingPackage.DATABASE_MAPPING__TARGET_OWNER_NAME:
				return TARGET_OWNER_NAME_EDEFAULT == null ? targetOwnerName != null : !TARGET_OWNER_NAME_EDEFAULT.equals(targetOwnerName);
			case MappingPackage.DATABASE_MAPPING__IS_COMPARE:
				return isCompare != IS_COMPARE_EDEFAULT;
			case MappingPackage.DATABASE_MAPPING__DEFAULT_MASKING_RULE:
				return DEFAULT_MASKING_RULE_EDEFAULT == null ? defaultMaskingRule != null : !DEFAULT_MASKING_RULE_EDEFAULT.equals(defaultMaskingRule);
			case MappingPackage.DATABASE_MAPPING__TABLE_MAPPINGS:
				return tableMappings != null && !tableMappings.isEmpty();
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
		result.append(" (sourceDatabaseName: "); //$NON-NLS-1$
		result.append(sourceDatabaseName);
		result.append(", targetDatabaseName: "); //$NON-NLS-1$
		result.append(targetDatabaseName);
		result.append(", sourceOwnerName: "); //$NON-NLS-1$
		result.append(sourceOwnerName);
		result.append(", targetOwnerName: "); //$NON-NLS-1$
		result.append(targetOwnerName);
		result.append(", isCompare: "); //$NON-NLS-1$
		result.append(isCompare);
		result.append(", defaultMaskingRule: "); //$NON-NLS-1$
		result.append(defaultMaskingRule);
		result.append(')');
		return result.toString();
	}
} //DatabaseMappingImpl
