package com.lanronia.change.masker.emf.job.model.dataset.util;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobColumnInfoItem;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobFFDataSourceItem;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobPublishedSourceItem;
import com.lanronia.change.masker.emf.job.model.dataset.ChangeJobXMLDataSourceItem;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.emf.job.model.dataset.DatasetPackage;
import com.lanronia.change.masker.emf.job.model.dataset.DatasourceDetails;
import com.lanronia.change.masker.emf.job.model.dataset.ExportedPublishedSource;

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
 * @see com.lanronia.change.masker.emf.job.model.dataset.DatasetPackage
 * @generated
 */
public class DatasetSwitch<T> {
	/**
	 * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static DatasetPackage modelPackage;

	/**
	 * Creates an instance of the switch. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public DatasetSwitch() {
		if (modelPackage == null) {
			modelPackage = DatasetPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a
	 * non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a
	 * non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a
	 * non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
  @SuppressWarnings("unchecked")
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case DatasetPackage.DATA_SET_JOB: {
				DataSetJob dataSetJob = (DataSetJob)theEObject;
				T result = caseDataSetJob(dataSetJob);
				if (result == null) result = caseChangeJob(dataSetJob);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasetPackage.CHANGE_JOB_PUBLISHED_SOURCE_ITEM: {
				ChangeJobPublishedSourceItem changeJobPublishedSourceItem = (ChangeJobPublishedSourceItem)theEObject;
				T result = caseChangeJobPublishedSourceItem(changeJobPublishedSourceItem);
				if (result == null) result = caseChangeJobItem(changeJobPublishedSourceItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasetPackage.CHANGE_JOB_FF_DATA_SOURCE_ITEM: {
				ChangeJobFFDataSourceItem changeJobFFDataSourceItem = (ChangeJobFFDataSourceItem)theEObject;
				T result = caseChangeJobFFDataSourceItem(changeJobFFDataSourceItem);
				if (result == null) result = caseChangeJobItem(changeJobFFDataSourceItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasetPackage.CHANGE_JOB_COLUMN_INFO_ITEM: {
				ChangeJobColumnInfoItem changeJobColumnInfoItem = (ChangeJobColumnInfoItem)theEObject;
				T result = caseChangeJobColumnInfoItem(changeJobColumnInfoItem);
				if (result == null) result = caseChangeJobItem(changeJobColumnInfoItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasetPackage.CHANGE_JOB_XML_DATA_SOURCE_ITEM: {
				ChangeJobXMLDataSourceItem changeJobXMLDataSourceItem = (ChangeJobXMLDataSourceItem)theEObject;
				T result = caseChangeJobXMLDataSourceItem(changeJobXMLDataSourceItem);
				if (result == null) result = caseChangeJobItem(changeJobXMLDataSourceItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasetPackage.EXPORTED_PUBLISHED_SOURCE: {
				ExportedPublishedSource exportedPublishedSource = (ExportedPublishedSource)theEObject;
				T result = caseExportedPublishedSource(exportedPublishedSource);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DatasetPackage.DATASOURCE_DETAILS: {
				DatasourceDetails datasourceDetails = (DatasourceDetails)theEObject;
				T result = caseDatasourceDetails(datasourceDetails);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Job</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Job</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDataSetJob(DataSetJob object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Published Source Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Published Source Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseChangeJobPublishedSourceItem(ChangeJobPublishedSourceItem object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>FF Data Source Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>FF Data Source Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseChangeJobFFDataSourceItem(ChangeJobFFDataSourceItem object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Column Info Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Column Info Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseChangeJobColumnInfoItem(ChangeJobColumnInfoItem object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>XML Data Source Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>XML Data Source Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseChangeJobXMLDataSourceItem(ChangeJobXMLDataSourceItem object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Exported Published Source</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Exported Published Source</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseExportedPublishedSource(ExportedPublishedSource object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Datasource Details</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Datasource Details</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDatasourceDetails(DatasourceDetails object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Job</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Job</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseChangeJob(ChangeJob object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public <S> T caseChangeJobItem(ChangeJobItem<S> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} // DatasetSwitch
