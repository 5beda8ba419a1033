package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The property key of the Columnsplitter transformer.
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getEnumColumnsplitter()
 * @model
 * @generated
 */
public enum EnumColumnsplitter implements Enumerator {

	NUMBEROFSPLITS(0, "NUMBEROFSPLITS", "NUMBEROFSPLITS");

	public static final int NUMBEROFSPLITS_VALUE = 0;

	private static final EnumColumnsplitter[] VALUES_ARRAY =
		new EnumColumnsplitter[] {
			NUMBEROFSPLITS,
		};

	public static final List<EnumColumnsplitter> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive match on the literal. A null or unknown string returns null.
	 */
	public static EnumColumnsplitter get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumColumnsplitter result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static EnumColumnsplitter getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumColumnsplitter result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static EnumColumnsplitter get(int value) {
		switch (value) {
		case NUMBEROFSPLITS_VALUE:
			return NUMBEROFSPLITS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EnumColumnsplitter(int value, String name, String literal) {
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
