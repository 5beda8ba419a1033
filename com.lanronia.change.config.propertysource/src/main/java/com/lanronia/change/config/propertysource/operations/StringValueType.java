/*
 * Compares string property values exactly as given, without trimming. EQUALS and NOT_EQUALS are
 * case-sensitive, and PATTERN_MATCH treats the expected value as a regular expression. Any other
 * operator is logged and raised as ETRuntimeException.
 */
package com.lanronia.change.config.propertysource.operations;

import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;
import com.lanronia.talon.core.support.ETRuntimeException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * ValueType handler for string configuration properties. 
 */
public class StringValueType extends ValueType {
	private static final Logger LOG = Logger.getLogger(StringValueType.class);
	public static final String NAME = "string";

	@Override
	public Set<ComparisonOperator> getAvailableComparisonOperators() {
		List<ComparisonOperator> availableOperatorsList = Arrays.asList(new ComparisonOperator[]{ComparisonOperator.EQUALS, ComparisonOperator.NOT_EQUALS, ComparisonOperator.PATTERN_MATCH});
		Set<ComparisonOperator> availableOperators = new HashSet<>();
		availableOperators.addAll(availableOperatorsList);
		return availableOperators;
	}

	@Override
	protected boolean evaluateInternal(String expectedValue, String resultValue, ComparisonOperator operator) {
		boolean checkResult = false;
		switch (operator) {
			case EQUALS:
				checkResult = expectedValue.equals(resultValue);
				break;
			case NOT_EQUALS:
				checkResult = !expectedValue.equals(resultValue);
				break;
			case PATTERN_MATCH:
				// The whole retrieved value must match: an expected value of v1\..* matches
				// "v1.2", while "ab" does not match "xab". An invalid expression throws
				// PatternSyntaxException.
				checkResult = Pattern.matches(expectedValue, resultValue);
				break;
			default:
				LOG.error(Messages.bind(Messages.NumberValueType_InvalidOperator, operator));
				throw new ETRuntimeException(Messages.bind(Messages.NumberValueType_InvalidOperator, operator));
		}
		return checkResult;
	}

	@Override
	public String getDifferentValue(String value) {
		// Appending "_1" makes the result longer than the input, so it never equals it, e.g. "abc"
		// gives "abc_1".
		return value + "_1";
	}
}
