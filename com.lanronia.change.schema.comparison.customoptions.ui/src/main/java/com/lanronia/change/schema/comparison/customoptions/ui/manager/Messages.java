/*
 * Holds the localized titles, prompts and progress text used by the import and export manager,
 * filled from its properties bundle when the class loads.
 */
package com.lanronia.change.schema.comparison.customoptions.ui.manager;

import org.eclipse.osgi.util.NLS;

/**
 * Messages class for internationalization.
 */
public final class Messages extends NLS {

    /**
     * Names the properties bundle whose keys must match the field names below.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.customoptions.ui.manager.messages"; //$NON-NLS-1$

    /**
     * NLS assigns each of these fields from the bundle key of the same name in the static block.
     */
    public static String ImportableCustomOptionInfoManager_ExportPageTitle;
    public static String ImportableCustomOptionInfoManager_ImportPageTitle;
    /**
     * The prompt is passed to MessageFormat with the destination's absolute path as its only
     * argument.
     */
    public static String ImportableCustomOptionInfoManager_OverrideQuestion;
    public static String ImportableCustomOptionInfoManager_OverrideTitle;
    public static String ImportableCustomOptionInfoManager_ExportProgress;
    public static String ImportableCustomOptionInfoManager_ImportProgress;
    public static String ImportableCustomOptionInfoManager_SchemaComparison;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private because this class is only a holder for static message fields.
     */
    private Messages() {
    }

}
