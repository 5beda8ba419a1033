/*
 * Fills the public static strings from the properties bundle named by BUNDLE_NAME when the class
 * loads; each field name must match a key there, and DiffView reads them for its labels and
 * tooltips.
 */
package com.lanronia.change.data.comparison.editor.dialog;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
	private static final String BUNDLE_NAME = "com.lanronia.change.data.comparison.editor.dialog.messages"; //$NON-NLS-1$
	
	public static String DiffDialog_0;
	public static String DiffDialog_1;
	public static String DiffDialog_ColumnsGroupTitle;
	public static String DiffDialog_TooltipPrevious;
	public static String DiffDialog_TooltipNext;
	public static String DiffDialog_TooltipMakeExpectedMatchActual;
	public static String DiffDialog_TooltipMakeActualMatchExpected;
	public static String DiffDialog_TooltipClearAction;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	/**
	 * Only static fields are used, so no instance is ever made.
	 */
	private Messages() {}

	
}
