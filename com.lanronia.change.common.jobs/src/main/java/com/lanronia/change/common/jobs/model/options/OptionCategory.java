package com.lanronia.change.common.jobs.model.options;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Option Category</b></em>'. <!--
 * end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.common.jobs.model.options.OptionCategory#getName <em>Name</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.options.OptionCategory#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.options.OptionCategory#getOptions <em>Options</em>}</li>
 * </ul>
 *
 * @see com.lanronia.change.common.jobs.model.options.OptionsPackage#getOptionCategory()
 * @model
 * @generated
 */
public interface OptionCategory extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.lanronia.change.common.jobs.model.options.OptionsPackage#getOptionCategory_Name()
	 * @model id="true"
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.common.jobs.model.options.OptionCategory#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Display Name</em>' attribute.
	 * @see #setDisplayName(String)
	 * @see com.lanronia.change.common.jobs.model.options.OptionsPackage#getOptionCategory_DisplayName()
	 * @model
	 * @generated
	 */
	String getDisplayName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.common.jobs.model.options.OptionCategory#getDisplayName <em>Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Display Name</em>' attribute.
	 * @see #getDisplayName()
	 * @generated
	 */
	void setDisplayName(String value);

	/**
	 * Returns the value of the '<em><b>Options</b></em>' containment reference list.
	 * The list contents are of type {@link com.lanronia.change.common.jobs.model.options.AbstractOption}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Options</em>' containment reference list.
	 * @see com.lanronia.change.common.jobs.model.options.OptionsPackage#getOptionCategory_Options()
	 * @model containment="true"
	 * @generated
	 */
	EList<AbstractOption> getOptions();

	AbstractOption find(String name);
} // OptionCategory
