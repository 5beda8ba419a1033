/* Stand-in for the maker's data source library (com.lanronia.common): no JDBC driver is known for a
 * kind of server. */
package com.lanronia.common.datasource.importer.exceptions;

import com.lanronia.dbconnection.EnumServerType;

public class KnownDriverNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public KnownDriverNotFoundException(EnumServerType serverType) {
		super("No known JDBC driver for server type " + serverType); //$NON-NLS-1$
	}
}
