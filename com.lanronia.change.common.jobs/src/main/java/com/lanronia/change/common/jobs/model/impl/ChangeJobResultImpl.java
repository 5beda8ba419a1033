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
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldRunDate, runDate));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldRunType, runType));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldRunElapsedTime, runElapsedTime));
	}

	@Override
	public ChangeJob getParentJob() {
		if (eContainerFeatureID() != 3) return null;
		return (ChangeJob)eContainer();
	}

	public NotificationChain basicSetParentJob(ChangeJob newParentJob, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newParentJob, 3, msgs);
		return msgs;
	}

	@Override
	public void setParentJob(ChangeJob newParentJob) {
		if (newParentJob != eInternalContainer() || (eContainerFeatureID() != 3 && newParentJob != null)) {
			if (EcoreUtil.isAncestor(this, newParentJob))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParentJob != null)
				msgs = ((InternalEObject)newParentJob).eInverseAdd(this, 12, ChangeJob.class, msgs);
			msgs = basicSetParentJob(newParentJob, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newParentJob, newParentJob));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldPercentMatched, percentMatched));
	}

	@SuppressWarnings("unchecked")
	@Override
	public S getChangeJobResultDetail() {
		if (changeJobResultDetail != null && changeJobResultDetail.eIsProxy()) {
			InternalEObject oldChangeJobResultDetail = (InternalEObject)changeJobResultDetail;
			changeJobResultDetail = (S)eResolveProxy(oldChangeJobResultDetail);
			if (changeJobResultDetail != oldChangeJobResultDetail) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5, oldChangeJobResultDetail, changeJobResultDetail));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldChangeJobResultDetail, changeJobResultDetail));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldResultName, resultName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldSourceName, sourceName));
	}

	@Override
	public EList<String> getTargetNames() {
		if (targetNames == null) {
			targetNames = new EDataTypeUniqueEList<String>(String.class, this, 8);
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
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldHostName, hostName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldComplianceSupported, complianceSupported));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParentJob((ChangeJob)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				return basicSetParentJob(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 3:
				return eInternalContainer().eInverseRemove(this, 12, ChangeJob.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getRunDate();
			case 1:
				return getRunType();
			case 2:
				return getRunElapsedTime();
			case 3:
				return getParentJob();
			case 4:
				return new Double(getPercentMatched());
			case 5:
				if (resolve) return getChangeJobResultDetail();
				return basicGetChangeJobResultDetail();
			case 6:
				return getResultName();
			case 7:
				return getSourceName();
			case 8:
				return getTargetNames();
			case 9:
				return getHostName();
			case 10:
				return isComplianceSupported();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setRunDate((Date)newValue);
				return;
			case 1:
				setRunType((RunType)newValue);
				return;
			case 2:
				setRunElapsedTime((Long)newValue);
				return;
			case 3:
				setParentJob((ChangeJob)newValue);
				return;
			case 4:
				setPercentMatched((Double)newValue);
				return;
			case 5:
				setChangeJobResultDetail((S)newValue);
				return;
			case 6:
				setResultName((String)newValue);
				return;
			case 7:
				setSourceName((String)newValue);
				return;
			case 8:
				getTargetNames().clear();
				getTargetNames().addAll((Collection<? extends String>)newValue);
				return;
			case 9:
				setHostName((String)newValue);
				return;
			case 10:
				setComplianceSupported((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setRunDate(RUN_DATE_EDEFAULT);
				return;
			case 1:
				setRunType(RUN_TYPE_EDEFAULT);
				return;
			case 2:
				setRunElapsedTime(RUN_ELAPSED_TIME_EDEFAULT);
				return;
			case 3:
				setParentJob((ChangeJob)null);
				return;
			case 4:
				setPercentMatched(PERCENT_MATCHED_EDEFAULT);
				return;
			case 5:
				setChangeJobResultDetail((S)null);
				return;
			case 6:
				setResultName(RESULT_NAME_EDEFAULT);
				return;
			case 7:
				setSourceName(SOURCE_NAME_EDEFAULT);
				return;
			case 8:
				getTargetNames().clear();
				return;
			case 9:
				setHostName(HOST_NAME_EDEFAULT);
				return;
			case 10:
				setComplianceSupported(COMPLIANCE_SUPPORTED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return RUN_DATE_EDEFAULT == null ? runDate != null : !RUN_DATE_EDEFAULT.equals(runDate);
			case 1:
				return runType != RUN_TYPE_EDEFAULT;
			case 2:
				return RUN_ELAPSED_TIME_EDEFAULT == null ? runElapsedTime != null : !RUN_ELAPSED_TIME_EDEFAULT.equals(runElapsedTime);
			case 3:
				return getParentJob() != null;
			case 4:
				return percentMatched != PERCENT_MATCHED_EDEFAULT;
			case 5:
				return changeJobResultDetail != null;
			case 6:
				return RESULT_NAME_EDEFAULT == null ? resultName != null : !RESULT_NAME_EDEFAULT.equals(resultName);
			case 7:
				return SOURCE_NAME_EDEFAULT == null ? sourceName != null : !SOURCE_NAME_EDEFAULT.equals(sourceName);
			case 8:
				return targetNames != null && !targetNames.isEmpty();
			case 9:
				return HOST_NAME_EDEFAULT == null ? hostName != null : !HOST_NAME_EDEFAULT.equals(hostName);
			case 10:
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
