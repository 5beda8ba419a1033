/*
 * Localized strings for this package: when the class loads, NLS fills each public static String
 * field from the bundle entry whose key matches the field name.
 */
package com.lanronia.change.schema.newrefinements.ui.tree.instance;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings for the package
 *
 */
public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.lanronia.change.schema.newrefinements.ui.tree.instance.messages"; //$NON-NLS-1$

	public static String InstanceTreeController_UpdatingUI;
	public static String InstanceTreeController_Populating;
	public static String InstanceTreeController_Dot;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The class is used only through its static fields.
	 */
	private Messages() {
	}

}
