package com.lanronia.change.config.propertysource.operations;

import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;
import com.lanronia.talon.core.support.ETRuntimeException;

import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Abstract class used to handle property values (e.g check a property value).
 */

public abstract class ValueType {
	private static final Logger LOG = Logger.getLogger(ValueType.class);
	
	/**
	 * EQUALS is in every subclass's operator set, so this default is always valid.
	 */
	public ComparisonOperator getDefaultComparisonOperator() {
		return ComparisonOperator.EQUALS;
	}
	
	/**
	 * Returns the available comparison operators valid for this value type
	 */
	public abstract Set<ComparisonOperator> getAvailableComparisonOperators();
	
	/**
	 * Checks if the value of the actual configuration property value (resultValue) matches the value of the 
	 * expected configuration property value (expectedValue).
	 *
	 * @param expectedValue the expectedValue value.
	 * @param resultValue the resultValue value.
	 * @return true if their values matches, false otherwise.
	 */
	protected abstract boolean evaluateInternal(String expectedValue, String resultValue, ComparisonOperator comparisonOperator);
	
	/**
	 * Entry point. It rejects null values before delegating, so evaluateInternal implementations
	 * may assume both strings are non-null.
	 */
	public boolean evaluate(String expectedValue, String resultValue, ComparisonOperator comparisonOperator) {
		if(LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("StringValueType.evaluate(").append(expectedValue).append(", ").append(resultValue).append(", ").append(comparisonOperator).append(" )").toString()); 
		}
		
		validateRequiredParams(expectedValue, resultValue, comparisonOperator);
		
		boolean checkResult = evaluateInternal(expectedValue, resultValue, comparisonOperator);
		
		if(LOG.isDebugEnabled()) {
			LOG.debug(new StringBuilder("evaluate result: ").append(checkResult).toString());
		}
		
		return checkResult;
	}
	
	private void validateRequiredParams(String expectedValue, String resultValue, ComparisonOperator comparisonOperator) {
		// resultValue is checked first, so when both are null the resultValue message is reported.
		// The operator is not checked, and a null one throws NullPointerException at the subclass
		// switch.
		if (resultValue == null) {
			LOG.error(Messages.ValueType_IlegalArgumentForEvaluateMethodResultValue);
			throw new ETRuntimeException(Messages.ValueType_IlegalArgumentForEvaluateMethodResultValue);
		}
		
		if (expectedValue == null) {
			LOG.error(Messages.ValueType_IlegalArgumentForEvaluateMethodExpectedValue);
			throw new ETRuntimeException(Messages.ValueType_IlegalArgumentForEvaluateMethodExpectedValue);
		}
		
	}

	/**
	 * Returns a value that EQUALS does not match against the input, as far as this type can parse
	 * it.
	 */
	public abstract String getDifferentValue(String value);
}
