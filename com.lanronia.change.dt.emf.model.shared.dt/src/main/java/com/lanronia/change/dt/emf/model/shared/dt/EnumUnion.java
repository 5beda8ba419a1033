package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The property key of the Union transformer.
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getEnumUnion()
 * @model
 * @generated
 */
public enum EnumUnion implements Enumerator {

	COLUMN_ORDER(0, "COLUMN_ORDER", "COLUMN_ORDER");

	public static final int COLUMN_ORDER_VALUE = 0;

	private static final EnumUnion[] VALUES_ARRAY =
		new EnumUnion[] {
			COLUMN_ORDER,
		};

	public static final List<EnumUnion> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive match on the literal. A null or unknown string returns null.
	 */
	public static EnumUnion get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumUnion result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static EnumUnion getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumUnion result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static EnumUnion get(int value) {
		switch (value) {
		case COLUMN_ORDER_VALUE:
			return COLUMN_ORDER;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EnumUnion(int value, String name, String literal) {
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
