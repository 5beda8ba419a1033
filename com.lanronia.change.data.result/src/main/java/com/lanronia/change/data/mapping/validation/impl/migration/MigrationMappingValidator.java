package com.lanronia.change.data.mapping.validation.impl.migration;

import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.mapping.validation.impl.AbstractMappingValidator;

/**
 * Validates the mapping of a synchronization: the tables the moved tables depend on, and those
 * that depend on them, must be moved too.
 */
public class MigrationMappingValidator extends AbstractMappingValidator {

	/**
	 * @param mapping the mapping to validate, or null when the validator is made only to list its
	 *            sub-validators
	 */
	public MigrationMappingValidator(MappingSpecification mapping) {
		addSubValidator(new DependencyNotMappedValidator(mapping));
		addSubValidator(new ChildTablesNotMappedValidator(mapping));
	}
}
