package com.lanronia.change.dt.emf.model.shared.dt;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Data Source Model</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel#getDbDisplayString <em>Db Display String</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel#getDbType <em>Db Type</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel#getUrl <em>Url</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel#getPort <em>Port</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel#getUserName <em>User Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel#getPassword <em>Password</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel#getMachine <em>Machine</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel#getMTables <em>MTables</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel#getProperties <em>Properties</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel#getDriverClassName <em>Driver Class Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel#getServerIdentifier <em>Server Identifier</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel#getDatabase <em>Database</em>}</li>
 * </ul>
 *
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getDataSourceModel()
 * @model abstract="true"
 * @generated
 */
public interface DataSourceModel extends AbstractDataSource
{
  /**
   * Returns the value of the '<em><b>Db Display String</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Db Display String</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Db Display String</em>' attribute.
   * @see #setDbDisplayString(String)
   * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getDataSourceModel_DbDisplayString()
   * @model
   * @generated
   */
  String getDbDisplayString();

  /**
   * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel#getDbDisplayString <em>Db Display String</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Db Display String</em>' attribute.
   * @see #getDbDisplayString()
   * @generated
   */
  void setDbDisplayString(String value);

  /**
   * Returns the value of the '<em><b>Db Type</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Db Type</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Db Type</em>' attribute.
   * @see #setDbType(String)
   * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getDataSourceModel_DbType()
   * @model
   * @generated
   */
  String getDbType();

  /**
   * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel#getDbType <em>Db Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Db Type</em>' attribute.
   * @see #getDbType()
   * @generated
   */
  void setDbType(String value);

  /**
   * Returns the value of the '<em><b>Url</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Url</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Url</em>' attribute.
   * @see #setUrl(String)
   * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getDataSourceModel_Url()
   * @model
   * @generated
   */
  String getUrl();

  /**
   * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel#getUrl <em>Url</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Url</em>' attribute.
   * @see #getUrl()
   * @generated
   */
  void setUrl(String value);

  /**
   * Returns the value of the '<em><b>Port</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Port</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Port</em>' attribute.
   * @see #setPort(String)
   * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getDataSourceModel_Port()
   * @model
   * @generated
   */
  String getPort();

  /**
   * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel#getPort <em>Port</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Port</em>' attribute.
   * @see #getPort()
   * @generated
   */
  void setPort(String value);

  /**
   * Returns the value of the '<em><b>User Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>User Name</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>User Name</em>' attribute.
   * @see #setUserName(String)
   * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getDataSourceModel_UserName()
   * @model
   * @generated
   */
  String getUserName();

  /**
   * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel#getUserName <em>User Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>User Name</em>' attribute.
   * @see #getUserName()
   * @generated
   */
  void setUserName(String value);

  /**
   * Returns the value of the '<em><b>Password</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Password</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Password</em>' attribute.
   * @see #setPassword(String)
   * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getDataSourceModel_Password()
   * @model
   * @generated
   */
  String getPassword();

  /**
   * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel#getPassword <em>Password</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Password</em>' attribute.
   * @see #getPassword()
   * @generated
   */
  void setPassword(String value);

  /**
   * Returns the value of the '<em><b>Machine</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Machine</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Machine</em>' attribute.
   * @see #setMachine(String)
   * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getDataSourceModel_Machine()
   * @model
   * @generated
   */
  String getMachine();

  /**
   * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel#getMachine <em>Machine</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Machine</em>' attribute.
   * @see #getMachine()
   * @generated
   */
  void setMachine(String value);

  /**
   * Returns the value of the '<em><b>MTables</b></em>' containment reference list.
   * The list contents are of type {@link com.lanronia.change.dt.emf.model.shared.dt.TableInfo}.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>MTables</em>' containment reference list isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>MTables</em>' containment reference list.
   * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getDataSourceModel_MTables()
   * @model containment="true"
   * @generated
   */
  EList<TableInfo> getMTables();

  /**
   * Returns the value of the '<em><b>Properties</b></em>' map.
   * The key is of type {@link org.eclipse.emf.ecore.EString},
   * and the value is of type {@link org.eclipse.emf.ecore.EString},
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Properties</em>' map isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Properties</em>' map.
   * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getDataSourceModel_Properties()
   * @model mapType="com.lanronia.change.dt.emf.model.shared.dt.EStringToEStringMapEntry<org.eclipse.emf.ecore.EString, org.eclipse.emf.ecore.EString>"
   * @generated
   */
  EMap<String, String> getProperties();

  /**
   * Returns the value of the '<em><b>Driver Class Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Driver Class Name</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Driver Class Name</em>' attribute.
   * @see #setDriverClassName(String)
   * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getDataSourceModel_DriverClassName()
   * @model
   * @generated
   */
  String getDriverClassName();

  /**
   * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel#getDriverClassName <em>Driver Class Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Driver Class Name</em>' attribute.
   * @see #getDriverClassName()
   * @generated
   */
  void setDriverClassName(String value);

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
   * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getDataSourceModel_ServerIdentifier()
   * @model
   * @generated
   */
  String getServerIdentifier();

  /**
   * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel#getServerIdentifier <em>Server Identifier</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Server Identifier</em>' attribute.
   * @see #getServerIdentifier()
   * @generated
   */
  void setServerIdentifier(String value);

  /**
   * Returns the value of the '<em><b>Database</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Database</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Database</em>' attribute.
   * @see #setDatabase(String)
   * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getDataSourceModel_Database()
   * @model
   * @generated
   */
  String getDatabase();

  /**
   * Sets the value of the '{@link com.lanronia.change.dt.emf.model.shared.dt.DataSourceModel#getDatabase <em>Database</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Database</em>' attribute.
   * @see #getDatabase()
   * @generated
   */
  void setDatabase(String value);

	void setFromProperties(EMap<String, String> props);

} // DataSourceModel
