/*
 * Holds the localized UI strings for the published data source editors, loaded once through
 * Eclipse NLS when the class is first used.
 */
package com.lanronia.change.masker.ui.editors;

import org.eclipse.osgi.util.NLS;

/**
 * Final, with a private constructor, so only the static fields are ever used.
 */
public final class Messages extends NLS {

	/**
	 * Base name of the properties bundle, i.e. messages.properties and its locale variants in this
	 * package.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.masker.ui.editors.messages";

	/**
	 * Each public static String field is filled from the bundle key with the same name, so
	 * renaming a field needs the same change in every properties file.
	 */
	public static String PublishPage_Title;
	public static String PublishOverview_Title;
	public static String PublishOverviewPage_DetailsLabel;
	public static String PublishOverviewPage_ProjectLabel;
	public static String PublishPage_OVERVIEW_TITLE_LABEL;
	public static String PublishPage_TABLES_TITLE_LABEL;
	public static String PublishPage_INFO_SECTION_LABEL;
	public static String PublishPage_NAME_LABEL;
	public static String PublishPage_DESCRIPTION_LABEL;
	public static String PublishPage_DATASOURCE_SECTION_NAME;
	public static String PublishPage_TABLES_SECTION_NAME;
	public static String PublishPage_Columns_Section_Name;
	public static String PublishPage_Constraints_Section_Name;
	public static String PublishPage_DATASOURCE_DESCRIPTION;
	public static String PublishPage_COLUMNMASK_DESCRIPTION;
	public static String PublishPage_NAME_PROPERTY;
	public static String PublishPage_VERSION_PROPERTY;
	public static String PublishPage_SOURCETYPE_PROPERTY;
	public static String PublishPage_Datasource_LABEL;
	public static String PublishPage_Database_LABEL;
	public static String PublishPage_Table_LABEL;
	public static String PublishPage_Column_LABEL;
	public static String PublishPage_TABLENAME;
	public static String PublishPage_WHERECLAUSE;
	public static String PublishPage_ISMASKED;
	public static String PublishPage_COLUMNNAME;
	public static String PublishPage_DATATYPE;
	public static String PublishPage_MASKINGRULE;
	public static String PublishPage_CONSTRAINNAME;
	public static String PublishPage_CONSTRAINTYPE;
	public static String PublishPage_CONSTRAINVALUE;
	public static String PublishPage_CONSTRAINTABLE;
	public static String PublishPage_Preview;
	public static String PublishPage_Constraints_LABEL;
	public static String PublishPage_REMOVECONSTRAINT_LABEL;
	public static String PublishPage_ADDCONSTRAINT_LABEL;
	public static String PublishPage_Olddata_LABEL;
	public static String PublishPage_Newdata_LABEL;
	public static String PublishPage_Change_Source;
	public static String PublishPage_Select_Source;
	public static String PublishPage_Change_Target;
	public static String PublishPage_Select_Label;
	public static String PublishPage_All_Label;
	public static String PublishPage_None_Label;
	public static String PublishPage_ApplyDefaults;
	public static String PublishPage_ClearMask;
	
	/**
	 * NLS assigns these fields by reflection, so they must stay public, static, non-final and of
	 * type String.
	 */
	public static String OtherDatasource_Title;
	public static String OtherDatasource_NAME_LABEL;
	public static String OtherDatasource_LOCATION_LABEL;
	public static String OtherDatasource_DESCRIPTION_LABEL;
	public static String OtherDatasource_Datasources_LABEL;
	public static String OtherDatasource_DatasourceName;
	public static String OtherDatasource_DatasourceType;
	public static String OtherDatasource_DTDLOCATION_LABEL;
	public static String OtherDatasources_REMOVE_LABEL;
	public static String OtherDatasources_ADDXML_LABEL;
	public static String OtherDatasources_ADDFF_LABEL;
	public static String OtherDatasources_OVERVIEW_TITLE_LABEL;
	
	public static String INFO_TITLE;
	
	public static String ErrorMsg_SourceMissing;
	public static String ErrorMsg_DatabaseMissing;
	public static String ErrorMsg_ForeignKey;
	public static String ErrorMsg_Computed;
	public static String ErrorMsg_NotValidType;
	public static String ErrorMsg_RuleNotConfiguredProperly;
	public static String ConfirmDelete;
	public static String DeleteSourceMessage;
	public static String LoadingDatabases;
	public static String SelectDependent;
	public static String ClearWhereClause;
	public static String PopulatingTables;
	public static String GeneratePreview;
	public static String ResourceLocation;
	public static String ShowAllTables;
	public static String ShowMaskedTables;
	public static String OverrideMaskingRules;
	public static String SelectMaskingRule;

	public static String ValidatingColumns;
	public static String GetEngineProps;
	public static String GetUnMasked;
	public static String GetMasked;


	/**
	 * Private so the class is never instantiated. The static initializer below fills every field
	 * on class load, before any field can be read.
	 */
	private Messages() {
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
