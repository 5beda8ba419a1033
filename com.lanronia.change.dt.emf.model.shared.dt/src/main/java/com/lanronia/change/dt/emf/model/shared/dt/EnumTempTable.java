package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The property key of the TempTable transformer.
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getEnumTempTable()
 * @model
 * @generated
 */
public enum EnumTempTable implements Enumerator {

	TEMP_WORKING_DIRECTORY(0, "TEMP_WORKING_DIRECTORY", "TEMP_WORKING_DIRECTORY");

	public static final int TEMP_WORKING_DIRECTORY_VALUE = 0;

	private static final EnumTempTable[] VALUES_ARRAY =
		new EnumTempTable[] {
			TEMP_WORKING_DIRECTORY,
		};

	public static final List<EnumTempTable> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive match on the literal. A null or unknown string returns null.
	 */
	public static EnumTempTable get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumTempTable result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static EnumTempTable getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumTempTable result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static EnumTempTable get(int value) {
		switch (value) {
		case TEMP_WORKING_DIRECTORY_VALUE:
			return TEMP_WORKING_DIRECTORY;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EnumTempTable(int value, String name, String literal) {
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
