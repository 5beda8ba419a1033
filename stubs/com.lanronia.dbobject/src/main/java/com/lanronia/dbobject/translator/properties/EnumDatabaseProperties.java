/* Stand-in for the maker's database object library (com.lanronia.dbobject): the properties of
 * databases, each typed as this class. */
package com.lanronia.dbobject.translator.properties;

public class EnumDatabaseProperties extends EnumIdentifierProperties {

	public static final EnumDatabaseProperties IsOffline = new EnumDatabaseProperties(7, "Offline"); //$NON-NLS-1$

	public static final EnumDatabaseProperties ForLoad = new EnumDatabaseProperties(8, "For Load"); //$NON-NLS-1$

	public static final EnumDatabaseProperties Options = new EnumDatabaseProperties(16, "Options"); //$NON-NLS-1$

	protected EnumDatabaseProperties(int id, String displayName) {
		super(id, displayName);
	}
}
