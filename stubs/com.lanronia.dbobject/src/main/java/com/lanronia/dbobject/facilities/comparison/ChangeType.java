/* Stand-in for the maker's database object library (com.lanronia.dbobject): how one property or
 * part of an object differs between the source and the target of a comparison. */
package com.lanronia.dbobject.facilities.comparison;

public enum ChangeType {
	/** A part only the source has: it is added to the target. */
	ADD,
	/** A value only the source has: it is inserted in the target. */
	INSERT,
	/** A part only the target has: it is removed. */
	DELETE,
	/** A value that differs. */
	MODIFY,
	/** Several changes of the part. */
	MULTIPLE;

	/** @return the name of the change, e.g. ADD */
	public String getName() {
		return name();
	}
}
