package com.lanronia.change.dt.emf.model.shared.dt.masker.util;

import com.lanronia.change.dt.emf.model.shared.dt.masker.ColumnMaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.ConstraintObjectModel;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskedColumnInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.OtherDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedTableInfo;
import com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage
 */
public class MaskerSwitch<T> {
	/**
	 * The cached model package
	 */
	protected static MaskerPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 */
	public MaskerSwitch() {
		// The package is cached in a static field shared by all switches, so only the first
		// construction looks it up.
		if (modelPackage == null) {
			modelPackage = MaskerPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	public T doSwitch(EObject theEObject) {
		// The object must be non-null, since its EClass is read first.
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		// Only classes whose container is this package are dispatched by classifier ID. Classes
		// from other packages are walked upward through their supertypes until one belongs here.
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			// Only the first supertype is followed. Cases reachable only through a second or later
			// supertype are never tried.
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
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		// Each case tries only its own caseXXX and then defaultCase. No other model case is
		// consulted, so overriding one case does not affect objects dispatched to another.
		switch (classifierID) {
			case MaskerPackage.PUBLISHED_DATA_SOURCE: {
				// The cast relies on the classifier ID matching the object's actual class. A
				// mismatch throws ClassCastException.
				PublishedDataSource publishedDataSource = (PublishedDataSource)theEObject;
				T result = casePublishedDataSource(publishedDataSource);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MaskerPackage.PUBLISHED_TABLE_INFO: {
				PublishedTableInfo publishedTableInfo = (PublishedTableInfo)theEObject;
				T result = casePublishedTableInfo(publishedTableInfo);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MaskerPackage.MASKING_RULE: {
				MaskingRule maskingRule = (MaskingRule)theEObject;
				T result = caseMaskingRule(maskingRule);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MaskerPackage.COLUMN_MASKING_RULE: {
				ColumnMaskingRule columnMaskingRule = (ColumnMaskingRule)theEObject;
				T result = caseColumnMaskingRule(columnMaskingRule);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MaskerPackage.MASKED_COLUMN_INFO: {
				MaskedColumnInfo maskedColumnInfo = (MaskedColumnInfo)theEObject;
				T result = caseMaskedColumnInfo(maskedColumnInfo);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MaskerPackage.RULE_PARAMETER: {
				RuleParameter ruleParameter = (RuleParameter)theEObject;
				T result = caseRuleParameter(ruleParameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MaskerPackage.CONSTRAINT_OBJECT_MODEL: {
				ConstraintObjectModel constraintObjectModel = (ConstraintObjectModel)theEObject;
				T result = caseConstraintObjectModel(constraintObjectModel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MaskerPackage.OTHER_DATA_SOURCE: {
				OtherDataSource otherDataSource = (OtherDataSource)theEObject;
				T result = caseOtherDataSource(otherDataSource);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MaskerPackage.SELECTION_LIST: {
				SelectionList selectionList = (SelectionList)theEObject;
				T result = caseSelectionList(selectionList);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// An ID not listed here, such as an enum or data type ID, goes to defaultCase.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Published Data Source</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Published Data Source</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePublishedDataSource(PublishedDataSource object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Published Table Info</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Published Table Info</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePublishedTableInfo(PublishedTableInfo object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Masking Rule</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Masking Rule</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMaskingRule(MaskingRule object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Column Masking Rule</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Column Masking Rule</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseColumnMaskingRule(ColumnMaskingRule object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Column Info</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Column Info</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseMaskedColumnInfo(MaskedColumnInfo object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Rule Parameter</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Rule Parameter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseRuleParameter(RuleParameter object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Constraint Object Model</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Constraint Object Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseConstraintObjectModel(ConstraintObjectModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Other Data Source</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Other Data Source</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseOtherDataSource(OtherDataSource object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Selection List</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Selection List</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSelectionList(SelectionList object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T defaultCase(EObject object) {
		// Because this returns null, doSwitch yields null for any object whose matching case is
		// not overridden.
		return null;
	}

} //MaskerSwitch
