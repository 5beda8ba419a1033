package com.lanronia.change.common.jobs.model.options;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.options.IOptionListener;
import com.lanronia.dbobject.generic.EnumObjectType;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Abstract Option</b></em>'.
 * <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.common.jobs.model.options.AbstractOption#getName <em>Name</em>}</li>
 *   <li>{@link com.lanronia.change.common.jobs.model.options.AbstractOption#getValue <em>Value</em>}</li>
 * </ul>
 *
 * @see com.lanronia.change.common.jobs.model.options.OptionsPackage#getAbstractOption()
 * @model abstract="true"
 * @generated
 */
public interface AbstractOption extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.lanronia.change.common.jobs.model.options.OptionsPackage#getAbstractOption_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.common.jobs.model.options.AbstractOption#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(Object)
	 * @see com.lanronia.change.common.jobs.model.options.OptionsPackage#getAbstractOption_Value()
	 * @model unsettable="true"
	 * @generated
	 */
	Object getValue();

	/**
	 * Sets the value of the '{@link com.lanronia.change.common.jobs.model.options.AbstractOption#getValue <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #isSetValue()
	 * @see #unsetValue()
	 * @see #getValue()
	 * @generated
	 */
	void setValue(Object value);

	/**
	 * Unsets the value of the '{@link com.lanronia.change.common.jobs.model.options.AbstractOption#getValue <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetValue()
	 * @see #getValue()
	 * @see #setValue(Object)
	 * @generated
	 */
	void unsetValue();

	/**
	 * Returns whether the value of the '{@link com.lanronia.change.common.jobs.model.options.AbstractOption#getValue <em>Value</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Value</em>' attribute is set.
	 * @see #unsetValue()
	 * @see #getValue()
	 * @see #setValue(Object)
	 * @generated
	 */
	boolean isSetValue();

	String getDescription();
	String getDisplayName();
	
	EnumOptionType getType();
	void addListener(IOptionListener listener);
	boolean isApplicable(ServerIdentifier dbServerId, EnumObjectType jobItemType);
	EList<OptionChoice> getPossibleChoices();
	boolean isValid();

	void dispose();
	void removeListener(IOptionListener listener);
	void copyDataFrom(AbstractOption option);

	OptionChoice find(String name);
} // AbstractOption
