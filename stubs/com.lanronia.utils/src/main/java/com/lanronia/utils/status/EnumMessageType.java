/* Stand-in for the maker's utility library (com.lanronia.utils): the kinds of status message, each
 * with its code. */
package com.lanronia.utils.status;

public enum EnumMessageType {
	INFORMATION(1), WARNING(2), ERROR(3);

	private final int value;

	EnumMessageType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
