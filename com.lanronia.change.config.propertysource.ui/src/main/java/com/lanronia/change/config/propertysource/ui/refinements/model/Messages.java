/*
 * Holds localized strings for the refinement table model through Eclipse NLS, which fills each
 * public static field from the bundle key of the same name, so renaming a field means renaming its
 * key.
 */
package com.lanronia.change.config.propertysource.ui.refinements.model;

import org.eclipse.osgi.util.NLS;

/** Messages for the refinement table model.
 */
public final class Messages extends NLS {
	/**
	 * Base name of the properties bundle, looked up on the class path.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.config.propertysource.ui.refinements.model.messages"; //$NON-NLS-1$

	public static String DefaultRefinementTreeTableModel_0;

	public static String DefaultRefinementTreeTableModel_1;

	public static String DefaultRefinementTreeTableModel_2;

	public static String DefaultRefinementTreeTableModel_3;

	public static String PropertyGroupTreeTableRow_0;

	public static String RefinementTableColumnType_NO_DESCRIPTION_LABEL;

	public static String RefinementTableColumnType_PROPERTY_DISPLAY_NAME;
	
	public static String RefinementTableColumnType_TYPE_DISPLAY_NAME;

	public static String RefinementTableColumnType_DESCRIPTION_DISPLAY_NAME;
	
	public static String TreeTableRowFactory_0;

	public static String DefaultRefinementTreeTableModel_POPULATION_ERROR;

	public static String LoadingRefinementTableRow_LOADING_LABEL;
	
	public static String AbstractRefinementTableRow_CHILDREN_NOT_POPULATED_ERROR;
	
	public static String PropertyRefinementTableRow_CHILD_NOT_POPULATED_EXCEPTION;
	
	public static String TreeTableRowFactory_1;
	
	static {
		// Runs once, when the class is first used, so the fields are set before any caller reads
		// them.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * No instances are made; all access is static.
	 */
	private Messages() {
	}
}
