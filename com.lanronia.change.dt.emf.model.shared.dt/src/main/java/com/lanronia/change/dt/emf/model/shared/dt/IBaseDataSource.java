package com.lanronia.change.dt.emf.model.shared.dt;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>IBase Data Source</b></em>': the name, description
 * and connection properties every data source offers.
 *
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getIBaseDataSource()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface IBaseDataSource extends EObject {
	/**
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * @model
	 * @generated
	 */
	String getDescription();

	/**
	 * Returns the properties of the data source, keyed by property name.
	 * @model
	 * @generated
	 */
	EMap<String, String> getProperties();

	/**
	 * @model
	 * @generated
	 */
	void setName(String name);

	/**
	 * @model
	 * @generated
	 */
	void setDescription(String desc);

	/**
	 * @model
	 * @generated
	 */
	void setProperties(EMap<String, String> props);

} // IBaseDataSource
