package com.lanronia.change.common.jobs.model.impl;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobPackage;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.model.RunType;

import java.util.Collection;
import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Change Job Result</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobResultImpl#getRunDate <em>Run Date</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobResultImpl#getRunType <em>Run Type</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobResultImpl#getRunElapsedTime <em>Run Elapsed Time</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobResultImpl#getParentJob <em>Parent Job</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobResultImpl#getPercentMatched <em>Percent Matched</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobResultImpl#getChangeJobResultDetail <em>Change Job Result Detail</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobResultImpl#getResultName <em>Result Name</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobResultImpl#getSourceName <em>Source Name</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobResultImpl#getTargetNames <em>Target Names</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobResultImpl#getHostName <em>Host Name</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.ChangeJobResultImpl#isComplianceSupported <em>Compliance Supported</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ChangeJobResultImpl<S extends ChangeJobResultDetail> extends EObjectImpl implements ChangeJobResult<S> {
	/**
	 * The default value of the '{@link #getRunDate() <em>Run Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRunDate()
	 * @generated
	 * @ordered
	 */
	protected static final Date RUN_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRunDate() <em>Run Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRunDate()
	 * @generated
	 * @ordered
	 */
	protected Date runDate = RUN_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getRunType() <em>Run Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRunType()
	 * @generated
	 * @ordered
	 */
	protected static final RunType RUN_TYPE_EDEFAULT = RunType.WORKBENCH;

	/**
	 * The cached value of the '{@link #getRunType() <em>Run Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRunType()
	 * @generated
	 * @ordered
	 */
	protected RunType runType = RUN_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getRunElapsedTime() <em>Run Elapsed Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRunElapsedTime()
	 * @generated
	 * @ordered
	 */
	protected static final Long RUN_ELAPSED_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRunElapsedTime() <em>Run Elapsed Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRunElapsedTime()
	 * @generated
	 * @ordered
	 */
	protected Long runElapsedTime = RUN_ELAPSED_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getPercentMatched() <em>Percent Matched</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPercentMatched()
	 * @generated
	 * @ordered
	 */
	protected static final double PERCENT_MATCHED_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getPercentMatched() <em>Percent Matched</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPercentMatched()
	 * @generated
	 * @ordered
	 */
	protected double percentMatched = PERCENT_MATCHED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getChangeJobResultDetail() <em>Change Job Result Detail</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChangeJobResultDetail()
	 * @generated
	 * @ordered
	 */
	protected S changeJobResultDetail;

	/**
	 * The default value of the '{@link #getResultName() <em>Result Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResultName()
	 * @generated
	 * @ordered
	 */
	protected static final String RESULT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getResultName() <em>Result Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResultName()
	 * @generated
	 * @ordered
	 */
	protected String resultName = RESULT_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceName() <em>Source Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceName()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceName() <em>Source Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceName()
	 * @generated
	 * @ordered
	 */
	protected String sourceName = SOURCE_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTargetNames() <em>Target Names</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTargetNames()
	 * @generated
	 * @ordered
	 */
	protected EList<String> targetNames;

	/**
	 * The default value of the '{@link #getHostName() <em>Host Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHostName()
	 * @generated
	 * @ordered
	 */
	protected static final String HOST_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getHostName() <em>Host Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHostName()
	 * @generated
	 * @ordered
	 */
	protected String hostName = HOST_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isComplianceSupported() <em>Compliance Supported</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isComplianceSupported()
	 * @generated
	 * @ordered
	 */
	protected static final boolean COMPLIANCE_SUPPORTED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isComplianceSupported() <em>Compliance Supported</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isComplianceSupported()
	 * @generated
	 * @ordered
	 */
	protected boolean complianceSupported = COMPLIANCE_SUPPORTED_EDEFAULT;

	protected ChangeJobResultImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ChangeJobPackage.Literals.CHANGE_JOB_RESULT;
	}

	@Override
	public Date getRunDate() {
		return runDate;
	}

	@Override
	public void setRunDate(Date newRunDate) {
		Date oldRunDate = runDate;
		runDate = newRunDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB_RESULT__RUN_DATE, oldRunDate, runDate));
	}

	@Override
	public RunType getRunType() {
		return runType;
	}

	@Override
	public void setRunType(RunType newRunType) {
		RunType oldRunType = runType;
		runType = newRunType == null ? RUN_TYPE_EDEFAULT : newRunType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB_RESULT__RUN_TYPE, oldRunType, runType));
	}

	@Override
	public Long getRunElapsedTime() {
		return runElapsedTime;
	}

	@Override
	public void setRunElapsedTime(Long newRunElapsedTime) {
		Long oldRunElapsedTime = runElapsedTime;
		runElapsedTime = newRunElapsedTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB_RESULT__RUN_ELAPSED_TIME, oldRunElapsedTime, runElapsedTime));
	}

	@Override
	public ChangeJob getParentJob() {
		if (eContainerFeatureID() != ChangeJobPackage.CHANGE_JOB_RESULT__PARENT_JOB) return null;
		return (ChangeJob)eContainer();
	}

	public NotificationChain basicSetParentJob(ChangeJob newParentJob, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newParentJob, ChangeJobPackage.CHANGE_JOB_RESULT__PARENT_JOB, msgs);
		return msgs;
	}

	@Override
	public void setParentJob(ChangeJob newParentJob) {
		if (newParentJob != eInternalContainer() || (eContainerFeatureID() != ChangeJobPackage.CHANGE_JOB_RESULT__PARENT_JOB && newParentJob != null)) {
			if (EcoreUtil.isAncestor(this, newParentJob))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParentJob != null)
				msgs = ((InternalEObject)newParentJob).eInverseAdd(this, ChangeJobPackage.CHANGE_JOB__RESULTS, ChangeJob.class, msgs);
			msgs = basicSetParentJob(newParentJob, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB_RESULT__PARENT_JOB, newParentJob, newParentJob));
	}

	@Override
	public double getPercentMatched() {
		return percentMatched;
	}

	@Override
	public void setPercentMatched(double newPercentMatched) {
		double oldPercentMatched = percentMatched;
		percentMatched = newPercentMatched;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB_RESULT__PERCENT_MATCHED, oldPercentMatched, percentMatched));
	}

	@SuppressWarnings("unchecked")
	@Override
	public S getChangeJobResultDetail() {
		if (changeJobResultDetail != null && changeJobResultDetail.eIsProxy()) {
			InternalEObject oldChangeJobResultDetail = (InternalEObject)changeJobResultDetail;
			changeJobResultDetail = (S)eResolveProxy(oldChangeJobResultDetail);
			if (changeJobResultDetail != oldChangeJobResultDetail) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ChangeJobPackage.CHANGE_JOB_RESULT__CHANGE_JOB_RESULT_DETAIL, oldChangeJobResultDetail, changeJobResultDetail));
			}
		}
		return changeJobResultDetail;
	}

	public S basicGetChangeJobResultDetail() {
		return changeJobResultDetail;
	}

	@Override
	public void setChangeJobResultDetail(S newChangeJobResultDetail) {
		S oldChangeJobResultDetail = changeJobResultDetail;
		changeJobResultDetail = newChangeJobResultDetail;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB_RESULT__CHANGE_JOB_RESULT_DETAIL, oldChangeJobResultDetail, changeJobResultDetail));
	}

	@Override
	public String getResultName() {
    if (resultName != null) return resultName;
    else return toString();
  }

	@Override
	public void setResultName(String newResultName) {
		String oldResultName = resultName;
		resultName = newResultName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB_RESULT__RESULT_NAME, oldResultName, resultName));
	}

	@Override
	public String getSourceName() {
		return sourceName;
	}

	@Override
	public void setSourceName(String newSourceName) {
		String oldSourceName = sourceName;
		sourceName = newSourceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB_RESULT__SOURCE_NAME, oldSourceName, sourceName));
	}

	@Override
	public EList<String> getTargetNames() {
		if (targetNames == null) {
			targetNames = new EDataTypeUniqueEList<String>(String.class, this, ChangeJobPackage.CHANGE_JOB_RESULT__TARGET_NAMES);
		}
		return targetNames;
	}

	@Override
	public String getHostName() {
		return hostName;
	}

	@Override
	public void setHostName(String newHostName) {
		String oldHostName = hostName;
		hostName = newHostName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB_RESULT__HOST_NAME, oldHostName, hostName));
	}

	@Override
	public boolean isComplianceSupported() {
		return complianceSupported;
	}

	@Override
	public void setComplianceSupported(boolean newComplianceSupported) {
		boolean oldComplianceSupported = complianceSupported;
		complianceSupported = newComplianceSupported;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CHANGE_JOB_RESULT__COMPLIANCE_SUPPORTED, oldComplianceSupported, complianceSupported));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ChangeJobPackage.CHANGE_JOB_RESULT__PARENT_JOB:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParentJob((ChangeJob)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ChangeJobPackage.CHANGE_JOB_RESULT__PARENT_JOB:
				return basicSetParentJob(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case ChangeJobPackage.CHANGE_JOB_RESULT__PARENT_JOB:
				return eInternalContainer().eInverseRemove(this, ChangeJobPackage.CHANGE_JOB__RESULTS, ChangeJob.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ChangeJobPackage.CHANGE_JOB_RESULT__RUN_DATE:
				return getRunDate();
			case ChangeJobPackage.CHANGE_JOB_RESULT__RUN_TYPE:
				return getRunType();
			case ChangeJobPackage.CHANGE_JOB_RESULT__RUN_ELAPSED_TIME:
				return getRunElapsedTime();
			case ChangeJobPackage.CHANGE_JOB_RESULT__PARENT_JOB:
				return getParentJob();
			case ChangeJobPackage.CHANGE_JOB_RESULT__PERCENT_MATCHED:
				return new Double(getPercentMatched());
			case ChangeJobPackage.CHANGE_JOB_RESULT__CHANGE_JOB_RESULT_DETAIL:
				if (resolve) return getChangeJobResultDetail();
				return basicGetChangeJobResultDetail();
			case ChangeJobPackage.CHANGE_JOB_RESULT__RESULT_NAME:
				return getResultName();
			case ChangeJobPackage.CHANGE_JOB_RESULT__SOURCE_NAME:
				return getSourceName();
			case ChangeJobPackage.CHANGE_JOB_RESULT__TARGET_NAMES:
				return getTargetNames();
			case ChangeJobPackage.CHANGE_JOB_RESULT__HOST_NAME:
				return getHostName();
			case ChangeJobPackage.CHANGE_JOB_RESULT__COMPLIANCE_SUPPORTED:
				return isComplianceSupported();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ChangeJobPackage.CHANGE_JOB_RESULT__RUN_DATE:
				setRunDate((Date)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB_RESULT__RUN_TYPE:
				setRunType((RunType)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB_RESULT__RUN_ELAPSED_TIME:
				setRunElapsedTime((Long)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB_RESULT__PARENT_JOB:
				setParentJob((ChangeJob)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB_RESULT__PERCENT_MATCHED:
				setPercentMatched((Double)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB_RESULT__CHANGE_JOB_RESULT_DETAIL:
				setChangeJobResultDetail((S)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB_RESULT__RESULT_NAME:
				setResultName((String)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB_RESULT__SOURCE_NAME:
				setSourceName((String)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB_RESULT__TARGET_NAMES:
				getTargetNames().clear();
				getTargetNames().addAll((Collection<? extends String>)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB_RESULT__HOST_NAME:
				setHostName((String)newValue);
				return;
			case ChangeJobPackage.CHANGE_JOB_RESULT__COMPLIANCE_SUPPORTED:
				setComplianceSupported((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ChangeJobPackage.CHANGE_JOB_RESULT__RUN_DATE:
				setRunDate(RUN_DATE_EDEFAULT);
				return;
			case ChangeJobPackage.CHANGE_JOB_RESULT__RUN_TYPE:
				setRunType(RUN_TYPE_EDEFAULT);
				return;
			case ChangeJobPackage.CHANGE_JOB_RESULT__RUN_ELAPSED_TIME:
				setRunElapsedTime(RUN_ELAPSED_TIME_EDEFAULT);
				return;
			case ChangeJobPackage.CHANGE_JOB_RESULT__PARENT_JOB:
				setParentJob((ChangeJob)null);
				return;
			case ChangeJobPackage.CHANGE_JOB_RESULT__PERCENT_MATCHED:
				setPercentMatched(PERCENT_MATCHED_EDEFAULT);
				return;
			case ChangeJobPackage.CHANGE_JOB_RESULT__CHANGE_JOB_RESULT_DETAIL:
				setChangeJobResultDetail((S)null);
				return;
			case ChangeJobPackage.CHANGE_JOB_RESULT__RESULT_NAME:
				setResultName(RESULT_NAME_EDEFAULT);
				return;
			case ChangeJobPackage.CHANGE_JOB_RESULT__SOURCE_NAME:
				setSourceName(SOURCE_NAME_EDEFAULT);
				return;
			case ChangeJobPackage.CHANGE_JOB_RESULT__TARGET_NAMES:
				getTargetNames().clear();
				return;
			case ChangeJobPackage.CHANGE_JOB_RESULT__HOST_NAME:
				setHostName(HOST_NAME_EDEFAULT);
				return;
			case ChangeJobPackage.CHANGE_JOB_RESULT__COMPLIANCE_SUPPORTED:
				setComplianceSupported(COMPLIANCE_SUPPORTED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ChangeJobPackage.CHANGE_JOB_RESULT__RUN_DATE:
				return RUN_DATE_EDEFAULT == null ? runDate != null : !RUN_DATE_EDEFAULT.equals(runDate);
			case ChangeJobPackage.CHANGE_JOB_RESULT__RUN_TYPE:
				return runType != RUN_TYPE_EDEFAULT;
			case ChangeJobPackage.CHANGE_JOB_RESULT__RUN_ELAPSED_TIME:
				return RUN_ELAPSED_TIME_EDEFAULT == null ? runElapsedTime != null : !RUN_ELAPSED_TIME_EDEFAULT.equals(runElapsedTime);
			case ChangeJobPackage.CHANGE_JOB_RESULT__PARENT_JOB:
				return getParentJob() != null;
			case ChangeJobPackage.CHANGE_JOB_RESULT__PERCENT_MATCHED:
				return percentMatched != PERCENT_MATCHED_EDEFAULT;
			case ChangeJobPackage.CHANGE_JOB_RESULT__CHANGE_JOB_RESULT_DETAIL:
				return changeJobResultDetail != null;
			case ChangeJobPackage.CHANGE_JOB_RESULT__RESULT_NAME:
				return RESULT_NAME_EDEFAULT == null ? resultName != null : !RESULT_NAME_EDEFAULT.equals(resultName);
			case ChangeJobPackage.CHANGE_JOB_RESULT__SOURCE_NAME:
				return SOURCE_NAME_EDEFAULT == null ? sourceName != null : !SOURCE_NAME_EDEFAULT.equals(sourceName);
			case ChangeJobPackage.CHANGE_JOB_RESULT__TARGET_NAMES:
				return targetNames != null && !targetNames.isEmpty();
			case ChangeJobPackage.CHANGE_JOB_RESULT__HOST_NAME:
				return HOST_NAME_EDEFAULT == null ? hostName != null : !HOST_NAME_EDEFAULT.equals(hostName);
			case ChangeJobPackage.CHANGE_JOB_RESULT__COMPLIANCE_SUPPORTED:
				return complianceSupported != COMPLIANCE_SUPPORTED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (runDate: ");
		result.append(runDate);
		result.append(", runType: ");
		result.append(runType);
		result.append(", runElapsedTime: ");
		result.append(runElapsedTime);
		result.append(", percentMatched: ");
		result.append(percentMatched);
		result.append(", resultName: ");
		result.append(resultName);
		result.append(", sourceName: ");
		result.append(sourceName);
		result.append(", targetNames: ");
		result.append(targetNames);
		result.append(", hostName: ");
		result.append(hostName);
		result.append(", complianceSupported: ");
		result.append(complianceSupported);
		result.append(')');
		return result.toString();
	}

} // ChangeJobResultImpl
