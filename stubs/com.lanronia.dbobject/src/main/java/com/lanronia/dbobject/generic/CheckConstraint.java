/* Stand-in for the maker's database object library (com.lanronia.dbobject): a check constraint of a
 * table. */
package com.lanronia.dbobject.generic;

public interface CheckConstraint extends ObjectRoot {

	/** @return the condition the rows must meet */
	String getCondition();
}
