package com.lanronia.change.dt.emf.model.shared.dt;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * A representation of the model object '<em><b>FF Data Source</b></em>': a flat file, delimited
 * or of fixed width, read as a data source. Its settings are kept in the MProperties map under the
 * keys of {@link EnumFlatfile}.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.FFDataSource#getColInfo <em>Col Info</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.FFDataSource#getMProperties <em>MProperties</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.FFDataSource#getColumnNames <em>Column Names</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.FFDataSource#getProject <em>Project</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getFFDataSource()
 * @model
 * @generated
 */
public interface FFDataSource extends AbstractDataSource {
	/**
	 * Returns the value of the '<em><b>Col Info</b></em>' containment reference list.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getFFDataSource_ColInfo()
	 * @model containment="true"
	 * @generated
	 */
	EList<ColumnInfo> getColInfo();

	/**
	 * Returns the value of the '<em><b>MProperties</b></em>' map.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getFFDataSource_MProperties()
	 * @model mapType="com.lanronia.change.dt.emf.model.shared.dt.PropertiesObject&lt;org.eclipse.emf.ecore.EString, org.eclipse.emf.ecore.EString&gt;"
	 * @generated
	 */
	EMap<String, String> getMProperties();

	/**
	 * Returns the value of the '<em><b>Column Names</b></em>' attribute list.
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getFFDataSource_ColumnNames()
	 * @model
	 * @generated
	 */
	EList<String> getColumnNames();

	/**
	 * Returns the value of the '<em><b>Project</b></em>' attribute, which is not saved.
	 * @see #setProject(String)
	 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getFFDataSource_Project()
	 * @model default="" transient="true" derived="true"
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
	String getColumnDelimiter();

	/**
	 * @model
	 * @generated
	 */
	String getEncoding();

	/**
	 * @model
	 * @generated
	 */
	String getEscapeChar();

	/**
	 * @model
	 * @generated
	 */
	String getFilePath();

	/**
	 * @model
	 * @generated
	 */
	String getFileFormat();

	/**
	 * @model
	 * @generated
	 */
	String getRowDelimiter();

	/**
	 * @model
	 * @generated
	 */
	String getTextEnclosure();

	/**
	 * @model
	 * @generated
	 */
	boolean isDelimited();

	/**
	 * @model
	 * @generated
	 */
	boolean isTruncateData();

	/**
	 * Takes the flat-file settings from the given properties.
	 * @model
	 * @generated
	 */
	void setFromProperties(EMap<String, String> props);

} // FFDataSource
