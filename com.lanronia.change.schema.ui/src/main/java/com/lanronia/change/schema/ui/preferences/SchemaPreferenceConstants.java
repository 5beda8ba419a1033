package com.lanronia.change.schema.ui.preferences;

/**
 * Holder of preference keys and defaults; it has no instances.
 */
public final class SchemaPreferenceConstants
{
    /**
     * The base name for schema synchronization plugin preferences
     */
    public static final String SCHEMA_BASE = "com.lanronia.change.schema"; //$NON-NLS-1$
    
    /**
     * Unlike the per-DBMS keys, this key is used as is, without the SCHEMA_BASE prefix.
     */
    public static final String AUTOMATICALLY_LAUNCH_JOBS = "AUTOMATICALLY_LAUNCH_JOBS";

    /**
     * Name of boolean preference indicating whether or not options dialog should
     * be shown
     */
    public static final String PREF_SHOW_OPTION = "options.showoption"; //$NON-NLS-1$

    /**
     * The default value of the <code>PREF_SHOW_OPTION</code> preference.
     */
    public static final boolean DEFAULT_PREF_SHOW_OPTION = true;

    private SchemaPreferenceConstants()
    {
        super();
    }
}
