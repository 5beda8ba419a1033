/* Stand-in for the maker's connection library (com.lanronia.dbconnection): the properties of one
 * kind of server that SQL text is written with - the strings a character literal starts and ends
 * with, and the delimiter that ends a statement of a script. */
package com.lanronia.dbconnection;

public class ServerProperties {

	private final String startString;
	private final String endString;
	private final String delimiter;

	ServerProperties(String startString, String endString, String delimiter) {
		this.startString = startString;
		this.endString = endString;
		this.delimiter = delimiter;
	}

	/** @return the string a character literal starts with */
	public String getStartString() {
		return startString;
	}

	/** @return the string a character literal ends with */
	public String getEndString() {
		return endString;
	}

	/** @return the delimiter that ends a statement of a script, standing on a line of its own */
	public String getDelimiter() {
		return delimiter;
	}
}
