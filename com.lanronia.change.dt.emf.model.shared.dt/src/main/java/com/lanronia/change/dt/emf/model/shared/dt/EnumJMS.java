/*
 * Defines a fixed set of 46 constants, each carrying an int value, a name and a literal, and maps
 * strings or ints back to constants through the Eclipse EMF Enumerator contract. Every constant is
 * built with its name and literal equal to its identifier, and with its value equal to its
 * declaration position, 0 through 45. The static lookups either scan the private VALUES_ARRAY or
 * switch on the matching _VALUE int fields, so the constants, the _VALUE fields, the array and the
 * switch must stay in step. Each lookup returns null rather than throwing when nothing matches.
 */
package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Java's own valueOf and ordinal() still work alongside these members, but the EMF-facing value
 * comes from the constructor argument, not from ordinal(), even though the two coincide for every
 * constant here.
 */
public enum EnumJMS implements Enumerator {
	/**
	 * Constructor arguments are value, name and literal, in that order; for example OUTPUT_COLUMNS
	 * has value 0 and both name and literal "OUTPUT_COLUMNS".
	 */
	OUTPUT_COLUMNS(0, "OUTPUT_COLUMNS", "OUTPUT_COLUMNS"),

	XSL_FILE(1, "XSL_FILE", "XSL_FILE"),

	XML_DATA_SCHEMAS(2, "XML_DATA_SCHEMAS", "XML_DATA_SCHEMAS"),

	COL_NAMES(3, "COL_NAMES", "COL_NAMES"),

	MESSAGE_TYPE(4, "MESSAGE_TYPE", "MESSAGE_TYPE"),

	MSG_FIELD_TYPES(5, "MSG_FIELD_TYPES", "MSG_FIELD_TYPES"),

	INSERT_COLUMN_ROWIDS(6, "INSERT_COLUMN_ROWIDS", "INSERT_COLUMN_ROWIDS"),

	CHUNKSIZE(7, "CHUNKSIZE", "CHUNKSIZE"),

	READER_TIMEOUT(8, "READER_TIMEOUT", "READER_TIMEOUT"),

	TRANSFORMER_TIMEOUT(9, "TRANSFORMER_TIMEOUT", "TRANSFORMER_TIMEOUT"),

	SELECTOR(10, "SELECTOR", "SELECTOR"),

	FIELD_LENGTHS(11, "FIELD_LENGTHS", "FIELD_LENGTHS"),

	COL_TYPES(12, "COL_TYPES", "COL_TYPES"),

	TEXTMSGTYPE(13, "TEXTMSGTYPE", "TEXTMSGTYPE"),

	XML_FORMAT(14, "XML_FORMAT", "XML_FORMAT"),

	TRUNCATE_DATA(15, "TRUNCATE_DATA", "TRUNCATE_DATA"),

	WITH_DTD(16, "WITH_DTD", "WITH_DTD"),

	XMLGRAMMAR(17, "XMLGRAMMAR", "XMLGRAMMAR"),

	IS_XSL_ATTACHED(18, "IS_XSL_ATTACHED", "IS_XSL_ATTACHED"),

	COL_SIZES(19, "COL_SIZES", "COL_SIZES"),

	ROWTERMINATOR(20, "ROWTERMINATOR", "ROWTERMINATOR"),

	MSG_FIELD_NAMES(21, "MSG_FIELD_NAMES", "MSG_FIELD_NAMES"),

	VALIDATE(22, "VALIDATE", "VALIDATE"),

	COL_PRECISIONS(23, "COL_PRECISIONS", "COL_PRECISIONS"),

	COLTERMINATOR(24, "COLTERMINATOR", "COLTERMINATOR"),

	COL_SCALES(25, "COL_SCALES", "COL_SCALES"),

	MESSAGE_PERSISTENCE(26, "MESSAGE_PERSISTENCE", "MESSAGE_PERSISTENCE"),

	MESSAGE_ID_DISABLE(27, "MESSAGE_ID_DISABLE", "MESSAGE_ID_DISABLE"),

