/* Stand-in for the maker's database object library (com.lanronia.dbobject): an error met while reading
 * database objects, with its severity. */
package com.lanronia.dbobject.facilities.objectpopulation.framework;

import com.lanronia.dbobject.facilities.objectpopulation.ErrorSeverity;

public class ThunderboltError extends Exception {

	private static final long serialVersionUID = 1L;

	private final ErrorSeverity severity;

	public ThunderboltError(String message, ErrorSeverity severity) {
		super(message);
		this.severity = severity;
	}

	public ErrorSeverity getSeverity() {
		return severity;
	}
}
