package com.lanronia.change.dt.emf.model.shared.dt;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Restriction</b></em>': the type, bounds, default,
 * pattern and allowed values of a {@link Property}. An allowed value may include property groups.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.Restriction#getDataType <em>Data Type</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.Restriction#getMinValue <em>Min Value</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.Restriction#getMaxValue <em>Max Value</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.Restriction#getDefaultValue <em>Default Value</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.Restriction#getPatternKey <em>Pattern Key</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.Restriction#getAllowedValues <em>Allowed Values</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.Restriction#getIncludeGroups <em>Include Groups</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getRestriction()
 * @model
 * @generated
 */
public interface Restriction extends EObject {
	/**
	 * The type of the value, one of the {@link com.lanronia.change.dt.emf.model.shared.dt.helper.TypeConverter} codes.
	 * @see #setDataType(int)
	 * @model
	 * @generated
	 */
	int getDataType();

	/**
	 * @generated
	 */
	void setDataType(int value);

	/**
	 * @see #setMinValue(double)
	 * @model
	 * @generated
	 */
	double getMinValue();

	/**
	 * @generated
	 */
	void setMinValue(double value);

	/**
	 * @see #setMaxValue(double)
	 * @model
	 * @generated
	 */
	double getMaxValue();

	/**
	 * @generated
	 */
	void setMaxValue(double value);

	/**
	 * @see #setDefaultValue(String)
	 * @model
	 * @generated
	 */
	String getDefaultValue();

	/**
	 * @generated
	 */
	void setDefaultValue(String value);

	/**
	 * @see #setPatternKey(String)
	 * @model
	 * @generated
	 */
	String getPatternKey();

	/**
	 * @generated
	 */
	void setPatternKey(String value);

	/**
	 * Returns the value of the '<em><b>Allowed Values</b></em>' attribute list.
	 * @model
	 * @generated
	 */
	EList<String> getAllowedValues();

	/**
	 * Returns the value of the '<em><b>Include Groups</b></em>' map: the property groups each allowed
	 * value includes.
	 * @model mapType="com.lanronia.change.dt.emf.model.shared.dt.StringToPropertyGroupMap&lt;org.eclipse.emf.ecore.EString, com.lanronia.change.dt.emf.model.shared.dt.PropertyGroup&gt;"
	 * @generated
	 */
	EMap<String, EList<PropertyGroup>> getIncludeGroups();

	/**
	 * @model
	 * @generated
	 */
	void addAllowedValue(String value);

	/**
	 * Adds the value, in upper case, and the group it includes.
	 * @model
	 * @generated
	 */
	void addAllowedValue(String value, PropertyGroup pg);

	/**
	 * @model
	 * @generated
	 */
	boolean hasAllowedValues();

	/**
	 * @model
	 * @generated
	 */
	boolean hasMinValue();

	/**
	 * @model
	 * @generated
	 */
	boolean hasMaxValue();

	/**
	 * @model
	 * @generated
	 */
	EList<PropertyGroup> getIncludedPropertyGroup(String value);

	/**
	 * @model
	 * @generated
	 */
	boolean hasIncludedPropertyGroup(String value);

} // Restriction
