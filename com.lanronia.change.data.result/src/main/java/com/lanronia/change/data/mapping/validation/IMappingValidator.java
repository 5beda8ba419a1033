package com.lanronia.change.data.mapping.validation;

import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.mapping.validation.impl.ISubValidator;

import java.util.List;

/**
 * Validates the mapping of atoms and columns, through sub-validators each of which checks one
 * rule and reports at the severity the user chose for it.
 */
public interface IMappingValidator {

	/**
	 * @return the problems of the mapping of the atom (not of its columns)
	 */
	IValidationResult validate(IAtom atom);

	/**
	 * @return whether the two columns can be mapped to each other: an error when their values
	 *         cannot be compared
	 */
	IValidationResult validateColumnsForMapping(IColumn sourceColumn, IColumn targetColumn);

	List<ISubValidator> getSubValidators();
}
