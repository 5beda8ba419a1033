package com.lanronia.change.config.standard.explorer.action;

import org.eclipse.osgi.util.NLS;

/**
 * Translatable messages for this package.
 */
public class Messages
extends
    NLS
{
    /**
     * Base name of the properties bundle. Each public static field is filled from the key with the
     * same name.
     */
    private static final String BUNDLE_NAME = "com.lanronia.change.config.standard.explorer.action.messages"; //$NON-NLS-1$
    
    /**
     * Label of the action that creates a new configuration standard.
     */
    public static String ConfigStandardActionProvider_NewJob;

   
    /**
     * Delete confirmation dialog - message, {0} is the name of the standard
     */
    public static String DeleteConfirmationMessage;
  
    /**
     * Delete confirmation dialog - Title
     */
    public static String DeleteConfirmationTitle;

    
    

    /**
     * Runs on first access to the class, so the fields are set before any dialog or menu reads
     * them.
     */
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    
    private Messages()
    {
        // forbid instantiation of this class
    }
}
