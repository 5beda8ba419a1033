/*
 * Gathers the fixed strings the change editor shares. These are the editor id, the ids of its
 * actions and pages, element and attribute names for plug-in extension contributions, two keys,
 * and the titles and error texts for source and target selection. The class declares only
 * constants and cannot be instantiated, so every value is read through its static fields.
 */
package com.lanronia.change.common.editor;

/**
 * Constant definitions for plug-in extensions
 *
 */
public final class IChangeEditorConstants {

    /**
     * The editor id uses the common.editor namespace, while the action ids below share the
     * com.lanronia.change.editor.action prefix instead.
     */
    public static final String EXT_COMPARE_EDITOR = "com.lanronia.change.common.editor.changeEditor";

    public static final String CLONE_ACTION = "com.lanronia.change.editor.action.clone";

    public static final String SCHEDULE_ACTION = "com.lanronia.change.editor.action.schedule";

    public static final String SCRIPT_ACTION = "com.lanronia.change.editor.action.export";

    public static final String ACTION_COMPARE = "com.lanronia.change.editor.action.compare";

    public static final String ACTION_CANCEL = "com.lanronia.change.editor.action.cancel";

    public static final String ACTION_SELECT_SOURCE = "com.lanronia.change.editor.action.selectSource";

    public static final String ACTION_SELECT_TARGET = "com.lanronia.change.editor.action.selectTarget";

    /**
     * editor content
     */
    public final static String EL_EDITOR_CONTENT = "editorContent";
    public final static String EL_ACTION_PROVIDER = "actionProvider";

    /**
     * child element in 'editorContent'
     */
    public final static String EL_EDITOR_PAGES = "editorPage";
    public final static String EL_MODEL = "model";
    public final static String EL_ITEM = "item";
    public final static String EL_VIEWER_CONTRIBUTION = "viewContribution";
    public final static String EL_ITEM_VIEWER_CONTRIBUTION = "itemViewerContribution";
    public final static String EL_ITEM_SOURCE = "itemSource";
    public final static String EL_EDITOR_FLOW_VALIDATOR = "flowValidator";

    public final static String EDITOR_MEDIATOR = "mediator";

    public final static String EL_EDITOR_MANAGER = "manager";

    /**
     * attributes
     */
    public final static String ATTR_CLASS = "class";

    /**
     * attributes
     */
    public final static String ATTR_EDITOR_ID = "editorId";

    /**
     * attributes
     */
    public final static String ATTR_EXTENSIONS = "extensions";

    /** e.g. the name of the element */
    public final static String ATTR_NAME = "name";

    /**
     * the class of the elements contained in the model
     */
    public final static String ATTR_OBJECT_CLASS = "objectClass";

    /**
     * the class of the view contributions viewers when running on given item
     */
    public final static String ATTR_ITEM_CLASS = "itemClass";

    /**
     * icon file
     */
    public final static String ATTR_ICON = "icon";

    /**
     * unique id
     */
    public final static String ATTR_ID = "id";

    public final static String ATTR_SHOWS_FOR = "showsFor";

    /**
     * Keys rather than element or attribute names; each is a bare word with no namespace prefix.
     */
    public final static String KEY_LAST_SELECTED_PROJECT = "lastSelectedProject";

    public static final String KEY_HIDE_CANCEL_SELECT_PROJ_ERROR = "hideCancelProjSelectError";

    /**
     * Fixed English titles and messages used as literal text, unlike the fields of Messages, which
     * are loaded from a resource bundle.
     */
    public static final String SELECT_SOURCE_DIALOG_TITLE = "Select Source";

    public static final String SELECT_TARGET_DIALOG_TITLE = "Select Target";

    /**
     * Error texts for when no editor is active, or when the active one is not a compare editor.
     */
    public static final String SELECT_SERVER_DIALOG_ERROR_NO_EDITOR = "No Active Editor found!";

    public static final String SELECT_SERVER_DIALOG_ERROR_WRONG_EDITOR = "Active Editor is not a CompareEditor";

    public static final String DEFAULT_COMPARE_EDITOR_TITLE = "Comparison Editor";

    /**
     * Ids of two editor pages, in different namespaces under com.lanronia.change.
     */
    public static final String HISTORY_PAGE_ID = "com.lanronia.change.config.comparison.history";

    public final static String ARCHIVE_OVERVIEW_PAGE_ID = "com.lanronia.change.archive.editor.ArchiveOverviewPage";

    /**
     * The private constructor, together with the final class modifier, stops instantiation and
     * subclassing.
     */
    private IChangeEditorConstants() {
    }

}
