/*
 * Holds localized label strings for the comparison editor view as public static fields, which NLS
 * fills from the messages bundle when the class first loads.
 */
package com.lanronia.change.data.comparison.editor.view;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.lanronia.change.data.comparison.editor.view.messages"; //$NON-NLS-1$

    public static String Label_Schema;

    public static String Label_Owner;

    public static String Label_Database;

    public static String Combo_First_Item;

    public static String Custom_Mapping;

    public static String LabelProvider_Unmapped;

    public static String Load_Mapping_Item;


    static
    {
        // Runs once at class load and assigns each public static field the bundle value whose key
        // matches its name, so renaming a field needs the same key change in the bundle.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }
}
