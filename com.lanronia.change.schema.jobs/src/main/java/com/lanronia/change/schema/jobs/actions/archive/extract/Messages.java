/*
 * Holds localized strings for the extract actions. Eclipse NLS fills each public static field from
 * the same-named key in the messages bundle when the class is loaded.
 */
package com.lanronia.change.schema.jobs.actions.archive.extract;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.jobs.actions.archive.extract.messages";
    public static String ExtractDDLAction_0;
    public static String ExtractDDLAction_1;
    public static String ExtractDDLAction_ExtractDDLErrorMessage;
    public static String ExtractFullDDLAction_5;
    public static String ExtractFullDDLAction_ExtractFullDDL;
    public static String ExtractFullDDLAction_GenerateFullDDL;
    
    /**
     * Runs once at class load, so the fields have their values before any action reads them.
     */
    static
    {
        NLS.initializeMessages(
            BUNDLE_NAME,
            Messages.class);
    }
    
    /**
     * Only static fields are used, so instances are not needed.
     */
    private Messages()
    {
    }
}
