package com.lanronia.change.dt.emf.model.shared.dt.masker;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Selection List</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList#getName <em>Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList#getDescription <em>Description</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList#getSourceType <em>Source Type</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList#getDataSourceName <em>Data Source Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList#getDatabaseName <em>Database Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList#getTableName <em>Table Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList#getColumnName <em>Column Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList#getRegexExpression <em>Regex Expression</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList#getServerIdentifier <em>Server Identifier</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList#getValidDataTypes <em>Valid Data Types</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList#getProject <em>Project</em>}</li>
 * </ul>
 *
 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getSelectionList()
 * @model
 * @generated
 */
public interface SelectionList extends EObject {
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
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getSelectionList_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Description</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #setDescription(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getSelectionList_Description()
	 * @model
	 * @generated
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList#getDescription <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 * @generated
	 */
	void setDescription(String value);

	/**
	 * Returns the value of the '<em><b>Source Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionListSourceType}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Source Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Source Type</em>' attribute.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionListSourceType
	 * @see #setSourceType(SelectionListSourceType)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getSelectionList_SourceType()
	 * @model
	 * @generated
	 */
	SelectionListSourceType getSourceType();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList#getSourceType <em>Source Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source Type</em>' attribute.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionListSourceType
	 * @see #getSourceType()
	 * @generated
	 */
	void setSourceType(SelectionListSourceType value);

	/**
	 * Returns the value of the '<em><b>Data Source Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Data Source Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Data Source Name</em>' attribute.
	 * @see #setDataSourceName(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getSelectionList_DataSourceName()
	 * @model
	 * @generated
	 */
	String getDataSourceName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList#getDataSourceName <em>Data Source Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Data Source Name</em>' attribute.
	 * @see #getDataSourceName()
	 * @generated
	 */
	void setDataSourceName(String value);

	/**
	 * Returns the value of the '<em><b>Database Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Database Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Database Name</em>' attribute.
	 * @see #setDatabaseName(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getSelectionList_DatabaseName()
	 * @model
	 * @generated
	 */
	String getDatabaseName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList#getDatabaseName <em>Database Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Database Name</em>' attribute.
	 * @see #getDatabaseName()
	 * @generated
	 */
	void setDatabaseName(String value);

	/**
	 * Returns the value of the '<em><b>Table Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Table Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Table Name</em>' attribute.
	 * @see #setTableName(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getSelectionList_TableName()
	 * @model
	 * @generated
	 */
	String getTableName();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList#getTableName <em>Table Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Table Name</em>' attribute.
	 * @see #getTableName()
	 * @generated
	 */
	void setTableName(String value);

	/**
	 * Returns the value of the '<em><b>Column Name</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Column Name</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Column Name</em>' attribute list.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getSelectionList_ColumnName()
	 * @model
	 * @generated
	 */
	EList<String> getColumnName();

	/**
	 * Returns the value of the '<em><b>Regex Expression</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Regex Expression</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Regex Expression</em>' attribute.
	 * @see #setRegexExpression(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getSelectionList_RegexExpression()
	 * @model
	 * @generated
	 */
	String getRegexExpression();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList#getRegexExpression <em>Regex Expression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Regex Expression</em>' attribute.
	 * @see #getRegexExpression()
	 * @generated
	 */
	void setRegexExpression(String value);

	/**
	 * Returns the value of the '<em><b>Server Identifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Server Identifier</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Server Identifier</em>' attribute.
	 * @see #setServerIdentifier(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getSelectionList_ServerIdentifier()
	 * @model
	 * @generated
	 */
	String getServerIdentifier();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList#getServerIdentifier <em>Server Identifier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Server Identifier</em>' attribute.
	 * @see #getServerIdentifier()
	 * @generated
	 */
	void setServerIdentifier(String value);

	/**
	 * Returns the value of the '<em><b>Valid Data Types</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Valid Data Types</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Valid Data Types</em>' attribute list.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getSelectionList_ValidDataTypes()
	 * @model
	 * @generated
	 */
	EList<String> getValidDataTypes();

	/**
	 * Returns the value of the '<em><b>Project</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Project</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Project</em>' attribute.
	 * @see #setProject(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage#getSelectionList_Project()
	 * @model
	 * @generated
	 */
	String getProject();

	/**
	 * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList#getProject <em>Project</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Project</em>' attribute.
	 * @see #getProject()
	 * @generated
	 */
	void setProject(String value);

} // SelectionList
