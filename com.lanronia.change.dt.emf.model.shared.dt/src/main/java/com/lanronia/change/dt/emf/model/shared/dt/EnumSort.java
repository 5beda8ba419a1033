/*
 * Defines eight option keys as an EMF Enumerator, numbered 0 to 7 in declaration order, each with
 * a name and literal equal to the constant's text. Static lookups turn a literal, a name or an int
 * back into a constant and return null when none matches. A new constant needs its own _VALUE
 * field, a slot at the end of VALUES_ARRAY and a case in get(int), or the int lookup will miss it.
 */
package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum EnumSort implements Enumerator {
	TEMP_WORKING_DIRECTORY(0, "TEMP_WORKING_DIRECTORY", "TEMP_WORKING_DIRECTORY"),
	FILTER_CONDITION(1, "FILTER_CONDITION", "FILTER_CONDITION"),
	MEM_USAGE(2, "MEM_USAGE", "MEM_USAGE"),
	RANK_ORDER(3, "RANK_ORDER", "RANK_ORDER"),
	RANK_RECORDS(4, "RANK_RECORDS", "RANK_RECORDS"),
	SORT_ORDER(5, "SORT_ORDER", "SORT_ORDER"),
	DISK_DATA_BLOCK_SIZE(6, "DISK_DATA_BLOCK_SIZE", "DISK_DATA_BLOCK_SIZE"),
	SORT_COL_LIST(7, "SORT_COL_LIST", "SORT_COL_LIST");

	/**
	 * Constant ints, so they can serve as case labels in get(int); each must match the first
	 * constructor argument above.
	 */
	public static final int TEMP_WORKING_DIRECTORY_VALUE = 0;
	public static final int FILTER_CONDITION_VALUE = 1;
	public static final int MEM_USAGE_VALUE = 2;
	public static final int RANK_ORDER_VALUE = 3;
	public static final int RANK_RECORDS_VALUE = 4;
	public static final int SORT_ORDER_VALUE = 5;
	public static final int DISK_DATA_BLOCK_SIZE_VALUE = 6;
	public static final int SORT_COL_LIST_VALUE = 7;

	/**
	 * Index equals value, for example SORT_ORDER at 5, which keeps VALUES in numeric order.
	 */
	private static final EnumSort[] VALUES_ARRAY = new EnumSort[] { TEMP_WORKING_DIRECTORY, FILTER_CONDITION, MEM_USAGE, RANK_ORDER, RANK_RECORDS, SORT_ORDER, DISK_DATA_BLOCK_SIZE, SORT_COL_LIST, };

	public static final List<EnumSort> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static EnumSort get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumSort result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Compares getName() with equals, so a null or differently cased name yields null.
	 */
	public static EnumSort getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumSort result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * For example, 6 returns DISK_DATA_BLOCK_SIZE, while 8 or any negative number returns null.
	 */
	public static EnumSort get(int value) {
		switch (value) {
			case TEMP_WORKING_DIRECTORY_VALUE: return TEMP_WORKING_DIRECTORY;
			case FILTER_CONDITION_VALUE: return FILTER_CONDITION;
			case MEM_USAGE_VALUE: return MEM_USAGE;
			case RANK_ORDER_VALUE: return RANK_ORDER;
			case RANK_RECORDS_VALUE: return RANK_RECORDS;
			case SORT_ORDER_VALUE: return SORT_ORDER;
			case DISK_DATA_BLOCK_SIZE_VALUE: return DISK_DATA_BLOCK_SIZE;
			case SORT_COL_LIST_VALUE: return SORT_COL_LIST;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EnumSort(int value, String name, String literal) {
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
