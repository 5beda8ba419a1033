/*
 * Binds each public static String field to the entry with the same key in the properties bundle
 * named by BUNDLE_NAME. NLS fills the fields when the class loads, and the private constructor
 * keeps the class from being instantiated.
 */
package com.lanronia.change.common.editor.dialog;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    private static final String BUNDLE_NAME = "com.lanronia.change.common.editor.dialog.messages"; //$NON-NLS-1$

    public static String Override_Result_Message;
    public static String Current_Result;
    public static String CMProjectSelectionDialog_CreateNew;
    public static String CMProjectSelectionDialog_CreateNewToolTip;
    public static String CMProjectSelectionDialog_ProjectSelectTitle;
    public static String Save_Job;
    public static String Unable_To_Open_Result_Message;
    public static String Unable_To_Open_Result_Title;

    public static String Unable_To_Save;


    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
