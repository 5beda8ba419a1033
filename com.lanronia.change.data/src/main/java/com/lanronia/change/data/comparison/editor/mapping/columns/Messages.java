/*
 * Holds the localized strings for the column-mapping editor as public static fields. The NLS
 * initializer fills these fields from a properties bundle when the class is loaded. Callers read
 * the fields directly, and they use Messages.bind to put arguments into the strings that contain
 * placeholders.
 */
package com.lanronia.change.data.comparison.editor.mapping.columns;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle. Each key in that bundle must match a field name below
	 * exactly, or NLS gives that field a missing-message text instead of the localized string.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.data.comparison.editor.mapping.columns.messages"; //$NON-NLS-1$
	/**
	 * Every public static String field is filled by reflection during class initialization, so
	 * adding a message means adding both a field here and a matching key to the bundle.
	 */
	public static String ColumnCompareDialog_0;
	public static String ColumnTableRow_0;
	public static String ColumnTableRow_4;
	public static String ColumnTableRow_5;
	public static String ColumnTableRow_6;
	public static String ColumnTableRow_ConfirmWarnSuffix;
	public static String ColumnTableRow_MappingErrorDialogTitle;
	public static String ColumnCompareKey_KeyCustom;
	public static String ColumnTableRow_1;
	public static String ColumnTableRow_2;
	public static String ColumnTableRow_3;
	public static String ColumnTableRow_MatchOnFailureTitle;
	public static String ColumnTableRow_OneTypeMatchOnFailure;
	public static String ColumnTableRow_severalWarnings;
	public static String ColumnTableRow_TwoTypesMatchOnFalure;
	public static String ColumnTableRow_ValidationWarningTitle;
	public static String MappingComparePopupDialog_0;
	public static String MappingComparePopupDialog_1;
	public static String MappingComparePopupDialog_ColumnAndKey;
	public static String MappingComparePopupDialog_Filter;
	public static String MappingComparePopupDialog_SeparateWhereClause;
	public static String MappingComparePopupDialog_SingleWhereClause;
	public static String MappingComparePopupDialog_SyncColumnTabText;
	public static String MappingComparePopupDialog_SyncFilterTabText;
	public static String MappingPage_none;
	public static String MappingPage_WarningTableAssociations;
	public static String MappingPage_WarningTitle;
	public static String Masking_Rule_Column;
	public static String MaskingValidationUtil_Blob_Clob_Column;
	public static String MaskingValidationUtil_Identity_Computed_Column;
	public static String MaskingValidationUtil_Key_Column;
	public static String MaskingValidationUtil_Unmap_Column;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor keeps the class from being instantiated, since all access goes
	 * through the static fields.
	 */
	private Messages() {
	}
}
