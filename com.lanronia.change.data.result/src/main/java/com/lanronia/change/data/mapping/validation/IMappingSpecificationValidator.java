package com.lanronia.change.data.mapping.validation;

import com.lanronia.change.data.mapping.specification.api.MappingSpecification;

/**
 * Validates a whole mapping.
 */
public interface IMappingSpecificationValidator {

	/**
	 * Validates every mapped atom that takes part in the comparison and leaves out of the
	 * comparison those whose mapping has errors.
	 * 
	 * @return the errors and warnings found; not mappable when an atom had to be left out
	 */
	IValidationResult makeValid(MappingSpecification mapping);
}
