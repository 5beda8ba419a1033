/* Stand-in for the maker's database object library (com.lanronia.dbobject): the properties of indexes, as the
 * translator properties that name them. */
package com.lanronia.dbobject.translator.properties;

import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

public final class EnumIndexProperties {

	public static final EnumTranslatorProperties IsUserDefined = EnumTranslatorProperties.INDEX_IS_USER_DEFINED;

	private EnumIndexProperties() {
	}
}
