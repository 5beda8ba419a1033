/* Stand-in for the maker's database object library (com.lanronia.dbobject): the properties of functions, as the
 * translator properties that name them. */
package com.lanronia.dbobject.translator.properties;

import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

public final class EnumFunctionProperties {

	public static final EnumTranslatorProperties Origin = EnumTranslatorProperties.FUNCTION_ORIGIN;

	private EnumFunctionProperties() {
	}
}
