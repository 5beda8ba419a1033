package com.lanronia.change.data.mapping.specification.api;

/**
 * Keeps the atom itself as its state: results follow the live mapping.
 */
public class ObjectStateFactory implements IObjectStateFactory {

	@Override
	public IAtom createState(IAtom atom) {
		return atom;
	}
}
