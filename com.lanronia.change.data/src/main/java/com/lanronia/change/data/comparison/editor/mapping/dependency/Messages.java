/*
 * Holds the localized strings for the dependency mapping table and its rows. The static
 * initializer calls NLS.initializeMessages, which loads the properties bundle named by BUNDLE_NAME
 * and assigns each value to the public static String field whose name equals its key. Field names
 * must therefore match the bundle keys exactly, because renaming only one side breaks the link to
 * its text. DependencyMapperRow reads several of these fields when it builds its column headers
 * and status labels.
 */
package com.lanronia.change.data.comparison.editor.mapping.dependency;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties files that NLS looks up in this package, with locale variants
	 * resolved from it.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.data.comparison.editor.mapping.dependency.messages"; //$NON-NLS-1$
	public static String DependencyMapper_Cancel;
	public static String DependencyMapper_DependencyDialogTitle;
	public static String DependencyMapper_DependencyErrorDescription;
	public static String DependencyMapper_deselect;
	public static String DependencyMapper_exclude;
	public static String DependencyMapper_exclude_from;
	public static String DependencyMapper_include;
	public static String DependencyMapper_include_in;
	public static String DependencyMapper_MovingDataIntoTheTargetTables;
	public static String DependencyMapper_Ok;
	public static String DependencyMapper_select;
	public static String DependencyMapper_SelectAllLabel;
	public static String DependencyMapper_SelectNoneLabel;
	public static String DependencyMapper_SelectTablesThatYouWantToIncludeInTheAutoSync;
	public static String DependencyMapper_TheTableHasForeignKeyDependencies;
	public static String DependencyMapper_WouldYouLikeToIncludeTheRelatedTables;
	public static String DependencyMapperLabelProvider_Error;
	public static String DependencyMapperLabelProvider_UnmappedTargetTableTooltip;
	public static String DependencyMapperLabelProvider_Warning;
	public static String DependencyMapperRow_ErrorsLabel;
	public static String DependencyMapperRow_OkLabel;
	public static String DependencyMapperRow_SourceTableColumnName;
	public static String DependencyMapperRow_StatusColumnName;
	public static String DependencyMapperRow_TargetTableColumnName;
	public static String DependencyMapperRow_UnmappedErrorLabel;
	public static String DependencyMapperRow_UnmappedSourceLabel;
	public static String DependencyMapperRow_WarningsLabel;
	
	

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so no instances are created; only the static fields are used.
	 */
	private Messages() {
	}
}
