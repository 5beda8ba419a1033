/*
 * Holds the localized strings for the comparison editor actions as public static fields, which
 * Eclipse NLS fills in once when the class loads. The static block matches each field name to the
 * key with the same name in the properties bundle named by BUNDLE_NAME. Renaming a field without
 * renaming its key, or the reverse, breaks that lookup. A field with no matching key is not left
 * null; NLS gives it a missing-message text instead.
 */
package com.lanronia.change.schema.comparison.editor.action;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
    /**
     * Base name of the properties bundle. NLS also looks for locale-specific variants of this base
     * name.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.editor.action.messages"; //$NON-NLS-1$

    public static String DefaultEditorFlowValidator_DatasourceMissingMsg;
    public static String GenerateSyncScriptAction_GenerateScript;
    public static String Job_Failure;
    public static String Job_Succes;
    public static String OpenSchemaComparisonResultAction_OpenResult;
    public static String OpenSchemaComparisonResultAction_UnableToOpenComparisonVersionTitle;
    public static String OpenSchemaComparisonResultAction_UnableToOpenComparsionVersionDetail;
    public static String SchemaCloneJobAction_InvalidObjectTitle;
    public static String SchemaCloneJobAction_InvalidObjectInformation;
    public static String SchemaCloneJobAction_InvalidObjectForCloneJob;
    public static String SchemaCloneJobAction_Progress;
    public static String SchemaCloneJobAction_ConfirmSaveTitle;
    public static String SchemaCloneJobAction_ConfirmSaveJob;
    public static String SchemaCloneJobAction_UnableToConnect;
    public static String SchemaCompareAction_0;
    public static String SchemaCompareAction_1;
    public static String SchemaCompareAction_CheckFailure_InvalidSource;
    public static String SchemaCompareAction_CheckFailure_InvalidTarget;
    public static String SchemaCompareAction_FailedDialogTitle;
    public static String SchemaCompareAction_InvalidArchiveUIJobName;
    public static String SchemaCompareAction_InvalidArchiveWizardDescription;
    public static String SchemaCompareAction_InvalidArchiveWizardDescriptionNoArchives;
    public static String SchemaCompareAction_InvalidArchiveWizardTitle;
    public static String SchemaCompareAction_NewLine;
    public static String SchemaCompareAction_Source;
    public static String SchemaCompareAction_Target;
    public static String SchemaCompareAction_UnknownError;
    public static String SchemaComparison_CompareSchema;
    public static String SchemaComparison;
    public static String SchemaComparison_MissingLicense;
    public static String UnableToConnect;
    public static String SchemaComparisonAction_ErrorLoadingConnection;
    public static String SchemaComparisonAction_ErrorRunningComparison;
    public static String SchemaComparisonAction_SelectItem;
    public static String SchemaComparisonAction_InvalidJob;
    public static String SchemaComparisonAction_CancelTitle;
    public static String SchemaComparisonAction_CancelAction;
    public static String SchemaComparisonAction_ConfirmRefinementTitle;
    public static String SchemaComparisonAction_ConfirmRefinementText;
    public static String SchemaComparisonAction_NoRefinemensTitle;
    public static String SchemaComparisonAction_NoRefinemensText;
    public static String SchemaComparisonJob_Notify_AutosyncJobTypeSuffix;
    public static String SchemaComparisonJob_Notify_AutosyncComplianceNA;
    public static String NoLicenseDialogTitle;
    public static String NoLicenseDialogMessage;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * The private constructor keeps this class a holder of static fields only, with no instances.
     */
    private Messages() {
    }
}
