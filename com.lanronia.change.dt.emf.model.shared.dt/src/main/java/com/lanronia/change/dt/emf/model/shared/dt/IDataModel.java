package com.lanronia.change.dt.emf.model.shared.dt;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>IData Model</b></em>': a model holding data
 * sources by name.
 *
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getIDataModel()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface IDataModel extends EObject {
	/**
	 * @model
	 * @generated
	 */
	boolean containsDataSourceName(String name);

	/**
	 * Returns the data sources of the model, keyed by data source name.
	 * @model mapType="com.lanronia.change.dt.emf.model.shared.dt.StringToIDataSourceMap&lt;org.eclipse.emf.ecore.EString, com.lanronia.change.dt.emf.model.shared.dt.IDataSource&gt;"
	 * @generated
	 */
	EMap<String, IDataSource> getDataSources();

} // IDataModel
