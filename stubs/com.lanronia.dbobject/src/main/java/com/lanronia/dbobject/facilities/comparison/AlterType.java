/* Stand-in for the maker's database object library (com.lanronia.dbobject): what a comparison found
 * for one object and what its script does, each with the code the project's reports switch on. */
package com.lanronia.dbobject.facilities.comparison;

public enum AlterType {
	/** The object is the same on both sides. */
	NONE(3),
	/** The object is only in the source: it is created. */
	CREATE(5),
	/** The object is only in the target: it is dropped. */
	DROP(6),
	/** The object differs: it is dropped and created again. */
	RECREATE(9),
	/** The object differs in what one alter statement changes. */
	SIMPLE(2),
	/** The object differs in what takes several statements to alter. */
	EXTENDED(1),
	/** The object is the same, but objects it depends on differ. */
	DEPENDENCIES(4),
	/** The object is only in the source and cannot be created in the target as it is. */
	INCOMPATIBLE_CREATE(7),
	/** The object differs in what the target cannot alter. */
	INCOMPATIBLE_ALTER(8);

	private final int type;

	AlterType(int type) {
		this.type = type;
	}

	/** @return the code of the alter type */
	public int getType() {
		return type;
	}

	/** The same as getType (the project's code calls both). */
	public int getValue() {
		return type;
	}
}
