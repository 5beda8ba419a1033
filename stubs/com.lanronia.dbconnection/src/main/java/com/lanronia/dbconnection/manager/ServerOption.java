/* Stand-in for the maker's connection library (com.lanronia.dbconnection): one named setting of a
 * data source. */
package com.lanronia.dbconnection.manager;

public class ServerOption {

	private final String name;
	private Object value;

	public ServerOption(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
