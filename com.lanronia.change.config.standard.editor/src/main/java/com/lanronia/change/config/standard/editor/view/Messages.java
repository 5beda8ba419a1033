/*
 * Holds the localized strings for the standard editor's view package; NLS loads them from the
 * bundle named by BUNDLE_NAME when the class is first used. Each field name must match a key in
 * that bundle, since NLS binds strings by name.
 */
package com.lanronia.change.config.standard.editor.view;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings for this plugin
 * 
 */
public final class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.lanronia.change.config.standard.editor.view.messages"; //$NON-NLS-1$

	/**
	 * Captions and values for the default info panel, including the alias caption and the
	 * separator between joined source names.
	 */
	public static String DefaultConfigurationViewerContribution_Alias;
	public static String DefaultConfigurationViewerContribution_HOSTNAME_LABEL;
	public static String DefaultConfigurationViewerContribution_LinkedLabel;
	public static String DefaultConfigurationViewerContribution_NO_SOURCES_LABEL;
	public static String DefaultConfigurationViewerContribution_SOURCE_SEPERATOR;
	public static String DefaultConfigurationViewerContribution_SOURCES_LABEL;
	public static String DefaultConfigurationViewerContribution_StaticLabel;
	public static String DefaultConfigurationViewerContribution_TYPE_LABEL;
	public static String DefaultConfigurationViewerContribution_VERSION_NAME_LABEL;

	/**
	 * Dialog titles and messages about missing archive versions, failed property lookups and
	 * datasource licenses.
	 */
	public static String SourceTypeValidator_DONT_SHOW_AGAIN_LABEL;
	public static String SourceTypeValidator_MOST_RECENT_PROPERTY_FAILED_MESSAGE;
	public static String SourceTypeValidator_NO_ARCHIVE_VERSION_DIALOG_TITLE;
	public static String SourceTypeValidator_NoDatasourceLicenses;
	public static String SourceTypeValidator_NoDatasourceLicensesAvailable;
	public static String SourceTypeValidator_NO_STANDARD_ARCHIVE_VERSION_MESSAGE;
	public static String SourceTypeValidator_NO_STANDARD_ARCHIVE_VERSION_TITLE;
	public static String SourceTypeValidator_SECOND_MOST_RECENT_PROPERTY_FAILED_MESSAGE;

	/**
	 * The refinement page's title, section name and labels.
	 */
	public static String StandardRefinementPage_ALL_PROPERTIES_LABEL;
	public static String StandardRefinementPage_POPULATING_ROWS_LABEL;
	public static String StandardRefinementPage_REFINEMENT_PAGE_TITLE;
	public static String StandardRefinementPage_RefinementSectionName;
	public static String StandardRefinementPage_SELECTED_PROPERTIES_LABEL;
	public static String StandardRefinementPage_SHOW_PROPERTIES_MESSAGE;

	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
	}
}
