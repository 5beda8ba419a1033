/*
 * Holds the refinements page's translated strings as public static fields, which the static
 * initializer fills from the page's messages bundle when the class first loads.
 */
package com.lanronia.change.schema.newrefinements.ui.page;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * NLS matches each public static String field name below to a key of the same name in this
	 * bundle.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.newrefinements.ui.page.messages"; //$NON-NLS-1$

	public static String SchemaNewRefinementsPage_FilterByOwner;

	public static String SchemaNewRefinementsPage_FilterByType;

	public static String SchemaNewRefinementsPage_Name;

	public static String SchemaNewRefinementsPage_ObjectSectionTitle;

	public static String SchemaNewRefinementsPage_ViewByOwner;

	public static String SchemaNewRefinementsPage_ViewByType;

	public static String SchemaNewRefinementsPage_UpdatingUI;

	public static String SchemaNewRefinementsPage_InitializeRefinements;

	public static String SchemaNewRefinementsPage_UpdateBusyMsg;

	static {

		// initialize resource bundles
		initializeMessages(BUNDLE_NAME, Messages.class);

	}

	private Messages() {
	}

}
