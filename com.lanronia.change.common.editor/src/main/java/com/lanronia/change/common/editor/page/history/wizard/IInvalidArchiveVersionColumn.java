/*
 * Defines a table column by its type and by the value and text it reads from a row element.
 */
package com.lanronia.change.common.editor.page.history.wizard;

public interface IInvalidArchiveVersionColumn {

	InvalidArchiveVersionColumnType getType();

	Object getValue(Object element);

	String getString(Object element);

}
