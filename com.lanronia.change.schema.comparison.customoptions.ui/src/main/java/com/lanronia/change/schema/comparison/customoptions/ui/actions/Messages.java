/*
 * Holds the text for the custom option actions. At class load, NLS fills each public static String
 * field from the entry of the same name in the "messages" bundle, so every field name must match a
 * key in that bundle.
 */
package com.lanronia.change.schema.comparison.customoptions.ui.actions;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.customoptions.ui.actions.messages";//$NON-NLS-1$

    public static String CustomOptionAction_DeleteConfirmation;

    public static String CustomOptionAction_AreYouSure;

    public static String CustomOptionAction_AreYouSureOptionName;

    public static String CustomOptionActionProvider_CreateNewOption;

    public static String CustomOptionActionProvider_Delete;

    public static String CustomOptionActionProvider_Edit;

    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {}

}
