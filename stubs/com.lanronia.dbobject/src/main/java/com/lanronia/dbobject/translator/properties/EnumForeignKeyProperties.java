/* Stand-in for the maker's database object library (com.lanronia.dbobject): the properties of
 * foreign keys, each typed as this class. */
package com.lanronia.dbobject.translator.properties;

public class EnumForeignKeyProperties extends EnumIdentifierProperties {

	public static final EnumForeignKeyProperties ForeignKeyColumns = new EnumForeignKeyProperties(15, "Foreign Key Columns"); //$NON-NLS-1$

	protected EnumForeignKeyProperties(int id, String displayName) {
		super(id, displayName);
	}
}
