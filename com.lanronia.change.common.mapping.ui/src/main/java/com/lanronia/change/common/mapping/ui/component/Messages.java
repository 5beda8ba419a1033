/*
 * Declares this package's localized strings as public static fields. When the class is first
 * loaded, its static initializer has NLS fill each field from the bundle named by BUNDLE_NAME,
 * matching keys to field names.
 */
package com.lanronia.change.common.mapping.ui.component;

import org.eclipse.osgi.util.NLS;

public class Messages {
    private static final String BUNDLE_NAME = "com.lanronia.change.common.mapping.ui.component.messages"; //$NON-NLS-1$

    public static String MappingTableLabelProvider_UnmappedLabel;

    public static String MappingPage_SelectTargetLabel;

    public static String MappingTableCellModifier_MappingLostWarning;

    public static String MappingTableCellModifier_MappingLostMessage;

    public static String MappingTable_NoColumnProvided;

    public static String MappingTable_WrongColumnIndex;

    public static String MappingTable_InvalidParentComposite;

    public static String MappingTableColumn_NullColumnName;

    public static String MappingTableColumn_InvalidColumnWidth;

    public static String MappingTableLabelProvider_ChildrenMappedIndependently;

    public static String MappingTableLabelProvider_MultipleMappingLabel;

    static {
        // initialize resource bundle
        NLS
                .initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * No instance is needed, because every message is reached through a static field.
     */
    private Messages() {
        // private to prevent instantiation
    }
}
