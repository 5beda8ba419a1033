/* Stand-in for the maker's database object library (com.lanronia.dbobject): the properties of
 * primary keys, each typed as this class. */
package com.lanronia.dbobject.translator.properties;

public class EnumPrimaryKeyIndexProperties extends EnumIdentifierProperties {

	public static final EnumPrimaryKeyIndexProperties Columns = new EnumPrimaryKeyIndexProperties(22, "Primary Key Columns"); //$NON-NLS-1$

	protected EnumPrimaryKeyIndexProperties(int id, String displayName) {
		super(id, displayName);
	}
}
