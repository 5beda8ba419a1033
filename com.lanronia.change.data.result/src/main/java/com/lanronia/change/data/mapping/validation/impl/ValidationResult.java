/*
 * Collects validator errors and warnings into two lists, plus a mappable flag that starts true.
 * Results can be merged with addAll, which can only lower the flag.
 */
package com.lanronia.change.data.mapping.validation.impl;

import com.lanronia.change.data.mapping.validation.IValidationResult;
import com.lanronia.change.data.mapping.validation.ValidatorMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The errors and warnings a validation collects.
 */
public class ValidationResult implements IValidationResult {

	private final List<ValidatorMessage> errors = new ArrayList<ValidatorMessage>();
	private final List<ValidatorMessage> warnings = new ArrayList<ValidatorMessage>();
	/**
	 * Independent of the lists: adding an error leaves this true, so callers set it themselves.
	 */
	private boolean mappable = true;

	public void addError(ValidatorMessage message) {
		errors.add(message);
	}

	public void addWarning(ValidatorMessage message) {
		warnings.add(message);
	}

	/**
	 * Adds the errors and warnings of another result; it makes this one not mappable when it is
	 * not.
	 */
	public void addAll(IValidationResult result) {
		errors.addAll(result.getErrorMessages());
		warnings.addAll(result.getWarningMessages());
		// The bitwise AND keeps the flag false once any merged result was not mappable: true &
		// false gives false, and a later true leaves it false.
		mappable &= result.isMappable();
	}

	public void setMappable(boolean mappable) {
		this.mappable = mappable;
	}

	@Override
	public boolean containsErrors() {
		return !errors.isEmpty();
	}

	@Override
	public boolean containsWarnings() {
		return !warnings.isEmpty();
	}

	@Override
	public List<ValidatorMessage> getErrorMessages() {
		return errors;
	}

	@Override
	public List<ValidatorMessage> getWarningMessages() {
		return warnings;
	}

	@Override
	public boolean isMappable() {
		return mappable;
	}
}
