/*
 * Defines four message levels with int values 1 to 4 and maps literals, names or ints back to them
 * through the Eclipse EMF Enumerator contract, returning null when nothing matches. The constants
 * are declared alphabetically, but their values run INFO 1, DEBUG 2, WARNING 3, ERROR 4.
 */
package com.lanronia.change.dt.emf.model.shared.dt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum EnumMessage implements Enumerator {
	
	/**
	 * Value 2 while ordinal() is 0; code that stores or compares levels must use getValue(),
	 * because ordinal and value differ for three of the four constants.
	 */
	DEBUG(2, "DEBUG", "DEBUG"),

	ERROR(4, "ERROR", "ERROR"),

	INFO(1, "INFO", "INFO"),

	WARNING(3, "WARNING", "WARNING");

	public static final int DEBUG_VALUE = 2;
	public static final int ERROR_VALUE = 4;
	public static final int INFO_VALUE = 1;
	public static final int WARNING_VALUE = 3;

	/**
	 * Listed in declaration order, not by value, so VALUES iterates DEBUG, ERROR, INFO, WARNING.
	 */
	private static final EnumMessage[] VALUES_ARRAY =
		new EnumMessage[] {
			DEBUG,
			ERROR,
			INFO,
			WARNING,
		};

	public static final List<EnumMessage> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static EnumMessage get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumMessage result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static EnumMessage getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EnumMessage result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Switches on value, not position: get(1) returns INFO, and get(0) returns null because no
	 * level has value 0.
	 */
	public static EnumMessage get(int value) {
		switch (value) {
		case DEBUG_VALUE:
			return DEBUG;
		case ERROR_VALUE:
			return ERROR;
		case INFO_VALUE:
			return INFO;
		case WARNING_VALUE:
			return WARNING;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EnumMessage(int value, String name, String literal) {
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
