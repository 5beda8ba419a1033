package com.lanronia.change.dt.emf.model.shared.dt.helper;

/**
 *         This class creates a custom Exception for handling parsing Errors.
 */
public class ParsingFailedException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * A checked exception, so callers must catch or declare it.
	 */
	public ParsingFailedException(String message) {
		super(message);
	}

}
