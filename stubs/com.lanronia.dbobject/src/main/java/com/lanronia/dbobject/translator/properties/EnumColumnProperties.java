/* Stand-in for the maker's database object library (com.lanronia.dbobject): the properties of
 * columns, as the translator properties that name them. */
package com.lanronia.dbobject.translator.properties;

import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

public final class EnumColumnProperties {

	public static final EnumTranslatorProperties Datatype = EnumTranslatorProperties.COLUMN_DATATYPE;

	public static final EnumTranslatorProperties IdentityColumn = EnumTranslatorProperties.COLUMN_IDENTITY_COLUMN;

	public static final EnumTranslatorProperties Computed = EnumTranslatorProperties.COLUMN_COMPUTED;

	private EnumColumnProperties() {
	}
}
