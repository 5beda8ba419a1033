package com.lanronia.change.schema.emf.jobs.model.archive.results.util;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveResultsPackage;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.emf.jobs.model.errors.IErrorContainer;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveResultsPackage
 * @generated
 */
public class SchemaArchiveResultsSwitch<T> {
	/**
	 * The cached model package
	 * @generated
	 */
	protected static SchemaArchiveResultsPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * @generated
	 */
	public SchemaArchiveResultsSwitch() {
		if (modelPackage == null) {
			modelPackage = SchemaArchiveResultsPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION: {
				SchemaArchiveVersion schemaArchiveVersion = (SchemaArchiveVersion)theEObject;
				T result = caseSchemaArchiveVersion(schemaArchiveVersion);
				if (result == null) result = caseChangeJobResult(schemaArchiveVersion);
				if (result == null) result = caseIErrorContainer(schemaArchiveVersion);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION_DETAIL: {
				SchemaArchiveVersionDetail schemaArchiveVersionDetail = (SchemaArchiveVersionDetail)theEObject;
				T result = caseSchemaArchiveVersionDetail(schemaArchiveVersionDetail);
				if (result == null) result = caseChangeJobResultDetail(schemaArchiveVersionDetail);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Schema Archive Version</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Schema Archive Version</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSchemaArchiveVersion(SchemaArchiveVersion object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Schema Archive Version Detail</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Schema Archive Version Detail</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSchemaArchiveVersionDetail(SchemaArchiveVersionDetail object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Change Job Result</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Change Job Result</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public <S extends ChangeJobResultDetail> T caseChangeJobResult(ChangeJobResult<S> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IError Container</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IError Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIErrorContainer(IErrorContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Change Job Result Detail</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Change Job Result Detail</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseChangeJobResultDetail(ChangeJobResultDetail object) {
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
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} //SchemaArchiveResultsSwitch
