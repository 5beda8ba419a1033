/*
 * Checked exception for failures of a script generator, such as commit on an invalid state; its
 * four constructors pass message and cause straight to Exception and add no state.
 */
package com.lanronia.change.common.ui.scripts.model;

public class ScriptGeneratorException extends Exception {

	private static final long serialVersionUID = -4912791791932771223L;

	public ScriptGeneratorException() {
		super();
	}

	public ScriptGeneratorException(String message) {
		super(message);
	}

	public ScriptGeneratorException(Throwable cause) {
		super(cause);
	}

	public ScriptGeneratorException(String message, Throwable cause) {
		super(message, cause);
	}
}
