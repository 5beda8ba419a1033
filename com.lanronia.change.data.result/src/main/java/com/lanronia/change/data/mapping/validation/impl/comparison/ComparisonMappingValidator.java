package com.lanronia.change.data.mapping.validation.impl.comparison;

import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.mapping.validation.impl.AbstractMappingValidator;

/**
 * Validates the mapping of a comparison: the comparison key of each table must match.
 */
public class ComparisonMappingValidator extends AbstractMappingValidator {

	/**
	 * @param mapping the mapping to validate, or null when the validator is made only to list its
	 *            sub-validators
	 */
	public ComparisonMappingValidator(MappingSpecification mapping) {
		addSubValidator(new ComparisonKeyValidator(mapping));
	}
}
