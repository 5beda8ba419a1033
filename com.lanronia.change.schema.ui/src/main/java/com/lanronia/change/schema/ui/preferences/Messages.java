/*
 * Holds the localized strings for this preferences package. The static block calls
 * NLS.initializeMessages, which fills each public static field from the bundle entry whose key
 * equals the field name. A renamed field or a changed key therefore stops that text from loading.
 */
package com.lanronia.change.schema.ui.preferences;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	  /**
	   * Base name of the properties bundle the fields are loaded from.
	   */
	  private static final String BUNDLE_NAME = "com.lanronia.change.schema.ui.preferences.messages"; //$NON-NLS-1$
	  public static String JobsPreferencePage_0;
	  public static String JobsPreferencePage_1;
	  public static String JobsPreferencePage_2;
	  public static String OptionsPreferencePage_OptionGroup;
	  public static String OptionsPreferencePage_ShowConfirmDialogOption;
	  public static String SchemaComparisonPreferencePage_DB2Tab;
	  public static String SchemaComparisonPreferencePage_OracleTab;
	  public static String SchemaComparisonPreferencePage_PageDescription;
	  public static String SchemaComparisonPreferencePage_SQLServerTab;
	  public static String SchemaComparisonPreferencePage_SybaseTab;
	  public static String SchemaComparisonPreferencePage_InterBaseTab;
	  public static String SchemaComparisonPreferencePage_FirebirdTab;
	  public static String SchemaDBMSPreferencePage_PopulateDependencies;
	  public static String SchemaPreferencesDescription;
	  public static String DB2PreferencesDescription;
	  public static String OraclePreferencesDescription;
	  public static String SQLServerPreferencesDescription;
	  public static String SybasePreferencesDescription;
	  public static String InterBasePreferencesDescription;
	  public static String FirebirdPreferencesDescription;
	  public static String ErrorLoadingOptions;
	  /**
	   * OptionsConfiguration passes this through MessageFormat.format with the option type as its
	   * only argument, so the text can hold a {0} placeholder.
	   */
	  public static String UnhandledOption;
	  public static String NoOptionsToDisplay;
	  public static String ComparisonOptionsPage_ConfirmDialogTitle;
	  public static String ComparisonOptionsPage_ConfirmDialogMessage;
	  public static String ComparisonOptionsPage_ConfirmDialogTroggle;

	  static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	  }

	  /**
	   * No instances are made; the strings are read only through the static fields.
	   */
	  private Messages() {
	  }
}
