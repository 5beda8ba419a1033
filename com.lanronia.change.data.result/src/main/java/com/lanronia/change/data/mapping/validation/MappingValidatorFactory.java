package com.lanronia.change.data.mapping.validation;

import com.lanronia.change.data.mapping.specification.api.MappingOptions;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.mapping.validation.impl.MappingSpecificationValidator;
import com.lanronia.change.data.mapping.validation.impl.comparison.ComparisonMappingValidator;
import com.lanronia.change.data.mapping.validation.impl.migration.MigrationMappingValidator;

/**
 * Makes the validators of mappings.
 */
public final class MappingValidatorFactory {

	private MappingValidatorFactory() {
	}

	public static IMappingSpecificationValidator createMappingSpecificationValidator() {
		return new MappingSpecificationValidator();
	}

	/**
	 * @return the validator of the atoms and columns of the mapping: the one of a synchronization
	 *         when the options say the job synchronizes, the one of a comparison otherwise
	 */
	public static IMappingValidator createMappingValidator(MappingSpecification mapping, MappingOptions options) {
		if (options != null && options.isEnabled(MappingOptions.Option.AUTOSYNC_JOB)) {
			return new MigrationMappingValidator(mapping);
		}
		return new ComparisonMappingValidator(mapping);
	}
}
