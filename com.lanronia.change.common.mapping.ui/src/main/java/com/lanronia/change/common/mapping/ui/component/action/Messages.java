/*
 * Holds localized strings for the mapping actions and their confirmation dialog.
 */
package com.lanronia.change.common.mapping.ui.component.action;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.lanronia.change.common.mapping.ui.component.action.messages"; //$NON-NLS-1$

	private Messages() {
	}

	static {// initialize resource bundle
		// NLS fills each public static String field from the bundle entry with the same key.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

    public static String CollapseAction_Name;
    public static String CollapseAction_Tooltip;

    public static String AutoMapAction_MappingLostMessage;
    public static String AutoMapAction_MappingLostTitle;

    public static String ExpandAction_Name;
    public static String ExpandAction_Tooltip;
}
