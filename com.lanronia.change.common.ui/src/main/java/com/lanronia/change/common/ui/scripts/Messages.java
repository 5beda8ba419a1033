/*
 * Holds the localized texts for the script and report wizards. The static initializer has Eclipse
 * NLS fill every public static String field from a properties bundle, matching each field name to
 * a key. Callers read the fields directly, or pass them to the inherited bind method to substitute
 * arguments into placeholders. The fields are non-final because NLS assigns them by reflection
 * when the class loads.
 */
package com.lanronia.change.common.ui.scripts;

import org.eclipse.osgi.util.NLS;

/**
 * Messages for report/script generation.
 */
public class Messages extends NLS {

    /**
     * Base name of the bundle. It resolves to a messages properties file in this package, plus any
     * locale-specific variants that NLS finds.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.scripts.messages"; //$NON-NLS-1$

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * The class is only a holder of static fields, so it is never instantiated.
     */
    private Messages() {
    }

    /**
     * Each field name must equal its key in the bundle exactly. Renaming a field without renaming
     * the key leaves the field without its text. NLS then fills it with a missing-message notice
     * instead of leaving it null.
     */
    public static String CommandlineJobsWizardPage_JOBS_WIZARD_PAGE_TITLE;

    public static String CommandlineJobsWizardPage_JobsDescription;

    public static String CommandlineJobsWizardPage_SelectAJob;

    public static String CommandlineJobsWizardPage_ReportOutput;

    public static String CommandlineJobsWizardPage_SpecifyReportDir;

    public static String CommandlineJobsWizardPage_SelectAllButton;

    public static String CommandlineJobsWizardPage_DeselectAllButton;

    public static String CommandlineJobsWizardPage_AddButton;

    public static String CommandlineJobsWizardPage_RemoveButton;

    public static String CommandlineJobsWizardPage_UpButton;

    public static String CommandlineJobsWizardPage_DownButton;

    public static String CommandlineJobsWizardPage_RemoveSelectedTitle;

    public static String CommandlineJobsWizardPage_RemoveSelectedText;

    public static String JobsTableDescriptor_StoreResultsColumn;

    public static String JobsTableDescriptor_ReportDirectoryColumn;

    public static String JobsTableDescriptor_JobHeader;

    public static String CommandlineJobsWizardPage_ScheduleJob;

    public static String CommandlineScriptWizardPage_SpecifyBatchFile;

    public static String CommandlineReportWizardPage_4;

    public static String CommandlineScriptWizard_SCRIPT_GENERATION_WIZARD_TITLE;

    public static String CommandlineScriptWizardPage_InvalidBatchFile;

    public static String CommandlineReportWizardPage_REPORTING_WIZARD_PAGE_TITLE;

    public static String CommandlineReportWizardPage_REPORT_PAGE_DESCRIPTION;

    public static String CommandlineReportWizardPage_BAT_DISPLAY_LINE;

    public static String CommandlineReportWizardPage_FORMAT_LABEL;

    public static String CommandlineReportWizardPage_SCRIPT_LABEL;

    public static String CommandlineReportWizardPage_LOCATION_LABEL;

    public static String CommandlineReportWizardPage_BATCH_FILE_EXTENSION;

    public static String CommandlineScriptWizardPage_Script_Format;

    public static String CommandlineScriptWizard_SAVE_FAILED_DIALOG_TITLE;

    public static String CommandlineReportWizardPage_TARGET_DIRECTORY_DIALOG_TITLE;

    public static String CommandlineReportWizardPage_GENERATE_REPORT_LABEL;

    public static String CommandlineReportWizardPage_TARGET_DIRECTORY_DIALOG_DESCRIPTION;

    public static String CommandlineReportWizardPage_COPY_TO_CLIPBOARD_LABEL;

    public static String CommandlineScriptWizard_OVERWRITE_DIALOG_TITLE;

    public static String CommandlineScriptWizard_OVERWRITE_DIALOG_MESSAGE;

    public static String CommandlineScriptWizardPage_BatchHeader;

    public static String LocationSelector_BROWSE_BUTTON_LABEL;

    public static String ScriptFormatPreferencePage_0;

    /**
     * JobsUtil.isValidPath binds this text with the list of forbidden path characters as its
     * single argument.
     */
    public static String FileInvalidCharacters;

}
