package com.lanronia.change.data.mapping.validation.impl.migration;

import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.mapping.validation.impl.AbstractSubValidator;
import com.lanronia.change.data.mapping.validation.impl.Messages;
import com.lanronia.change.data.mapping.validation.impl.SeverityLevel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osgi.util.NLS;

/**
 * Rows replaced in a table that other tables refer to may orphan the rows of those tables: the
 * target tables that refer to the target of an atom must be mapped and included.
 */
public class ChildTablesNotMappedValidator extends AbstractSubValidator {

	public ChildTablesNotMappedValidator(MappingSpecification mapping) {
		super(mapping);
	}

	@Override
	public String getName() {
		return Messages.ChildTablesNotMappedValidator_Name;
	}

	@Override
	public SeverityLevel getDefaultSeverityLevel() {
		return SeverityLevel.WARNING;
	}

	@Override
	public List<String> check(IAtom atom) {
		List<String> problems = new ArrayList<String>();
		IAtom target = atom.getCorrespondingAtomInMapping();
		if (target == null) {
			return problems;
		}
		for (IAtom child : new AtomChildSorter(target).getFullListOfDependencys(target)) {
			if (!child.isMapped() || child.isExcludedFromComparison()) {
				problems.add(NLS.bind(Messages.ChildTablesNotMappedValidator_NotMapped, child.getName(), target.getName()));
			}
		}
		return problems;
	}
}
