/*
 * Holds, in memory, the atoms of one owner inside a database: the owner name is the container name
 * given to the superclass, and the server is found by going up through the database.
 */
package com.lanronia.change.data.mapping.specification.api.impl.nonpersistent;

import com.lanronia.change.data.mapping.specification.api.OwnerSlice;

import java.util.ArrayList;
import java.util.List;

/**
 * The atoms of one owner (schema) of a database held in memory.
 */
public class SimpleOwnerSlice extends SimpleAtomContainer implements OwnerSlice {

	private final SimpleDatabase database;
	/**
	 * getContainedAtoms returns this same list, so atoms added through it are the ones getAtom
	 * searches.
	 */
	private final List<SimpleAtom> atoms = new ArrayList<SimpleAtom>();

	SimpleOwnerSlice(SimpleDatabase database, String ownerName) {
		super(ownerName);
		this.database = database;
	}

	@Override
	public <T> T accept(Visitor<T> visitor) {
		return visitor.visitOwnerSlice(this);
	}

	@Override
	public SimpleDatabase getDatabase() {
		return database;
	}

	@Override
	public String getOwnerName() {
		return getName();
	}

	@Override
	public SimpleServer getServer() {
		return database.getServer();
	}

	@Override
	public List<SimpleAtom> getContainedAtoms() {
		return atoms;
	}

	/**
	 * @return the atom of that name, or null
	 */
	public SimpleAtom getAtom(String atomName) {
		// Linear scan with case-sensitive equals; when names repeat, the first atom of that name
		// wins.
		for (SimpleAtom atom : atoms) {
			if (atom.getName().equals(atomName)) {
				return atom;
			}
		}
		return null;
	}
}
