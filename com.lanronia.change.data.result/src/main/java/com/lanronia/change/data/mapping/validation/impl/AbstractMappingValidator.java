package com.lanronia.change.data.mapping.validation.impl;

import com.lanronia.change.data.comparable.DataComparableFactory;
import com.lanronia.change.data.comparable.IDataComparable;
import com.lanronia.change.data.core.basetypes.IDatatype;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.mapping.validation.IMappingValidator;
import com.lanronia.change.data.mapping.validation.IValidationResult;
import com.lanronia.change.data.mapping.validation.ValidatorMessage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osgi.util.NLS;

/**
 * Runs the sub-validators of a kind of job on the mapping of an atom, reporting what each finds at
 * its severity, and checks that mapped columns can be compared.
 */
public abstract class AbstractMappingValidator implements IMappingValidator {

	private final List<ISubValidator> subValidators = new ArrayList<ISubValidator>();

	protected void addSubValidator(ISubValidator subValidator) {
		subValidators.add(subValidator);
	}

	@Override
	public List<ISubValidator> getSubValidators() {
		return new ArrayList<ISubValidator>(subValidators);
	}

	@Override
	public IValidationResult validate(IAtom atom) {
		ValidationResult result = new ValidationResult();
		for (ISubValidator subValidator : subValidators) {
			SeverityLevel severity = subValidator.getSeverityLevel();
			if (severity == SeverityLevel.IGNORE) {
				continue;
			}
			for (String problem : subValidator.check(atom)) {
				ValidatorMessage message = new ValidatorMessage(problem, subValidator.getClass().getName(), true);
				if (severity == SeverityLevel.ERROR) {
					result.addError(message);
				} else {
					result.addWarning(message);
				}
			}
		}
		return result;
	}

	/**
	 * Two columns can be mapped when a comparator exists for their data types.
	 */
	@Override
	public IValidationResult validateColumnsForMapping(IColumn sourceColumn, IColumn targetColumn) {
		ValidationResult result = new ValidationResult();
		if (sourceColumn != null && targetColumn != null && !canBeCompared(sourceColumn.getDatatype(), targetColumn.getDatatype())) {
			result.addError(new ValidatorMessage(NLS.bind(Messages.AbstractMappingValidator_ColumnsNotComparable, new Object[] {
					sourceColumn.getName(), sourceColumn.getDatatype(), targetColumn.getName(), targetColumn.getDatatype() }),
					getClass().getName(), true));
			result.setMappable(false);
		}
		return result;
	}

	/**
	 * @return whether values of the two data types can be compared
	 */
	public static boolean canBeCompared(IDatatype sourceType, IDatatype targetType) {
		IDataComparable<?, ?> comparable = DataComparableFactory.getDataComparable(sourceType, targetType);
		return comparable != null && comparable.canBeCompared(false);
	}
}
