/* Stand-in for the maker's database object library (com.lanronia.dbobject): the properties of
 * foreign keys, as the translator properties that name them. */
package com.lanronia.dbobject.translator.properties;

import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

public final class EnumForeignKeyProperties {

	public static final EnumTranslatorProperties ForeignKeyColumns = EnumTranslatorProperties.FOREIGN_KEY_COLUMNS;

	private EnumForeignKeyProperties() {
	}
}
