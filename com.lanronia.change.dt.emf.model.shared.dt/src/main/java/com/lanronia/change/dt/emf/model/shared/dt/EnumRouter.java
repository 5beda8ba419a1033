package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The property key of the Router transformer.
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getEnumRouter()
 * @model
 * @generated
 */
public enum EnumRouter implements Enumerator {

	MIN_NO_OF_ROWS(0, "MIN_NO_OF_ROWS", "MIN_NO_OF_ROWS");

	public static final int MIN_NO_OF_ROWS_VALUE = 0;

	private static final EnumRouter[] VALUES_ARRAY =
		new EnumRouter[] {
			MIN_NO_OF_ROWS,
		};

	public static final List<EnumRouter> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive match on the literal. A null or unknown string returns null.
	 */
	public static EnumRouter get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumRouter result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static EnumRouter getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumRouter result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static EnumRouter get(int value) {
		switch (value) {
		case MIN_NO_OF_ROWS_VALUE:
			return MIN_NO_OF_ROWS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EnumRouter(int value, String name, String literal) {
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
