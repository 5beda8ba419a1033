package com.lanronia.change.data.emf.jobs.model.comparison.results.impl;

import com.lanronia.change.common.jobs.model.impl.ChangeJobResultImpl;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResultDetail;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataComparisonResultsPackage;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataJobType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Change Job Result</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataChangeJobResultImpl#getJobType <em>Job Type</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataChangeJobResultImpl#getTotalRows <em>Total Rows</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataChangeJobResultImpl#getErrorCount <em>Error Count</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataChangeJobResultImpl#getPassCount <em>Pass Count</em>}</li>
 *   <li>{@link com.lanronia.change.data.emf.jobs.model.comparison.results.impl.DataChangeJobResultImpl#getFailCount <em>Fail Count</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DataChangeJobResultImpl extends ChangeJobResultImpl<DataChangeJobResultDetail> implements DataChangeJobResult {
	/**
	 * The default value of the '{@link #getJobType() <em>Job Type</em>}' attribute.
	 * @see #getJobType()
	 * @generated
	 * @ordered
	 */
	protected static final DataJobType JOB_TYPE_EDEFAULT = DataJobType.COMPARISON;

	/**
	 * The cached value of the '{@link #getJobType() <em>Job Type</em>}' attribute.
	 * @see #getJobType()
	 * @generated
	 * @ordered
	 */
	protected DataJobType jobType = JOB_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTotalRows() <em>Total Rows</em>}' attribute.
	 * @see #getTotalRows()
	 * @generated
	 * @ordered
	 */
	protected static final int TOTAL_ROWS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTotalRows() <em>Total Rows</em>}' attribute.
	 * @see #getTotalRows()
	 * @generated
	 * @ordered
	 */
	protected int totalRows = TOTAL_ROWS_EDEFAULT;

	/**
	 * The default value of the '{@link #getErrorCount() <em>Error Count</em>}' attribute.
	 * @see #getErrorCount()
	 * @generated
	 * @ordered
	 */
	protected static final int ERROR_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getErrorCount() <em>Error Count</em>}' attribute.
	 * @see #getErrorCount()
	 * @generated
	 * @ordered
	 */
	protected int errorCount = ERROR_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPassCount() <em>Pass Count</em>}' attribute.
	 * @see #getPassCount()
	 * @generated
	 * @ordered
	 */
	protected static final int PASS_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPassCount() <em>Pass Count</em>}' attribute.
	 * @see #getPassCount()
	 * @generated
	 * @ordered
	 */
	protected int passCount = PASS_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getFailCount() <em>Fail Count</em>}' attribute.
	 * @see #getFailCount()
	 * @generated
	 * @ordered
	 */
	protected static final int FAIL_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getFailCount() <em>Fail Count</em>}' attribute.
	 * @see #getFailCount()
	 * @generated
	 * @ordered
	 */
	protected int failCount = FAIL_COUNT_EDEFAULT;

	/**
	 * @generated
	 */
	protected DataChangeJobResultImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DataComparisonResultsPackage.Literals.DATA_CHANGE_JOB_RESULT;
	}

	/**
	 * @generated
	 */
	public DataJobType getJobType() {
		return jobType;
	}

	/**
	 * @generated
	 */
	public void setJobType(DataJobType newJobType) {
		DataJobType oldJobType = jobType;
		jobType = newJobType == null ? JOB_TYPE_EDEFAULT : newJobType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__JOB_TYPE, oldJobType, jobType));
	}

	/**
	 * @generated
	 */
	public int getTotalRows() {
		return totalRows;
	}

	/**
	 * @generated
	 */
	public void setTotalRows(int newTotalRows) {
		int oldTotalRows = totalRows;
		totalRows = newTotalRows;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__TOTAL_ROWS, oldTotalRows, totalRows));
	}

	/**
	 * @generated
	 */
	public int getErrorCount() {
		return errorCount;
	}

	/**
	 * @generated
	 */
	public void setErrorCount(int newErrorCount) {
		int oldErrorCount = errorCount;
		errorCount = newErrorCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__ERROR_COUNT, oldErrorCount, errorCount));
	}

	/**
	 * @generated
	 */
	public int getPassCount() {
		return passCount;
	}

	/**
	 * @generated
	 */
	public void setPassCount(int newPassCount) {
		int oldPassCount = passCount;
		passCount = newPassCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__PASS_COUNT, oldPassCount, passCount));
	}

	/**
	 * @generated
	 */
	public int getFailCount() {
		return failCount;
	}

	/**
	 * @generated
	 */
	public void setFailCount(int newFailCount) {
		int oldFailCount = failCount;
		failCount = newFailCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__FAIL_COUNT, oldFailCount, failCount));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__JOB_TYPE:
				return getJobType();
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__TOTAL_ROWS:
				return getTotalRows();
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__ERROR_COUNT:
				return getErrorCount();
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__PASS_COUNT:
				return getPassCount();
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__FAIL_COUNT:
				return getFailCount();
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
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__JOB_TYPE:
				setJobType((DataJobType)newValue);
				return;
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__TOTAL_ROWS:
				setTotalRows((Integer)newValue);
				return;
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__ERROR_COUNT:
				setErrorCount((Integer)newValue);
				return;
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__PASS_COUNT:
				setPassCount((Integer)newValue);
				return;
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__FAIL_COUNT:
				setFailCount((Integer)newValue);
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
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__JOB_TYPE:
				setJobType(JOB_TYPE_EDEFAULT);
				return;
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__TOTAL_ROWS:
				setTotalRows(TOTAL_ROWS_EDEFAULT);
				return;
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__ERROR_COUNT:
				setErrorCount(ERROR_COUNT_EDEFAULT);
				return;
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__PASS_COUNT:
				setPassCount(PASS_COUNT_EDEFAULT);
				return;
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__FAIL_COUNT:
				setFailCount(FAIL_COUNT_EDEFAULT);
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
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__JOB_TYPE:
				return jobType != JOB_TYPE_EDEFAULT;
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__TOTAL_ROWS:
				return totalRows != TOTAL_ROWS_EDEFAULT;
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__ERROR_COUNT:
				return errorCount != ERROR_COUNT_EDEFAULT;
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__PASS_COUNT:
				return passCount != PASS_COUNT_EDEFAULT;
			case DataComparisonResultsPackage.DATA_CHANGE_JOB_RESULT__FAIL_COUNT:
				return failCount != FAIL_COUNT_EDEFAULT;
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
		result.append(" (jobType: "); //$NON-NLS-1$
		result.append(jobType);
		result.append(", totalRows: "); //$NON-NLS-1$
		result.append(totalRows);
		result.append(", errorCount: "); //$NON-NLS-1$
		result.append(errorCount);
		result.append(", passCount: "); //$NON-NLS-1$
		result.append(passCount);
		result.append(", failCount: "); //$NON-NLS-1$
		result.append(failCount);
		result.append(')');
		return result.toString();
	}
} //DataChangeJobResultImpl
