package com.lanronia.change.common.jobs.model.options;

import com.lanronia.dbconnection.utils.options.IOptionListener;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Model</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.common.jobs.model.options.OptionsModel#getOptions <em>Options</em>}</li>
 * </ul>
 *
 * @see com.lanronia.change.common.jobs.model.options.OptionsPackage#getOptionsModel()
 * @model
 * @generated
 */
public interface OptionsModel extends EObject {
	/**
	 * Returns the value of the '<em><b>Options</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Options</em>' containment reference.
	 * @see #setOptions(OptionSet)
	 * @see com.lanronia.change.common.jobs.model.options.OptionsPackage#getOptionsModel_Options()
	 * @model containment="true"
	 * @generated
	 */
	OptionSet getOptions();

	/**
	 * Sets the value of the '{@link com.lanronia.change.common.jobs.model.options.OptionsModel#getOptions <em>Options</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Options</em>' containment reference.
	 * @see #getOptions()
	 * @generated
	 */
	void setOptions(OptionSet value);
	
	AbstractOption findOption(String name);
	OptionCategory findCategory(String name);
	void addListener(IOptionListener listener);
	void dispose();
	void removeListener(IOptionListener listener);

} // OptionsModel
