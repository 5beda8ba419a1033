/* Stand-in for the maker's database object library (com.lanronia.dbobject): one database object of
 * the object model - its identifier, whether it is scripted inside its owner's DDL (inline), and the
 * objects it uses and is used by. */
package com.lanronia.dbobject.generic;

import org.eclipse.emf.ecore.EObject;

public interface ObjectRoot extends EObject {

	ObjectIdentifier getObjectIdentifier();

	void setObjectIdentifier(ObjectIdentifier identifier);

	/** @return whether the object is scripted inside the DDL of the object that owns it */
	boolean isInline();

	void setInline(boolean inline);

	/** @return the objects this one uses, by type */
	DependencyMap getUses();

	void setUses(DependencyMap uses);

	/** @return the objects that use this one, by type */
	DependencyMap getUsedBy();

	void setUsedBy(DependencyMap usedBy);

	/** @return the name of the object (its identifier's) */
	String getName();

	/** @return the schema of the object (its identifier's) */
	String getSchema();

	/** @return whether every property of the object has been read */
	boolean isFullyLoaded();

	/** @return a copy of the object, with copies of what it holds */
	Object clone();
}
