package com.lanronia.change.dt.emf.model.shared.dt;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Column Info</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#getName <em>Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#getNativeType <em>Native Type</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#getOrdinalPosition <em>Ordinal Position</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#getPrecision <em>Precision</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#getScale <em>Scale</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#getSize <em>Size</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#isRowIdColumn <em>Row Id Column</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#isPrimaryKey <em>Primary Key</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#getDataType <em>Data Type</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#getAlias <em>Alias</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#getExpression <em>Expression</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#isUserDefined <em>User Defined</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#isNullable <em>Nullable</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#isCaseSensitive <em>Case Sensitive</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#getColumnDateFormat <em>Column Date Format</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#getColMsgType <em>Col Msg Type</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#isForeignKey <em>Foreign Key</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#isComputed <em>Computed</em>}</li>
 * </ul>
 *
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getColumnInfo()
 * @model abstract="true"
 * @generated
 */
public interface ColumnInfo extends EObject, Cloneable, Comparable<Object> {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getColumnInfo_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Native Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Native Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Native Type</em>' attribute.
	 * @see #setNativeType(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getColumnInfo_NativeType()
	 * @model
	 * @generated
	 */
	String getNativeType();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#getNativeType <em>Native Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Native Type</em>' attribute.
	 * @see #getNativeType()
	 * @generated
	 */
	void setNativeType(String value);

	/**
	 * Returns the value of the '<em><b>Ordinal Position</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Ordinal Position</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Ordinal Position</em>' attribute.
	 * @see #setOrdinalPosition(int)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getColumnInfo_OrdinalPosition()
	 * @model
	 * @generated
	 */
	int getOrdinalPosition();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#getOrdinalPosition <em>Ordinal Position</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Ordinal Position</em>' attribute.
	 * @see #getOrdinalPosition()
	 * @generated
	 */
	void setOrdinalPosition(int value);

	/**
	 * Returns the value of the '<em><b>Precision</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Precision</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Precision</em>' attribute.
	 * @see #setPrecision(int)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getColumnInfo_Precision()
	 * @model
	 * @generated
	 */
	int getPrecision();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#getPrecision <em>Precision</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Precision</em>' attribute.
	 * @see #getPrecision()
	 * @generated
	 */
	void setPrecision(int value);

	/**
	 * Returns the value of the '<em><b>Scale</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Scale</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Scale</em>' attribute.
	 * @see #setScale(int)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getColumnInfo_Scale()
	 * @model
	 * @generated
	 */
	int getScale();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#getScale <em>Scale</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Scale</em>' attribute.
	 * @see #getScale()
	 * @generated
	 */
	void setScale(int value);

	/**
	 * Returns the value of the '<em><b>Size</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Size</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Size</em>' attribute.
	 * @see #setSize(int)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getColumnInfo_Size()
	 * @model
	 * @generated
	 */
	int getSize();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#getSize <em>Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Size</em>' attribute.
	 * @see #getSize()
	 * @generated
	 */
	void setSize(int value);

	/**
	 * Returns the value of the '<em><b>Row Id Column</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Row Id Column</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Row Id Column</em>' attribute.
	 * @see #setRowIdColumn(boolean)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getColumnInfo_RowIdColumn()
	 * @model
	 * @generated
	 */
	boolean isRowIdColumn();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#isRowIdColumn <em>Row Id Column</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Row Id Column</em>' attribute.
	 * @see #isRowIdColumn()
	 * @generated
	 */
	void setRowIdColumn(boolean value);

	/**
	 * Returns the value of the '<em><b>Primary Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Primary Key</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Primary Key</em>' attribute.
	 * @see #setPrimaryKey(boolean)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getColumnInfo_PrimaryKey()
	 * @model
	 * @generated
	 */
	boolean isPrimaryKey();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#isPrimaryKey <em>Primary Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Primary Key</em>' attribute.
	 * @see #isPrimaryKey()
	 * @generated
	 */
	void setPrimaryKey(boolean value);

	/**
	 * Returns the value of the '<em><b>Data Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Data Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Data Type</em>' attribute.
	 * @see #setDataType(int)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getColumnInfo_DataType()
	 * @model
	 * @generated
	 */
	int getDataType();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#getDataType <em>Data Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Data Type</em>' attribute.
	 * @see #getDataType()
	 * @generated
	 */
	void setDataType(int value);

