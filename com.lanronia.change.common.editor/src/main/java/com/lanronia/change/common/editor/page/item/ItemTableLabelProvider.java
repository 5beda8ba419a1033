/*
 * Supplies the icon and text for each column of a change job item table, mapping a column index to
 * an ItemColumnType by the enum's declaration order: ICON, NAME, SOURCE. Icons come from the
 * content descriptor, and text comes from the item's own fields.
 */
package com.lanronia.change.common.editor.page.item;

import com.lanronia.change.common.editor.IChangeEditorContentDescriptor;
import com.lanronia.change.common.jobs.model.ChangeJobItem;

import java.text.MessageFormat;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the columns of a change job item table.
 */
public class ItemTableLabelProvider implements ITableLabelProvider {

	/**
	 * Source of the per-item icons for the ICON column; the constructor asserts it is non-null.
	 */
	private IChangeEditorContentDescriptor descriptor = null;

	/**
	 * Constructor
	 *
	 */
	public ItemTableLabelProvider(IChangeEditorContentDescriptor descriptor) {
		assert descriptor != null;
		this.descriptor = descriptor;
	}

	public boolean isLabelProperty(Object element, String property) {
		// Returning false means no property change causes the viewer to refresh these labels.
		return false;
	}

	public void addListener(ILabelProviderListener listener) {
		// do nothing
	}

	public void removeListener(ILabelProviderListener listener) {
		// do nothing
	}

	public Image getColumnImage(Object element, int columnIndex) {
		Image image = null;
		// Index 0 is ICON, so reordering the enum constants changes which column shows the icon;
		// an index outside the enum's range gives a null image.
		ItemColumnType[] columnTypes = ItemColumnType.values();
		if (columnIndex >= 0 && columnIndex < columnTypes.length) {
			if (columnTypes[columnIndex] == ItemColumnType.ICON) {
				image = descriptor.getImage((ChangeJobItem<?>) element);
			}
		}

		return image;
	}

	public String getColumnText(Object element, int columnIndex) {
		String label = null;
		ChangeJobItem<?> item = (ChangeJobItem<?>) element;
		ItemColumnType[] columnTypes = ItemColumnType.values();
		if (columnIndex >= 0 && columnIndex < columnTypes.length) {
			if (columnTypes[columnIndex] == ItemColumnType.NAME) {
				// The NAME column shows the item's getSource() value.
				label = item.getSource();
			} else if (columnTypes[columnIndex] == ItemColumnType.SOURCE) {
				label = decorateSourceName(item);
			}
		}
		return label;
	}

	private String decorateSourceName(ChangeJobItem<?> item) {
		// Shows the type followed by the version in parentheses.
		return MessageFormat.format("{0} ({1})", item.getType(), item.getVersion());
	}
	/**
	 * Dispose.
	 */
	public void dispose() {
		// do nothing
	}
}
