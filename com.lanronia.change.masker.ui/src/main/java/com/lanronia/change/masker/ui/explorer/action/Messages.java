package com.lanronia.change.masker.ui.explorer.action;

import org.eclipse.osgi.util.NLS;

/**
 * Native language strings used by this plugin.
 *
 */
public final class Messages extends NLS
{
    /**
     * Load the message bundle file
     */
    static
    {
        // NLS fills each public static String field from the bundle key of the same name, so
        // renaming a field means renaming its key. This literal must stay equal to BUNDLE_NAME.
        NLS.initializeMessages("com.lanronia.change.masker.ui.explorer.action.messages", Messages.class);
    }

    /** The name of the message bundle file */ 
    private static final String BUNDLE_NAME = "com.lanronia.change.masker.ui.explorer.action.messages";
    
    /** Create new string */
    public static String CreateNew;
    
    /** Open string */
    public static String Open;
    
    /** New flat file string */
    public static String NewFlatFile;
    
    /** New XML file string */	
    public static String NewXMLFile;
	
    /** Hidden constructor.*/
    private Messages()
    {
        // Does nothing.
    }
}
