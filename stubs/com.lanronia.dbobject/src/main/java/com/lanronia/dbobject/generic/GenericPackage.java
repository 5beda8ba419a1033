/* Stand-in for the maker's database object library (com.lanronia.dbobject): the EMF package of the
 * generic object model - identifiers, objects, catalogs and their dependency maps. */
package com.lanronia.dbobject.generic;

import com.lanronia.dbobject.generic.framework.GenericPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;

public interface GenericPackage extends EPackage {

	String eNAME = "generic"; //$NON-NLS-1$

	String eNS_URI = "http://www.lanronia.com/dbobject/1.0.0/Generic"; //$NON-NLS-1$

	String eNS_PREFIX = "generic"; //$NON-NLS-1$

	GenericPackage eINSTANCE = GenericPackageImpl.init();

	EClass getObjectIdentifier();

	EClass getObjectRoot();

	EClass getCatalog();

	EClass getDependency();

	EClass getDependencyMap();

	/** @return the class of a schema (owner) of a catalog */
	EClass getSchema();

	/** @return the class of a database of a server */
	EClass getDatabase();

	/** @return the data type of the object types (EnumObjectType) */
	EDataType getEnumObjectType();

	/** @return the class of a data source of the object model */
	EClass getDataSource();

	/** @return the class of a configuration parameter of a server */
	EClass getSystemConfiguration();
}
