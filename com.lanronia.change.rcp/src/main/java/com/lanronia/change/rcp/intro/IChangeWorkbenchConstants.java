package com.lanronia.change.rcp.intro;

/**
 * Defines all constants used across the application.
 * 
 */
@SuppressWarnings("nls")
public final class IChangeWorkbenchConstants
{
	/* Menus */
    /** File Menu */
    public static final String M_FILE = "embt-file";
    /** Edit Menu */
    public static final String M_EDIT = "embt-edit";
    /** Navigate Menu */
    public static final String M_NAVIGATE = "embt-navigate";
    /** Compare Menu */
    public static final String M_COMPARE = "embt-compare";
    
    /* Toolbars */
    /** File Toolbar */
    public static final String T_FILE = "embt-file-tool";
    /** New Menu Item on the Shared Toolbar - File Toolbar*/
    public static final String T_NEW_MENU = T_FILE + "-New";
    /**
     * Action set ids declared by other plug-ins. Perspective adds T_DATASOURCE and T_LAYOUT_PREFS
     * to the toolbar by these strings, so the values must match the declared ids exactly.
     */
    public static final String T_DATASOURCE = "com.lanronia.ui.actionsets.NewDataSource";
	public static final String T_LAYOUT_PREFS = "com.lanronia.talon.ui.toolbar.LayoutsActionsSet";
    public static final String T_SQL_DEV = "com.lanronia.ui.actionsets.SQLFileActionSet";
    /** Change Automation Toolbar item */
    public static final String T_CHANGE_AUTOMATION = "embt-change-automation";

    /* Sub menus of the File menu */
    /** File Operations Menu that appear on the File Menu */
    public static final String M_FILE_OPERATIONS = "embt-file-operations";
    /** Edit Ext Menu */
    public static final String M_EDIT_EXT = "embt-edit-ext";
    /** Switch Workspace Menu */
    public static final String M_SWITCH_WORKSPACE = "embt-switch-workspace";
    /** Import Export Menu */
    public static final String M_IMPORT_EXPORT = "embt-import-export";
    /** Properties Menu */
    public static final String M_PROPERTIES = "embt-properties";

    /* Sub menus of the Edit menu */
    /** Re open Menu */
    public static final String M_REOPEN = "embt-reopen";
    /** Undo Redo Menu */
    public static final String M_UNDO_REDO = "embt-undo-redo";
    /** Delete Select Menu */
    public static final String M_DELETE_SELECT = "embt-delete-select";

    /* Sub menus of Navigate menu */

    public static final String M_COPY_DATASOURCE = "embt-copy-datasource";
    /**
     * Group ids for the Navigate menu. Items are placed by matching these strings, so renaming one
     * means changing every contribution that refers to it.
     */
    public static final String M_MOVE_DATASOURCE = "embt-move-datasource";

    /* Sub menus of Compare menu */

    public static final String M_OPEN_COMPARE = "embt-open-compare";
    /**
     * Group ids for the Compare menu. These follow the same rule: the strings must stay identical
     * wherever menu items are added to them.
     */
    public static final String M_OPEN_DATASOURCE = "embt-open-datasource";
    public static final String M_OPEN = "embt-open";

    /**
     * Start and end markers bracket the compare groups. The run, schedule and calendar ids between
     * them name the individual groups.
     */
    public static final String M_COMPARE_START = "embt-compare-start";
    public static final String M_COMPARE_END = "embt-compare-end";
    public static final String M_COMPARE_RUN = "embt-compare-run";
    public static final String M_COMPARE_SCHEDULE = "embt-compare-schedule";
    public static final String M_COMPARE_RUN_SCHEDULE = "embt-compare-run-schedule";
    public static final String M_COMPARE_CALENDAR = "embt-compare-calendar";

    /** Open Workspace */
    public static final String OPEN_WORKSPACE = "org.eclipse.ui.file.openWorkspace"; //$NON-NLS-1$
    
    /* Placeholders */
	public static final String P_DIFF_VIEW = "com.lanronia.change.data.comparison.editor.results.DataDiffView";

    /** VM Parameter key used to for backup the workspace preference.*/
    public static final String PROP_BACKUP_WORKSPACE = "-Dbackup.workspace"; //$NON-NLS-1$


    /**
     * Constructor.
     */
    private IChangeWorkbenchConstants()
    {
        // utility class
    }
}
