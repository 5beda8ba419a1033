/*
 * Holds the progress labels the comparison algorithm reports; the static block loads the messages
 * bundle, and NLS assigns each public static String field the bundle value whose key matches the
 * field's name.
 */
package com.lanronia.change.config.comparison.algorithm;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Renaming a field below also requires renaming its key in this bundle.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.config.comparison.algorithm.messages"; //$NON-NLS-1$
	/**
	 * This label, READING_SOURCE and READING_TARGET go through Messages.bind with item names, so
	 * their bundle values contain placeholders.
	 */
	public static String DefaultConfigComparisonAlgorithm_COMPARE_PROPERTIES_LABEL;
	public static String DefaultConfigComparisonAlgorithm_COMPUTING_PROPERTIES_LABEL;
	public static String DefaultConfigComparisonAlgorithm_INIT_COMPARISON_LABEL;
	public static String DefaultConfigComparisonAlgorithm_READING_SOURCE_LABEL;
	public static String DefaultConfigComparisonAlgorithm_READING_TARGET_LABEL;
	public static String DefaultConfigComparisonAlgorithm_TASK_NAME_LABEL;
	public static String DefaultConfigComparisonAlgorithm_DONE_LABEL;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
