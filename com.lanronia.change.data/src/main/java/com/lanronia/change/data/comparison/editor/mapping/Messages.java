/*
 * Holds the localized UI strings for the mapping editor as static fields, filled once from a
 * properties bundle when the class is first initialized. The static initializer hands BUNDLE_NAME
 * and this class to NLS, which reads the bundle for the current locale and stores, in each public
 * static String field, the value of the key with the same name. Callers then read the fields
 * directly, as the selective compare dialog does for its radio labels. Renaming a field without
 * renaming its key leaves that field holding the NLS missing-message text instead of the label.
 */
package com.lanronia.change.data.comparison.editor.mapping;

import org.eclipse.osgi.util.NLS;

/**
 * Extends NLS to follow the pattern NLS.initializeMessages expects; every field below must stay
 * public, static and non-final, because NLS assigns the values by reflection.
 */
public class Messages extends NLS {
    /**
     * Base name of the properties bundle, looked up through the class loader, so
     * messages.properties and its locale variants must sit in this same package; the trailing
     * marker tells Eclipse's string externalization check to skip this literal.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.data.comparison.editor.mapping.messages"; //$NON-NLS-1$

    public static String AbstractDisplayColumn_applyAllToChildrenMessage;

    public static String AbstractDisplayColumn_applyMaskingToChildren;

    public static String AbstractDisplayColumn_applyToChildrenMessage;

    public static String AbstractDisplayColumn_rememberMyDecision;

    public static String ContainerRow_0;

    public static String ContainerRow_CommaSeperatePattern;

    public static String ContainerRow_DashSeperate;

    public static String ContainerRow_PKs;

    public static String DatabaseDisplayColumn_DefaultMaskingTooltip;

    public static String DatabaseDisplayColumn_Inspect;

    public static String DatabaseDisplayColumn_InspectAll;

    public static String DatabaseDisplayColumn_InspectChecked;

    public static String DatabaseDisplayColumn_InspectCurrent;

    public static String DatabaseDisplayColumn_InspectedLabel;

    public static String DatabaseDisplayColumn_LinkRefreshDBs;

    public static String DatabaseDisplayColumn_LinkRemap;

    public static String DatabaseDisplayColumn_MaskingRuleTitle;

    public static String DatabaseDisplayColumn_MaskingToAll;

    public static String DatabaseDisplayColumn_NoneSelected;

    public static String DatabaseDisplayColumn_NotInspected;

    public static String DatabaseDisplayColumn_SourceItem;

    public static String DatabaseDisplayColumn_TargetITem;

    public static String DatabaseDisplayColumn_TooltipRefreshDBs;

    public static String DatabaseDisplayColumn_TooltipRemap;

    public static String DatabaseDisplayColumn_Unmapped;

    public static String DataMappingPage_0;

    public static String DataMappingPage_1;

    public static String DataMappingPage_11;

    public static String DataMappingPage_12;

    public static String DataMappingPage_13;

    public static String DataMappingPage_14;

    public static String DataMappingPage_5;

    public static String DataMappingPage_6;

    public static String DataMappingPage_ColumnDialogSyncTitle;

    public static String DataMappingPage_DontShowAgain;

    public static String DataMappingPage_InspectCheckedPairsMessage;

    public static String DataMappingPage_InspectingCheckedPairs;

    public static String DataMappingPage_InspectingDatabasePair;

    public static String DataMappingPage_InspectPair;

    public static String DataMappingPage_InstructionMessage;

    public static String DataMappingPage_MappingUpdatedMessage;

    public static String DataMappingPage_MappingUpdatedTitle;

    public static String DataMappingPage_PairNotInspected;

    public static String DataMappingPage_InspectionFailed;

    public static String DataMappingPage_PopulateDBOwners;

    public static String DataMappingPage_RefreshDatabases;

    public static String DataMappingPage_RestoreDefaultMappings;

    public static String DataMappingPage_retrieveObjectPairs;

    public static String DataMappingPage_SelectMappedPairsMessage;

    public static String DataMappingPage_UpdateStatusMessage;

    public static String DataMappingPage_RefreshingPage;

    public static String DataMappingPage_All;

    public static String DataMappingPage_None;

    public static String DataMappingPage_Select;

    public static String ExcludeComputedColumnsToggled;

    public static String InspectMappedPairsAction_InspectAllMapped;

    public static String MappingPage_1;

    public static String MappingPage_2;

    public static String MappingPage_MappingPageTitle;

    public static String MappingPage_Remap;

    public static String MappingPage_none;

    public static String MappingPage_ShowDatabasePartsTitle;

    public static String MappingPage_ShowSourceDatabasePartsTitle;

    public static String MappingPage_ShowTargetDatabasePartsTitle;

    public static String MappingPage_WarningTitle;

    public static String MappingPage_WarningAssociations;

    public static String MappingPage_WarningOwnerAssociations;

    public static String MappingPage_WarningDbAssociations;

    public static String MappingPage_WarningTableAssociations;

    public static String MappingPage_InfoTitle;

    public static String MappingPage_InfoNoMappingsText;

    public static String MappingPage_AllColumns;

    public static String MappingPage_NoColumns;

    public static String MappingPage_Columns;

    public static String MappingPage_ComparisonKey;

    public static String MappingPage_Filter;

    public static String MappingPage_ColumnCompare;

    public static String MappingPage_WarningMustMap;

    public static String MappingPage_BreakApart;

    public static String MappingPage_UndoBreakApart;

    public static String MappingPage_BreakApartSource;

    public static String MappingPage_UndoBreakApartSource;

    public static String MappingPage_BreakApartTarget;

    public static String MappingPage_UndoBreakApartTarget;

    public static String MappingPage_TableTitle;

    public static String MappingRow_NumberPercent;

    public static String OverviewPage_0;

    public static String MappingServerTableModel_BreakApart;

    public static String MappingServerTableModel_PercentMapped;

    /**
     * Label of the radio button that picks one shared where clause in SelectiveComparePopupDialog;
     * that button starts selected when neither atom has a clause or both hold equal text, and on
     * close its text is saved as the shared clause.
     */
    public static String SelectiveComparePopupDialog_0;

    /**
     * Label of the radio button that picks separate where clauses, one for the atom and one for
     * its corresponding atom in the mapping, each saved individually when the dialog closes.
     */
    public static String SelectiveComparePopupDialog_1;

    public static String TableDisplayColumn_ALL_Randomized;

    public static String TableDisplayColumn_All_Shuffled;

    public static String TableDisplayColumn_ColumnHeading;

    public static String TableDisplayColumn_Columns_Masked;

    public static String TableDisplayColumn_EditFilterLink;

    public static String TableDisplayColumn_FilterHeader;

    public static String TableDisplayColumn_mappedTomapped;

    public static String TableDisplayColumn_maskToAllTooltip;

    public static String TableDisplayColumn_No_masking;

    public static String TableDisplayColumn_NoFilter;

    public static String TableDisplayColumn_ViewColumnDialogLink;

    public static String Validating_Mapping;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so no instances are made; NLS works only on the static fields, which are set once,
     * when the class is initialized.
     */
    private Messages() {
    }
}
