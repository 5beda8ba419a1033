/* Stand-in for the maker's database object library (com.lanronia.dbobject): chooses the objects whose
 * identifier is one of a set. */
package com.lanronia.dbobject.facilities.change.common.filters;

import com.lanronia.dbobject.facilities.change.common.IResultFilter;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.ArrayList;
import java.util.Collection;

public class FilterObjectIDSet implements IResultFilter {

	private final Collection<ObjectIdentifier> objectIDs = new ArrayList<ObjectIdentifier>();

	public EnumResultFilterType getType() {
		return EnumResultFilterType.OBJECT_ID;
	}

	public void addObjectID(ObjectIdentifier objectID) {
		objectIDs.add(objectID);
	}

	public Collection<ObjectIdentifier> getObjectIDs() {
		return objectIDs;
	}
}
