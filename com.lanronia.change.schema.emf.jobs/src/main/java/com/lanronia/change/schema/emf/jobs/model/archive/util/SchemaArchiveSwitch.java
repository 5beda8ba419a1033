package com.lanronia.change.schema.emf.jobs.model.archive.util;

import com.lanronia.change.common.jobs.model.ChangeDatasourceJob;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem;
import com.lanronia.change.schema.emf.jobs.model.archive.DDLExtractArchiveOption;
import com.lanronia.change.schema.emf.jobs.model.archive.IncludeDependenciesArchiveOption;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage;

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
 * @see com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage
 * @generated
 */
public class SchemaArchiveSwitch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static SchemaArchivePackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SchemaArchiveSwitch() {
		if (modelPackage == null) {
			modelPackage = SchemaArchivePackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case SchemaArchivePackage.SCHEMA_ARCHIVE_JOB: {
				SchemaArchiveJob schemaArchiveJob = (SchemaArchiveJob)theEObject;
				T result = caseSchemaArchiveJob(schemaArchiveJob);
				if (result == null) result = caseChangeDatasourceJob(schemaArchiveJob);
				if (result == null) result = caseChangeJob(schemaArchiveJob);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SchemaArchivePackage.CHANGE_JOB_SCHEMA_ARCHIVE_ITEM: {
				ChangeJobSchemaArchiveItem changeJobSchemaArchiveItem = (ChangeJobSchemaArchiveItem)theEObject;
				T result = caseChangeJobSchemaArchiveItem(changeJobSchemaArchiveItem);
				if (result == null) result = caseChangeJobItem(changeJobSchemaArchiveItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SchemaArchivePackage.DDL_EXTRACT_ARCHIVE_OPTION: {
				DDLExtractArchiveOption ddlExtractArchiveOption = (DDLExtractArchiveOption)theEObject;
				T result = caseDDLExtractArchiveOption(ddlExtractArchiveOption);
				if (result == null) result = caseAbstractOption(ddlExtractArchiveOption);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SchemaArchivePackage.INCLUDE_DEPENDENCIES_ARCHIVE_OPTION: {
				IncludeDependenciesArchiveOption includeDependenciesArchiveOption = (IncludeDependenciesArchiveOption)theEObject;
				T result = caseIncludeDependenciesArchiveOption(includeDependenciesArchiveOption);
				if (result == null) result = caseAbstractOption(includeDependenciesArchiveOption);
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
	public T caseSchemaArchiveJob(SchemaArchiveJob object) {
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
	public T caseChangeJobSchemaArchiveItem(ChangeJobSchemaArchiveItem object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DDL Extract Archive Option</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>DDL Extract Archive Option</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDDLExtractArchiveOption(DDLExtractArchiveOption object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Include Dependencies Archive Option</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Include Dependencies Archive Option</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIncludeDependenciesArchiveOption(IncludeDependenciesArchiveOption object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Change Job</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Change Job</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseChangeJob(ChangeJob object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Change Datasource Job</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Change Datasource Job</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseChangeDatasourceJob(ChangeDatasourceJob object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Change Job Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Change Job Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public <S> T caseChangeJobItem(ChangeJobItem<S> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Option</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Option</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractOption(AbstractOption object) {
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

}
