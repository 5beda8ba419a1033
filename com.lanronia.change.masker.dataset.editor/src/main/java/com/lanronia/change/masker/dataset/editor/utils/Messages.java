/*
 * Localized message strings, loaded into static fields from a properties bundle when the class
 * loads.
 */
package com.lanronia.change.masker.dataset.editor.utils;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
    /**
     * A field below gets a value only when this bundle has a key equal to its name.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.masker.dataset.editor.utils.messages"; //$NON-NLS-1$

    public static String ErrorMsg_TargetDBMissing;
    
    public static String DataMaskingAction_ErrorInRun;
    
    public static String ErrorMsg_NoTablesSelected;
    public static String ErrorMsg_TargetTableMissing;    
    public static String ErrorMsg_NoColumnsSelected;
    public static String ErrorMsg_TargetColumnMissing;   
    public static String Job_Succes;
    public static String Job_Failure;
    public static String Masker_Job;
    


    
    
    
    
    
    

    static {
        // Runs once when the class loads, assigning each public static String field its value from
        // the bundle.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
