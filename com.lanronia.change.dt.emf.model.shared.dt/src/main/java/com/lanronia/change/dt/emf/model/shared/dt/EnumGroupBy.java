package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Property keys of the GroupBy transformer. Values run from 0 to 2 in declaration order.
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getEnumGroupBy()
 * @model
 * @generated
 */
public enum EnumGroupBy implements Enumerator {

	GROUPBY_COLUMNS(0, "GROUPBY_COLUMNS", "GROUPBY_COLUMNS"),

	AGGCOLUMNS(1, "AGGCOLUMNS", "AGGCOLUMNS"),

	OUTCOLUMNS(2, "OUTCOLUMNS", "OUTCOLUMNS");

	public static final int GROUPBY_COLUMNS_VALUE = 0;
	public static final int AGGCOLUMNS_VALUE = 1;
	public static final int OUTCOLUMNS_VALUE = 2;

	private static final EnumGroupBy[] VALUES_ARRAY =
		new EnumGroupBy[] {
			GROUPBY_COLUMNS,
			AGGCOLUMNS,
			OUTCOLUMNS,
		};

	public static final List<EnumGroupBy> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive match on the literal. A null or unknown string returns null.
	 */
	public static EnumGroupBy get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumGroupBy result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static EnumGroupBy getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumGroupBy result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static EnumGroupBy get(int value) {
		switch (value) {
		case GROUPBY_COLUMNS_VALUE:
			return GROUPBY_COLUMNS;
		case AGGCOLUMNS_VALUE:
			return AGGCOLUMNS;
		case OUTCOLUMNS_VALUE:
			return OUTCOLUMNS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EnumGroupBy(int value, String name, String literal) {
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
