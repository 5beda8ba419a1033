package com.lanronia.change.data.comparison.util;

/**
 * Thrown when the value of a column of a compared row cannot be read from its data source.
 */
public class ColumnValueLoadException extends Exception {

	private static final long serialVersionUID = -2271348012786510142L;

	public ColumnValueLoadException(String message, Throwable cause) {
		super(message, cause);
	}
}
