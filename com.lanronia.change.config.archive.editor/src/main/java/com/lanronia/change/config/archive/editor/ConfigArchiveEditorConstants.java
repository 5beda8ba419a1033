/*
 * Holds the identifiers of the archive editor and of its archive and overview pages as shared
 * string constants.
 */
package com.lanronia.change.config.archive.editor;

public final class ConfigArchiveEditorConstants
{
    public static final String EDITOR_ID = "com.lanronia.change.config.archiveEditor"; //$NON-NLS-1$
    public static final String ARCHIVE_PAGE_ID = "com.lanronia.change.config.archive.editor.ArchivePage"; //$NON-NLS-1$
    public static final String OVERVIEW_PAGE_ID = "com.lanronia.change.archive.editor.ArchiveOverviewPage"; //$NON-NLS-1$
}
