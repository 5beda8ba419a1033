/* Stand-in for the maker's database object library (com.lanronia.dbobject): names one database
 * object - its type, name, schema and catalog, and for a part of another object (a column, an
 * index) that object's identifier as its parent. Identifiers naming the same object are equal. */
package com.lanronia.dbobject.generic;

import org.eclipse.emf.ecore.EObject;

public interface ObjectIdentifier extends EObject {

	EnumObjectType getType_();

	void setType_(EnumObjectType type);

	/** The same as setType_ (the project's code calls both). */
	void setType(EnumObjectType type);

	String getName();

	void setName(String name);

	String getSchema();

	void setSchema(String schema);

	String getCatalog();

	void setCatalog(String catalog);

	/** @return the identifier of the object this one is part of, or null for a top-level object */
	ObjectIdentifier getParent();

	void setParent(ObjectIdentifier parent);

	/**
	 * @return the name that tells overloaded procedures and functions of the same name apart, or
	 *         null
	 */
	String getSpecific();

	/** @return the object this identifier names, when it is that object's identifier; else null */
	ObjectRoot getObjectRoot();

	/**
	 * @return the name that tells this owner or database apart on its server: a database's own
	 *         name; otherwise the name below the unique name of its parent, or below its catalog when
	 *         it has no parent, joined by a dot
	 */
	String getUniqueName();

	/** @return a copy with the same type, names and parent */
	Object clone();
}
