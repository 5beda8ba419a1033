package com.lanronia.change.data.mapping.validation;

/**
 * A problem a validator found in a mapping: its text, the validator that found it, and whether
 * the user should be told of it at once.
 */
public class ValidatorMessage {

	private final String message;
	private final String source;
	private final boolean notify;

	/**
	 * @param message the text of the problem
	 * @param source the name of the class of the validator that found it
	 * @param notify whether the user should be told of it at once
	 */
	public ValidatorMessage(String message, String source, boolean notify) {
		this.message = message;
		this.source = source;
		this.notify = notify;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * @return the name of the class of the validator that found the problem
	 */
	public String getSource() {
		return source;
	}

	public boolean getNotify() {
		return notify;
	}

	@Override
	public String toString() {
		return message;
	}
}
