/*
 * Answers the history table's image, text and tooltip for a row and column index, resolving the
 * index through the column descriptor and leaving the text to the column's getString. Whether a
 * version has its file is checked again on each image or tooltip call.
 */
package com.lanronia.change.schema.archive.editor.history.impl;

import com.lanronia.change.common.editor.page.history.IChangeHistoryColumn;
import com.lanronia.change.common.editor.page.history.IChangeHistoryColumnDescriptor;
import com.lanronia.change.common.editor.page.history.IHistoryTableLabelProvider;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.schema.archive.editor.SchemaArchiveEditorImageRegistry;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the schema archive history: the column texts, and a warning (icon and tooltip) for a
 * version whose file is missing.
 */
public class SchemaArchiveHistoryLabelProvider implements IHistoryTableLabelProvider {

	private final IChangeHistoryColumnDescriptor descriptor;

	public SchemaArchiveHistoryLabelProvider(IChangeHistoryColumnDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		// The identity check works because columns are enum constants; only the STATUS column
		// shows the warning.
		if (descriptor.getColumn(columnIndex) == SchemaArchiveHistoryColumn.STATUS && !hasFile(element)) {
			return SchemaArchiveEditorImageRegistry.getImage(SchemaArchiveEditorImageRegistry.ICON_WARNING);
		}
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		IChangeHistoryColumn column = descriptor.getColumn(columnIndex);
		return column == null ? "" : column.getString(element); //$NON-NLS-1$
	}

	public String getColumnTooltipText(Object element, int columnIndex) {
		// The tooltip does not depend on the column, so every cell of a row without a file gets
		// the not-found text.
		return hasFile(element) ? null : Messages.SchemaArchiveHistoryLabelProvider_FileNotFound;
	}

	private static boolean hasFile(Object element) {
		try {
			// A null row, one that is not a SchemaArchiveVersion, or any failure in the check
			// counts as having no file.
			return ChangeEMFUtil.objectHasFile(((SchemaArchiveVersion) element).getChangeJobResultDetail());
		} catch (Exception e) {
			return false;
		}
	}

	public void addListener(ILabelProviderListener listener) {
	}

	public void dispose() {
	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	}
}
