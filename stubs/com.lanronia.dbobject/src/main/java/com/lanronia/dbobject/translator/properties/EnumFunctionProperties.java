/* Stand-in for the maker's database object library (com.lanronia.dbobject): the properties of
 * functions, each typed as this class. */
package com.lanronia.dbobject.translator.properties;

public class EnumFunctionProperties extends EnumIdentifierProperties {

	public static final EnumFunctionProperties Origin = new EnumFunctionProperties(5, "Origin"); //$NON-NLS-1$

	protected EnumFunctionProperties(int id, String displayName) {
		super(id, displayName);
	}
}
