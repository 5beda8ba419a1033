package com.lanronia.change.masker.emf.job.model.dataset;

import com.lanronia.change.masker.emf.job.model.dataset.impl.DatasetFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract Class of the model.
 * 
 */
public interface DatasetFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * 
	 */
	DatasetFactory eINSTANCE = DatasetFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Data Set Job</em>'.
	 * 
	 */
	DataSetJob createDataSetJob();
	
	/**
	 * These four create the item classes that DatasetPackage numbers 1 to 4; each kind carries its
	 * own class id and its own referenced source type.
	 */
	ChangeJobPublishedSourceItem createChangeJobPublishedSourceItem();

	ChangeJobFFDataSourceItem createChangeJobFFDataSourceItem();

	ChangeJobColumnInfoItem createChangeJobColumnInfoItem();

	ChangeJobXMLDataSourceItem createChangeJobXMLDataSourceItem();

	/**
	 * Returns a new object of class '<em>Exported Published Source</em>'.
	 * 
	 */
	ExportedPublishedSource createExportedPublishedSource();

	/**
	 * Returns a new object of class '<em>Datasource Details</em>'.
	 * 
	 */
	DatasourceDetails createDatasourceDetails();
	
	/**
	 * A second factory method returning DataSetJob, declared alongside createDataSetJob.
	 */
	public DataSetJob createNewDataSetJob();

	/**
	 * Returns the package supported by this factory.
	 * 
	 */
	DatasetPackage getDatasetPackage();

} // DatasetFactory
