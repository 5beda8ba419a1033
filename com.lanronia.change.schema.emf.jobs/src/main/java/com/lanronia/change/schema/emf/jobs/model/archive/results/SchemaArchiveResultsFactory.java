package com.lanronia.change.schema.emf.jobs.model.archive.results;

import com.lanronia.change.schema.emf.jobs.model.archive.results.impl.SchemaArchiveResultsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model. It provides a create
 * method for each non-abstract class of the model.
 * 
 */
public interface SchemaArchiveResultsFactory extends EFactory {

	/**
	 * The singleton instance of the factory.
	 */
	SchemaArchiveResultsFactory eINSTANCE = SchemaArchiveResultsFactoryImpl.init();

	/**
	 * Returns a new object of class 'Job Result'.
	 * 
	 * @return a new object of class 'Job Result'.
	 */
	SchemaArchiveVersion createSchemaArchiveVersion();

	/**
	 * Returns a new object of class 'Job Result Detail'.
	 * 
	 * @return a new object of class 'Job Result Detail'.
	 */
	SchemaArchiveVersionDetail createSchemaArchiveVersionDetail();

	/**
	 * Returns the package supported by this factory.
	 * 
	 * @return the package supported by this factory.
	 */
	SchemaArchiveResultsPackage getSchemaArchiveResultsPackage();

}
