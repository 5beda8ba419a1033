package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Property keys of the ColumnMap transformer. Values run from 0 to 1 in declaration order.
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getEnumColumnMap()
 * @model
 * @generated
 */
public enum EnumColumnMap implements Enumerator {

	JSCLASSNAME(0, "JSCLASSNAME", "JSCLASSNAME"),

	SCRIPT_TIMEOUT(1, "SCRIPT_TIMEOUT", "SCRIPT_TIMEOUT");

	public static final int JSCLASSNAME_VALUE = 0;
	public static final int SCRIPT_TIMEOUT_VALUE = 1;

	private static final EnumColumnMap[] VALUES_ARRAY =
		new EnumColumnMap[] {
			JSCLASSNAME,
			SCRIPT_TIMEOUT,
		};

	public static final List<EnumColumnMap> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive match on the literal. A null or unknown string returns null.
	 */
	public static EnumColumnMap get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumColumnMap result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static EnumColumnMap getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumColumnMap result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static EnumColumnMap get(int value) {
		switch (value) {
		case JSCLASSNAME_VALUE:
			return JSCLASSNAME;
		case SCRIPT_TIMEOUT_VALUE:
			return SCRIPT_TIMEOUT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EnumColumnMap(int value, String name, String literal) {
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
