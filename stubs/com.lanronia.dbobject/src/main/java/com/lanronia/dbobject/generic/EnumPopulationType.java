/* Stand-in for the maker's database object library (com.lanronia.dbobject): how much of each object
 * a population reads from the server. */
package com.lanronia.dbobject.generic;

public enum EnumPopulationType {
	/** Only the identifiers of the objects. */
	IDENTIFIERS,
	/** The identifiers and the attributes of the objects. */
	ATTRIBUTES,
	/** The identifiers and attributes, and the objects (of the properties requested) that use each object. */
	ATTRIBUTES_USED_BY,
	/** Only the identifiers of the objects, with the filters' conditions checked on the server. */
	IDENTIFIERS_PREDICATE,
	/** Everything of the objects: as read with the objects that use them. */
	FULLY,
	/** The objects (of the dependency types selected) that use each object. */
	USED_BY
}
