/*
 * Compares boolean property values given as text. Both strings are trimmed and parsed
 * case-insensitively as "true" or "false"; text that parses as neither is logged as a warning and
 * makes the check return false whatever the operator. Only EQUALS and NOT_EQUALS are offered, and
 * any other operator reaching evaluateInternal is logged and raised as ETRuntimeException.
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
 * ValueType handler for boolean configuration properties. 
 */
public class BooleanValueType extends ValueType {
	private static final Logger LOG = Logger.getLogger(BooleanValueType.class);
	public static final String NAME = "boolean";

	@Override
	public Set<ComparisonOperator> getAvailableComparisonOperators() {
		List<ComparisonOperator> availableOperatorsList = Arrays.asList(new ComparisonOperator[]{ComparisonOperator.EQUALS, ComparisonOperator.NOT_EQUALS});
		Set<ComparisonOperator> availableOperators = new HashSet<>(); 
		availableOperators.addAll(availableOperatorsList);
		return availableOperators;
	}

	@Override
	protected boolean evaluateInternal(String expectedValue, String resultValue, ComparisonOperator operator) {
		boolean checkResult = false;
		Boolean expectedBooleanValue = getExpectedValue(expectedValue);
		Boolean resultBooleanValue = getRetrievedValue(resultValue);
		
		// If either side failed to parse, the switch is skipped and false is returned, so
		// NOT_EQUALS is also false for "yes" against "true".
		if (expectedBooleanValue != null && resultBooleanValue != null) {
			switch (operator) {
				case EQUALS:
					checkResult = expectedBooleanValue.booleanValue() == resultBooleanValue.booleanValue();
					break;
				case NOT_EQUALS:
					// Exclusive or is true only when the two values differ, e.g. " TRUE " against
					// "false" gives true.
					checkResult = expectedBooleanValue.booleanValue() ^ resultBooleanValue.booleanValue();
					break;
				default:
					LOG.error(Messages.bind(Messages.BooleanValueType_InvalidOperator, operator));
					throw new ETRuntimeException(Messages.bind(Messages.BooleanValueType_InvalidOperator, operator));
			}
		}
		
		return checkResult;
	}

	private Boolean getExpectedValue(String expectedValue) {
		// ValueType.evaluate rejects null values before calling evaluateInternal, so trim here
		// does not meet null on that path.
		Boolean parsedValue = parseBoolean(expectedValue.trim());
		if (parsedValue == null) {
			LOG.warn(Messages.bind(Messages.BooleanValueType_BooleanFormatExpectedForTheTargetValue, expectedValue.trim()));
		}
		
		return parsedValue;
	}
	
	private Boolean getRetrievedValue(String resultValue) {
        Boolean parsedValue = parseBoolean(resultValue.trim());
        if (parsedValue == null) {
        	LOG.warn(Messages.bind(Messages.BooleanValueType_BooleanFormatExpectedForTheRetrievedValue, resultValue.trim()));
        }
        
        return parsedValue;
    }

	private Boolean parseBoolean(String expersion) {
		if (Boolean.TRUE.toString().equalsIgnoreCase(expersion)) {
			return Boolean.TRUE;
		}
		
        if (Boolean.FALSE.toString().equalsIgnoreCase(expersion)) {
            return Boolean.FALSE;
        }
        
        return null;
    }
	
	@Override
	public String getDifferentValue(String value) {
		// Expects text that parses as a boolean and returns its negation in lowercase, e.g. "True"
		// gives "false".
		return String.valueOf(!getRetrievedValue(value));
	}
}
