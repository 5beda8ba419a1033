/*
 * Defines eight constants under the same value, name and literal scheme as the sibling enums, with
 * values 0 to 7. Lookups by literal, by name or by integer each return the matching constant, or
 * null when none matches. Four of the literals use mixed-case forms that differ from the names.
 */
package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum EnumImportExport implements Enumerator 
{
	/**
	 * The literal "DataSourceType" differs from the name, as it does for values 1, 6 and 7, while
	 * values 2 to 5 use the name as their literal.
	 */
	ATT_DATASOURCE_TYPE(0, "ATT_DATASOURCE_TYPE", "DataSourceType"), 
	VAL_DATASOURCE_TYPE_DATABASE(1, "VAL_DATASOURCE_TYPE_DATABASE", "DSTypeDatabase"), 
	DATABASE_DISPLAYNAME(2, "DATABASE_DISPLAYNAME", "DATABASE_DISPLAYNAME"), 
	MACHINE(3, "MACHINE", "MACHINE"), 
	VERSION(4, "VERSION", "VERSION"), 
	SERVER_IDENTIFIER(5, "SERVER_IDENTIFIER", "SERVER_IDENTIFIER"), 
	VAL_DATASOURCE_TYPE_FLATFILE(6, "VAL_DATASOURCE_TYPE_FLATFILE", "DSTypeFlatfile"), 
	VAL_DATASOURCE_TYPE_XML(7, "VAL_DATASOURCE_TYPE_XML", "DSTypeXML");
	public static final int ATT_DATASOURCE_TYPE_VALUE = 0;
	public static final int VAL_DATASOURCE_TYPE_DATABASE_VALUE = 1;
	public static final int DATABASE_DISPLAYNAME_VALUE = 2;
	public static final int MACHINE_VALUE = 3;
	public static final int VERSION_VALUE = 4;
	public static final int SERVER_IDENTIFIER_VALUE = 5;
	public static final int VAL_DATASOURCE_TYPE_FLATFILE_VALUE = 6;
	public static final int VAL_DATASOURCE_TYPE_XML_VALUE = 7;
	
	private static final EnumImportExport[] VALUES_ARRAY = new EnumImportExport[] 
     { ATT_DATASOURCE_TYPE, VAL_DATASOURCE_TYPE_DATABASE, DATABASE_DISPLAYNAME, MACHINE, VERSION, SERVER_IDENTIFIER,
              VAL_DATASOURCE_TYPE_FLATFILE, VAL_DATASOURCE_TYPE_XML, };
	
	
	
	/**
	 * A public read-only list of all the EnumImportExport literals.
	 */
	public static final List<EnumImportExport> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	/**
	 * Returns the EnumImportExport literal with the specified literal value.
	 */
	public static EnumImportExport get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumImportExport result = VALUES_ARRAY[i];
			// Case-sensitive literal match: get("DSTypeFlatfile") returns
			// VAL_DATASOURCE_TYPE_FLATFILE (value 6), while get("dstypeflatfile") or
			// get("VAL_DATASOURCE_TYPE_FLATFILE") returns null. Use getByName to look up by
			// identifier.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	/**
	 * Returns the EnumImportExport literal with the specified name.
	 */
	public static EnumImportExport getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumImportExport result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
	/**
	 * Returns the EnumImportExport literal with the specified integer value.
	 */
	public static EnumImportExport get(int value) {
		// Integers 0 to 7 each map to one constant, and any other integer reaches the null return
		// below.
		switch (value) {
			case ATT_DATASOURCE_TYPE_VALUE:
				return ATT_DATASOURCE_TYPE;
			case VAL_DATASOURCE_TYPE_DATABASE_VALUE:
				return VAL_DATASOURCE_TYPE_DATABASE;
			case DATABASE_DISPLAYNAME_VALUE:
				return DATABASE_DISPLAYNAME;
			case MACHINE_VALUE:
				return MACHINE;
			case VERSION_VALUE:
				return VERSION;
			case SERVER_IDENTIFIER_VALUE:
				return SERVER_IDENTIFIER;
			case VAL_DATASOURCE_TYPE_FLATFILE_VALUE:
				return VAL_DATASOURCE_TYPE_FLATFILE;
			case VAL_DATASOURCE_TYPE_XML_VALUE:
				return VAL_DATASOURCE_TYPE_XML;
		}
		return null;
	}
	private final int value;
	private final String name;
	private final String literal;
	/**
	 * Only this class can construct instances.
	 */
	private EnumImportExport(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}
	public int getValue() {
	  return value;
	}
	public String getName() {
	  return name;
	}
	public String getLiteral() {
	  return literal;
	}
	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		// Printing ATT_DATASOURCE_TYPE therefore gives "DataSourceType" rather than its
		// identifier.
		return literal;
	}
}
