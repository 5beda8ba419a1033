/*
 * Checked exception thrown by guess workers, here wrapping I/O failures while sampling rows and
 * any failure while splitting them.
 */
package com.lanronia.change.masker.datasources.model.guess;

public class GuessWorkerException extends Exception {

	private static final long serialVersionUID = 1L;

	public GuessWorkerException() {

	}

	public GuessWorkerException(String arg0) {
		super(arg0);
	}

	public GuessWorkerException(Throwable arg0) {
		super(arg0);
	}

	public GuessWorkerException(String arg0, Throwable arg1) {
		super(arg0, arg1);
	}

}
