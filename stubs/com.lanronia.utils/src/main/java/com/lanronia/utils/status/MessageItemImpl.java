/* Stand-in for the maker's utility library (com.lanronia.utils): one status message an operation
 * reports - its kind and its text. */
package com.lanronia.utils.status;

public class MessageItemImpl {

	private final EnumMessageType type;
	private final String message;

	public MessageItemImpl(EnumMessageType type, String message) {
		this.type = type;
		this.message = message;
	}

	public EnumMessageType getType() {
		return type;
	}

	public String getMessage() {
		return message;
	}
}
