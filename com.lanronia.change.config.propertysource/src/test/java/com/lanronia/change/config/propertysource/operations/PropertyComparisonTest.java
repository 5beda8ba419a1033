/*
 * Checks how a ValueType from the ValueTypeFactory singleton judges a retrieved value against an
 * expected one for numeric, string and boolean properties, and which comparison operators
 * OperatorTypeMapping offers each property type. In every evaluate call the first argument is the
 * expected value and the second is the retrieved one, so GREATER_THEN holds when the retrieved
 * value is the larger. Cases that are not ordinary mismatches, such as an operator the type lacks
 * or a null retrieved value, are expected to throw ETRuntimeException rather than return false.
 */
package com.lanronia.change.config.propertysource.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;
import com.lanronia.change.config.propertysource.api.ConfigurationPropertyType;
import com.lanronia.talon.core.support.ETRuntimeException;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;

import org.junit.Test;

/**
 * How a standard's (expected) value and a data source's (retrieved) value are compared, per type
 * of property, and which operators each type offers.
 */
public class PropertyComparisonTest {

	private final ValueTypeFactory types = ValueTypeFactory.getInstance();

	@Test
	public void numbersCompareTheRetrievedValueWithTheExpectedOne() {
		ValueType number = types.getValueType(ConfigurationPropertyType.NUMERIC);
		// Retrieved 200 against expected 100 gives 200 > 100, so GREATER_THEN holds; swapping the
		// arguments on the next line makes it fail.
		assertTrue(number.evaluate("100", "200", ComparisonOperator.GREATER_THEN));
		assertFalse(number.evaluate("200", "100", ComparisonOperator.GREATER_THEN));
		assertTrue(number.evaluate("100", "100", ComparisonOperator.GREATER_THEN_EQUAL_TO));
		// 99.5 < 100 shows that numbers are compared by value: compared as text, "99.5" would sort
		// after "100".
		assertTrue(number.evaluate("100", "99.5", ComparisonOperator.LESS_THEN));
		// Surrounding blanks and the decimal form do not matter, since " 1 " and "1.0" both stand
		// for the number one.
		assertTrue(number.evaluate(" 1 ", "1.0", ComparisonOperator.EQUALS));
		// what is no number passes no test, not even "not equals"
		assertFalse(number.evaluate("100", "many", ComparisonOperator.NOT_EQUALS));
		// An operator outside the numeric set throws instead of returning false.
		try {
			number.evaluate("1", "1", ComparisonOperator.PATTERN_MATCH);
			fail("numbers have no pattern match");
		} catch (ETRuntimeException expected) {
			// expected
		}
	}

	@Test
	public void textsAndBooleansCompareAsTheirTypesDo() {
		ValueType text = types.getValueType(ConfigurationPropertyType.STRING);
		assertTrue(text.evaluate("std.*", "stderr", ComparisonOperator.PATTERN_MATCH));
		assertFalse(text.evaluate("err", "stderr", ComparisonOperator.PATTERN_MATCH));
		assertFalse(text.evaluate("UTF8", "utf8", ComparisonOperator.EQUALS));
		assertTrue(text.evaluate("UTF8", "utf8", ComparisonOperator.NOT_EQUALS));

		ValueType bool = types.getValueType(ConfigurationPropertyType.BOOLEAN);
		assertTrue(bool.evaluate("TRUE", " true ", ComparisonOperator.EQUALS));
		assertTrue(bool.evaluate("true", "false", ComparisonOperator.NOT_EQUALS));
		assertFalse(bool.evaluate("true", "on", ComparisonOperator.EQUALS));
		assertEquals("false", bool.getDifferentValue("TRUE"));

		try {
			text.evaluate("a", null, ComparisonOperator.EQUALS);
			fail("a missing retrieved value cannot be compared");
		} catch (ETRuntimeException expected) {
			// expected
		}
	}

	@Test
	public void eachTypeOffersItsOperators() {
		OperatorTypeMapping mapping = OperatorTypeMapping.getInstance();
		assertEquals(EnumSet.of(ComparisonOperator.EQUALS, ComparisonOperator.NOT_EQUALS),
				mapping.getAvailableOperators(ConfigurationPropertyType.BOOLEAN));
		assertEquals(new HashSet<ComparisonOperator>(Arrays.asList(ComparisonOperator.EQUALS,
				ComparisonOperator.NOT_EQUALS, ComparisonOperator.PATTERN_MATCH)),
				mapping.getAvailableOperators(ConfigurationPropertyType.STRING));
		assertTrue(mapping.getAvailableOperators(ConfigurationPropertyType.NUMERIC).contains(ComparisonOperator.LESS_THEN_EQUAL_TO));
		assertFalse(mapping.getAvailableOperators(ConfigurationPropertyType.NUMERIC).contains(ComparisonOperator.PATTERN_MATCH));
		// callers get a copy they may change
		mapping.getAvailableOperators(ConfigurationPropertyType.BOOLEAN).clear();
		assertEquals(2, mapping.getAvailableOperators(ConfigurationPropertyType.BOOLEAN).size());
	}
}
