package com.lanronia.change.data.mapping.validation;

import java.util.List;

/**
 * What a validation of a mapping found: errors, warnings, and whether the mapping stands as it is.
 */
public interface IValidationResult {

	boolean containsErrors();

	boolean containsWarnings();

	List<ValidatorMessage> getErrorMessages();

	List<ValidatorMessage> getWarningMessages();

	/**
	 * @return whether the mapping can be used as it is: nothing had to be left out of it
	 */
	boolean isMappable();
}
