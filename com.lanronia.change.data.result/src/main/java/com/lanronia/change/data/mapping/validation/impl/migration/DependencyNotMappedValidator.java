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
 * Rows moved into a table whose foreign keys refer to tables that are not moved may break those
 * keys: the target tables the target of an atom refers to must be mapped and included.
 */
public class DependencyNotMappedValidator extends AbstractSubValidator {

	public DependencyNotMappedValidator(MappingSpecification mapping) {
		super(mapping);
	}

	@Override
	public String getName() {
		return Messages.DependencyNotMappedValidator_Name;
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
		for (IAtom parent : new AtomDependencySorter(target).getFullListOfDependencys(target)) {
			if (!parent.isMapped() || parent.isExcludedFromComparison()) {
				problems.add(NLS.bind(Messages.DependencyNotMappedValidator_NotMapped, parent.getName(), target.getName()));
			}
		}
		return problems;
	}
}
