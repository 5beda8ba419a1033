/*
 * Supplies images and text for the cells of a table of compared rows, showing either the source
 * side or the target side as chosen at construction. Cell indexes follow a fixed layout: index 0
 * is a placeholder, index 1 shows the resolve direction, and index 2 onward map to the row's
 * column comparison results. Both methods therefore subtract an offset of 2.
 */
package com.lanronia.change.data.comparison.editor.results.db;

import com.lanronia.change.common.editor.ChangeEditorImageRegistry;
import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;
import com.lanronia.change.data.result.specification.api.IColumnComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;

import java.util.List;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class SelectedTableLabelProvider extends LabelProvider implements
		ITableLabelProvider {

	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	/**
	 * Picks which side's values and which direction icon this provider shows.
	 */
	private boolean source;

	public SelectedTableLabelProvider(boolean source) {
		this.source = source;
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {

		Image image = null;

		if (element != null && columnIndex >= 0) {
			if (element != null && element instanceof IRowComparisonResult) {
				IRowComparisonResult row = (IRowComparisonResult) element;

				switch (columnIndex) {
				case SelectedTableDescriptor.ACTION_INDEX:
					// A direction arrow appears only on the side it resolves from.
					// Source-to-target shows the right icon in the source table, and
					// target-to-source shows the left icon in the target table; every other case
					// leaves the cell without an image.
					switch (row.getResolveDirection()) {
					case SOURCE_TO_TARGET:
						if (source) {
							image = DataEditorImageRegistry
									.getImage(DataEditorImageRegistry.ICON_RESOLVE_RIGHT);
						}
						break;
					case TARGET_TO_SOURCE:
						if (!source) {
							image = DataEditorImageRegistry
									.getImage(DataEditorImageRegistry.ICON_RESOLVE_LEFT);
						}
						break;
					default:
						image = null;
					}
					break;
				}

				boolean rowHasPairing = false;
				switch (row.getComparisonResultType()) {
				case DIFFERENT:
					rowHasPairing = true;
					break;
				}

				List<IColumnComparisonResult> columns = row
						.getColumnComparisonResults();

				// Only rows of type DIFFERENT get error markers. For those, data cell n checks
				// column result n-2 (for example, cell 4 checks result 2), and an unmatched result
				// replaces any earlier image with the error icon. Cells 0 and 1 are skipped by the
				// negative-index check.
				int offset = 2;

				if (rowHasPairing && columns != null
						&& (columnIndex - offset) >= 0
						&& columns.size() > (columnIndex - offset)
						&& columns.get(columnIndex - offset) != null) {
					if (!columns.get(columnIndex - offset).isMatched()) {
						image = ChangeEditorImageRegistry
								.getImage(ChangeEditorImageRegistry.IMG_ICON_ERROR);
					}
				}
			}

			return image;
		}

		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {

		int offset = 2;

		String text = EMPTY_STRING;

		if (columnIndex > 1 // the dummy and action columns hold no text
				&& element != null && element instanceof IRowComparisonResult) {
			IRowComparisonResult result = (IRowComparisonResult) element;

			List<IColumnComparisonResult> columns = result
					.getColumnComparisonResults();

			// No lower-bound check is needed because columnIndex is above 1 here. A null display
			// value becomes an empty string.
			if (columns != null && columns.size() > (columnIndex - offset)) {
				Object obj = source ? columns.get(columnIndex - offset)
						.getSourceColumnValueToDisplay() : columns.get(
						columnIndex - offset).getTargetColumnValueToDisplay();
						text = obj == null ? EMPTY_STRING : obj.toString();
			}
		}

		return text;
	}

}
