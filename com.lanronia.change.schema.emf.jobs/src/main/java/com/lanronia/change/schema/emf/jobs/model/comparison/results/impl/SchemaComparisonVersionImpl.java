package com.lanronia.change.schema.emf.jobs.model.comparison.results.impl;

import com.lanronia.change.common.jobs.model.impl.ChangeJobResultImpl;
import com.lanronia.change.schema.emf.jobs.model.comparison.EnumSynchronizationType;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;

import java.text.DateFormat;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Schema Comparison Version</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.results.impl.SchemaComparisonVersionImpl#getJobSynchronizationType <em>Job Synchronization Type</em>}</li>
 * </ul>
 * </p>
 * 
 */
public class SchemaComparisonVersionImpl extends ChangeJobResultImpl<SchemaComparisonResultDetail> implements SchemaComparisonVersion
{
	/**
	 * The default value of the '{@link #getJobSynchronizationType() <em>Job Synchronization Type</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getJobSynchronizationType()
	 * @generated
	 * @ordered
	 */
	protected static final EnumSynchronizationType JOB_SYNCHRONIZATION_TYPE_EDEFAULT = EnumSynchronizationType.MANUAL;

	/**
	 * The cached value of the '{@link #getJobSynchronizationType() <em>Job Synchronization Type</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getJobSynchronizationType()
	 * @generated
	 * @ordered
	 */
	protected EnumSynchronizationType jobSynchronizationType = JOB_SYNCHRONIZATION_TYPE_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected SchemaComparisonVersionImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return SchemaComparisonResultsPackage.Literals.SCHEMA_COMPARISON_VERSION;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EnumSynchronizationType getJobSynchronizationType()
	{
		return jobSynchronizationType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setJobSynchronizationType(EnumSynchronizationType newJobSynchronizationType)
	{
		EnumSynchronizationType oldJobSynchronizationType = jobSynchronizationType;
		jobSynchronizationType = newJobSynchronizationType == null ? JOB_SYNCHRONIZATION_TYPE_EDEFAULT : newJobSynchronizationType;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldJobSynchronizationType, jobSynchronizationType));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 11:
				return getJobSynchronizationType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 11:
				setJobSynchronizationType((EnumSynchronizationType) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 11:
				setJobSynchronizationType(JOB_SYNCHRONIZATION_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 11:
				return jobSynchronizationType != JOB_SYNCHRONIZATION_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Add a result to this version
	 */
	public void addResult(SchemaComparisonResult result)
	{
		getChangeJobResultDetail().getResults().add(result);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (this.getRunDate() != null)
		{
			return DateFormat.getDateTimeInstance().format(this.getRunDate());
		}

		return "";
	}

} // SchemaComparisonVersionImpl
