package com.lanronia.change.config.comparison.editor.action;

/**
 * Tester interface that will perform the required validation check for a {@link ConfigComparisonJob}
 */
public interface IJobValidationTester {
	
	/**
	 * Perform the correct validation checks.
	 *
	 * @return {@code true} if the job passed the validation test, {@code false} otherwise.
	 */
	public boolean performTest();
}
