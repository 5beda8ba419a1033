package com.lanronia.change.masker.emf.job.model.dataset;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.DatabaseMapping;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * A representation of the model object '<em><b>Data Set Job</b></em>'.
 * 
 */

public interface DataSetJob extends ChangeJob{
	/**
	 * Returns the value of the '<em><b>Database Mappings</b></em>' containment reference list.
	 * The list contents are of type {@link com.lanronia.change.masker.emf.job.model.dataset.mapping.DatabaseMapping}.
	 * 
	 * @return the value of the '<em>Database Mappings</em>' containment reference list.
	 */
	EList<DatabaseMapping> getDatabaseMappings();

	/**
	 * Returns the value of the '<em><b>Dataset Options</b></em>' map.
	 * The key is of type {@link java.lang.Integer},
	 * and the value is of type {@link java.lang.Boolean},
	 * 
	 * @return the value of the '<em>Dataset Options</em>' map.
	 */
	EMap<Integer, Boolean> getDatasetOptions();
	
	/**
	 * Returns the value of the '<em><b>Source Published Datasource</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Source Published Datasource</em>' attribute.
	 * @see #setSourcePublishedDatasource(String)
	 */
	String getSourcePublishedDatasource();
	
	/**
	 * Sets the value of the '{@link com.lanronia.change.masker.emf.job.model.dataset.DataSetJob#getSourcePublishedDatasource <em>Source Published Datasource</em>}' attribute.
	 * 
	 * @param value the new value of the '<em>Source Published Datasource</em>' attribute.
	 * @see #getSourcePublishedDatasource()
	 */
	void setSourcePublishedDatasource(String value);
	
	/**
	 * Returns a PublishedDataSource object, whereas getSourcePublishedDatasource holds only a
	 * String. DatasetPackage defines no feature id or literal for this getter, so reflective EMF
	 * access such as eGet and eSet does not reach it, and there is no matching setter.
	 */
	public PublishedDataSource getPublishedDatasource();

} // DataSetJob
