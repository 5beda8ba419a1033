package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The kinds of grammar an XML data source is described by: a DTD or an XML schema. The
 * literal is the text kept in the data source's XMLGRAMMAR_TYPE property.
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getGrammarType()
 * @model
 * @generated
 */
public enum GrammarType implements Enumerator {

	DTD_GRAMMAR_TYPE(0, "DTD_GRAMMAR_TYPE", "DTD"),

	SCHEMA_GRAMMAR_TYPE(1, "SCHEMA_GRAMMAR_TYPE", "SCHEMA");

	public static final int DTD_GRAMMAR_TYPE_VALUE = 0;
	public static final int SCHEMA_GRAMMAR_TYPE_VALUE = 1;

	private static final GrammarType[] VALUES_ARRAY =
		new GrammarType[] {
			DTD_GRAMMAR_TYPE,
			SCHEMA_GRAMMAR_TYPE,
		};

	public static final List<GrammarType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive match on the literal. A null or unknown string returns null.
	 */
	public static GrammarType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			GrammarType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static GrammarType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			GrammarType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static GrammarType get(int value) {
		switch (value) {
		case DTD_GRAMMAR_TYPE_VALUE:
			return DTD_GRAMMAR_TYPE;
		case SCHEMA_GRAMMAR_TYPE_VALUE:
			return SCHEMA_GRAMMAR_TYPE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private GrammarType(int value, String name, String literal) {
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