	MESSAGE_TIMESTAMP_DISABLE(28, "MESSAGE_TIMESTAMP_DISABLE", "MESSAGE_TIMESTAMP_DISABLE"),

	MESSAGE_PRIORITY(29, "MESSAGE_PRIORITY", "MESSAGE_PRIORITY"),

	MESSAGE_EXPIRY(30, "MESSAGE_EXPIRY", "MESSAGE_EXPIRY"),

	JMS_SOURCE(31, "JMS_SOURCE", "JMS_SOURCE"),

	DESTINATION_NAME(32, "DESTINATION_NAME", "DESTINATION_NAME"),

	DESTINATION_TYPE(33, "DESTINATION_TYPE", "DESTINATION_TYPE"),

	MESSAGE_ACKMODE(34, "MESSAGE_ACKMODE", "MESSAGE_ACKMODE"),

	NOOFCOLS(35, "NOOFCOLS", "NOOFCOLS"),

	COL_FORMATS(36, "COL_FORMATS", "COL_FORMATS"),

	JMSSTREAM(37, "JMSSTREAM", "JMSSTREAM"),

	JMSDELIMITED(38, "JMSDELIMITED", "JMSDELIMITED"),

	JMSXML(39, "JMSXML", "JMSXML"),

	TEXT(40, "TEXT", "TEXT"),

	XML(41, "XML", "XML"),

	DELIMITED(42, "DELIMITED", "DELIMITED"),

	FIXEDLENGTH(43, "FIXEDLENGTH", "FIXEDLENGTH"),

	DS_JMSTYPE(44, "DS_JMSTYPE", "DS_JMSTYPE"),

	/**
	 * Last constant, value 45. A new constant needs the next value (46), a matching _VALUE field,
	 * an entry in VALUES_ARRAY and a case in get(int); leaving any one out makes it unreachable
	 * through that lookup.
	 */
	DS_DTDPATH(45, "DS_DTDPATH", "DS_DTDPATH");

	/**
	 * Compile-time int copies of each constant's value, needed because the switch in get(int)
	 * accepts only constant expressions as case labels; each must equal the first constructor
	 * argument of its constant, since nothing in the code ties the two together.
	 */
	public static final int OUTPUT_COLUMNS_VALUE = 0;
	public static final int XSL_FILE_VALUE = 1;
	public static final int XML_DATA_SCHEMAS_VALUE = 2;
	public static final int COL_NAMES_VALUE = 3;
	public static final int MESSAGE_TYPE_VALUE = 4;
	public static final int MSG_FIELD_TYPES_VALUE = 5;
	public static final int INSERT_COLUMN_ROWIDS_VALUE = 6;
	public static final int CHUNKSIZE_VALUE = 7;
	public static final int READER_TIMEOUT_VALUE = 8;
	public static final int TRANSFORMER_TIMEOUT_VALUE = 9;
	public static final int SELECTOR_VALUE = 10;
	public static final int FIELD_LENGTHS_VALUE = 11;
	public static final int COL_TYPES_VALUE = 12;
	public static final int TEXTMSGTYPE_VALUE = 13;
	public static final int XML_FORMAT_VALUE = 14;
	public static final int TRUNCATE_DATA_VALUE = 15;
	public static final int WITH_DTD_VALUE = 16;
	public static final int XMLGRAMMAR_VALUE = 17;
	public static final int IS_XSL_ATTACHED_VALUE = 18;
	public static final int COL_SIZES_VALUE = 19;
	public static final int ROWTERMINATOR_VALUE = 20;
	public static final int MSG_FIELD_NAMES_VALUE = 21;
	public static final int VALIDATE_VALUE = 22;
	public static final int COL_PRECISIONS_VALUE = 23;
	public static final int COLTERMINATOR_VALUE = 24;
	public static final int COL_SCALES_VALUE = 25;
	public static final int MESSAGE_PERSISTENCE_VALUE = 26;
	public static final int MESSAGE_ID_DISABLE_VALUE = 27;
	public static final int MESSAGE_TIMESTAMP_DISABLE_VALUE = 28;
	public static final int MESSAGE_PRIORITY_VALUE = 29;
	public static final int MESSAGE_EXPIRY_VALUE = 30;
	public static final int JMS_SOURCE_VALUE = 31;
	public static final int DESTINATION_NAME_VALUE = 32;
	public static final int DESTINATION_TYPE_VALUE = 33;
	public static final int MESSAGE_ACKMODE_VALUE = 34;
	public static final int NOOFCOLS_VALUE = 35;
	public static final int COL_FORMATS_VALUE = 36;
	public static final int JMSSTREAM_VALUE = 37;
	public static final int JMSDELIMITED_VALUE = 38;
	public static final int JMSXML_VALUE = 39;
	public static final int TEXT_VALUE = 40;
	public static final int XML_VALUE = 41;
	public static final int DELIMITED_VALUE = 42;
	public static final int FIXEDLENGTH_VALUE = 43;
	public static final int DS_JMSTYPE_VALUE = 44;
	public static final int DS_DTDPATH_VALUE = 45;

