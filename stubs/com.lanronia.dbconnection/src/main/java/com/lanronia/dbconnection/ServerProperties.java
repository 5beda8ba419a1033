/* Stand-in for the maker's connection library (com.lanronia.dbconnection): the properties of one
 * kind of server that SQL text is written with - the strings a character literal starts and ends
 * with. */
package com.lanronia.dbconnection;

public class ServerProperties {

	private final String startString;
	private final String endString;

	ServerProperties(String startString, String endString) {
		this.startString = startString;
		this.endString = endString;
	}

	/** @return the string a character literal starts with */
	public String getStartString() {
		return startString;
	}

	/** @return the string a character literal ends with */
	public String getEndString() {
		return endString;
	}
}
