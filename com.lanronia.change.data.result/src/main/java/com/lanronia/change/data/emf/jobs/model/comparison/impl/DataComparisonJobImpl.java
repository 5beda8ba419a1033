package com.lanronia.change.data.emf.jobs.model.comparison.impl;

import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.model.impl.ChangeDatasourceJobImpl;
import com.lanronia.change.common.jobs.model.impl.EIntegerToBooleanMapEntryImpl;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonPackage;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.MappingPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Comparison Job</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.impl.DataComparisonJobImpl#getDatabaseMappings <em>Database Mappings</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.impl.DataComparisonJobImpl#getComparisonOptions <em>Comparison Options</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.impl.DataComparisonJobImpl#isMappingGenerated <em>Mapping Generated</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DataComparisonJobImpl extends ChangeDatasourceJobImpl implements DataComparisonJob {
	/**
	 * The cached value of the '{@link #getDatabaseMappings() <em>Database Mappings</em>}' containment reference list.
	 * @see #getDatabaseMappings()
	 * @generated
	 * @ordered
	 */
	protected EList<DatabaseMapping> databaseMappings;

	/**
	 * The cached value of the '{@link #getComparisonOptions() <em>Comparison Options</em>}' map.
	 * @see #getComparisonOptions()
	 * @generated
	 * @ordered
	 */
	protected EMap<Integer, Boolean> comparisonOptions;

	/**
	 * The default value of the '{@link #isMappingGenerated() <em>Mapping Generated</em>}' attribute.
	 * @see #isMappingGenerated()
	 * @generated
	 * @ordered
	 */
	protected static final boolean MAPPING_GENERATED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isMappingGenerated() <em>Mapping Generated</em>}' attribute.
	 * @see #isMappingGenerated()
	 * @generated
	 * @ordered
	 */
	protected boolean mappingGenerated = MAPPING_GENERATED_EDEFAULT;

	/**
	 * @generated
	 */
	protected DataComparisonJobImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DataComparisonPackage.Literals.DATA_COMPARISON_JOB;
	}

	/**
	 * @generated
	 */
	public EList<DatabaseMapping> getDatabaseMappings() {
		if (databaseMappings == null) {
			databaseMappings = new EObjectContainmentWithInverseEList<DatabaseMapping>(DatabaseMapping.class, this, DataComparisonPackage.DATA_COMPARISON_JOB__DATABASE_MAPPINGS, MappingPackage.DATABASE_MAPPING__COMPARISON);
		}
		return databaseMappings;
	}

	/**
	 * @generated
	 */
	public EMap<Integer, Boolean> getComparisonOptions() {
		if (comparisonOptions == null) {
			comparisonOptions = new EcoreEMap<Integer, Boolean>(ChangeJobPackage.Literals.EINTEGER_TO_BOOLEAN_MAP_ENTRY, EIntegerToBooleanMapEntryImpl.class, this, DataComparisonPackage.DATA_COMPARISON_JOB__COMPARISON_OPTIONS);
		}
		return comparisonOptions;
	}

	/**
	 * @generated
	 */
	public boolean isMappingGenerated() {
		return mappingGenerated;
	}

	/**
	 * @generated
	 */
	public void setMappingGenerated(boolean newMappingGenerated) {
		boolean oldMappingGenerated = mappingGenerated;
		mappingGenerated = newMappingGenerated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataComparisonPackage.DATA_COMPARISON_JOB__MAPPING_GENERATED, oldMappingGenerated, mappingGenerated));
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DataComparisonPackage.DATA_COMPARISON_JOB__DATABASE_MAPPINGS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDatabaseMappings()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DataComparisonPackage.DATA_COMPARISON_JOB__DATABASE_MAPPINGS:
				return ((InternalEList<?>)getDatabaseMappings()).basicRemove(otherEnd, msgs);
			case DataComparisonPackage.DATA_COMPARISON_JOB__COMPARISON_OPTIONS:
				return ((InternalEList<?>)getComparisonOptions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DataComparisonPackage.DATA_COMPARISON_JOB__DATABASE_MAPPINGS:
				return getDatabaseMappings();
			case DataComparisonPackage.DATA_COMPARISON_JOB__COMPARISON_OPTIONS:
				if (coreType) return getComparisonOptions();
				else return getComparisonOptions().map();
			case DataComparisonPackage.DATA_COMPARISON_JOB__MAPPING_GENERATED:
				return isMappingGenerated();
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
			case DataComparisonPackage.DATA_COMPARISON_JOB__DATABASE_MAPPINGS:
				getDatabaseMappings().clear();
				getDatabaseMappings().addAll((Collection<? extends DatabaseMapping>)newValue);
				return;
			case DataComparisonPackage.DATA_COMPARISON_JOB__COMPARISON_OPTIONS:
				((EStructuralFeature.Setting)getComparisonOptions()).set(newValue);
				return;
			case DataComparisonPackage.DATA_COMPARISON_JOB__MAPPING_GENERATED:
				setMappingGenerated((Boolean)newValue);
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
			case DataComparisonPackage.DATA_COMPARISON_JOB__DATABASE_MAPPINGS:
				getDatabaseMappings().clear();
				return;
			case DataComparisonPackage.DATA_COMPARISON_JOB__COMPARISON_OPTIONS:
				getComparisonOptions().clear();
				return;
			case DataComparisonPackage.DATA_COMPARISON_JOB__MAPPING_GENERATED:
				setMappingGenerated(MAPPING_GENERATED_EDEFAULT);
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
			case DataComparisonPackage.DATA_COMPARISON_JOB__DATABASE_MAPPINGS:
				return databaseMappings != null && !databaseMappings.isEmpty();
			case DataComparisonPackage.DATA_COMPARISON_JOB__COMPARISON_OPTIONS:
				return comparisonOptions != null && !comparisonOptions.isEmpty();
			case DataComparisonPackage.DATA_COMPARISON_JOB__MAPPING_GENERATED:
				return mappingGenerated != MAPPING_GENERATED_EDEFAULT;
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
		result.append(" (mappingGenerated: "); //$NON-NLS-1$
		result.append(mappingGenerated);
		result.append(')');
		return result.toString();
	}
	/**
	 * The identifier of the job is its job id, as text.
	 * @generated NOT
	 */
	public String getIdentifier() {
		return Integer.toString(getJobId());
	}

} //DataComparisonJobImpl