	/**
	 * Gives the search order for both string lookups; because every name and literal is distinct,
	 * the order affects only how long a scan takes, not which constant is found.
	 */
	private static final EnumJMS[] VALUES_ARRAY =
		new EnumJMS[] {
			OUTPUT_COLUMNS,
			XSL_FILE,
			XML_DATA_SCHEMAS,
			COL_NAMES,
			MESSAGE_TYPE,
			MSG_FIELD_TYPES,
			INSERT_COLUMN_ROWIDS,
			CHUNKSIZE,
			READER_TIMEOUT,
			TRANSFORMER_TIMEOUT,
			SELECTOR,
			FIELD_LENGTHS,
			COL_TYPES,
			TEXTMSGTYPE,
			XML_FORMAT,
			TRUNCATE_DATA,
			WITH_DTD,
			XMLGRAMMAR,
			IS_XSL_ATTACHED,
			COL_SIZES,
			ROWTERMINATOR,
			MSG_FIELD_NAMES,
			VALIDATE,
			COL_PRECISIONS,
			COLTERMINATOR,
			COL_SCALES,
			MESSAGE_PERSISTENCE,
			MESSAGE_ID_DISABLE,
			MESSAGE_TIMESTAMP_DISABLE,
			MESSAGE_PRIORITY,
			MESSAGE_EXPIRY,
			JMS_SOURCE,
			DESTINATION_NAME,
			DESTINATION_TYPE,
			MESSAGE_ACKMODE,
			NOOFCOLS,
			COL_FORMATS,
			JMSSTREAM,
			JMSDELIMITED,
			JMSXML,
			TEXT,
			XML,
			DELIMITED,
			FIXEDLENGTH,
			DS_JMSTYPE,
			DS_DTDPATH,
		};

