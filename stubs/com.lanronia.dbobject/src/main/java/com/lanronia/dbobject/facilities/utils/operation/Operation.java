/* Stand-in for the maker's database object library (com.lanronia.dbobject): an operation on a server
 * given by its script, which can be previewed before it runs. */
package com.lanronia.dbobject.facilities.utils.operation;

public class Operation {

	private final String script;

	public Operation(String script) {
		this.script = script;
	}

	/** @return the script of the operation */
	public String preview() {
		return script;
	}
}
