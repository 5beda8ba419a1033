/*
 * Holds the localized labels and validation messages for the compliance levels preference page.
 * When the class loads, NLS fills each public static field from the entry with the matching key in
 * the messages bundle, so the field names must stay in step with the property keys.
 */
package com.lanronia.change.compliance.ui.preference;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.compliance.ui.preference.messages"; //$NON-NLS-1$

	public static String ComplianceLevelsPreferencePage_ComplianceDescriptionLabel;
	public static String ComplianceLevelsPrefrencePage_Compliance_Levels;
	public static String ComplianceLevelsPrefrencePage_Pass;
	public static String ComplianceLevelsPrefrencePage_Warn;
	public static String ComplianceLevelsPrefrencePage_Fail;
	public static String ComplianceLevelsPrefrencePage_From;
	public static String ComplianceLevelsPrefrencePage_Percentage;
	public static String ComplianceLevelsPrefrencePage_WarnLessThanFail;
	public static String ComplianceLevelsPrefrencePage_PassLessThanWarn;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
