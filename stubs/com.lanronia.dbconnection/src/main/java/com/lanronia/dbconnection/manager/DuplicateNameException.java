/* Stand-in for the maker's connection library (com.lanronia.dbconnection): thrown when a server
 * or folder is given a name that its server manager already holds in that place. */
package com.lanronia.dbconnection.manager;

public class DuplicateNameException extends Exception {

	private static final long serialVersionUID = 1L;

	public DuplicateNameException(String name) {
		super("The name is already in use: " + name); //$NON-NLS-1$
	}
}
