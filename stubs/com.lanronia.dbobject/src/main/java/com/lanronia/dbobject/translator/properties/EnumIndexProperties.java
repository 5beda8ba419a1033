/* Stand-in for the maker's database object library (com.lanronia.dbobject): the properties of
 * indexes, each typed as this class. */
package com.lanronia.dbobject.translator.properties;

public class EnumIndexProperties extends EnumIdentifierProperties {

	public static final EnumIndexProperties IsUserDefined = new EnumIndexProperties(6, "User Defined"); //$NON-NLS-1$

	protected EnumIndexProperties(int id, String displayName) {
		super(id, displayName);
	}
}
