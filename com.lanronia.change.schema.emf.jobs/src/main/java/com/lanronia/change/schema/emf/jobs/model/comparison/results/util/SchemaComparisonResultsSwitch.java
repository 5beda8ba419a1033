package com.lanronia.change.schema.emf.jobs.model.comparison.results.util;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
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
 * @see com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsPackage
 * @generated
 */
public class SchemaComparisonResultsSwitch<T> {
	/**
	 * The cached model package
	 * @generated
	 */
	protected static SchemaComparisonResultsPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * @generated
	 */
	public SchemaComparisonResultsSwitch() {
		if (modelPackage == null) {
			modelPackage = SchemaComparisonResultsPackage.eINSTANCE;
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
			case SchemaComparisonResultsPackage.SCHEMA_COMPARISON_VERSION: {
				SchemaComparisonVersion schemaComparisonVersion = (SchemaComparisonVersion)theEObject;
				T result = caseSchemaComparisonVersion(schemaComparisonVersion);
				if (result == null) result = caseChangeJobResult(schemaComparisonVersion);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SchemaComparisonResultsPackage.SCHEMA_COMPARISON_RESULT: {
				SchemaComparisonResult schemaComparisonResult = (SchemaComparisonResult)theEObject;
				T result = caseSchemaComparisonResult(schemaComparisonResult);
				if (result == null) result = caseIErrorContainer(schemaComparisonResult);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SchemaComparisonResultsPackage.SCHEMA_COMPARISON_RESULT_DETAIL: {
				SchemaComparisonResultDetail schemaComparisonResultDetail = (SchemaComparisonResultDetail)theEObject;
				T result = caseSchemaComparisonResultDetail(schemaComparisonResultDetail);
				if (result == null) result = caseChangeJobResultDetail(schemaComparisonResultDetail);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Schema Comparison Version</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Schema Comparison Version</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSchemaComparisonVersion(SchemaComparisonVersion object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Schema Comparison Result</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Schema Comparison Result</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSchemaComparisonResult(SchemaComparisonResult object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Schema Comparison Result Detail</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Schema Comparison Result Detail</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSchemaComparisonResultDetail(SchemaComparisonResultDetail object) {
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

} //SchemaComparisonResultsSwitch
