package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Property keys of the TaskSegmentInstance transformer. Values run from 0 to 1 in declaration order.
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getEnumTaskSegmentInstance()
 * @model
 * @generated
 */
public enum EnumTaskSegmentInstance implements Enumerator {

	MAP_COLUMNS_MAPPING(0, "MAP_COLUMNS_MAPPING", "MAP_COLUMNS_MAPPING"),

	MAP_COLUMNS(1, "MAP_COLUMNS", "MAP_COLUMNS");

	public static final int MAP_COLUMNS_MAPPING_VALUE = 0;
	public static final int MAP_COLUMNS_VALUE = 1;

	private static final EnumTaskSegmentInstance[] VALUES_ARRAY =
		new EnumTaskSegmentInstance[] {
			MAP_COLUMNS_MAPPING,
			MAP_COLUMNS,
		};

	public static final List<EnumTaskSegmentInstance> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive match on the literal. A null or unknown string returns null.
	 */
	public static EnumTaskSegmentInstance get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumTaskSegmentInstance result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static EnumTaskSegmentInstance getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumTaskSegmentInstance result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static EnumTaskSegmentInstance get(int value) {
		switch (value) {
		case MAP_COLUMNS_MAPPING_VALUE:
			return MAP_COLUMNS_MAPPING;
		case MAP_COLUMNS_VALUE:
			return MAP_COLUMNS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EnumTaskSegmentInstance(int value, String name, String literal) {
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
