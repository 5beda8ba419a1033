package com.lanronia.change.dt.emf.model.shared.dt;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>IData Source</b></em>': a data source of a data
 * model, with the columns it offers.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.IDataSource#getProject <em>Project</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getIDataSource()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface IDataSource extends IBaseDataSource {
	/**
	 * Returns the value of the '<em><b>Project</b></em>' attribute: the name of the project the
	 * data source belongs to. It is transient and derived, so it is never saved.
	 * @see #setProject(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getIDataSource_Project()
	 * @model transient="true" derived="true"
	 * @generated
	 */
	String getProject();

	/**
	 * @see #getProject()
	 * @generated
	 */
	void setProject(String value);

	/**
	 * @model
	 * @generated
	 */
	String getKeyTag();

	/**
	 * @model
	 * @generated
	 */
	boolean isUsedAsTarget();

	/**
	 * @model
	 * @generated
	 */
	IDataModel getParentDataModel();

	/**
	 * @model
	 * @generated
	 */
	EList<ColumnInfo> getColumnInfos();

	/**
	 * @model
	 * @generated
	 */
	void setUsedAsTarget(boolean val);

	/**
	 * @model
	 * @generated
	 */
	void setColumnInfos(EList<ColumnInfo> columnInfo);

	/**
	 * @model
	 * @generated
	 */
	void editSettings();

	/**
	 * @model
	 * @generated
	 */
	boolean isConfigured();

	/**
	 * @model
	 * @generated
	 */
	Class<?> getDataSourceModelClass();

} // IDataSource
