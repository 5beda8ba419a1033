/* Stand-in for the maker's database object library (com.lanronia.dbobject): the properties of
 * tables, each typed as this class. */
package com.lanronia.dbobject.translator.properties;

public class EnumTableProperties extends EnumIdentifierProperties {

	public static final EnumTableProperties CheckConstraints = new EnumTableProperties(9, "Check Constraints"); //$NON-NLS-1$

	public static final EnumTableProperties ForeignKeyConstraints = new EnumTableProperties(10, "Foreign Keys"); //$NON-NLS-1$

	public static final EnumTableProperties LogicalPrimaryKeyConstraints = new EnumTableProperties(11, "Logical Primary Keys"); //$NON-NLS-1$

	public static final EnumTableProperties LogicalForeignKeyConstraints = new EnumTableProperties(12, "Logical Foreign Keys"); //$NON-NLS-1$

	public static final EnumTableProperties PrimaryKeyConstraints = new EnumTableProperties(13, "Primary Key"); //$NON-NLS-1$

	public static final EnumTableProperties UniqueKeyConstraints = new EnumTableProperties(14, "Unique Keys"); //$NON-NLS-1$

	public static final EnumTableProperties BaseTableName = new EnumTableProperties(17, "Base Table Name"); //$NON-NLS-1$

	public static final EnumTableProperties Columns = new EnumTableProperties(18, "Columns"); //$NON-NLS-1$

	protected EnumTableProperties(int id, String displayName) {
		super(id, displayName);
	}
}
