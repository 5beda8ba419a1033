/* Stand-in for the maker's database object library (com.lanronia.dbobject): finds the actions a
 * server offers on the objects of a type. This stand-in offers "Extract" (the DDL of the object) on
 * the types whose DDL it writes. */
package com.lanronia.dbobject.facilities.actions;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.EnumObjectType;

public final class ActionManager {

	private ActionManager() {
	}

	/** @return the actions on objects of that type on the server, or null when it offers none */
	public static ActionMap getActionMap(ServerIdentifier server, EnumObjectType type) {
		if (server == null || !Action.EXTRACTED.contains(type)) {
			return null;
		}
		ActionMap map = new ActionMap();
		map.put("Extract", new Action()); //$NON-NLS-1$
		return map;
	}
}
