package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Property keys of the XML reader and writer transformers and of XML data sources.
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getEnumXML()
 * @model
 * @generated
 */
public enum EnumXML implements Enumerator {

	IS_XSL_ATTACHED(0, "IS_XSL_ATTACHED", "IS_XSL_ATTACHED"),

	OUTPUT_COLUMNS(1, "OUTPUT_COLUMNS", "OUTPUT_COLUMNS"),

	CHUNKSIZE(2, "CHUNKSIZE", "CHUNKSIZE"),

	XSL_FILE(3, "XSL_FILE", "XSL_FILE"),

	XML_DATA_SCHEMAS(4, "XML_DATA_SCHEMAS", "XML_DATA_SCHEMAS"),

	DATAFILE(5, "DATAFILE", "DATAFILE"),

	VALIDATE(6, "VALIDATE", "VALIDATE"),

	INSERT_COLUMN_ROWIDS(7, "INSERT_COLUMN_ROWIDS", "INSERT_COLUMN_ROWIDS"),

	XML_FORMAT(8, "XML_FORMAT", "XML_FORMAT"),

	WITH_DTD(9, "WITH_DTD", "WITH_DTD"),

	XMLGRAMMAR(10, "XMLGRAMMAR", "XMLGRAMMAR"),

	XSL_FILE_PATH(11, "XSL_FILE_PATH", "XSL_FILE_PATH"),

	XMLGRAMMAR_ABSOLUTEPATH(12, "XMLGRAMMAR_ABSOLUTEPATH", "XMLGRAMMAR_ABSOLUTEPATH"),

	XMLGRAMMAR_TYPE(13, "XMLGRAMMAR_TYPE", "XMLGRAMMAR_TYPE");

	public static final int IS_XSL_ATTACHED_VALUE = 0;
	public static final int OUTPUT_COLUMNS_VALUE = 1;
	public static final int CHUNKSIZE_VALUE = 2;
	public static final int XSL_FILE_VALUE = 3;
	public static final int XML_DATA_SCHEMAS_VALUE = 4;
	public static final int DATAFILE_VALUE = 5;
	public static final int VALIDATE_VALUE = 6;
	public static final int INSERT_COLUMN_ROWIDS_VALUE = 7;
	public static final int XML_FORMAT_VALUE = 8;
	public static final int WITH_DTD_VALUE = 9;
	public static final int XMLGRAMMAR_VALUE = 10;
	public static final int XSL_FILE_PATH_VALUE = 11;
	public static final int XMLGRAMMAR_ABSOLUTEPATH_VALUE = 12;
	public static final int XMLGRAMMAR_TYPE_VALUE = 13;

	private static final EnumXML[] VALUES_ARRAY =
		new EnumXML[] {
			IS_XSL_ATTACHED,
			OUTPUT_COLUMNS,
			CHUNKSIZE,
			XSL_FILE,
			XML_DATA_SCHEMAS,
			DATAFILE,
			VALIDATE,
			INSERT_COLUMN_ROWIDS,
			XML_FORMAT,
			WITH_DTD,
			XMLGRAMMAR,
			XSL_FILE_PATH,
			XMLGRAMMAR_ABSOLUTEPATH,
			XMLGRAMMAR_TYPE,
		};

	public static final List<EnumXML> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive match on the literal. A null or unknown string returns null.
	 */
	public static EnumXML get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumXML result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static EnumXML getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumXML result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static EnumXML get(int value) {
		switch (value) {
		case IS_XSL_ATTACHED_VALUE:
			return IS_XSL_ATTACHED;
		case OUTPUT_COLUMNS_VALUE:
			return OUTPUT_COLUMNS;
		case CHUNKSIZE_VALUE:
			return CHUNKSIZE;
		case XSL_FILE_VALUE:
			return XSL_FILE;
		case XML_DATA_SCHEMAS_VALUE:
			return XML_DATA_SCHEMAS;
		case DATAFILE_VALUE:
			return DATAFILE;
		case VALIDATE_VALUE:
			return VALIDATE;
		case INSERT_COLUMN_ROWIDS_VALUE:
			return INSERT_COLUMN_ROWIDS;
		case XML_FORMAT_VALUE:
			return XML_FORMAT;
		case WITH_DTD_VALUE:
			return WITH_DTD;
		case XMLGRAMMAR_VALUE:
			return XMLGRAMMAR;
		case XSL_FILE_PATH_VALUE:
			return XSL_FILE_PATH;
		case XMLGRAMMAR_ABSOLUTEPATH_VALUE:
			return XMLGRAMMAR_ABSOLUTEPATH;
		case XMLGRAMMAR_TYPE_VALUE:
			return XMLGRAMMAR_TYPE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EnumXML(int value, String name, String literal) {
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

	@Override
	public String toString() {
		return literal;
	}
}
