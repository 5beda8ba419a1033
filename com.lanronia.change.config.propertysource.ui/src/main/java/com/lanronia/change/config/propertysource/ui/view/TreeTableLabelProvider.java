package com.lanronia.change.config.propertysource.ui.view;

import com.lanronia.change.config.propertysource.ui.model.ITreeTableRow;

import java.util.List;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for a tree table model: a row's text in a column is the text the row gives for
 * the model's column at the same index.
 */
public class TreeTableLabelProvider extends LabelProvider implements ITableLabelProvider {

	private final List<String> columns;

	/**
	 * @param columns the model's columns, in the order of the viewer's columns
	 */
	public TreeTableLabelProvider(List<String> columns) {
		assert columns != null;
		this.columns = columns;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		return ((ITreeTableRow) element).getText(columns.get(columnIndex));
	}
}
