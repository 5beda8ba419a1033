/*
 * Defines seven option keys as an EMF Enumerator, each with an int value plus a name and literal
 * that equal the constant's text, and provides lookups by literal, by name and by int that return
 * null on no match. Values are numbered per enum, so RUN_PARALLEL here is 1 while the same-named
 * key in EnumNMSSQLBulk is 7; compare constants, not raw ints, across enums.
 */
package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum EnumRowSplitter implements Enumerator {
	EXCLUSIVE(0, "EXCLUSIVE", "EXCLUSIVE"),
	RUN_PARALLEL(1, "RUN_PARALLEL", "RUN_PARALLEL"),
	TRIM_SPACES(2, "TRIM_SPACES", "TRIM_SPACES"),
	PARALLEL_EXEC_NUM(3, "PARALLEL_EXEC_NUM", "PARALLEL_EXEC_NUM"),
	FILTER(4, "FILTER", "FILTER"),
	TARGET_DATA_FLOW(5, "TARGET_DATA_FLOW", "TARGET_DATA_FLOW"),
	REJECTED_DATA_FLOW(6, "REJECTED_DATA_FLOW", "REJECTED_DATA_FLOW");

	public static final int EXCLUSIVE_VALUE = 0;
	public static final int RUN_PARALLEL_VALUE = 1;
	public static final int TRIM_SPACES_VALUE = 2;
	public static final int PARALLEL_EXEC_NUM_VALUE = 3;
	public static final int FILTER_VALUE = 4;
	public static final int TARGET_DATA_FLOW_VALUE = 5;
	public static final int REJECTED_DATA_FLOW_VALUE = 6;

	/**
	 * Ordered by value, so index i holds the constant whose value is i; for example, FILTER sits
	 * at 4.
	 */
	private static final EnumRowSplitter[] VALUES_ARRAY = new EnumRowSplitter[] { EXCLUSIVE, RUN_PARALLEL, TRIM_SPACES, PARALLEL_EXEC_NUM, FILTER, TARGET_DATA_FLOW, REJECTED_DATA_FLOW, };

	public static final List<EnumRowSplitter> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches through toString(), that is, the literal, case-sensitively; an unknown or null
	 * literal gives null.
	 */
	public static EnumRowSplitter get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumRowSplitter result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static EnumRowSplitter getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumRowSplitter result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns null for any number outside 0 to 6; for example, 7 falls through the switch.
	 */
	public static EnumRowSplitter get(int value) {
		switch (value) {
			case EXCLUSIVE_VALUE: return EXCLUSIVE;
			case RUN_PARALLEL_VALUE: return RUN_PARALLEL;
			case TRIM_SPACES_VALUE: return TRIM_SPACES;
			case PARALLEL_EXEC_NUM_VALUE: return PARALLEL_EXEC_NUM;
			case FILTER_VALUE: return FILTER;
			case TARGET_DATA_FLOW_VALUE: return TARGET_DATA_FLOW;
			case REJECTED_DATA_FLOW_VALUE: return REJECTED_DATA_FLOW;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EnumRowSplitter(int value, String name, String literal) {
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
	 * get(String) relies on this returning the literal.
	 */
	@Override
	public String toString() {
		return literal;
	}
	
}
