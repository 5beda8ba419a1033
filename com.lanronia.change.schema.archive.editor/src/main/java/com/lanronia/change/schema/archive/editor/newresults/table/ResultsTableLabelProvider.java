/*
 * Supplies text, images, tooltips and custom painting for rows of the results table, whose
 * elements must be ResultNode instances. The selection column shows no text; instead a checked or
 * unchecked image, chosen from the node's scope, is painted in it. The name column shows the
 * object-type icon and the node name. Rows are measured to at least 18 pixels high.
 */
package com.lanronia.change.schema.archive.editor.newresults.table;

import com.lanronia.change.common.ui.swttable.ICellRendererItem;
import com.lanronia.change.common.ui.swttable.ITooltipProvider;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.schema.archive.editor.SchemaArchiveEditorImageRegistry;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.ui.ObjectTypeImageEnum;
import com.lanronia.dbobject.generic.EnumObjectType;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TableItem;

public class ResultsTableLabelProvider extends LabelProvider implements ITableLabelProvider,
		ICellRendererItem<TableItem>, ITooltipProvider {

	private static final int MIN_ROW_HEIGHT = 18;

	public Image getColumnImage(Object element, int columnIndex) {
		ResultNode resultNode = (ResultNode) element;
		switch (columnIndex) {
		case ResultsTableDescriptor.SELECTION:
			return null;
		case ResultsTableDescriptor.NAME:
			return getTypeImage(resultNode.getObjectType());
		default:
			return null;
		}
	}

	public String getColumnText(Object element, int columnIndex) {

		ResultNode node = (ResultNode) element;
		switch (columnIndex) {
		case ResultsTableDescriptor.SELECTION:
			return "";
		case ResultsTableDescriptor.NAME:
			return node.getName();

		default:
			return "";
		}
	}

	public void renderOnMeasure(Event event, TableItem item, int columnIndex, int cellWidth) {
		// Raises a shorter measured row to 18 pixels and keeps taller heights.
		if (event.height < MIN_ROW_HEIGHT) {
			event.height = MIN_ROW_HEIGHT;
		}
	}

	public void renderOnPaint(Event event, TableItem item, int columnIndex, int cellWidth) {

		// custom check-box drawing
		if (columnIndex == ResultsTableDescriptor.SELECTION) {
			Image img = getSelectionImage((ResultNode) item.getData());
			// Drawing is skipped when there is no image or the cell is 1 pixel wide or less.
			// Centering example: a 27x18 cell with a 16x16 image gives offsets 13-8=5 and 9-8=1,
			// so the image is drawn at bounds.x+5 and bounds.y+1. A zero or negative offset draws
			// the image at the cell's left or top edge instead.
			if (img != null && cellWidth > 1) {

				// get cell bounds 
				Rectangle bounds = item.getBounds(event.index);

				// get image dimensions 
				Rectangle imgBounds = img.getBounds();

				// center image in the cell 
				bounds.width /= 2;
				bounds.width -= imgBounds.width / 2;

				bounds.height /= 2;
				bounds.height -= imgBounds.height / 2;

				// calculate icon start coordinates 
				int x = bounds.width > 0 ? bounds.x + bounds.width : bounds.x;
				int y = bounds.height > 0 ? bounds.y + bounds.height : bounds.y;

				event.gc.drawImage(img, x, y);
			}
		}
	}

	public void renderOnSelect(Event event, TableItem item, int columnIndex, int cellWidth) {
	}

	public String getColumnTooltipText(Object element, int columnIndex) {
		// Tooltips repeat the cell text, so the tooltip for the selection column is empty.
		return getColumnText(element, columnIndex);
	}

	private Image getSelectionImage(ResultNode node) {
		// Only the ALL scope shows as checked; every other scope shows as unchecked.
		if (node.getScope() == EnumTreeNodeScope.ALL)
			return SchemaArchiveEditorImageRegistry
					.getImage(SchemaArchiveEditorImageRegistry.ICON_CHECKED);
		else
			return SchemaArchiveEditorImageRegistry
					.getImage(SchemaArchiveEditorImageRegistry.ICON_UNCHECKED);
	}

	private Image getTypeImage(EnumObjectType type) {

		return ObjectTypeImageEnum.findImageForType(type);

	}

}
