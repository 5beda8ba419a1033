/*
 * Compares numeric property values given as text. Both strings are trimmed and parsed with
 * Double.valueOf; a value that fails to parse is logged as a warning and makes the check return
 * false for every operator. Six operators are offered, and the retrieved value is placed on the
 * left, so GREATER_THEN means the retrieved value exceeds the expected one. Any other operator
 * reaching evaluateInternal is logged and raised as ETRuntimeException.
 */
package com.lanronia.change.config.propertysource.operations;

import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;
import com.lanronia.talon.core.support.ETRuntimeException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * ValueType handler for number configuration properties. 
 */
public class NumberValueType extends ValueType {
	private static final Logger LOG = Logger.getLogger(NumberValueType.class);
	public static final String NAME = "number";
	
	@Override
	public Set<ComparisonOperator> getAvailableComparisonOperators() {
		List<ComparisonOperator> availableOperatorsList = Arrays.asList(new ComparisonOperator[]{ComparisonOperator.EQUALS, ComparisonOperator.NOT_EQUALS, ComparisonOperator.GREATER_THEN, ComparisonOperator.GREATER_THEN_EQUAL_TO, ComparisonOperator.LESS_THEN, ComparisonOperator.LESS_THEN_EQUAL_TO});
		Set<ComparisonOperator> availableOperators = new HashSet<>();
		availableOperators.addAll(availableOperatorsList);
		return availableOperators;
	}

	@Override
	/**
	 * Precondition - expectedValue, resultValue, operator are not NULL
	 */
	protected boolean evaluateInternal(String expectedValue, String resultValue, ComparisonOperator operator) {
		boolean checkResult = false;
		Double expectedDoubleValue = getExpectedValue(expectedValue);
		Double resultDoubleValue = getRetrievedValue(resultValue);
		
		// Skipping the switch when either side is unparsed yields false, even for NOT_EQUALS.
		if (expectedDoubleValue != null && resultDoubleValue != null) {	
			switch (operator) {
				case EQUALS:
					// Compared as primitives, so "5" and "5.0" are equal, while "NaN" parses but
					// equals nothing, not even itself.
					checkResult = resultDoubleValue.doubleValue() == expectedDoubleValue.doubleValue();
					break;
				case NOT_EQUALS:
					checkResult = resultDoubleValue.doubleValue() != expectedDoubleValue.doubleValue();
					break;
				case GREATER_THEN:
					// Example: expected "10" and retrieved "12.5" give 12.5 > 10.0, which is true.
					checkResult = resultDoubleValue > expectedDoubleValue;
					break;
				case GREATER_THEN_EQUAL_TO:
					checkResult = resultDoubleValue >= expectedDoubleValue;
					break;
				case LESS_THEN:
					checkResult = resultDoubleValue < expectedDoubleValue;
					break;
				case LESS_THEN_EQUAL_TO:
					checkResult = resultDoubleValue <= expectedDoubleValue;
					break;
				default:
					LOG.error(Messages.bind(Messages.NumberValueType_InvalidOperator, operator));
					throw new ETRuntimeException(Messages.bind(Messages.NumberValueType_InvalidOperator, operator));
			}
		}
		
		return checkResult;
	}

	private Double getExpectedValue(String expectedValue) {
		try {
			// Double.valueOf also accepts forms such as "1e3" and "Infinity", so these count as
			// numbers.
			return Double.valueOf(expectedValue.trim());
		}
		catch (NumberFormatException e) {
			LOG.warn(Messages.bind(Messages.NumberValueType_DoubleFormatExpectedForTheTarget, expectedValue.trim()));
			
			return null;
		}
	}
	
	private Double getRetrievedValue(String resultValue) {
		try {
			return Double.valueOf(resultValue.trim());
		}
		catch (NumberFormatException e) {
			LOG.warn(Messages.bind(Messages.NumberValueType_DoubleFormatExpectedForTheRetrieved, resultValue.trim()));
			
			return null;
		}
	}
	
	@Override
	public String getDifferentValue(String value) {
		// Expects numeric text and adds one, always giving decimal form, e.g. "5" becomes "6.0".
		return String.valueOf(getRetrievedValue(value).doubleValue() + 1.0);
	}
}
