package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The transformers that may have more than one output link. The literal is the component
 * type, the same text as the matching EnumTransformer literal.
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getEnumTransformersWithMultipleOutput()
 * @model
 * @generated
 */
public enum EnumTransformersWithMultipleOutput implements Enumerator {

	COLUMNSPLITTERTRANSFORMER(0, "COLUMNSPLITTERTRANSFORMER", "ColumnSplitterTransformer");

	public static final int COLUMNSPLITTERTRANSFORMER_VALUE = 0;

	private static final EnumTransformersWithMultipleOutput[] VALUES_ARRAY =
		new EnumTransformersWithMultipleOutput[] {
			COLUMNSPLITTERTRANSFORMER,
		};

	public static final List<EnumTransformersWithMultipleOutput> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive match on the literal. A null or unknown string returns null.
	 */
	public static EnumTransformersWithMultipleOutput get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumTransformersWithMultipleOutput result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static EnumTransformersWithMultipleOutput getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumTransformersWithMultipleOutput result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static EnumTransformersWithMultipleOutput get(int value) {
		switch (value) {
		case COLUMNSPLITTERTRANSFORMER_VALUE:
			return COLUMNSPLITTERTRANSFORMER;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EnumTransformersWithMultipleOutput(int value, String name, String literal) {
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
