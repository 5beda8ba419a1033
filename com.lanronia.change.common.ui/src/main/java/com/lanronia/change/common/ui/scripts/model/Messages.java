/*
 * Holds the localized display names of the report formats. The static block fills each public
 * String field from the bundle entry whose key matches the field name, so a field and its key must
 * be renamed together.
 */
package com.lanronia.change.common.ui.scripts.model;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings for this bundle.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.scripts.model.messages"; //$NON-NLS-1$
	public static String ReportType_REPORT_TYPE_CSV_NAME;
	public static String ReportType_REPORT_TYPE_HTML_NAME;
	public static String ReportType_REPORT_TYPE_PDF_NAME;
	public static String ReportType_REPORT_TYPE_XML_NAME;
	public static String ReportType_REPORT_TYPE_RTF_NAME;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
