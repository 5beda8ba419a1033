package com.lanronia.change.dt.emf.model.shared.dt;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Property Group</b></em>': a named group of
 * properties of a component capability definition, which may include other groups.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.PropertyGroup#getName <em>Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.PropertyGroup#getCustomValidator <em>Custom Validator</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.PropertyGroup#getPropList <em>Prop List</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.PropertyGroup#getPgList <em>Pg List</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getPropertyGroup()
 * @model
 * @generated
 */
public interface PropertyGroup extends EObject {
	/**
	 * @see #setName(String)
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * @generated
	 */
	void setName(String value);

	/**
	 * @see #setCustomValidator(String)
	 * @model
	 * @generated
	 */
	String getCustomValidator();

	/**
	 * @generated
	 */
	void setCustomValidator(String value);

	/**
	 * Returns the value of the '<em><b>Prop List</b></em>' reference list.
	 * @model
	 * @generated
	 */
	EList<Property> getPropList();

	/**
	 * Returns the value of the '<em><b>Pg List</b></em>' reference list: the included groups.
	 * @model
	 * @generated
	 */
	EList<PropertyGroup> getPgList();

	/**
	 * @model
	 * @generated
	 */
	void addProperty(Property prop);

	/**
	 * @model
	 * @generated
	 */
	void includePropertyGroup(PropertyGroup pg);

	/**
	 * Finds a property by name, ignoring case, in this group, in the groups its properties' options
	 * include and in the included groups.
	 * @model
	 * @generated
	 */
	Property getProperty(String propName);

	/**
	 * @model
	 * @generated
	 */
	EList<PropertyGroup> getIncludedPropertyGroups();

	/**
	 * As {@link #getProperty(String)}, skipping the groups named in checkRecursive.
	 * @model checkRecursiveMany="true"
	 * @generated
	 */
	Property getProperty(String key, EList<String> checkRecursive);

} // PropertyGroup
