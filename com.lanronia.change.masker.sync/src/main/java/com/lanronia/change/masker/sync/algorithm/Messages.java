/*
 * Holds this package's localized strings. The static block calls NLS.initializeMessages, which
 * fills each public static String field from the bundle named by BUNDLE_NAME, matching field names
 * to keys. A field added here therefore needs a key of the same name in that bundle.
 */
package com.lanronia.change.masker.sync.algorithm;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.masker.sync.algorithm.messages"; //$NON-NLS-1$
	
    public static String DataSyncAlgorithm_0;
    public static String DataSyncAlgorithm_1;
    public static String DataSyncAlgorithm_2;
    public static String DataSyncAlgorithm_3;
    public static String DataSyncAlgorithm_EMPTY_STRING;
    public static String DataSyncExecutor_InvalidLicenseLevel;
    public static String DataSyncExecutor_InvalidLicenseLevelForMasking;
    public static String MaskingRuleEnum_None;
    public static String MaskingRuleEnum_Randomize;
    public static String MaskingRuleEnum_Shuffle;
    public static String MaskingRuleEnum_UseDefault;

    
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor keeps this a holder of static fields only.
	 */
	private Messages() {
	}
}
