package com.lanronia.change.config.emf.jobs.model.archive.util;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchivePackage;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersionDetail;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the
 * result of the switch. <!-- end-user-doc -->
 * 
 */
public class ConfigArchiveSwitch<T> {
	/**
	 * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected static ConfigArchivePackage modelPackage;

	/**
	 * Creates an instance of the switch. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	public ConfigArchiveSwitch() {
		if (modelPackage == null) {
			modelPackage = ConfigArchivePackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch(
					eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case ConfigArchivePackage.CONFIGURATION_PROPERTY_ARCHIVE: {
			ConfigurationPropertyArchive configurationPropertyArchive = (ConfigurationPropertyArchive) theEObject;
			T result = caseConfigurationPropertyArchive(configurationPropertyArchive);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case ConfigArchivePackage.ARCHIVE_CONFIGURATION_PROPERTY: {
			ArchiveConfigurationProperty archiveConfigurationProperty = (ArchiveConfigurationProperty) theEObject;
			T result = caseArchiveConfigurationProperty(archiveConfigurationProperty);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case ConfigArchivePackage.CONFIGURATION_ARCHIVE_JOB: {
			ConfigurationArchiveJob configurationArchiveJob = (ConfigurationArchiveJob) theEObject;
			T result = caseConfigurationArchiveJob(configurationArchiveJob);
			if (result == null)
				result = caseChangeJob(configurationArchiveJob);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case ConfigArchivePackage.CONFIGURATION_ARCHIVE_JOB_VERSION: {
			ConfigurationArchiveJobVersion configurationArchiveJobVersion = (ConfigurationArchiveJobVersion) theEObject;
			T result = caseConfigurationArchiveJobVersion(configurationArchiveJobVersion);
			if (result == null)
				result = caseChangeJobResult(configurationArchiveJobVersion);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case ConfigArchivePackage.CHANGE_JOB_ARCHIVE_ITEM: {
			ChangeJobArchiveItem changeJobArchiveItem = (ChangeJobArchiveItem) theEObject;
			T result = caseChangeJobArchiveItem(changeJobArchiveItem);
			if (result == null)
				result = caseChangeJobItem(changeJobArchiveItem);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case ConfigArchivePackage.CONFIGURATION_ARCHIVE_JOB_VERSION_DETAIL: {
			ConfigurationArchiveJobVersionDetail configurationArchiveJobVersionDetail = (ConfigurationArchiveJobVersionDetail) theEObject;
			T result = caseConfigurationArchiveJobVersionDetail(configurationArchiveJobVersionDetail);
			if (result == null)
				result = caseChangeJobResultDetail(configurationArchiveJobVersionDetail);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		default:
			return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive
	 * <em>Configuration Property Archive</em>}'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Configuration Property Archive</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive
	 * @generated
	 */
	public T caseConfigurationPropertyArchive(ConfigurationPropertyArchive object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty
	 * <em>Archive Configuration Property</em>}'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Archive Configuration Property</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty
	 * @generated
	 */
	public T caseArchiveConfigurationProperty(ArchiveConfigurationProperty object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob
	 * <em>Configuration Archive Job</em>}'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Configuration Archive Job</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob
	 * @generated
	 */
	public T caseConfigurationArchiveJob(ConfigurationArchiveJob object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion
	 * <em>Configuration Archive Job Version</em>}'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Configuration Archive Job Version</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion
	 * @generated
	 */
	public T caseConfigurationArchiveJobVersion(ConfigurationArchiveJobVersion object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem
	 * <em>Change Job Archive Item</em>}'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Change Job Archive Item</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem
	 * @generated
	 */
	public T caseChangeJobArchiveItem(ChangeJobArchiveItem object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersionDetail
	 * <em>Configuration Archive Job Version Detail</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Configuration Archive Job Version Detail</em>'.
	 * @see com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersionDetail
	 * @generated
	 */
	public T caseConfigurationArchiveJobVersionDetail(
			ConfigurationArchiveJobVersionDetail object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.lanronia.change.common.jobs.model.ChangeJob
	 * <em>Job</em>}'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Job</em>'.
	 * @see com.lanronia.change.common.jobs.model.ChangeJob
	 * @generated
	 */
	public T caseChangeJob(ChangeJob object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.lanronia.change.common.jobs.model.ChangeJobResult
	 * <em>Result</em>}'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Result</em>'.
	 * @see com.lanronia.change.common.jobs.model.ChangeJobResult
	 * @generated
	 */
	public <S extends ChangeJobResultDetail> T caseChangeJobResult(
			ChangeJobResult<S> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.lanronia.change.common.jobs.model.ChangeJobItem
	 * <em>Item</em>}'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Item</em>'.
	 * @see com.lanronia.change.common.jobs.model.ChangeJobItem
	 * @generated
	 */
	public <S> T caseChangeJobItem(ChangeJobItem<S> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.lanronia.change.common.jobs.model.ChangeJobResultDetail
	 * <em>Result Detail</em>}'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Result Detail</em>'.
	 * @see com.lanronia.change.common.jobs.model.ChangeJobResultDetail
	 * @generated
	 */
	public T caseChangeJobResultDetail(ChangeJobResultDetail object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link org.eclipse.emf.ecore.EObject <em>EObject</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch, but this is the last case anyway. <!--
	 * end-user-doc -->
	 * 
	 * @return the result of interpreting the object as an instance of '
	 *         <em>EObject</em>'.
	 * @see org.eclipse.emf.ecore.EObject
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

}
