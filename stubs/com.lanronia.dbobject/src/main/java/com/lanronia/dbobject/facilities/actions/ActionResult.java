/* Stand-in for the maker's database object library (com.lanronia.dbobject): the outcome of an
 * action on database objects - whether it succeeded and the objects it gave. */
package com.lanronia.dbobject.facilities.actions;

import java.util.Collection;

public class ActionResult {

	private final boolean success;
	private final Collection<?> output;

	public ActionResult(boolean success, Collection<?> output) {
		this.success = success;
		this.output = output;
	}

	public boolean getSuccess() {
		return success;
	}

	/** @return the objects the action gave, or null when it gave none */
	public Collection<?> getOutput() {
		return output;
	}
}
