/*
 * Holds the localized message texts used by the operation classes. At class load, NLS fills each
 * public static field from the entry in the messages bundle whose key matches the field name.
 * Texts with placeholders are completed with NLS.bind where they are used.
 */
package com.lanronia.change.config.propertysource.operations;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.config.propertysource.operations.messages"; //$NON-NLS-1$

	public static String ValueTypeFactory_InvalidValueTypeUsingDefaultOne;
	public static String ValueTypeFactory_NoValueTypeFound;
	
	public static String BooleanValueType_BooleanFormatExpectedForTheRetrievedValue;
	public static String BooleanValueType_BooleanFormatExpectedForTheTargetValue;
	public static String BooleanValueType_InvalidOperator;
	
	public static String NumberValueType_DoubleFormatExpectedForTheRetrieved;
	public static String NumberValueType_DoubleFormatExpectedForTheTarget;
	public static String NumberValueType_InvalidOperator;
	
	public static String OperatorTypeMapping_ComparisonOperatorNotFoundInRepository;
	
	public static String ValueType_IlegalArgumentForEvaluateMethodExpectedValue;
	public static String ValueType_IlegalArgumentForEvaluateMethodResultValue;
	public static String ValueType_NoComparisonOperatorFound;
	public static String ValueType_InvalidComparisonOperatorUsingDefaultOne;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
