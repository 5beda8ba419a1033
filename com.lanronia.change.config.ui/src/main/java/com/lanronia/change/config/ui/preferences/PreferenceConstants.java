package com.lanronia.change.config.ui.preferences;

/**
 * Constant definitions for preference keys
 * 
 */
public class PreferenceConstants
{
    /**
     * Preference key that indicates whether we should display a dialog as a reminder about Dynamic archiving
     */
    public static final String P_DSA_DYNAMIC_ARCHIVE_PROPERTY = "P_DONT_SHOW_AGAIN_DYNAMIC_ARCHIVE_PROPERTY"; //$NON-NLS-1$
    /**
     * Valid values are: true or false
     */
    public static final boolean P_DSA_DYNAMIC_ARCHIVE_PROPERTY_VALUE = false;

    /**
     * Preference key
     */
    public static final String P_USE_DEFAULT_PROPERTY_VALUE = "P_USE_DEFAULT_PROPERTY_VALUE"; //$NON-NLS-1$
    /**
     * Valid values are: true or false
     */
    public static final boolean P_USE_DEFAULT_PROPERTY_VALUE_VALUE = true;

    /**
     * Preference key
     */
    public static final String P_SHOW_ALL_STANDARD_PROPERTIES = "P_SHOW_ALL_STANDARD_PROPERTIES"; //$NON-NLS-1$
    /**
     * Valid values are: true or false
     */
    public static final boolean P_SHOW_ALL_STANDARD_PROPERTIES_VALUE = true;
}
