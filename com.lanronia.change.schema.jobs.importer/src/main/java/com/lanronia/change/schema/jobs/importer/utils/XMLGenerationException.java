/*
 * A checked exception that carries a message, a cause, or both; each of its four constructors
 * passes these straight to Exception.
 */
package com.lanronia.change.schema.jobs.importer.utils;

public class XMLGenerationException extends Exception {

	private static final long serialVersionUID = 2089501900008987340L;

	public XMLGenerationException() {
		super();
	}

	public XMLGenerationException(String message) {
		super(message);
	}

	public XMLGenerationException(Throwable t) {
		super(t);
	}

	public XMLGenerationException(String message, Throwable t) {
		super(message, t);
	}
}
