/* Stand-in for the maker's database object library (com.lanronia.dbobject): the model object of a
 * data source in the database object model. */
package com.lanronia.dbobject.generic;

import org.eclipse.emf.ecore.EObject;

/**
 * A data source of the object model.
 */
public interface DataSource extends EObject {

	/** @return the platform of the data source's server */
	EnumPlatform getPlatform_();
}
