package com.lanronia.change.data.mapping.validation.impl;

import com.lanronia.change.data.mapping.specification.api.IAtom;

import java.util.List;

/**
 * Checks one rule of the mapping of atoms.
 */
public interface ISubValidator {

	/**
	 * @return the name shown to the user
	 */
	String getName();

	/**
	 * @return the identifier under which the chosen severity is kept
	 */
	String getUniqueIdentifier();

	SeverityLevel getDefaultSeverityLevel();

	/**
	 * @return whether the user may choose another severity
	 */
	boolean isSeverityModifiable();

	/**
	 * @return the severity the problems found count at
	 */
	SeverityLevel getSeverityLevel();

	/**
	 * @return the texts of the problems of the mapping of the atom, empty when there are none
	 */
	List<String> check(IAtom atom);
}
