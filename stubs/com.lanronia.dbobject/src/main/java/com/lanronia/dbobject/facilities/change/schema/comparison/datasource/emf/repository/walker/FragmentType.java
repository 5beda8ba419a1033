/* Stand-in for the maker's database object library (com.lanronia.dbobject): what the script
 * fragments of one comparison result do to the target's object. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.walker;

import com.lanronia.dbobject.facilities.comparison.AlterType;

public enum FragmentType {
	/** They create the object, which only the source holds. */
	CREATE,
	/** They drop the object, which only the target holds. */
	DROP,
	/** They change (or drop and create again) the object both hold. */
	ALTER;

	/** @return what the fragments of a result of that alter type do */
	public static FragmentType get(AlterType alterType) {
		switch (alterType) {
		case CREATE:
		case INCOMPATIBLE_CREATE:
			return CREATE;
		case DROP:
			return DROP;
		default:
			return ALTER;
		}
	}
}
