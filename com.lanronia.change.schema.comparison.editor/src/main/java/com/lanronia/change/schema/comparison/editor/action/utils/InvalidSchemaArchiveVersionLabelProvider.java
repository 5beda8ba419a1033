/*
 * Supplies the cell texts of the table of invalid schema archive versions: for each column index
 * it asks the descriptor given at construction for that column, and the column turns the row
 * element into text. No cell gets an image.
 */
package com.lanronia.change.schema.comparison.editor.action.utils;

import com.lanronia.change.common.editor.page.history.wizard.IInvalidArchiveVersionColumn;
import com.lanronia.change.common.editor.page.history.wizard.IInvalidArchiveVersionColumnDescriptor;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The texts of the table of invalid schema archive versions, column by column.
 */
public class InvalidSchemaArchiveVersionLabelProvider extends LabelProvider implements ITableLabelProvider {

	private final IInvalidArchiveVersionColumnDescriptor descriptor;

	public InvalidSchemaArchiveVersionLabelProvider(IInvalidArchiveVersionColumnDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		IInvalidArchiveVersionColumn column = descriptor.getColumn(columnIndex);
		// An index for which the descriptor has no column gives an empty cell instead of failing.
		return column == null ? "" : column.getString(element); //$NON-NLS-1$
	}
}
