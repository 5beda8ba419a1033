package com.lanronia.change.common.jobs.model.options;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Option Set</b></em>'. <!--
 * end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.common.jobs.model.options.OptionSet#getName <em>Name</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.options.OptionSet#getCategories <em>Categories</em>}</li>
 * </ul>
 *
 * @see com.lanronia.change.common.jobs.model.options.OptionsPackage#getOptionSet()
 * @model
 * @generated
 */
public interface OptionSet extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.lanronia.change.common.jobs.model.options.OptionsPackage#getOptionSet_Name()
	 * @model id="true"
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.common.jobs.model.options.OptionSet#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Categories</b></em>' containment reference list.
	 * The list contents are of type {@link com.lanronia.change.common.jobs.model.options.OptionCategory}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Categories</em>' containment reference list.
	 * @see com.lanronia.change.common.jobs.model.options.OptionsPackage#getOptionSet_Categories()
	 * @model containment="true"
	 * @generated
	 */
	EList<OptionCategory> getCategories();

	AbstractOption findOption(String name);
	OptionCategory findCategory(String name);
	

	EList<CustomOptionCategory> getCustomOptionCategories();

} // OptionSet
