/*
 * Holds one character as a group's name and orders such groups by that letter, ignoring case.
 */
package com.lanronia.change.explorer.arrangements;

import com.lanronia.change.explorer.model.ChangeExplorerGroup;

public class NameGroup extends ChangeExplorerGroup implements Comparable<NameGroup> {

	private char name;

	public NameGroup(char source) {

		this.name = source;
	}

	@Override
	public String getName() {

		return Character.toString(name);
	}

	public int compareTo(NameGroup o) {

		// For example, a group for 'b' sorts before one for 'C'.
		return getName().toLowerCase().compareTo(o.getName().toLowerCase());
	}
}
