package com.lanronia.change.data.mapping.validation.impl.migration;

import com.lanronia.change.data.mapping.server.schema.IAtomIdentifier;
import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.Server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Finds the tables of the same server that depend on an atom through their foreign keys, directly
 * or through other tables.
 */
public class AtomChildSorter {

	private final Server server;

	/**
	 * @param atom an atom of the server whose tables are searched; null searches nothing
	 */
	public AtomChildSorter(IAtom atom) {
		this.server = atom == null ? null : atom.getOwnerSlice().getServer();
	}

	/**
	 * @return the tables that depend on the atom, those referring to it directly first; the atom
	 *         itself is not in the list
	 */
	public List<IAtom> getFullListOfDependencys(IAtom atom) {
		Set<IAtom> found = new LinkedHashSet<IAtom>();
		if (atom != null && server != null) {
			collect(atom, found);
			found.remove(atom);
		}
		return new ArrayList<IAtom>(found);
	}

	private void collect(IAtom atom, Set<IAtom> found) {
		List<IAtom> children = new ArrayList<IAtom>();
		for (Database database : server.getComponentDatabases()) {
			for (IAtom candidate : database.getContainedAtoms()) {
				for (IAtomIdentifier identifier : candidate.getReferencedTables()) {
					if (identifier.identifies(atom) && found.add(candidate)) {
						children.add(candidate);
						break;
					}
				}
			}
		}
		for (IAtom child : children) {
			collect(child, found);
		}
	}
}
