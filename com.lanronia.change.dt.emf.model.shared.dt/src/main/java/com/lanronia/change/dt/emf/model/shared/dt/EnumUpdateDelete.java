package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Property keys of the update/delete transformer; UPDATE_ACTION and DELETE_ACTION are the values
 * of its ACTION_TYPE property.
 * @see com.lanronia.change.dt.emf.model.shared.dt.DtPackage#getEnumUpdateDelete()
 * @model
 * @generated
 */
public enum EnumUpdateDelete implements Enumerator {

	ACTION_TYPE(0, "ACTION_TYPE", "ACTION_TYPE"),

	SET_CLAUSE(1, "SET_CLAUSE", "SET_CLAUSE"),

	WHERE_CLAUSE(2, "WHERE_CLAUSE", "WHERE_CLAUSE"),

	UPDATE_ACTION(3, "UPDATE_ACTION", "UPDATE"),

	DELETE_ACTION(4, "DELETE_ACTION", "DELETE");

	public static final int ACTION_TYPE_VALUE = 0;
	public static final int SET_CLAUSE_VALUE = 1;
	public static final int WHERE_CLAUSE_VALUE = 2;
	public static final int UPDATE_ACTION_VALUE = 3;
	public static final int DELETE_ACTION_VALUE = 4;

	private static final EnumUpdateDelete[] VALUES_ARRAY =
		new EnumUpdateDelete[] {
			ACTION_TYPE,
			SET_CLAUSE,
			WHERE_CLAUSE,
			UPDATE_ACTION,
			DELETE_ACTION,
		};

	public static final List<EnumUpdateDelete> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Case-sensitive match on the literal. A null or unknown string returns null.
	 */
	public static EnumUpdateDelete get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumUpdateDelete result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static EnumUpdateDelete getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumUpdateDelete result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static EnumUpdateDelete get(int value) {
		switch (value) {
		case ACTION_TYPE_VALUE:
			return ACTION_TYPE;
		case SET_CLAUSE_VALUE:
			return SET_CLAUSE;
		case WHERE_CLAUSE_VALUE:
			return WHERE_CLAUSE;
		case UPDATE_ACTION_VALUE:
			return UPDATE_ACTION;
		case DELETE_ACTION_VALUE:
			return DELETE_ACTION;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EnumUpdateDelete(int value, String name, String literal) {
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
