package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Property keys every transformer shares (its place on the task canvas, its state, its data
 * sources), and the values of its STATE property: READER, WRITER or READERWRITER.
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getEnumTransformerCommon()
 * @model
 * @generated
 */
public enum EnumTransformerCommon implements Enumerator {

	LOCATION_X(0, "LOCATION_X", "LOCATION_X"),

	LOCATION_Y(1, "LOCATION_Y", "LOCATION_Y"),

	PROPERTY_GROUPS(2, "PROPERTY_GROUPS", "PROPERTY_GROUPS"),

	IS_OPTIMIZABLE(3, "IS_OPTIMIZABLE", "IS_OPTIMIZABLE"),

	STATE(4, "STATE", "STATE"),

	READER(5, "READER", "READER"),

	WRITER(6, "WRITER", "WRITER"),

	READERWRITER(7, "READERWRITER", "READERWRITER"),

	IS_CONFIGURED(8, "IS_CONFIGURED", "IS_CONFIGURED"),

	DATASOURCE_TAG(9, "DATASOURCE_TAG", "DATASOURCE_TAG"),

	DATASOURCE_COUNT(10, "DATASOURCE_COUNT", "DATASOURCE_COUNT");

	public static final int LOCATION_X_VALUE = 0;
	public static final int LOCATION_Y_VALUE = 1;
	public static final int PROPERTY_GROUPS_VALUE = 2;
	public static final int IS_OPTIMIZABLE_VALUE = 3;
	public static final int STATE_VALUE = 4;
	public static final int READER_VALUE = 5;
	public static final int WRITER_VALUE = 6;
	public static final int READERWRITER_VALUE = 7;
	public static final int IS_CONFIGURED_VALUE = 8;
	public static final int DATASOURCE_TAG_VALUE = 9;
	public static final int DATASOURCE_COUNT_VALUE = 10;

	private static final EnumTransformerCommon[] VALUES_ARRAY =
		new EnumTransformerCommon[] {
			LOCATION_X,
			LOCATION_Y,
			PROPERTY_GROUPS,
			IS_OPTIMIZABLE,
			STATE,
			READER,
			WRITER,
			READERWRITER,
			IS_CONFIGURED,
			DATASOURCE_TAG,
			DATASOURCE_COUNT,
		};

	public static final List<EnumTransformerCommon> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive match on the literal. A null or unknown string returns null.
	 */
	public static EnumTransformerCommon get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumTransformerCommon result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static EnumTransformerCommon getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumTransformerCommon result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static EnumTransformerCommon get(int value) {
		switch (value) {
		case LOCATION_X_VALUE:
			return LOCATION_X;
		case LOCATION_Y_VALUE:
			return LOCATION_Y;
		case PROPERTY_GROUPS_VALUE:
			return PROPERTY_GROUPS;
		case IS_OPTIMIZABLE_VALUE:
			return IS_OPTIMIZABLE;
		case STATE_VALUE:
			return STATE;
		case READER_VALUE:
			return READER;
		case WRITER_VALUE:
			return WRITER;
		case READERWRITER_VALUE:
			return READERWRITER;
		case IS_CONFIGURED_VALUE:
			return IS_CONFIGURED;
		case DATASOURCE_TAG_VALUE:
			return DATASOURCE_TAG;
		case DATASOURCE_COUNT_VALUE:
			return DATASOURCE_COUNT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EnumTransformerCommon(int value, String name, String literal) {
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
