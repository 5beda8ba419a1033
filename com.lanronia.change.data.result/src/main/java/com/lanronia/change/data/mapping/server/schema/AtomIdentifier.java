package com.lanronia.change.data.mapping.server.schema;

import com.lanronia.change.data.mapping.specification.api.IAtom;

import java.io.Serializable;

/**
 * Names an atom by the name of its owner and its own name, as the data source spells them.
 */
public class AtomIdentifier implements IAtomIdentifier, Serializable {

	private static final long serialVersionUID = 2731069414257016395L;

	private final String ownerName;
	private final String atomName;

	public AtomIdentifier(String ownerName, String atomName) {
		this.ownerName = ownerName;
		this.atomName = atomName;
	}

	/**
	 * An atom is identified when its name and the name of its owner slice are equal to the
	 * identifier's; an identifier without an owner matches the name alone.
	 */
	@Override
	public boolean identifies(IAtom atom) {
		if (atom == null || !atomName.equals(atom.getName())) {
			return false;
		}
		return ownerName == null || (atom.getOwnerSlice() != null && ownerName.equals(atom.getOwnerSlice().getOwnerName()));
	}

	public String getOwnerName() {
		return ownerName;
	}

	public String getAtomName() {
		return atomName;
	}
}
