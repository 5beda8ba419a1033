/* Stand-in for the maker's database object library (com.lanronia.dbobject): the properties of databases, as the
 * translator properties that name them. */
package com.lanronia.dbobject.translator.properties;

import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

public final class EnumDatabaseProperties {

	public static final EnumTranslatorProperties IsOffline = EnumTranslatorProperties.DATABASE_IS_OFFLINE;

	public static final EnumTranslatorProperties ForLoad = EnumTranslatorProperties.DATABASE_FOR_LOAD;

	private EnumDatabaseProperties() {
	}
}
