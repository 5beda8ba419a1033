/* Stand-in for the maker's database object library (com.lanronia.dbobject): the actions a server
 * offers on the objects of one type, by name. */
package com.lanronia.dbobject.facilities.actions;

import java.util.HashMap;
import java.util.Map;

public class ActionMap {

	private final Map<String, Action> actions = new HashMap<String, Action>();

	ActionMap() {
	}

	void put(String name, Action action) {
		actions.put(name, action);
	}

	/** @return the action of that name, or null when the type has none */
	public Action getAction(String name) {
		return actions.get(name);
	}
}
