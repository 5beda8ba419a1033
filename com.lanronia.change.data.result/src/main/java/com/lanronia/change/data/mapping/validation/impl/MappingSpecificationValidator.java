/*
 * Walks every atom of every source database and validates each mapped atom still in the
 * comparison. It gathers the atom's errors and warnings, plus the errors of its mapped and
 * compared columns, into one result. Any atom with such errors is excluded from the comparison,
 * and the result is marked not mappable.
 */
package com.lanronia.change.data.mapping.validation.impl;

import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.mapping.validation.IMappingSpecificationValidator;
import com.lanronia.change.data.mapping.validation.IValidationResult;
import com.lanronia.change.data.mapping.validation.ValidatorMessage;

/**
 * Validates every mapped source atom that takes part in the comparison; an atom whose mapping (or
 * the mapping of one of its compared columns) has errors is left out of the comparison.
 */
public class MappingSpecificationValidator implements IMappingSpecificationValidator {

	@Override
	public IValidationResult makeValid(MappingSpecification mapping) {
		ValidationResult result = new ValidationResult();
		for (Database database : mapping.getSourceServer().getComponentDatabases()) {
			for (IAtom atom : database.getContainedAtoms()) {
				if (!atom.isMapped() || atom.isExcludedFromComparison()) {
					continue;
				}
				atom.validate();
				boolean errors = !atom.getErrors().isEmpty();
				for (ValidatorMessage error : atom.getErrors()) {
					result.addError(error);
				}
				for (ValidatorMessage warning : atom.getWarnings()) {
					result.addWarning(warning);
				}
				for (IColumn column : atom.getColumns()) {
					// Only columns that are mapped and compared count here: an unmapped or
					// excluded column with errors neither adds messages nor excludes the atom.
					// Column warnings are not gathered.
					if (column.isMapped() && !column.isExcludedFromComparison() && !column.getErrors().isEmpty()) {
						errors = true;
						for (ValidatorMessage error : column.getErrors()) {
							result.addError(error);
						}
					}
				}
				// Once excluded, the atom fails the check at the top of the loop, so a later run
				// of makeValid skips it.
				if (errors) {
					atom.setIsExcludedFromComparison(true);
					result.setMappable(false);
				}
			}
		}
		return result;
	}
}
