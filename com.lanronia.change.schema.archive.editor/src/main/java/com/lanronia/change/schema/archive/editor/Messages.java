/*
 * Holds the localized message strings for the schema archive editor. When the class first loads,
 * the static block has NLS fill each public static String field from the properties bundle named
 * by BUNDLE_NAME, matching each field name to a key.
 */
package com.lanronia.change.schema.archive.editor;

import org.eclipse.osgi.util.NLS;

/**
 * The Class for Externalized Strings.
 */
public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.lanronia.change.schema.archive.editor.messages"; //$NON-NLS-1$

    // SchemaArchiveEditorFlowValidator
    public static String SchemaArchiveEditorFlowValidator_0;
    public static String SchemaArchiveEditorFlowValidator_NameContainsInvalidCharacter;

    // SchemaArchiveManager
    public static String               SchemaArchiveManager_1;
    public static String               SchemaArchiveManager_NoDatasource;

    public static String               Save_Error;
    public static String               Connection_Error;
    public static String               Job_Name;
    public static String               DDL_Extract_Error;


    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private constructor; callers use only the static fields.
     */
    private Messages()
    {
    }
}
