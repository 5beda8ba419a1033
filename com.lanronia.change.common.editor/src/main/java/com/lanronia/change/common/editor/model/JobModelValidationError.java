package com.lanronia.change.common.editor.model;

/**
 * One problem found when a job model is validated: the kind of check that found it and the
 * message shown to the user.
 */
public class JobModelValidationError {

	/**
	 * Kinds of validation; a model checks only the kinds it is asked for.
	 */
	public enum ErrorType {
		/** The job cannot be run as it is. */
		RUN
	}

	private final ErrorType type;

	private final String message;

	public JobModelValidationError(ErrorType type, String message) {
		this.type = type;
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
