package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Property keys of the TaskSegmentData transformer. Values run from 0 to 1 in declaration order.
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getEnumTaskSegmentData()
 * @model
 * @generated
 */
public enum EnumTaskSegmentData implements Enumerator {

	TSD_INDEX(0, "TSD_INDEX", "TSD_INDEX"),

	TSD_TYPE(1, "TSD_TYPE", "TSD_TYPE");

	public static final int TSD_INDEX_VALUE = 0;
	public static final int TSD_TYPE_VALUE = 1;

	private static final EnumTaskSegmentData[] VALUES_ARRAY =
		new EnumTaskSegmentData[] {
			TSD_INDEX,
			TSD_TYPE,
		};

	public static final List<EnumTaskSegmentData> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive match on the literal. A null or unknown string returns null.
	 */
	public static EnumTaskSegmentData get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumTaskSegmentData result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static EnumTaskSegmentData getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumTaskSegmentData result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static EnumTaskSegmentData get(int value) {
		switch (value) {
		case TSD_INDEX_VALUE:
			return TSD_INDEX;
		case TSD_TYPE_VALUE:
			return TSD_TYPE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EnumTaskSegmentData(int value, String name, String literal) {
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
