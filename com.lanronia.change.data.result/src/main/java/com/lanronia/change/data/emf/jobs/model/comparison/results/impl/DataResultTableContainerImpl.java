package com.lanronia.change.data.emf.jobs.model.comparison.results.impl;

import com.lanronia.change.common.jobs.model.ChangeError;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataComparisonResultsPackage;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer;

import java.util.Collection;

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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Result Table Container</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataResultTableContainerImpl#getSourceName <em>Source Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataResultTableContainerImpl#getTargetName <em>Target Name</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataResultTableContainerImpl#getCompareIndex <em>Compare Index</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataResultTableContainerImpl#getRowsProcessed <em>Rows Processed</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataResultTableContainerImpl#getErrors <em>Errors</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataResultTableContainerImpl#getTables <em>Tables</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DataResultTableContainerImpl extends EObjectImpl implements DataResultTableContainer {
	/**
	 * The default value of the '{@link #getSourceName() <em>Source Name</em>}' attribute.
	 * @see #getSourceName()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceName() <em>Source Name</em>}' attribute.
	 * @see #getSourceName()
	 * @generated
	 * @ordered
	 */
	protected String sourceName = SOURCE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTargetName() <em>Target Name</em>}' attribute.
	 * @see #getTargetName()
	 * @generated
	 * @ordered
	 */
	protected static final String TARGET_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetName() <em>Target Name</em>}' attribute.
	 * @see #getTargetName()
	 * @generated
	 * @ordered
	 */
	protected String targetName = TARGET_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getCompareIndex() <em>Compare Index</em>}' attribute.
	 * @see #getCompareIndex()
	 * @generated
	 * @ordered
	 */
	protected static final Integer COMPARE_INDEX_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCompareIndex() <em>Compare Index</em>}' attribute.
	 * @see #getCompareIndex()
	 * @generated
	 * @ordered
	 */
	protected Integer compareIndex = COMPARE_INDEX_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowsProcessed() <em>Rows Processed</em>}' attribute.
	 * @see #getRowsProcessed()
	 * @generated
	 * @ordered
	 */
	protected static final int ROWS_PROCESSED_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getRowsProcessed() <em>Rows Processed</em>}' attribute.
	 * @see #getRowsProcessed()
	 * @generated
	 * @ordered
	 */
	protected int rowsProcessed = ROWS_PROCESSED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getErrors() <em>Errors</em>}' containment reference list.
	 * @see #getErrors()
	 * @generated
	 * @ordered
	 */
	protected EList<ChangeError> errors;

	/**
	 * The cached value of the '{@link #getTables() <em>Tables</em>}' containment reference list.
	 * @see #getTables()
	 * @generated
	 * @ordered
	 */
	protected EList<DataResultTable> tables;

	/**
	 * @generated
	 */
	protected DataResultTableContainerImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DataComparisonResultsPackage.Literals.DATA_RESULT_TABLE_CONTAINER;
	}

	/**
	 * @generated
	 */
	public String getSourceName() {
		return sourceName;
	}

	/**
	 * @generated
	 */
	public void setSourceName(String newSourceName) {
		String oldSourceName = sourceName;
		sourceName = newSourceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__SOURCE_NAME, oldSourceName, sourceName));
	}

	/**
	 * @generated
	 */
	public String getTargetName() {
		return targetName;
	}

	/**
	 * @generated
	 */
	public void setTargetName(String newTargetName) {
		String oldTargetName = targetName;
		targetName = newTargetName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__TARGET_NAME, oldTargetName, targetName));
	}

	/**
	 * @generated
	 */
	public Integer getCompareIndex() {
		return compareIndex;
	}

	/**
	 * @generated
	 */
	public void setCompareIndex(Integer newCompareIndex) {
		Integer oldCompareIndex = compareIndex;
		compareIndex = newCompareIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__COMPARE_INDEX, oldCompareIndex, compareIndex));
	}

	/**
	 * @generated
	 */
	public int getRowsProcessed() {
		return rowsProcessed;
	}

	/**
	 * @generated
	 */
	public void setRowsProcessed(int newRowsProcessed) {
		int oldRowsProcessed = rowsProcessed;
		rowsProcessed = newRowsProcessed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__ROWS_PROCESSED, oldRowsProcessed, rowsProcessed));
	}

	/**
	 * @generated
	 */
	public EList<ChangeError> getErrors() {
		if (errors == null) {
			errors = new EObjectContainmentEList<ChangeError>(ChangeError.class, this, DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__ERRORS);
		}
		return errors;
	}

	/**
	 * @generated
	 */
	public EList<DataResultTable> getTables() {
		if (tables == null) {
			tables = new EObjectContainmentEList<DataResultTable>(DataResultTable.class, this, DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__TABLES);
		}
		return tables;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__ERRORS:
				return ((InternalEList<?>)getErrors()).basicRemove(otherEnd, msgs);
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__TABLES:
				return ((InternalEList<?>)getTables()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__SOURCE_NAME:
				return getSourceName();
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__TARGET_NAME:
				return getTargetName();
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__COMPARE_INDEX:
				return getCompareIndex();
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__ROWS_PROCESSED:
				return getRowsProcessed();
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__ERRORS:
				return getErrors();
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__TABLES:
				return getTables();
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
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__SOURCE_NAME:
				setSourceName((String)newValue);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__TARGET_NAME:
				setTargetName((String)newValue);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__COMPARE_INDEX:
				setCompareIndex((Integer)newValue);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__ROWS_PROCESSED:
				setRowsProcessed((Integer)newValue);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__ERRORS:
				getErrors().clear();
				getErrors().addAll((Collection<? extends ChangeError>)newValue);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__TABLES:
				getTables().clear();
				getTables().addAll((Collection<? extends DataResultTable>)newValue);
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
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__SOURCE_NAME:
				setSourceName(SOURCE_NAME_EDEFAULT);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__TARGET_NAME:
				setTargetName(TARGET_NAME_EDEFAULT);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__COMPARE_INDEX:
				setCompareIndex(COMPARE_INDEX_EDEFAULT);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__ROWS_PROCESSED:
				setRowsProcessed(ROWS_PROCESSED_EDEFAULT);
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__ERRORS:
				getErrors().clear();
				return;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__TABLES:
				getTables().clear();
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
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__SOURCE_NAME:
				return SOURCE_NAME_EDEFAULT == null ? sourceName != null : !SOURCE_NAME_EDEFAULT.equals(sourceName);
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__TARGET_NAME:
				return TARGET_NAME_EDEFAULT == null ? targetName != null : !TARGET_NAME_EDEFAULT.equals(targetName);
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__COMPARE_INDEX:
				return COMPARE_INDEX_EDEFAULT == null ? compareIndex != null : !COMPARE_INDEX_EDEFAULT.equals(compareIndex);
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__ROWS_PROCESSED:
				return rowsProcessed != ROWS_PROCESSED_EDEFAULT;
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__ERRORS:
				return errors != null && !errors.isEmpty();
			case DataComparisonResultsPackage.DATA_RESULT_TABLE_CONTAINER__TABLES:
				return tables != null && !tables.isEmpty();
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
		result.append(" (sourceName: "); //$NON-NLS-1$
		result.append(sourceName);
		result.append(", targetName: "); //$NON-NLS-1$
		result.append(targetName);
		result.append(", compareIndex: "); //$NON-NLS-1$
		result.append(compareIndex);
		result.append(", rowsProcessed: "); //$NON-NLS-1$
		result.append(rowsProcessed);
		result.append(')');
		return result.toString();
	}
} //DataResultTableContainerImpl
