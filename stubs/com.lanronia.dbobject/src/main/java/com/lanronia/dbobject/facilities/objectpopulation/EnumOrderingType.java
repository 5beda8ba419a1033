/* Stand-in for the maker's database object library (com.lanronia.dbobject): the order in which a
 * population or dependency manager hands out objects. */
package com.lanronia.dbobject.facilities.objectpopulation;

public enum EnumOrderingType {
	/** In the order they were read. */
	NONE,
	/** By name, each object on its own (dependencies not followed). */
	INDEPENENDENT,
	/** By name ignoring case, each object on its own (dependencies not followed). */
	INDEPENDENT_TOLOWER
}
