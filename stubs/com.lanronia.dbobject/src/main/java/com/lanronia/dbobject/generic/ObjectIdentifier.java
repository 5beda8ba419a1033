/* Stand-in for the maker's database object library (com.lanronia.dbobject): the identity of one
 * database object - its type, name, catalog and the identifier of the object it belongs to. */
package com.lanronia.dbobject.generic;

import org.eclipse.emf.ecore.EObject;

public interface ObjectIdentifier extends EObject {

	String getName();

	void setName(String name);

	/** @return the catalog (database) the object lives in; null or empty on servers without catalogs */
	String getCatalog();

	void setCatalog(String catalog);

	EnumObjectType getType_();

	void setType_(EnumObjectType type);

	/** Sets the identifier of the object this one belongs to (e.g. a schema's database). */
	void setParent(ObjectIdentifier parent);

	/**
	 * @return the name that tells this object apart on its server: a database's own name;
	 *         otherwise the name below the unique name of its parent, or below its catalog when it
	 *         has no parent, joined by a dot
	 */
	String getUniqueName();

	/** @return a copy with the same type, names and parent */
	Object clone();
}
