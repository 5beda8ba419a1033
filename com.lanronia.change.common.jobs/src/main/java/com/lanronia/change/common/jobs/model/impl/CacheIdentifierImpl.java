package com.lanronia.change.common.jobs.model.impl;

import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJobPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Cache Identifier</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.CacheIdentifierImpl#getCacheName <em>Cache Name</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.CacheIdentifierImpl#getProjectName <em>Project Name</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.CacheIdentifierImpl#getJobName <em>Job Name</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.impl.CacheIdentifierImpl#getIndexCacheName <em>Index Cache Name</em>}</li>
 * </ul>
 *
 * @generated
 */
public class CacheIdentifierImpl extends EObjectImpl implements CacheIdentifier {

	/**
	 * The default value of the '{@link #getCacheName() <em>Cache Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getCacheName()
	 * @generated
	 * @ordered
	 */
	protected static final String CACHE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCacheName() <em>Cache Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getCacheName()
	 * @generated
	 * @ordered
	 */
	protected String cacheName = CACHE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getProjectName() <em>Project Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getProjectName()
	 * @generated
	 * @ordered
	 */
	protected static final String PROJECT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProjectName() <em>Project Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getProjectName()
	 * @generated
	 * @ordered
	 */
	protected String projectName = PROJECT_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getJobName() <em>Job Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getJobName()
	 * @generated
	 * @ordered
	 */
	protected static final String JOB_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getJobName() <em>Job Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getJobName()
	 * @generated
	 * @ordered
	 */
	protected String jobName = JOB_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getIndexCacheName() <em>Index Cache Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getIndexCacheName()
	 * @generated
	 * @ordered
	 */
	protected static final String INDEX_CACHE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIndexCacheName() <em>Index Cache Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getIndexCacheName()
	 * @generated
	 * @ordered
	 */
	protected String indexCacheName = INDEX_CACHE_NAME_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * This is not meant to be an API.
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected CacheIdentifierImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * This is not meant to be an API.
	 * <!-- end-user-doc -->
	 */
	@Override
	 protected EClass eStaticClass() {
		return ChangeJobPackage.Literals.CACHE_IDENTIFIER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This is not meant to be an API.
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getCacheName() {
		return cacheName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This is not meant to be an API.
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setCacheName(String newCacheName) {
		String oldCacheName = cacheName;
		cacheName = newCacheName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CACHE_IDENTIFIER__CACHE_NAME, oldCacheName, cacheName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * This is not meant to be an API.
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getProjectName() {
		return projectName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This is not meant to be an API.
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setProjectName(String newProjectName) {
		String oldProjectName = projectName;
		projectName = newProjectName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CACHE_IDENTIFIER__PROJECT_NAME, oldProjectName, projectName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * This is not meant to be an API.
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getJobName() {
		return jobName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This is not meant to be an API.
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setJobName(String newJobName) {
		String oldJobName = jobName;
		jobName = newJobName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CACHE_IDENTIFIER__JOB_NAME, oldJobName, jobName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * This is not meant to be an API.
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getIndexCacheName() {
		return indexCacheName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This is not meant to be an API.
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setIndexCacheName(String newIndexCacheName) {
		String oldIndexCacheName = indexCacheName;
		indexCacheName = newIndexCacheName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChangeJobPackage.CACHE_IDENTIFIER__INDEX_CACHE_NAME, oldIndexCacheName, indexCacheName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * This is not meant to be an API.
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	  public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ChangeJobPackage.CACHE_IDENTIFIER__CACHE_NAME:
				return getCacheName();
			case ChangeJobPackage.CACHE_IDENTIFIER__PROJECT_NAME:
				return getProjectName();
			case ChangeJobPackage.CACHE_IDENTIFIER__JOB_NAME:
				return getJobName();
			case ChangeJobPackage.CACHE_IDENTIFIER__INDEX_CACHE_NAME:
				return getIndexCacheName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * This is not meant to be an API.
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	 public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ChangeJobPackage.CACHE_IDENTIFIER__CACHE_NAME:
				setCacheName((String)newValue);
				return;
			case ChangeJobPackage.CACHE_IDENTIFIER__PROJECT_NAME:
				setProjectName((String)newValue);
				return;
			case ChangeJobPackage.CACHE_IDENTIFIER__JOB_NAME:
				setJobName((String)newValue);
				return;
			case ChangeJobPackage.CACHE_IDENTIFIER__INDEX_CACHE_NAME:
				setIndexCacheName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * This is not meant to be an API.
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	  public void eUnset(int featureID) {
		switch (featureID) {
			case ChangeJobPackage.CACHE_IDENTIFIER__CACHE_NAME:
				setCacheName(CACHE_NAME_EDEFAULT);
				return;
			case ChangeJobPackage.CACHE_IDENTIFIER__PROJECT_NAME:
				setProjectName(PROJECT_NAME_EDEFAULT);
				return;
			case ChangeJobPackage.CACHE_IDENTIFIER__JOB_NAME:
				setJobName(JOB_NAME_EDEFAULT);
				return;
			case ChangeJobPackage.CACHE_IDENTIFIER__INDEX_CACHE_NAME:
				setIndexCacheName(INDEX_CACHE_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * This is not meant to be an API.
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	 public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ChangeJobPackage.CACHE_IDENTIFIER__CACHE_NAME:
				return CACHE_NAME_EDEFAULT == null ? cacheName != null : !CACHE_NAME_EDEFAULT.equals(cacheName);
			case ChangeJobPackage.CACHE_IDENTIFIER__PROJECT_NAME:
				return PROJECT_NAME_EDEFAULT == null ? projectName != null : !PROJECT_NAME_EDEFAULT.equals(projectName);
			case ChangeJobPackage.CACHE_IDENTIFIER__JOB_NAME:
				return JOB_NAME_EDEFAULT == null ? jobName != null : !JOB_NAME_EDEFAULT.equals(jobName);
			case ChangeJobPackage.CACHE_IDENTIFIER__INDEX_CACHE_NAME:
				return INDEX_CACHE_NAME_EDEFAULT == null ? indexCacheName != null : !INDEX_CACHE_NAME_EDEFAULT.equals(indexCacheName);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * This is not meant to be an API.
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	  public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (cacheName: ");
		result.append(cacheName);
		result.append(", projectName: ");
		result.append(projectName);
		result.append(", jobName: ");
		result.append(jobName);
		result.append(", indexCacheName: ");
		result.append(indexCacheName);
		result.append(')');
		return result.toString();
	}

} // CacheIdentifierImpl
