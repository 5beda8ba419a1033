/*
 * Loads the localized text for the comparison options from the messages properties bundle. The
 * static initializer has NLS fill each public static String field from the bundle entry whose key
 * matches the field name. getInstance exposes the same bundle as a plain ResourceBundle, which
 * ChangeAlterOptionsManager passes to the option set builder.
 */
package com.lanronia.change.schema.comparison.options;

import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * Helper class to get NLSed messages
 * 
 */
@SuppressWarnings("all")
public final class Messages extends NLS {
    /**
     * Base name of the properties bundle. Both the NLS field lookup and the ResourceBundle load
     * use it.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.options.messages"; //$NON-NLS-1$

    /**
     * Because static initializers run in textual order, this is loaded before the NLS static block
     * below runs.
     */
    private static final ResourceBundle BUNDLE = ResourceBundle
            .getBundle(BUNDLE_NAME);

    /**
     * The field name is the bundle key, so renaming a field without renaming its entry leaves it
     * without that text.
     */
    public static String ComparisonOptionsModelTranslator_DDLCategoryName;

    public static String Tbolt_OptionSet;

    public static String AlterOptions;

    public static String CompareOptions;

    public static String DecoratorOptions;

    public static String IdentifierOptions;

    /**
     * Options come in Display and Description pairs, and both keys must exist in the bundle.
     */
    public static String GenerateCreateDisplay;

    public static String GenerateCreateDescription;

    public static String GenerateAlterDisplay;

    public static String GenerateAlterDescription;

    public static String GenerateDropDisplay;

    public static String GenerateDropDescription;

    public static String IgnoreSystemObjectsDisplay;

    public static String IgnoreSystemObjectsDescription;

    public static String GenerateDataCopyDDLDisplay;

    public static String GenerateDataCopyDDLDescription;

    public static String IgnoreColumnOrderDisplay;

    public static String IgnoreColumnOrderDescription;

    public static String IgnoreStorageDisplay;

    public static String IgnoreStorageDescription;

    public static String IgnoreCCQuotesDisplay;

    public static String IgnoreCCQuotesDescription;

    public static String IgnoreBracketsDisplay;

    public static String IgnoreBracketsDescription;

    public static String IgnoreTableCommentDisplay;

    public static String IgnoreTableCommentDescription;

    public static String IgnoreTextCommentsDisplay;

    public static String IgnoreTextCommentsDescription;

    public static String IgnoreTextCaseDisplay;

    public static String IgnoreTextCaseDescription;

    public static String IgnoreTextWhitespaceDisplay;

    public static String IgnoreTextWhitespaceDescription;

    public static String IgnoreTablespaceFilenameDisplay;

    public static String IgnoreTablespaceFilenameDescription;

    public static String IgnoreUserPrivsRolesGroupsDisplay;

    public static String IgnoreUserPrivsRolesGroupsDescription;

    public static String IgnoreDataCaptureDisplay;

    public static String IgnoreDataCaptureDescription;

    public static String IgnoreTablespaceDisplay;

    public static String IgnoreTablespaceDescription;

    public static String PreserveTargetStorageDisplay;

    public static String PreserveTargetStorageDescription;

    public static String PreserveTargetTablespaceDisplay;

    public static String PreserveTargetTablespaceDescription;

    public static String RecompileDisplay;

    public static String RecompileDescription;

    public static String IgnoreNameCaseDisplay;

    public static String IgnoreNameCaseDescription;

    public static String IgnoreConstraintNamesDisplay;

    public static String IgnoreConstraintNamesDescription;

    /**
     * Category labels follow the per-option pairs.
     */
    public static String SynchronizationCategory;

    public static String CustomOptionCategory;

    public static String UnhandledOption;

    static {
        // Uses reflection on this class to assign every public static String field its bundle
        // value.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * @return the bundle
     */
    public static ResourceBundle getInstance() {
        // Returns the instance loaded once at class initialization, so every caller gets the same
        // object.
        return BUNDLE;
    }

    /**
     * Constructor
     */
    private Messages() {
    }
}
