/* Stand-in for the maker's database object library (com.lanronia.dbobject): the data type of a
 * column - the server's name for it and the JDBC type (java.sql.Types) it is based on. */
package com.lanronia.dbobject.generic;

import org.eclipse.emf.ecore.EObject;

public interface Datatype extends EObject {

	String getName();

	/** @return the java.sql.Types code the type is based on */
	int getBaseType_();
}