	/**
	 * Public read-only view over VALUES_ARRAY in the same order; set or add through it throws
	 * UnsupportedOperationException, and because the array is private no caller can change what
	 * the view shows.
	 */
	public static final List<EnumJMS> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Scans each constant, comparing toString(), which returns the literal, against the argument
	 * with case-sensitive String.equals; for example "CHUNKSIZE" returns CHUNKSIZE while
	 * "chunksize" returns null. A null argument matches nothing and also yields null, because
	 * equals(null) is false and the receiver string is never null.
	 */
	public static EnumJMS get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumJMS result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Same scan as get(String) but on getName(); since every name here equals its literal, both
	 * methods return the same constant for the same string.
	 */
	public static EnumJMS getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumJMS result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Maps a stored int back to its constant through the _VALUE case labels; for example 7 returns
	 * CHUNKSIZE. Any value outside 0 to 45, negatives included, falls out of the switch.
	 */
	public static EnumJMS get(int value) {
		switch (value) {
		case OUTPUT_COLUMNS_VALUE:
			return OUTPUT_COLUMNS;
		case XSL_FILE_VALUE:
			return XSL_FILE;
		case XML_DATA_SCHEMAS_VALUE:
			return XML_DATA_SCHEMAS;
		case COL_NAMES_VALUE:
			return COL_NAMES;
		case MESSAGE_TYPE_VALUE:
			return MESSAGE_TYPE;
		case MSG_FIELD_TYPES_VALUE:
			return MSG_FIELD_TYPES;
		case INSERT_COLUMN_ROWIDS_VALUE:
			return INSERT_COLUMN_ROWIDS;
		case CHUNKSIZE_VALUE:
			return CHUNKSIZE;
		case READER_TIMEOUT_VALUE:
			return READER_TIMEOUT;
		case TRANSFORMER_TIMEOUT_VALUE:
			return TRANSFORMER_TIMEOUT;
		case SELECTOR_VALUE:
			return SELECTOR;
		case FIELD_LENGTHS_VALUE:
			return FIELD_LENGTHS;
		case COL_TYPES_VALUE:
			return COL_TYPES;
		case TEXTMSGTYPE_VALUE:
			return TEXTMSGTYPE;
		case XML_FORMAT_VALUE:
			return XML_FORMAT;
		case TRUNCATE_DATA_VALUE:
			return TRUNCATE_DATA;
		case WITH_DTD_VALUE:
			return WITH_DTD;
		case XMLGRAMMAR_VALUE:
			return XMLGRAMMAR;
		case IS_XSL_ATTACHED_VALUE:
			return IS_XSL_ATTACHED;
		case COL_SIZES_VALUE:
			return COL_SIZES;
		case ROWTERMINATOR_VALUE:
			return ROWTERMINATOR;
		case MSG_FIELD_NAMES_VALUE:
			return MSG_FIELD_NAMES;
		case VALIDATE_VALUE:
			return VALIDATE;
		case COL_PRECISIONS_VALUE:
			return COL_PRECISIONS;
		case COLTERMINATOR_VALUE:
			return COLTERMINATOR;
		case COL_SCALES_VALUE:
			return COL_SCALES;
		case MESSAGE_PERSISTENCE_VALUE:
			return MESSAGE_PERSISTENCE;
		case MESSAGE_ID_DISABLE_VALUE:
			return MESSAGE_ID_DISABLE;
		case MESSAGE_TIMESTAMP_DISABLE_VALUE:
			return MESSAGE_TIMESTAMP_DISABLE;
		case MESSAGE_PRIORITY_VALUE:
			return MESSAGE_PRIORITY;
		case MESSAGE_EXPIRY_VALUE:
			return MESSAGE_EXPIRY;
		case JMS_SOURCE_VALUE:
			return JMS_SOURCE;
		case DESTINATION_NAME_VALUE:
			return DESTINATION_NAME;
		case DESTINATION_TYPE_VALUE:
			return DESTINATION_TYPE;
		case MESSAGE_ACKMODE_VALUE:
			return MESSAGE_ACKMODE;
		case NOOFCOLS_VALUE:
			return NOOFCOLS;
		case COL_FORMATS_VALUE:
			return COL_FORMATS;
		case JMSSTREAM_VALUE:
			return JMSSTREAM;
		case JMSDELIMITED_VALUE:
			return JMSDELIMITED;
		case JMSXML_VALUE:
			return JMSXML;
		case TEXT_VALUE:
			return TEXT;
		case XML_VALUE:
			return XML;
		case DELIMITED_VALUE:
			return DELIMITED;
		case FIXEDLENGTH_VALUE:
			return FIXEDLENGTH;
		case DS_JMSTYPE_VALUE:
			return DS_JMSTYPE;
		case DS_DTDPATH_VALUE:
			return DS_DTDPATH;
		}
		// Reached for an unmatched int, so callers receive null instead of an exception and must
		// check for it.
		return null;
	}

	/**
	 * The three final fields are set once in the constructor and never change, so each getter
	 * returns exactly what the constant was declared with.
	 */
	private final int value;

	private final String name;

	private final String literal;

	private EnumJMS(int value, String name, String literal) {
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
	 * Returns the literal rather than the identifier; get(String) compares against toString(), so
	 * changing this method would change what that lookup matches.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
