/*
 * Unchecked Change exception whose constructors pass the message, cause and optional
 * commons-logging Log on to ETRuntimeException unchanged.
 */
package com.lanronia.change.util;

import com.lanronia.dbconnection.utils.ETRuntimeException;

import org.apache.commons.logging.Log;

public class ChangeRuntimeException extends ETRuntimeException {

	public ChangeRuntimeException(String msg, Log logger) {
		super(msg, logger);
	}

	public ChangeRuntimeException(String msg, Throwable nested, Log logger) {
		super(msg, nested, logger);
	}

	public ChangeRuntimeException(String msg, Throwable nested) {
		super(msg, nested);
	}

	public ChangeRuntimeException(String msg) {
		super(msg);
	}

	/**
	 * The cause-only form supplies an empty string as the message.
	 */
	public ChangeRuntimeException(Throwable nested) {
		super("", nested); //$NON-NLS-1$
	}
}
