package com.lanronia.change.config.standard.editor;

import org.eclipse.osgi.util.NLS;

/**
 * The Messages class.
 * 
 * 
 */
public final class Messages extends NLS {

    /** The bundle's name. */
    private static final String BUNDLE_NAME = "com.lanronia.change.config.standard.editor.messages"; //$NON-NLS-1$

    /** The standard label. */
    public static String        StandardEditor_Standard                  = null;

    
    /**
     * These fields are filled like the others, by key name. Keep each field name equal to its key
     * in the messages bundle.
     */
    public static String StandardEditor_SAVE_AS_EXCEPTION_MESSAGE        = null;
    public static String Invalid_Standard                                = null;
    public static String Invalid_Object_Title                            = null;
    public static String Invalid_Object_Informations                     = null;
    public static String Standard_Fix_Message                            = null;
    /** The error title. */
    public static String        StandardEditor_ErrorTitle                = null;

    /** The open with text editor. */
    public static String        StandardEditor_OpenWithTextEditor        = null;

    /** The problem opening job error. */
    public static String        StandardEditor_ProblemOpeningJobError    = null;

    /** The save error label. */
    public static String        StandardEditor_SAVE_ERROR_LABEL          = null;

    /** The save standard message. */
    public static String        StandardEditor_SAVE_STANDARD_MESSAGE     = null;

    /** The save standard title. */
    public static String        StandardEditor_SAVE_STANDARD_TITLE       = null;

    /** The unable to open editor. */
    public static String        StandardEditor_UnableToOpenEditor        = null;

    /** Confirm source removal message. */
    public static String        OverviewPageListenerFactory_CONFIRM_REMOVAL_MESSAGE    = null;
    
    /** Confirm source removal title. */
    public static String        OverviewPageListenerFactory_CONFIRM_REMOVAL_TITLE      = null;
    
    /**
     * DND error message title.
     */
    public static String OverviewPageListenerFactory_ErrorLicenseSourceTitle = null;
    /**
     * DND error message text.
     */
    public static String OverviewPageListenerFactory_ErrorLicenseSourceText  = null;

    /**
     * The linked error message.
     */
    public static String        SourceTableLabelProvider_LinkedLabel     = null;

    /** The don't show again label. */
    public static String        StandardEditorValidationUtil_DONT_SHOW_AGAIN_LABEL = null;

    /** The warning dialog title. */
    public static String        StandardEditorValidationUtil_WARNING_DIALOG_TITLE  = null;

    /** The name pattern. */
    public static String        StandardInput_NAME_PATTERN               = null;

    /** The description label. */
    public static String        StandardOverviewPage_DESCRIPTION_LABEL   = null;

    /** The drag and drop description. */
    public static String        StandardOverviewPage_DRAG_DROP_DESCRIPTION       = null;

    /** The information label. */
    public static String        StandardOverviewPage_INFO_SECTION_LABEL            = null;

    /** The job updating page. */
    public static String        StandardOverviewPage_JobUpdatingPage     = null;

    /** The name label. */
    public static String        StandardOverviewPage_NAME_LABEL          = null;

    /** The no source label. */
    public static String        StandardOverviewPage_NO_SOURCE_LABEL     = null;

    /** The overview title. */
    public static String        StandardOverviewPage_OVERVIEW_TITLE_LABEL          = null;
    /** The overview title. */
    public static String        StandardOverviewPage_OVERVIEW_TITLE          = null;
    
    /** The remove source label. */
    public static String        StandardOverviewPage_REMOVE_SOURCE_LABEL = null;

    /** The source section name. */
    public static String        StandardOverviewPage_SOURCES_SECTION_NAME           = null;

    /** The source property. */
    public static String        StandardOverviewPage_SOURCE_PROPERTY     = null;

    /** The type property. */
    public static String        StandardOverviewPage_TYPE_PROPERTY       = null;

    /** The version property. */
    public static String        StandardOverviewPage_VERSION_PROPERTY    = null;
    
    /** The unsaved location text */
    public static String		StandardOverviewPage_UnsavedLocation     = null;

    /** The editor source link label. */
    public static String        EditorSourceLink_LINKLABEL               = null;

    /** The duplicate found message. */
    public static String        StandardEditor_Duplicate_Found			 = null;
    
    /**
     * Static initializer to load the messages from the bundle.
     */
    static {
        // Runs once when the class loads. It fills every public static String field from the
        // bundle entry whose key equals the field name, replacing the null initializers before
        // use. A renamed field therefore needs its key renamed too. Fields must stay public,
        // static and non-final for this to work.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * The constructor.
     */
    private Messages() {
        //protected the constructor
    }
}
