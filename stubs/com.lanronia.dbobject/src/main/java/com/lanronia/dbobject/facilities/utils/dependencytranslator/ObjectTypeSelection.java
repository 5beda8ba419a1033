/* Stand-in for the maker's database object library (com.lanronia.dbobject): a selection of object
 * types, either the types it names (include) or every type but those (exclude). */
package com.lanronia.dbobject.facilities.utils.dependencytranslator;

import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.EnumSet;
import java.util.Set;

public class ObjectTypeSelection {

	/** Whether the selection holds the types it names or all other types. */
	public enum EnumSelectionType {
		INCLUDE, EXCLUDE
	}

	private final EnumSelectionType selectionType;
	private final Set<EnumObjectType> types = EnumSet.noneOf(EnumObjectType.class);

	public ObjectTypeSelection(EnumSelectionType selectionType) {
		this.selectionType = selectionType;
	}

	public void addObjectType(EnumObjectType type) {
		types.add(type);
	}

	/** @return whether the selection holds the type */
	public boolean isSelected(EnumObjectType type) {
		return types.contains(type) == (selectionType == EnumSelectionType.INCLUDE);
	}
}
