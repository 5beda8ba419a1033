/* Stand-in for the maker's database object library (com.lanronia.dbobject): the properties of
 * columns, each typed as this class. */
package com.lanronia.dbobject.translator.properties;

public class EnumColumnProperties extends EnumIdentifierProperties {

	public static final EnumColumnProperties Datatype = new EnumColumnProperties(19, "Data Type"); //$NON-NLS-1$

	public static final EnumColumnProperties IdentityColumn = new EnumColumnProperties(20, "Identity Column"); //$NON-NLS-1$

	public static final EnumColumnProperties Computed = new EnumColumnProperties(21, "Computed"); //$NON-NLS-1$

	protected EnumColumnProperties(int id, String displayName) {
		super(id, displayName);
	}
}
