package com.lanronia.change.data.mapping.validation.impl;

import com.lanronia.change.data.mapping.specification.api.MappingSpecification;

/**
 * What sub-validators share: their identifier (the class name), and the severity kept in the
 * preferences under it.
 */
public abstract class AbstractSubValidator implements ISubValidator {

	private final MappingSpecification mapping;

	/**
	 * @param mapping the mapping the sub-validator checks, or null when it is made only to read
	 *            its settings
	 */
	protected AbstractSubValidator(MappingSpecification mapping) {
		this.mapping = mapping;
		PreferenceSeverityManager.setDefault(getUniqueIdentifier(), getDefaultSeverityLevel());
	}

	protected MappingSpecification getMapping() {
		return mapping;
	}

	@Override
	public String getUniqueIdentifier() {
		return getClass().getName();
	}

	@Override
	public boolean isSeverityModifiable() {
		return true;
	}

	/**
	 * A sub-validator whose severity cannot be modified keeps its default.
	 */
	@Override
	public SeverityLevel getSeverityLevel() {
		if (!isSeverityModifiable()) {
			return getDefaultSeverityLevel();
		}
		return new PreferenceSeverityManager(getUniqueIdentifier()).getSeverity();
	}
}
