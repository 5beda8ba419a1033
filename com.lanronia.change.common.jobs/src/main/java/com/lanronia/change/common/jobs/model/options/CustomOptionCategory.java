package com.lanronia.change.common.jobs.model.options;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Custom Option Category</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.common.jobs.model.options.CustomOptionCategory#getCustomOptions <em>Custom Options</em>}</li>
 * </ul>
 *
 * @see com.lanronia.change.common.jobs.model.options.OptionsPackage#getCustomOptionCategory()
 * @model
 * @generated
 */
public interface CustomOptionCategory extends OptionCategory {
	/**
	 * Returns the value of the '<em><b>Custom Options</b></em>' containment reference list.
	 * The list contents are of type {@link com.lanronia.change.common.jobs.model.options.AbstractOption}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Custom Options</em>' containment reference list.
	 * @see com.lanronia.change.common.jobs.model.options.OptionsPackage#getCustomOptionCategory_CustomOptions()
	 * @model containment="true"
	 * @generated
	 */
	EList<AbstractOption> getCustomOptions();
	
	AbstractOption find(Resource resource);

} // CustomOptionCategory
