package com.lanronia.change.dt.emf.model.shared.dt.helper.xml;

/**
 * Signals that an XML parser could not be set up or a document not be read.
 */
public class XMLException extends Exception {

	private static final long serialVersionUID = 1L;

	public XMLException(String message) {
		super(message);
	}

	public XMLException(Throwable cause) {
		super(cause);
	}
}
