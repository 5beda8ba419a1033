/* Stand-in for the maker's database object library (com.lanronia.dbobject): the parts of an object's identifier, as the
 * translator properties that name them. */
package com.lanronia.dbobject.translator.properties;

import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

public final class EnumIdentifierProperties {

	public static final EnumTranslatorProperties Schema = EnumTranslatorProperties.IDENTIFIER_SCHEMA;

	public static final EnumTranslatorProperties Parent = EnumTranslatorProperties.IDENTIFIER_PARENT;

	public static final EnumTranslatorProperties Catalog = EnumTranslatorProperties.IDENTIFIER_CATALOG;

	public static final EnumTranslatorProperties Name = EnumTranslatorProperties.IDENTIFIER_NAME;

	private EnumIdentifierProperties() {
	}
}
