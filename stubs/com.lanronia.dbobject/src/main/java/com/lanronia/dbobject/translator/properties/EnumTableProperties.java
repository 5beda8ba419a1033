/* Stand-in for the maker's database object library (com.lanronia.dbobject): the properties of tables, as the
 * translator properties that name them. */
package com.lanronia.dbobject.translator.properties;

import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

public final class EnumTableProperties {

	public static final EnumTranslatorProperties CheckConstraints = EnumTranslatorProperties.TABLE_CHECK_CONSTRAINTS;

	public static final EnumTranslatorProperties ForeignKeyConstraints = EnumTranslatorProperties.TABLE_FOREIGN_KEY_CONSTRAINTS;

	public static final EnumTranslatorProperties LogicalPrimaryKeyConstraints = EnumTranslatorProperties.TABLE_LOGICAL_PRIMARY_KEY_CONSTRAINTS;

	public static final EnumTranslatorProperties LogicalForeignKeyConstraints = EnumTranslatorProperties.TABLE_LOGICAL_FOREIGN_KEY_CONSTRAINTS;

	public static final EnumTranslatorProperties PrimaryKeyConstraints = EnumTranslatorProperties.TABLE_PRIMARY_KEY_CONSTRAINTS;

	public static final EnumTranslatorProperties UniqueKeyConstraints = EnumTranslatorProperties.TABLE_UNIQUE_KEY_CONSTRAINTS;

	public static final EnumTranslatorProperties BaseTableName = EnumTranslatorProperties.TABLE_BASE_TABLE_NAME;

	public static final EnumTranslatorProperties Columns = EnumTranslatorProperties.TABLE_COLUMNS;

	private EnumTableProperties() {
	}
}
