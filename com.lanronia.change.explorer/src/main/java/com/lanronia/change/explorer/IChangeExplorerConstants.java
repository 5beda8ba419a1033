package com.lanronia.change.explorer;

/**
 * Holds all of the constants that are used through the Change Explorer plugin
 */
public final class IChangeExplorerConstants {

    /**
     * The extension point id for the change explorer arrangement extension
     */
    public static final String EXT_ARRANGEMENT = "com.lanronia.change.explorer.arrangement"; //$NON-NLS-1$

    /**
     * The element name for the arrangement extension
     */
    public static final String EL_ARRANGEMENT = "arrangement"; //$NON-NLS-1$

    /**
     * The attribute name for the arrangement extension that points to the implementing class
     */
    public static final String ATTR_CLASS = "class"; //$NON-NLS-1$

    /**
     * The attribute name for the arrangement extension that points to a unique semantic id for the
     * extension
     */
    public static final String ATTR_ID = "id"; //$NON-NLS-1$

    /**
     * The id of the Change Explorer vie
     */
    public static final String VIEW_CHANGE_EXPLORER = "com.lanronia.change.ui.views.ChangeExplorerView"; //$NON-NLS-1$

}
