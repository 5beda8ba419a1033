/*
 * Holds shared string constants: XML element and attribute names, database platform labels,
 * default owner and schema names, and a version-label prefix with its matching pattern. The class
 * has no instances and exists only for its static fields.
 */
package com.lanronia.change.schema.jobs.importer.utils;

public final class SchemaXMIConstants {
	/**
	 * The constructor is private, so the class cannot be instantiated from outside.
	 */
	private SchemaXMIConstants() {
		super();
	}

	public static final String ELEM_XMI = "xmi";
	public static final String ELEM_SOURCE_ITEM = "sourceItem";
	public static final String ELEM_TARGET_ITEMS = "targetItems";
	public static final String ELEM_USER_HINTS = "userHints";

	public static final String ELEM_OBJECT_IDENTIFIER = "objectIdentifier";
	/**
	 * The element name is plural, "categories", although the constant name is singular.
	 */
	public static final String ELEM_CATEGORY = "categories";
	public static final String ELEM_OWNER = "owner";

	public static final String ELEM_OPTIONS = "options";
	public static final String ELEM_OPTIONS_MODEL = "optionsModel";
	public static final String ELEM_MAPPING_SPECIFICATION = "mappingSpecifications";
	public static final String ELEM_MAPPING_HINTS = "mappingHints";

	public static final String ELEM_SOURCE_PATH = "sourcePath";
	public static final String ELEM_TARGET_PATH = "targetPath";

	public static final String ATTR_NAME = "name";
	public static final String ATTR_DISPLAY_NAME = "displayName";
	public static final String ATTR_SYSTEM_ID = "systemId";
	public static final String ATTR_ARCHIVE_NAME = "archiveName";
	public static final String ATTR_ARCHIVE_VERSION = "archiveVersion";
	public static final String ATTR_PLATFORM = "platform";
	public static final String ATTR_TYPE = "type";
	public static final String ATTR_SCOPE = "scope";
	public static final String ATTR_CATALOG = "catalog";
	public static final String ATTR_SCHEMA = "schema";

	public static final String ATTR_VALUE = "value";
	/**
	 * The constant name spells out "identifier", but the attribute it names is the shorter
	 * "targetId".
	 */
	public static final String ATTR_TARGET_IDENTIFIER = "targetId";
	public static final String ATTR_KEY = "key";

	public static final String PLATFORM_SQL_SERVER = "SQLServer";
	public static final String PLATFORM_SYBASE = "Sybase";
	public static final String PLATFORM_DB2 = "DB2";
	public static final String PLATFORM_ORACLE = "Oracle";

	public static final String USER_DEFAULT = "User";
	public static final String SCHEMA_DEFAULT = "Schema";

	/**
	 * The prefix followed by digits, as in "Version 3", matches STATIC_VERSION_PATTERN. That
	 * regular expression needs at least one digit after the space, so "Version " alone or "Version
	 * x" does not match.
	 */
	public static final String STATIC_VERSION_PREFIX = "Version ";
	public static final String STATIC_VERSION_PATTERN = "Version [0-9]+";
}
