package com.lanronia.change.masker.datasources.model.xmleditor;

import org.eclipse.jface.text.rules.IWhitespaceDetector;

/**
 * Spaces, tabs and line breaks are white space in an XML document.
 */
public class XMLWhitespaceDetector implements IWhitespaceDetector {

	public boolean isWhitespace(char c) {
		return (c == ' ' || c == '\t' || c == '\n' || c == '\r');
	}
}
