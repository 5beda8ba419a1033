/* Stand-in for the maker's connection library (com.lanronia.dbconnection): the unchecked exception
 * raised when a server cannot be reached (no connection can be made, or it was lost). */
package com.lanronia.dbconnection;

import com.lanronia.dbconnection.utils.ETRuntimeException;

public class ConnectionRuntimeException extends ETRuntimeException {

	private static final long serialVersionUID = 1L;

	public ConnectionRuntimeException(String msg, Throwable nested) {
		super(msg, nested);
	}
}
