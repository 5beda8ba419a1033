package com.lanronia.change.config.propertysource.ui.edit.view;

/**
 * Drives PropertyCellModifier: NONE blocks editing, and SELECTON values travel as list indexes.
 */
public enum EditableColumnType {
    /** Not editable */
    NONE,
    /** Contains a cell editor that asks for input from a set of values */
    SELECTON,
    /** Contains a cell editor that asks for arbitrary user input */
    INPUT
}
