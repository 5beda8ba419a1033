package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Property keys of the Pivot transformer. Values run from 0 to 2 in declaration order.
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getEnumPivot()
 * @model
 * @generated
 */
public enum EnumPivot implements Enumerator {

	DERIVED_COLUMN(0, "DERIVED_COLUMN", "DERIVED_COLUMN"),

	OUTPUT_COLUMNS(1, "OUTPUT_COLUMNS", "OUTPUT_COLUMNS"),

	TRACKING_COLUMN(2, "TRACKING_COLUMN", "TRACKING_COLUMN");

	public static final int DERIVED_COLUMN_VALUE = 0;
	public static final int OUTPUT_COLUMNS_VALUE = 1;
	public static final int TRACKING_COLUMN_VALUE = 2;

	private static final EnumPivot[] VALUES_ARRAY =
		new EnumPivot[] {
			DERIVED_COLUMN,
			OUTPUT_COLUMNS,
			TRACKING_COLUMN,
		};

	public static final List<EnumPivot> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive match on the literal. A null or unknown string returns null.
	 */
	public static EnumPivot get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumPivot result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static EnumPivot getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumPivot result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static EnumPivot get(int value) {
		switch (value) {
		case DERIVED_COLUMN_VALUE:
			return DERIVED_COLUMN;
		case OUTPUT_COLUMNS_VALUE:
			return OUTPUT_COLUMNS;
		case TRACKING_COLUMN_VALUE:
			return TRACKING_COLUMN;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EnumPivot(int value, String name, String literal) {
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
