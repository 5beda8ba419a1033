package com.lanronia.change.config.emf.jobs.model.comparison.util;

import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper class to return human readable names for comparison operators
 */
public final class OperatorNamingUtil {

	// Display names for comparison operators
	private static Map<ComparisonOperator, String> operatorNames = null;

	/**
	 * Fills the map of operator display names
	 */
	private static void initNames() {
		// Messages are read when the map is built, so the names follow the loaded bundle.
		operatorNames = new HashMap<ComparisonOperator, String>();
		operatorNames.put(ComparisonOperator.EQUALS, Messages.EQUALS);
		operatorNames.put(ComparisonOperator.GREATER_THEN,
				Messages.GREATER_THEN);
		operatorNames.put(ComparisonOperator.GREATER_THEN_EQUAL_TO,
				Messages.GREATER_THEN_EQUAL_TO);
		operatorNames.put(ComparisonOperator.LESS_THEN_EQUAL_TO,
				Messages.LESS_THEN_EQUAL_TO);
		operatorNames.put(ComparisonOperator.LESS_THEN, Messages.LESS_THEN);
		operatorNames.put(ComparisonOperator.NOT_EQUALS, Messages.NOT_EQUALS);
		operatorNames.put(ComparisonOperator.PATTERN_MATCH,
				Messages.PATTERN_MATCH);
	}

	/**
	 * Returns the human readable name for a comparison operator
	 * 
	 * @param operator
	 * @return
	 */
	public static String getName(ComparisonOperator operator) {
		// The map is built on first use and rebuilt if it is ever empty.
		if (operatorNames == null || operatorNames.keySet().isEmpty()) {
			initNames();
		}

		// An operator not put in the map, or a null operator, gives null.
		return operatorNames.get(operator);
	}
}
