/*
 * Holds the localized strings for the datasource selection dialogs; the static block's
 * NLS.initializeMessages fills each public static field from the messages bundle whose key matches
 * the field name.
 */
package com.lanronia.change.systemwizard.dialogs;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.systemwizard.dialogs.messages"; //$NON-NLS-1$
    public static String DatasourceSelectionDialog_Alias;
    public static String SystemSelectionDialog_HostName;
    public static String SystemSelectionDialog_Name;
    public static String SystemSelectionDialog_Text;
    public static String SystemSelectionDialog_Title;
    public static String SystemSelectionDialog_Type;
    public static String SystemSelectionDialog_NewDS;
    public static String NoAvailableSelection_Title;
    public static String NoAvailableSelection_Information;
      
    /**
     * No instances; the strings are read only through the static fields.
     */
    private Messages() {
    }

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    
}
