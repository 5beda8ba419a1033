/*
 * Holds the localised strings used by the rule editor UI. They are loaded once, when the class is
 * initialised: NLS fills each public static String field from the bundle entry whose key matches
 * the field name. Renaming a field therefore requires renaming its key in the bundle.
 */
package com.lanronia.change.masker.ui.rules;

import org.eclipse.osgi.util.NLS;

/**
 * 
 *
 * Messages bundle
 */
public final class Messages extends NLS {
	/**
	 * Base name of the properties bundle, which resolves to messages.properties in this package.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.masker.ui.rules.messages"; //$NON-NLS-1$
	/**
	 * default constructor
	 */
	private Messages() {
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Each field name must match a key in the bundle; if a key is missing, NLS fills in a
	 * placeholder message rather than leaving null.
	 */
	public static String RulePage_Title;
	public static String RulePage_OVERVIEW_TITLE_LABEL;
	public static String RulePage_INFO_SECTION_LABEL;
	public static String RulePage_NAME_LABEL;
	public static String RulePage_DESCRIPTION_LABEL;

	public static String RulePage_DATA_TYPE_SECTION_NAME;
	public static String RulePage_VALID_DATATYPE_DESCRIPTION;
	public static String RulePage_DATATYPE_PROPERTY;
	public static String RulePage_OPTION_PROPERTY;
	public static String RulePage_PARAMNAME_PROPERTY;
	public static String RulePage_PARAMTYPE_PROPERTY;
	public static String RulePage_DESCRIPTION_PROPERTY;
	public static String RulePage_TYPE_PROPERTY;


	/**
	 * This is a template: EditorSourceLink fills its argument with the link's name through
	 * Messages.bind.
	 */
	public static String EditorSourceLink_LINKLABEL;

	public static String RulePage_DataTypeName;
	public static String RulePage_OPTIONS_SECTION_NAME;
	public static String RulePage_OPTION_DESCRIPTION;
	public static String RulePage_PARAMETERS_SECTION_NAME;
	public static String RulePage_PARAMETER_DESCRIPTION;

	public static String RulePage_OptionName;
	public static String RulePage_ParameterName;

	/**
	 * Used as the title and message of the confirmation dialog that appears before an item is
	 * removed.
	 */
	public static String CONFIRM_REMOVAL_TITLE;

	public static String CONFIRM_REMOVAL_MESSAGE;

	public static String RulePage_REMOVE_OPTION_LABEL;

	public static String RulePage_REMOVE_DATATYPE_LABEL;

	public static String RulePage_REMOVE_PARAM_LABEL;
}
