package com.lanronia.change.config.comparison.editor.action.utils;

import com.lanronia.change.common.editor.page.history.wizard.IInvalidArchiveVersionColumn;
import com.lanronia.change.common.editor.page.history.wizard.IInvalidArchiveVersionColumnDescriptor;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels the invalid archive versions of a comparison job: each column shows the text its column
 * gives for the version.
 */
public class InvalidConfigArchiveVersionLabelProvider extends LabelProvider implements ITableLabelProvider {

	private final IInvalidArchiveVersionColumnDescriptor descriptor;

	public InvalidConfigArchiveVersionLabelProvider(IInvalidArchiveVersionColumnDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		// A column index the descriptor does not know gives an empty cell.
		IInvalidArchiveVersionColumn column = descriptor.getColumn(columnIndex);
		return column == null ? "" : column.getString(element); //$NON-NLS-1$
	}
}
