package com.lanronia.change.common.jobs.model.options.util;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.AutomaticPurgeOption;
import com.lanronia.change.common.jobs.model.options.CustomOptionCategory;
import com.lanronia.change.common.jobs.model.options.LegacyOption;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionChoice;
import com.lanronia.change.common.jobs.model.options.OptionSet;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.jobs.model.options.OptionsPackage;
import com.lanronia.dbconnection.utils.options.IOptionListener;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class OptionsSwitch<T> {
	/**
	 * The cached model package
	 * 
	 * @generated
	 */
	protected static OptionsPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * 
	 * @generated
	 */
	public OptionsSwitch() {
		if (modelPackage == null) {
			modelPackage = OptionsPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result.
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 * @generated
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result.
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 * @generated
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return eSuperTypes.isEmpty() ? defaultCase(theEObject)
					: doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result.
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case OptionsPackage.ABSTRACT_OPTION: {
			AbstractOption abstractOption = (AbstractOption) theEObject;
			T result = caseAbstractOption(abstractOption);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case OptionsPackage.OPTION_CATEGORY: {
			OptionCategory optionCategory = (OptionCategory) theEObject;
			T result = caseOptionCategory(optionCategory);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case OptionsPackage.OPTION_SET: {
			OptionSet optionSet = (OptionSet) theEObject;
			T result = caseOptionSet(optionSet);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case OptionsPackage.OPTIONS_MODEL: {
			OptionsModel optionsModel = (OptionsModel) theEObject;
			T result = caseOptionsModel(optionsModel);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case OptionsPackage.LEGACY_OPTION: {
			LegacyOption legacyOption = (LegacyOption) theEObject;
			T result = caseLegacyOption(legacyOption);
			if (result == null)
				result = caseAbstractOption(legacyOption);
			if (result == null)
				result = caseIOptionListener(legacyOption);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case OptionsPackage.OPTION_CHOICE: {
			OptionChoice optionChoice = (OptionChoice) theEObject;
			T result = caseOptionChoice(optionChoice);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case OptionsPackage.CUSTOM_OPTION_CATEGORY: {
			CustomOptionCategory customOptionCategory = (CustomOptionCategory) theEObject;
			T result = caseCustomOptionCategory(customOptionCategory);
			if (result == null)
				result = caseOptionCategory(customOptionCategory);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case OptionsPackage.AUTOMATIC_PURGE_OPTION: {
			AutomaticPurgeOption automaticPurgeOption = (AutomaticPurgeOption) theEObject;
			T result = caseAutomaticPurgeOption(automaticPurgeOption);
			if (result == null)
				result = caseAbstractOption(automaticPurgeOption);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		default:
			return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Abstract Option</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *         '<em>Abstract Option</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractOption(AbstractOption object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Category</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *         '<em>Category</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOptionCategory(OptionCategory object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Set</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *         '<em>Set</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOptionSet(OptionSet object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Model</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *         '<em>Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOptionsModel(OptionsModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Legacy Option</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *         '<em>Legacy Option</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLegacyOption(LegacyOption object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Choice</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *         '<em>Choice</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOptionChoice(OptionChoice object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>IOption Listener</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *         '<em>IOption Listener</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIOptionListener(IOptionListener object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Custom Option Category</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *         '<em>Custom Option Category</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCustomOptionCategory(CustomOptionCategory object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>Automatic Purge Option</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *         '<em>Automatic Purge Option</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAutomaticPurgeOption(AutomaticPurgeOption object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>EObject</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch, but this is
	 * the last case anyway. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of
	 *         '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

}
