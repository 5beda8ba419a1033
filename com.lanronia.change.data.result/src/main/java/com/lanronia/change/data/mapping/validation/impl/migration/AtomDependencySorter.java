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
 * Finds the tables of the same server an atom depends on through its foreign keys, directly or
 * through other tables.
 */
public class AtomDependencySorter {

	private final Server server;

	/**
	 * @param atom an atom of the server whose tables are searched; null searches nothing
	 */
	public AtomDependencySorter(IAtom atom) {
		this.server = atom == null ? null : atom.getOwnerSlice().getServer();
	}

	/**
	 * @return the tables the atom depends on, those it refers to directly first; the atom itself
	 *         is not in the list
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
		List<IAtom> parents = new ArrayList<IAtom>();
		for (IAtomIdentifier identifier : atom.getReferencedTables()) {
			IAtom parent = find(server, identifier);
			if (parent != null && found.add(parent)) {
				parents.add(parent);
			}
		}
		for (IAtom parent : parents) {
			collect(parent, found);
		}
	}

	/**
	 * @return the atom of the server the identifier names, or null
	 */
	static IAtom find(Server server, IAtomIdentifier identifier) {
		for (Database database : server.getComponentDatabases()) {
			for (IAtom atom : database.getContainedAtoms()) {
				if (identifier.identifies(atom)) {
					return atom;
				}
			}
		}
		return null;
	}
}
