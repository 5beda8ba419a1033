/*
 * Selects whether a CustomOptionAction edits or deletes its options.
 */
package com.lanronia.change.schema.comparison.customoptions.ui.actions;

public enum CustomOptionActionType
{
    CUSTOMOPTION_EDIT, CUSTOMOPTION_DELETE
}
