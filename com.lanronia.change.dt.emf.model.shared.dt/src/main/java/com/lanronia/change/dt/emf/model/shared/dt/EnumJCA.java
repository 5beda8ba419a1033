/*
 * Defines eighteen constants, valued 0 to 17, under the same value, name and literal scheme as the
 * sibling enums, and implements EMF's Enumerator contract. get(String) and getByName scan
 * VALUES_ARRAY, and get(int) switches on the _VALUE constants. All three lookups return null on a
 * miss. Because every literal here equals its name, the two string lookups always give the same
 * result.
 */
package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum EnumJCA implements Enumerator 
{
	/**
	 * The integer values belong to this enum alone. CHUNKSIZE is 1 here but 12 in EnumFlatfile,
	 * and DATASOURCE is 5 here but 35 there, so a value is meaningful only together with its enum
	 * type.
	 */
	INPUT_XML(0, "INPUT_XML", "INPUT_XML"), 
	CHUNKSIZE(1, "CHUNKSIZE", "CHUNKSIZE"), 
	USERNAME(2, "USERNAME", "USERNAME"), 
	PASSWORD(3, "PASSWORD", "PASSWORD"), 
	SERVER(4, "SERVER", "SERVER"), 
	DATASOURCE(5, "DATASOURCE", "DATASOURCE"), 
	LANGUAGE(6, "LANGUAGE", "LANGUAGE"), 
	BAPI_NAME(7, "BAPI_NAME", "BAPI_NAME"), 
	SYSTEMNUMBER(8, "SYSTEMNUMBER", "SYSTEMNUMBER"), 
	CLIENT(9, "CLIENT", "CLIENT"), 
	INSERT_COLUMN_ROWIDS(10, "INSERT_COLUMN_ROWIDS", "INSERT_COLUMN_ROWIDS"),
	DATA_MAPPING(11, "DATA_MAPPING", "DATA_MAPPING"),
	DS_INPUT_XML(12, "DS_INPUT_XML", "DS_INPUT_XML"),
	DS_DATA_MAPPING(13, "DS_DATA_MAPPING", "DS_DATA_MAPPING"),
	DS_REQUEST_SCHEMA(14, "DS_REQUEST_SCHEMA", "DS_REQUEST_SCHEMA"), 
	DS_RESPONSE_SCHEMA(15, "DS_RESPONSE_SCHEMA", "DS_RESPONSE_SCHEMA"), 
	JCA_DATA_MAPPING(16, "JCA_DATA_MAPPING", "JCA_DATA_MAPPING"),
	/**
	 * The comma before the semicolon is legal Java and ends the constant list. Any new constant
	 * goes before it, with value 18.
	 */
	JCA_INPUT_REQUEST(17, "JCA_INPUT_REQUEST", "JCA_INPUT_REQUEST"),;
	
	
	
	public static final int INPUT_XML_VALUE = 0;
	public static final int CHUNKSIZE_VALUE = 1;
	public static final int USERNAME_VALUE = 2;
	public static final int PASSWORD_VALUE = 3;
	public static final int SERVER_VALUE = 4;
	public static final int DATASOURCE_VALUE = 5;
	public static final int LANGUAGE_VALUE = 6;
	public static final int BAPI_NAME_VALUE = 7;
	public static final int SYSTEMNUMBER_VALUE = 8;
	public static final int CLIENT_VALUE = 9;
	public static final int INSERT_COLUMN_ROWIDS_VALUE = 10;
	public static final int DATA_MAPPING_VALUE = 11;
	public static final int DS_INPUT_XML_VALUE = 12;
	public static final int DS_DATA_MAPPING_VALUE = 13;
	public static final int DS_REQUEST_SCHEMA_VALUE = 14;
	public static final int DS_RESPONSE_SCHEMA_VALUE = 15;
	public static final int JCA_DATA_MAPPING_VALUE = 16;
	public static final int JCA_INPUT_REQUEST_VALUE = 17;
	/**
	 * Entries follow value order 0 to 17, and that order is what VALUES exposes. The trailing
	 * comma inside the initializer is legal and adds no element.
	 */
	private static final EnumJCA[] VALUES_ARRAY = new EnumJCA[] 
            { INPUT_XML, CHUNKSIZE, USERNAME, PASSWORD, SERVER, DATASOURCE, LANGUAGE, BAPI_NAME, SYSTEMNUMBER, CLIENT,INSERT_COLUMN_ROWIDS, DATA_MAPPING, DS_INPUT_XML, DS_DATA_MAPPING, DS_REQUEST_SCHEMA, DS_RESPONSE_SCHEMA, JCA_DATA_MAPPING, JCA_INPUT_REQUEST,};
	
	
	
	/**
	 * A public read-only list of all the EnumJCA literals.
	 */
	public static final List<EnumJCA> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	/**
	 * Returns the EnumJCA literal with the specified literal value.
	 */
	public static EnumJCA get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumJCA result = VALUES_ARRAY[i];
			// Since each literal equals its name, get("PASSWORD") and getByName("PASSWORD") both
			// return PASSWORD. A null or differently cased argument matches nothing.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}
	/**
	 * Returns the EnumJCA literal with the specified name.
	 */
	public static EnumJCA getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumJCA result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}
	/**
	 * Returns the EnumJCA literal with the specified integer value.
	 */
	public static EnumJCA get(int value) {
		// Direct dispatch on the compile-time _VALUE ints. For example, 17 returns
		// JCA_INPUT_REQUEST, and 18 or any negative number falls through to null.
		switch (value) {
			case INPUT_XML_VALUE:
				return INPUT_XML;
			case CHUNKSIZE_VALUE:
				return CHUNKSIZE;
			case USERNAME_VALUE:
				return USERNAME;
			case PASSWORD_VALUE:
				return PASSWORD;
			case SERVER_VALUE:
				return SERVER;
			case DATASOURCE_VALUE:
				return DATASOURCE;
			case LANGUAGE_VALUE:
				return LANGUAGE;
			case BAPI_NAME_VALUE:
				return BAPI_NAME;
			case SYSTEMNUMBER_VALUE:
				return SYSTEMNUMBER;
			case CLIENT_VALUE:
				return CLIENT;
			case INSERT_COLUMN_ROWIDS_VALUE:
			    return INSERT_COLUMN_ROWIDS;
			case DATA_MAPPING_VALUE:
			    return DATA_MAPPING;
			case DS_INPUT_XML_VALUE:
				return DS_INPUT_XML;
			case DS_DATA_MAPPING_VALUE:
				return DS_DATA_MAPPING;
			case DS_REQUEST_SCHEMA_VALUE:
		        return DS_REQUEST_SCHEMA;
		    case DS_RESPONSE_SCHEMA_VALUE:
		        return DS_RESPONSE_SCHEMA;
		    case JCA_DATA_MAPPING_VALUE:
		        return JCA_DATA_MAPPING;
		    case JCA_INPUT_REQUEST_VALUE:
		        return JCA_INPUT_REQUEST;
		    
			
		}
		// Reached only when the integer has no case label.
		return null;
	}
	private final int value;
	private final String name;
	private final String literal;
	/**
	 * Only this class can construct instances.
	 */
	private EnumJCA(int value, String name, String literal) {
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
		// Returns the literal, which here is always the same text as the identifier, so printing
		// and name() agree for every constant in this enum.
		return literal;
	}
}
