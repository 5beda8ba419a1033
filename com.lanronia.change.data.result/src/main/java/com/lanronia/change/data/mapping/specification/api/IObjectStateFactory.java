package com.lanronia.change.data.mapping.specification.api;

/**
 * Makes the state of an atom a result keeps.
 */
public interface IObjectStateFactory {

	/**
	 * @return the atom state to keep for the atom
	 */
	IAtom createState(IAtom atom);
}
