package com.lanronia.change.dt.emf.model.shared.dt.masker;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Rule Parameter</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#getLblToUse <em>Lbl To Use</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#getParameterType <em>Parameter Type</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#getDefaultValue <em>Default Value</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#isColumnType <em>Column Type</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#isRequired <em>Required</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#getMaxMinIndicator <em>Max Min Indicator</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#getDependsOn <em>Depends On</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#getDimension <em>Dimension</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#getMinValue <em>Min Value</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#getMaxValue <em>Max Value</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#isRangeSpecs <em>Range Specs</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#isAllowMultipleSelection <em>Allow Multiple Selection</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#isEditable <em>Editable</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#isRegularExpression <em>Regular Expression</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#isArrayType <em>Array Type</em>}</li>
 * </ul>
 *
 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getRuleParameter()
 * @model
 * @generated
 */
public interface RuleParameter extends EObject {
	/**
	 * Returns the value of the '<em><b>Lbl To Use</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Lbl To Use</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Lbl To Use</em>' attribute.
	 * @see #setLblToUse(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getRuleParameter_LblToUse()
	 * @model
	 * @generated
	 */
	String getLblToUse();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#getLblToUse <em>Lbl To Use</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Lbl To Use</em>' attribute.
	 * @see #getLblToUse()
	 * @generated
	 */
	void setLblToUse(String value);

	/**
	 * Returns the value of the '<em><b>Parameter Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Parameter Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parameter Type</em>' attribute.
	 * @see #setParameterType(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getRuleParameter_ParameterType()
	 * @model
	 * @generated
	 */
	String getParameterType();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#getParameterType <em>Parameter Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parameter Type</em>' attribute.
	 * @see #getParameterType()
	 * @generated
	 */
	void setParameterType(String value);

	/**
	 * Returns the value of the '<em><b>Default Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Default Value</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Default Value</em>' attribute.
	 * @see #setDefaultValue(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getRuleParameter_DefaultValue()
	 * @model
	 * @generated
	 */
	String getDefaultValue();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#getDefaultValue <em>Default Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Default Value</em>' attribute.
	 * @see #getDefaultValue()
	 * @generated
	 */
	void setDefaultValue(String value);

	/**
	 * Returns the value of the '<em><b>Column Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Column Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Column Type</em>' attribute.
	 * @see #setColumnType(boolean)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getRuleParameter_ColumnType()
	 * @model
	 * @generated
	 */
	boolean isColumnType();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#isColumnType <em>Column Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Column Type</em>' attribute.
	 * @see #isColumnType()
	 * @generated
	 */
	void setColumnType(boolean value);

	/**
	 * Returns the value of the '<em><b>Required</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Required</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Required</em>' attribute.
	 * @see #setRequired(boolean)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getRuleParameter_Required()
	 * @model
	 * @generated
	 */
	boolean isRequired();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#isRequired <em>Required</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Required</em>' attribute.
	 * @see #isRequired()
	 * @generated
	 */
	void setRequired(boolean value);

	/**
	 * Returns the value of the '<em><b>Max Min Indicator</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Max Min Indicator</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Max Min Indicator</em>' attribute.
	 * @see #setMaxMinIndicator(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getRuleParameter_MaxMinIndicator()
	 * @model
	 * @generated
	 */
	String getMaxMinIndicator();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#getMaxMinIndicator <em>Max Min Indicator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Max Min Indicator</em>' attribute.
	 * @see #getMaxMinIndicator()
	 * @generated
	 */
	void setMaxMinIndicator(String value);

	/**
	 * Returns the value of the '<em><b>Depends On</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Depends On</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Depends On</em>' attribute.
	 * @see #setDependsOn(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getRuleParameter_DependsOn()
	 * @model
	 * @generated
	 */
	String getDependsOn();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#getDependsOn <em>Depends On</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Depends On</em>' attribute.
	 * @see #getDependsOn()
	 * @generated
	 */
	void setDependsOn(String value);

	/**
	 * Returns the value of the '<em><b>Dimension</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Dimension</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Dimension</em>' attribute.
	 * @see #setDimension(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getRuleParameter_Dimension()
	 * @model
	 * @generated
	 */
	String getDimension();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#getDimension <em>Dimension</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Dimension</em>' attribute.
	 * @see #getDimension()
	 * @generated
	 */
	void setDimension(String value);

	/**
	 * Returns the value of the '<em><b>Min Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Min Value</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Min Value</em>' attribute.
	 * @see #setMinValue(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getRuleParameter_MinValue()
	 * @model
	 * @generated
	 */
	String getMinValue();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#getMinValue <em>Min Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Min Value</em>' attribute.
	 * @see #getMinValue()
	 * @generated
	 */
	void setMinValue(String value);

	/**
	 * Returns the value of the '<em><b>Max Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Max Value</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Max Value</em>' attribute.
	 * @see #setMaxValue(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getRuleParameter_MaxValue()
	 * @model
	 * @generated
	 */
	String getMaxValue();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#getMaxValue <em>Max Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Max Value</em>' attribute.
	 * @see #getMaxValue()
	 * @generated
	 */
	void setMaxValue(String value);

	/**
	 * Returns the value of the '<em><b>Range Specs</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Range Specs</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Range Specs</em>' attribute.
	 * @see #setRangeSpecs(boolean)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getRuleParameter_RangeSpecs()
	 * @model
	 * @generated
	 */
	boolean isRangeSpecs();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#isRangeSpecs <em>Range Specs</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Range Specs</em>' attribute.
	 * @see #isRangeSpecs()
	 * @generated
	 */
	void setRangeSpecs(boolean value);

	/**
	 * Returns the value of the '<em><b>Allow Multiple Selection</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Allow Multiple Selection</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Allow Multiple Selection</em>' attribute.
	 * @see #setAllowMultipleSelection(boolean)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getRuleParameter_AllowMultipleSelection()
	 * @model
	 * @generated
	 */
	boolean isAllowMultipleSelection();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#isAllowMultipleSelection <em>Allow Multiple Selection</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Allow Multiple Selection</em>' attribute.
	 * @see #isAllowMultipleSelection()
	 * @generated
	 */
	void setAllowMultipleSelection(boolean value);

	/**
	 * Returns the value of the '<em><b>Editable</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Editable</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Editable</em>' attribute.
	 * @see #setEditable(boolean)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getRuleParameter_Editable()
	 * @model
	 * @generated
	 */
	boolean isEditable();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#isEditable <em>Editable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Editable</em>' attribute.
	 * @see #isEditable()
	 * @generated
	 */
	void setEditable(boolean value);

	/**
	 * Returns the value of the '<em><b>Regular Expression</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Regular Expression</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Regular Expression</em>' attribute.
	 * @see #setRegularExpression(boolean)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getRuleParameter_RegularExpression()
	 * @model
	 * @generated
	 */
	boolean isRegularExpression();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#isRegularExpression <em>Regular Expression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Regular Expression</em>' attribute.
	 * @see #isRegularExpression()
	 * @generated
	 */
	void setRegularExpression(boolean value);

	/**
	 * Returns the value of the '<em><b>Array Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Array Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Array Type</em>' attribute.
	 * @see #setArrayType(boolean)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getRuleParameter_ArrayType()
	 * @model
	 * @generated
	 */
	boolean isArrayType();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter#isArrayType <em>Array Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Array Type</em>' attribute.
	 * @see #isArrayType()
	 * @generated
	 */
	void setArrayType(boolean value);

} // RuleParameter
