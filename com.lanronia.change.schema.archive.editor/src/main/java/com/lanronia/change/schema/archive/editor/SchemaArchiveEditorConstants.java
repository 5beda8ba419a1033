package com.lanronia.change.schema.archive.editor;

/**
 * Definitions of constants for the Schema Archive Editor and associated preference pages
 * 
 */
public final class SchemaArchiveEditorConstants
{

    /**
     * The Schema Archive Editor ID
     */
    public static final String EDITOR_ID = "com.lanronia.change.schema.archiveEditor"; //$NON-NLS-1$

    /**
     * The ID of the Archive page in the Schema Archive Editor
     */
    public static final String ARCHIVE_PAGE_ID = "com.lanronia.change.schema.archive.editor.ArchivePage";  //$NON-NLS-1$


    /**
     * These values are the preference keys themselves. Changing a string changes where the setting
     * is stored and looked up, so values saved under the old key are not found.
     */
    public static final String PREF_NO_REFINEMENTS_OK_ID = "NO_REFINEMENTS_OK"; //$NON-NLS-1$
    
    public static final String PREF_DEFAULT_REFINEMENTS_OK_ID = "DEFAULT_REFINEMENTS_OK"; //$NON-NLS-1$
    
    
    /**
     * Constructor declared private as this class should never be instantiated
     */
    private SchemaArchiveEditorConstants()
    {
        // constructor not implemented to prevent instances of class from being created.
    }
}
