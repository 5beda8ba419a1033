package com.lanronia.change.common.jobs.model.options;

import com.lanronia.change.common.jobs.model.options.impl.OptionsFactoryImpl;
import com.lanronia.dbconnection.utils.options.Option;

import org.eclipse.emf.ecore.EFactory;

/**
 * 
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each
 * non-abstract class of the model. <!-- end-user-doc -->
 * 
 * @see com.lanronia.change.common.jobs.model.options.OptionsPackage
 * @generated
 */
public interface OptionsFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	OptionsFactory eINSTANCE = OptionsFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Category</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Category</em>'.
	 * @generated
	 */
	OptionCategory createOptionCategory();

	/**
	 * Returns a new object of class '<em>Set</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Set</em>'.
	 * @generated
	 */
	OptionSet createOptionSet();

	/**
	 * Returns a new object of class '<em>Model</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Model</em>'.
	 * @generated
	 */
	OptionsModel createOptionsModel();
	
	LegacyOption createLegacyOption(Option tboltOption);

	/**
	 * Returns a new object of class '<em>Legacy Option</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Legacy Option</em>'.
	 * @generated
	 */
	LegacyOption createLegacyOption();

	/**
	 * Returns a new object of class '<em>Choice</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Choice</em>'.
	 * @generated
	 */
	OptionChoice createOptionChoice();

	/**
	 * Returns a new object of class '<em>Custom Option Category</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Custom Option Category</em>'.
	 * @generated
	 */
	CustomOptionCategory createCustomOptionCategory();

	/**
	 * Returns a new object of class '<em>Automatic Purge Option</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Automatic Purge Option</em>'.
	 * @generated
	 */
	AutomaticPurgeOption createAutomaticPurgeOption();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	OptionsPackage getOptionsPackage();

	OptionChoice createOptionChoice(com.lanronia.dbconnection.utils.options.OptionChoice choice);

	EnumOptionType createOptionType(com.lanronia.dbconnection.utils.options.EnumOptionType optionType);

} //OptionsFactory