	/**
	 * Returns the value of the '<em><b>Alias</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Alias</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Alias</em>' attribute.
	 * @see #setAlias(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getColumnInfo_Alias()
	 * @model
	 * @generated
	 */
	String getAlias();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#getAlias <em>Alias</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Alias</em>' attribute.
	 * @see #getAlias()
	 * @generated
	 */
	void setAlias(String value);

	/**
	 * Returns the value of the '<em><b>Expression</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Expression</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Expression</em>' attribute.
	 * @see #setExpression(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getColumnInfo_Expression()
	 * @model
	 * @generated
	 */
	String getExpression();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#getExpression <em>Expression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Expression</em>' attribute.
	 * @see #getExpression()
	 * @generated
	 */
	void setExpression(String value);

	/**
	 * Returns the value of the '<em><b>User Defined</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>User Defined</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>User Defined</em>' attribute.
	 * @see #setUserDefined(boolean)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getColumnInfo_UserDefined()
	 * @model
	 * @generated
	 */
	boolean isUserDefined();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#isUserDefined <em>User Defined</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>User Defined</em>' attribute.
	 * @see #isUserDefined()
	 * @generated
	 */
	void setUserDefined(boolean value);

	/**
	 * Returns the value of the '<em><b>Nullable</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Nullable</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Nullable</em>' attribute.
	 * @see #setNullable(boolean)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getColumnInfo_Nullable()
	 * @model
	 * @generated
	 */
	boolean isNullable();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#isNullable <em>Nullable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Nullable</em>' attribute.
	 * @see #isNullable()
	 * @generated
	 */
	void setNullable(boolean value);

	/**
	 * Returns the value of the '<em><b>Case Sensitive</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Case Sensitive</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Case Sensitive</em>' attribute.
	 * @see #setCaseSensitive(boolean)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getColumnInfo_CaseSensitive()
	 * @model
	 * @generated
	 */
	boolean isCaseSensitive();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#isCaseSensitive <em>Case Sensitive</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Case Sensitive</em>' attribute.
	 * @see #isCaseSensitive()
	 * @generated
	 */
	void setCaseSensitive(boolean value);

	/**
	 * Returns the value of the '<em><b>Column Date Format</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Column Date Format</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Column Date Format</em>' attribute.
	 * @see #setColumnDateFormat(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getColumnInfo_ColumnDateFormat()
	 * @model
	 * @generated
	 */
	String getColumnDateFormat();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#getColumnDateFormat <em>Column Date Format</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Column Date Format</em>' attribute.
	 * @see #getColumnDateFormat()
	 * @generated
	 */
	void setColumnDateFormat(String value);

	/**
	 * Returns the value of the '<em><b>Col Msg Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Col Msg Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Col Msg Type</em>' attribute.
	 * @see #setColMsgType(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getColumnInfo_ColMsgType()
	 * @model
	 * @generated
	 */
	String getColMsgType();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#getColMsgType <em>Col Msg Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Col Msg Type</em>' attribute.
	 * @see #getColMsgType()
	 * @generated
	 */
	void setColMsgType(String value);

	/**
	 * Returns the value of the '<em><b>Foreign Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Foreign Key</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Foreign Key</em>' attribute.
	 * @see #setForeignKey(boolean)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getColumnInfo_ForeignKey()
	 * @model
	 * @generated
	 */
	boolean isForeignKey();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#isForeignKey <em>Foreign Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Foreign Key</em>' attribute.
	 * @see #isForeignKey()
	 * @generated
	 */
	void setForeignKey(boolean value);

	/**
	 * Returns the value of the '<em><b>Computed</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Computed</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Computed</em>' attribute.
	 * @see #setComputed(boolean)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getColumnInfo_Computed()
	 * @model
	 * @generated
	 */
	boolean isComputed();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo#isComputed <em>Computed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Computed</em>' attribute.
	 * @see #isComputed()
	 * @generated
	 */
	void setComputed(boolean value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model dataType="com.lanronia.change.dt.emf.model.shared.dt.String" required="true" changeable="false"
	 * @generated
	 */
	String getJDBCType();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model dataType="com.lanronia.change.dt.emf.model.shared.dt.String"
	 * @generated
	 */
	String getNameWithTable();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	Object clone();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	@Override
	int compareTo(Object o);

	void setDataType(String jDBCType);

	String getFullName();

	void setIsNullable(String isNullable);

	String getIsNullable();

	void setAsRowIdColumn();

} // ColumnInfo
