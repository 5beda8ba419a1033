package com.lanronia.change.dt.emf.model.shared.dt;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Table Info</b></em>': a table of a database data
 * source and its columns.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.TableInfo#getTableSchema <em>Table Schema</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.TableInfo#getTableCatalog <em>Table Catalog</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.TableInfo#getTableName <em>Table Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.TableInfo#getTableType <em>Table Type</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.TableInfo#getTableRemarks <em>Table Remarks</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.TableInfo#getMColumns <em>MColumns</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getTableInfo()
 * @model
 * @generated
 */
public interface TableInfo extends AbstractDataSource {
	/**
	 * @see #setTableSchema(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getTableInfo_TableSchema()
	 * @model
	 * @generated
	 */
	String getTableSchema();

	/**
	 * @generated
	 */
	void setTableSchema(String value);

	/**
	 * @see #setTableCatalog(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getTableInfo_TableCatalog()
	 * @model
	 * @generated
	 */
	String getTableCatalog();

	/**
	 * @generated
	 */
	void setTableCatalog(String value);

	/**
	 * @see #setTableName(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getTableInfo_TableName()
	 * @model
	 * @generated
	 */
	String getTableName();

	/**
	 * @generated
	 */
	void setTableName(String value);

	/**
	 * @see #setTableType(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getTableInfo_TableType()
	 * @model
	 * @generated
	 */
	String getTableType();

	/**
	 * @generated
	 */
	void setTableType(String value);

	/**
	 * @see #setTableRemarks(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getTableInfo_TableRemarks()
	 * @model
	 * @generated
	 */
	String getTableRemarks();

	/**
	 * @generated
	 */
	void setTableRemarks(String value);

	/**
	 * Returns the value of the '<em><b>MColumns</b></em>' containment reference list.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getTableInfo_MColumns()
	 * @model containment="true"
	 * @generated
	 */
	EList<ColumnInfo> getMColumns();

} // TableInfo
