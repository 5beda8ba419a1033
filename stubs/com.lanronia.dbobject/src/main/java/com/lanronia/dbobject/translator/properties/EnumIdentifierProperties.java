/* Stand-in for the maker's database object library (com.lanronia.dbobject): the parts of an
 * object's identifier, which every kind of object has (the classes of the properties of each kind
 * extend this one), each typed as this class. */
package com.lanronia.dbobject.translator.properties;

import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

public class EnumIdentifierProperties extends EnumTranslatorProperties {

	public static final EnumIdentifierProperties Schema = new EnumIdentifierProperties(1, "Schema"); //$NON-NLS-1$

	public static final EnumIdentifierProperties Parent = new EnumIdentifierProperties(2, "Parent"); //$NON-NLS-1$

	public static final EnumIdentifierProperties Catalog = new EnumIdentifierProperties(3, "Catalog"); //$NON-NLS-1$

	public static final EnumIdentifierProperties Name = new EnumIdentifierProperties(4, "Name"); //$NON-NLS-1$

	protected EnumIdentifierProperties(int id, String displayName) {
		super(id, displayName);
	}
}
