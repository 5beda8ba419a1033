/*
 * Holds the localized labels for the refinement table's column headings and property rows. When
 * the class is first loaded, NLS fills each public static String field from the bundle named
 * below, matching bundle keys to field names.
 */
package com.lanronia.change.config.standard.editor.refinement.model;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.config.standard.editor.refinement.model.messages"; //$NON-NLS-1$

	/**
	 * Property rows compare column names against this label and refuse edits to the NAME column.
	 */
	public static String DefaultStandardRefinementModel_NAME_PROPERTY_LABEL;

	public static String DefaultStandardRefinementModel_OPERATOR_PROPERTY_LABEL;

	public static String DefaultStandardRefinementModel_SOURCE_PROPERTY_LABEL;

	public static String DefaultStandardRefinementModel_TYPE_PROPERTY_LABEL;

	public static String DefaultStandardRefinementModel_VALUE_PROPERTY_LABEL;

	public static String StandardPropertyGroupTableRow_DEFAULT_GROUP_LABEL;

	public static String StandardPropertyTableRow_LINKED_LABEL;

	public static String StandardPropertyTableRow_RUNTIME_VALUE_LABEL;

	public static String StandardPropertyTableRow_STATIC_LABEL;

	public static String StandardPropertyTableRow_STATIC_PROPERTY_LABEL;

	public static String StandardPropertyTableRow_UNKNOWN_SOURCE;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The class is never instantiated, since every label is a static field.
	 */
	private Messages() {
	}
}
