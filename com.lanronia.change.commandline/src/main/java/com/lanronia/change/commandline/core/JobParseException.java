package com.lanronia.change.commandline.core;

/**
 * Represents an error during job parse phase
 *
 */
public class JobParseException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * The message reaches the fatal parse-error log line through getLocalizedMessage.
	 */
	public JobParseException(String message) {
		super(message);
	}
}
