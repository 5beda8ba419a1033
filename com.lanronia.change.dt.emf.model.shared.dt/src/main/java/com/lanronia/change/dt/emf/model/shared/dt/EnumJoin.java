/*
 * Holds 13 constants whose name and literal equal their identifier and whose value equals their
 * declaration position, 0 to 12, and resolves literals, names or ints back to constants through
 * the Eclipse EMF Enumerator contract. Lookups scan the private array or switch on the _VALUE
 * fields and return null when nothing matches, so each constant needs its own matching field,
 * array entry and case.
 */
package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum EnumJoin implements Enumerator {

	CHAR_FIELD_TRIM_SPACE(0, "CHAR_FIELD_TRIM_SPACE", "CHAR_FIELD_TRIM_SPACE"),

	DISK_DATA_BLOCK_SIZE(1, "DISK_DATA_BLOCK_SIZE", "DISK_DATA_BLOCK_SIZE"),

	JOIN_CONDITION(2, "JOIN_CONDITION", "JOIN_CONDITION"),

	JOIN_EVALUATION_ORDER(3, "JOIN_EVALUATION_ORDER", "JOIN_EVALUATION_ORDER"),

	JOIN_TYPE(4, "JOIN_TYPE", "JOIN_TYPE"),

	MEM_USAGE(5, "MEM_USAGE", "MEM_USAGE"),

	NO_OF_INPUTS(6, "NO_OF_INPUTS", "NO_OF_INPUTS"),

	/**
	 * Shares its name and literal with EnumJMS.OUTPUT_COLUMNS but has value 7 here instead of 0,
	 * so a stored int identifies a constant only when the enum type is also known.
	 */
	OUTPUT_COLUMNS(7, "OUTPUT_COLUMNS", "OUTPUT_COLUMNS"),

	RENAME_COLUMNS(8, "RENAME_COLUMNS", "RENAME_COLUMNS"),

	TEMP_WORKING_DIRECTORY(9, "TEMP_WORKING_DIRECTORY", "TEMP_WORKING_DIRECTORY"),

	THREADS_PER_JOIN(10, "THREADS_PER_JOIN", "THREADS_PER_JOIN"),

	JOIN_NAME(11, "JOIN_NAME", "JOIN_NAME"),

	/**
	 * Last constant, value 12; get(int) returns null for 13 or any other int outside 0 to 12.
	 */
	STREAMID_MAP(12, "STREAMID_MAP", "STREAMID_MAP");

	public static final int CHAR_FIELD_TRIM_SPACE_VALUE = 0;
	public static final int DISK_DATA_BLOCK_SIZE_VALUE = 1;
	public static final int JOIN_CONDITION_VALUE = 2;
	public static final int JOIN_EVALUATION_ORDER_VALUE = 3;
	public static final int JOIN_TYPE_VALUE = 4;
	public static final int MEM_USAGE_VALUE = 5;
	public static final int NO_OF_INPUTS_VALUE = 6;
	public static final int OUTPUT_COLUMNS_VALUE = 7;
	public static final int RENAME_COLUMNS_VALUE = 8;
	public static final int TEMP_WORKING_DIRECTORY_VALUE = 9;
	public static final int THREADS_PER_JOIN_VALUE = 10;
	public static final int JOIN_NAME_VALUE = 11;
	public static final int STREAMID_MAP_VALUE = 12;

	private static final EnumJoin[] VALUES_ARRAY =
		new EnumJoin[] {
			CHAR_FIELD_TRIM_SPACE,
			DISK_DATA_BLOCK_SIZE,
			JOIN_CONDITION,
			JOIN_EVALUATION_ORDER,
			JOIN_TYPE,
			MEM_USAGE,
			NO_OF_INPUTS,
			OUTPUT_COLUMNS,
			RENAME_COLUMNS,
			TEMP_WORKING_DIRECTORY,
			THREADS_PER_JOIN,
			JOIN_NAME,
			STREAMID_MAP,
		};

	public static final List<EnumJoin> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive scan on the literal; for example "JOIN_TYPE" returns JOIN_TYPE, while
	 * "join_type", an empty string or null all return null. getByName gives the same results here
	 * because names and literals are identical.
	 */
	public static EnumJoin get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumJoin result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static EnumJoin getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumJoin result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * For example get(4) returns JOIN_TYPE through JOIN_TYPE_VALUE; the case labels must stay in
	 * step with the constructor values, or a stored int would resolve to a different constant from
	 * the one that produced it.
	 */
	public static EnumJoin get(int value) {
		switch (value) {
		case CHAR_FIELD_TRIM_SPACE_VALUE:
			return CHAR_FIELD_TRIM_SPACE;
		case DISK_DATA_BLOCK_SIZE_VALUE:
			return DISK_DATA_BLOCK_SIZE;
		case JOIN_CONDITION_VALUE:
			return JOIN_CONDITION;
		case JOIN_EVALUATION_ORDER_VALUE:
			return JOIN_EVALUATION_ORDER;
		case JOIN_TYPE_VALUE:
			return JOIN_TYPE;
		case MEM_USAGE_VALUE:
			return MEM_USAGE;
		case NO_OF_INPUTS_VALUE:
			return NO_OF_INPUTS;
		case OUTPUT_COLUMNS_VALUE:
			return OUTPUT_COLUMNS;
		case RENAME_COLUMNS_VALUE:
			return RENAME_COLUMNS;
		case TEMP_WORKING_DIRECTORY_VALUE:
			return TEMP_WORKING_DIRECTORY;
		case THREADS_PER_JOIN_VALUE:
			return THREADS_PER_JOIN;
		case JOIN_NAME_VALUE:
			return JOIN_NAME;
		case STREAMID_MAP_VALUE:
			return STREAMID_MAP;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EnumJoin(int value, String name, String literal) {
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
