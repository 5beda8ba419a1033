/*
 * Holds the localized strings of the viewer contribution and archive dialog as public static
 * fields. When the class loads, NLS.initializeMessages fills each field from the properties bundle
 * named by BUNDLE_NAME, matching keys to field names exactly, so renaming a field needs the same
 * key rename in the bundle.
 */
package com.lanronia.change.common.editor.viewercontribution;

import org.eclipse.osgi.util.NLS;

/**
 * Messages file to allow for easy localization
 */
public class Messages extends NLS {
    /**
     * Base name of the properties bundle, resolved against this bundle's classpath.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.common.editor.viewercontribution.messages"; //$NON-NLS-1$

	public static String ArchiveSelectionDialog_CREATE_DATE_LABEL_PATTERN;
	public static String ArchiveSelectionDialog_MOST_RECENT_VERSION_NAME;
	public static String ArchiveSelectionDialog_SECOND_MOST_RECENT_VERSION_NAME;
	public static String ConfigEditorItemViewerContribution_2;
	public static String ConfigEditorItemViewerContribution_ARCHIVE_SOURCE_BUTTON_LABEL;
	public static String ConfigEditorItemViewerContribution_ARCHIVE_VERSION_DIALOG_MESSAGE;
	public static String ConfigEditorItemViewerContribution_ARCHIVE_VERSION_DIALOG_TITLE;
	public static String ConfigEditorItemViewerContribution_ELIPSIS_BUTTON_LABEL;
	public static String ConfigEditorItemViewerContribution_LIVE_SOURCE_BUTTON_LABEL;
	
    
    public static String ArchiveJobList_TITLE;
    public static String ArchiveVersionList_TITLE;
    public static String ArchiveVersionList_SELECT_VERSION;
    public static String ArchiveSelectionDialog_CREATE_AND_USE_NEW_VERSION_NAME;
    public static String ArchiveJobVersion_NAME;
    
    
    
    
    static {
        // Runs once at class initialization, so every field is set before first use.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * No instances; all access goes through the static fields.
     */
    private Messages() {}
	
}
