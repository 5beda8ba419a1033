package com.lanronia.change.data.mapping.validation.impl.comparison;

import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.mapping.specification.api.IKey;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.mapping.validation.impl.AbstractMappingValidator;
import com.lanronia.change.data.mapping.validation.impl.AbstractSubValidator;
import com.lanronia.change.data.mapping.validation.impl.Messages;
import com.lanronia.change.data.mapping.validation.impl.SeverityLevel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osgi.util.NLS;

/**
 * The rows of two tables are matched by the comparison key of the source table, so the key must
 * have columns, and each must be mapped to a column its values can be compared with and take part
 * in the comparison.
 */
public class ComparisonKeyValidator extends AbstractSubValidator {

	public ComparisonKeyValidator(MappingSpecification mapping) {
		super(mapping);
	}

	@Override
	public String getName() {
		return Messages.ComparisonKeyValidator_Name;
	}

	@Override
	public SeverityLevel getDefaultSeverityLevel() {
		return SeverityLevel.ERROR;
	}

	/**
	 * Rows cannot be matched without a valid key, so the rule is always an error.
	 */
	@Override
	public boolean isSeverityModifiable() {
		return false;
	}

	@Override
	public List<String> check(IAtom atom) {
		List<String> problems = new ArrayList<String>();
		IKey key = atom.getCurrentComparisonKey();
		if (key == null || key.getColumns().isEmpty()) {
			problems.add(NLS.bind(Messages.ComparisonKeyValidator_NoKey, atom.getName()));
			return problems;
		}
		for (IColumn column : key.getColumns()) {
			IColumn mapped = column.getCorrespondingColumnInMapping();
			if (mapped == null) {
				problems.add(NLS.bind(Messages.ComparisonKeyValidator_KeyColumnNotMapped, column.getName(), atom.getName()));
			} else if (column.isExcludedFromComparison()) {
				problems.add(NLS.bind(Messages.ComparisonKeyValidator_KeyColumnExcluded, column.getName(), atom.getName()));
			} else if (!AbstractMappingValidator.canBeCompared(column.getDatatype(), mapped.getDatatype())) {
				problems.add(NLS.bind(Messages.ComparisonKeyValidator_KeyColumnsNotComparable,
						new Object[] { column.getName(), atom.getName(), mapped.getName() }));
			}
		}
		return problems;
	}
}
