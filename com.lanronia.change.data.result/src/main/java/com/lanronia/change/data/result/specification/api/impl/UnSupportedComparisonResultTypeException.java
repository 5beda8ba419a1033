package com.lanronia.change.data.result.specification.api.impl;

/**
 * Exception to indicate that an unsupported comparison result type was encountered.
 */
public class UnSupportedComparisonResultTypeException extends RuntimeException {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -5496335901981850519L;

	/**
	 * CTOR accepting a string parameter.
	 * 
	 * @param message
	 */
	public UnSupportedComparisonResultTypeException(String message) {
		// Unchecked, so methods can throw it without declaring it; the message is passed
		// unchanged.
		super(message);
	}

}
