/* Stand-in for the maker's database object library (com.lanronia.dbobject): what a comparison found
 * for one object and what its script does. */
package com.lanronia.dbobject.facilities.comparison;

public enum AlterType {
	/** The object is the same on both sides. */
	NONE,
	/** The object is only in the source: it is created. */
	CREATE,
	/** The object is only in the target: it is dropped. */
	DROP,
	/** The object differs: it is dropped and created again. */
	RECREATE
}
