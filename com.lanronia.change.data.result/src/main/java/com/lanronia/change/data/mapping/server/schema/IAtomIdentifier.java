package com.lanronia.change.data.mapping.server.schema;

import com.lanronia.change.data.mapping.specification.api.IAtom;

/**
 * Names an atom of a data source (by owner and name), without holding it.
 */
public interface IAtomIdentifier {

	/**
	 * @return whether the atom is the one this identifier names
	 */
	boolean identifies(IAtom atom);
}
