/* Stand-in for the maker's database object library (com.lanronia.dbobject): one action a server
 * offers on the objects of a type. This stand-in offers the extraction of the DDL of the objects the
 * object DDL writer writes (tables, views, schemas, catalogs, databases). */
package com.lanronia.dbobject.facilities.actions;

import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.EnumSet;
import java.util.Set;

public class Action {

	/** The types of the objects whose DDL is extracted. */
	static final Set<EnumObjectType> EXTRACTED = EnumSet.of(EnumObjectType.TABLE, EnumObjectType.VIEW,
			EnumObjectType.SCHEMA, EnumObjectType.CATALOG, EnumObjectType.DATABASE);

	Action() {
	}

	/** @return whether the action can be done on the object */
	public boolean canDoAction(ObjectRoot object) {
		return object != null && object.getObjectIdentifier() != null
				&& EXTRACTED.contains(object.getObjectIdentifier().getType_());
	}
}
