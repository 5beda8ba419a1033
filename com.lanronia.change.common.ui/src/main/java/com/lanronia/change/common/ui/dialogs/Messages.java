/*
 * Holds the localized strings for the dialogs package. When the class loads, NLS fills each public
 * static field from the entry with the same key in this package's messages properties bundle, so
 * field names and keys must match exactly.
 */
package com.lanronia.change.common.ui.dialogs;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
    /**
     * Base name of the bundle, resolved on the class path as the messages properties file in this
     * package, plus any locale variants.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.dialogs.messages"; //$NON-NLS-1$

	/**
	 * A field with no matching key gets a placeholder text from NLS instead of causing a failure.
	 * Values containing {0} are filled in through bind.
	 */
	public static String AbstractComparisonDialogProvider_MultipleTargetsName;
	public static String ArchiveSelectionWizard_ARCHIVE_JOB_LABEL;
	public static String ArchiveSelectionWizard_ARCHIVE_VERSION_LABEL;
	public static String ArchiveSelectionWizard_JOB_FILTER_MESSAGE;
	public static String ArchiveSelectionWizard_SELECT_VERSION_TITLE;
	public static String NameInputValidator_EmptyNameError;
	public static String NameInputValidator_ENameContainsInvalidCharacter;
	public static String NameInputValidator_MaxSizeError;
	public static String NameInputValidator_UniqueName;
	public static String OpenComparisonDialog_0;
	public static String OpenComparisonDialog_1;
	public static String OpenComparisonDialog_3;
	public static String OpenComparisonDialog_4;
	public static String OpenComparisonDialog_5;
	public static String OpenJobDialog_DESCRIPTION_LABEL;
	public static String OpenJobDialog_MULTIPLE_SOURCES_LABEL;
	public static String OpenJobDialog_MULTIPLE_TARGETS_LABEL;
	public static String OpenJobDialog_NO_DESCRIPTION_LABEL;
	public static String OpenJobDialog_SOURCE_LABEL;
	public static String OpenJobDialog_TARGET_LABEL;
	public static String OpenJobDialog_TYPE_LABEL;
	public static String RenameDialog_Text;
	public static String RenameDialog_Title;
	public static String SaveAsDialog_Text;
	public static String SaveAsDialog_Title;
	public static String SaveAsNameInputValidator_DuplicateFileName;
	public static String ShowInformationDialogService_Information;
	public static String StandardsSelectionDialog_0;
	static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Access is static only; no instances are created.
     */
    private Messages() {}
}
