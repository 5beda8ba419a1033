/*
 * Holds localized UI strings: the static block has NLS fill each public static field from the
 * messages bundle, using the entry whose key matches the field name.
 */
package com.lanronia.change.common.ui.util;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.util.messages"; //$NON-NLS-1$

	public static String UIUtil_None;
	public static String UIUtil_Select;
	public static String UIUtil_All;

	public static String UIUtil_UnimplementedLinkDialogTitle;
	public static String UIUtil_UnimplementedLinkDialogText;	
	
	public static String ProjectUIUtil_ProjectName;
	public static String ProjectUIUtil_DetailsName;

	private Messages() {
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
