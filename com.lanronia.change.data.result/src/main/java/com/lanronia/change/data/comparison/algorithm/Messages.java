/*
 * Holds the data comparison algorithm's texts, which NLS loads from the messages bundle when the
 * class loads.
 */
package com.lanronia.change.data.comparison.algorithm;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the data comparison algorithm.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.data.comparison.algorithm.messages"; //$NON-NLS-1$

	public static String DataComparisonAlgorithm_KeyColumnNotCompared;
	public static String DataComparisonAlgorithm_ReadFailed;
	public static String DataComparisonAlgorithm_TableComparisonMessage;

	static {
		// NLS fills each field from the bundle key of the same name.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
