/* Stand-in for the maker's database object library (com.lanronia.dbobject): the properties of
 * primary keys, as the translator properties that name them. */
package com.lanronia.dbobject.translator.properties;

import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

public final class EnumPrimaryKeyIndexProperties {

	public static final EnumTranslatorProperties Columns = EnumTranslatorProperties.PRIMARY_KEY_INDEX_COLUMNS;

	private EnumPrimaryKeyIndexProperties() {
	}
}
