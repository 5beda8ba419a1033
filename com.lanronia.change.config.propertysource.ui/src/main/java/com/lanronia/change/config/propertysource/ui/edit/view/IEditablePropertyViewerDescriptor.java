/*
 * Supplies each column's edit kind and optional validator, keyed by property name.
 */
package com.lanronia.change.config.propertysource.ui.edit.view;

public interface IEditablePropertyViewerDescriptor {

    EditableColumnType getType(String property);

    IColumnValueValidator getValidator(String property);

}
