/*
 * Draws centered checkbox images into the jobs table and makes rows tall enough to hold them.
 * renderOnMeasure raises the row height for column 0 only. renderOnPaint takes the IJobListItem
 * stored as the row's data and passes it to drawCenteredCheckboxes. That method picks a checked or
 * unchecked image from the item's store-results flag or from its selection of one ReportType, and
 * leaves the cell blank otherwise.
 */
package com.lanronia.change.common.ui.scripts;

import com.lanronia.change.common.ui.CommonImageRegistry;
import com.lanronia.change.common.ui.scripts.model.ReportType;
import com.lanronia.change.common.ui.swttable.ICellRendererItem;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TableItem;

public class JobsCellRenderer implements ICellRendererItem<TableItem>
{

	public void renderOnMeasure(Event event, TableItem item, int columnIndex, int cellWidth)
	{
		if(columnIndex != 0)
			return;

		// The height is the checked image plus 2 pixels, matching the y + 1 offset used when
		// painting. The row is only ever made taller, never shorter.
		int height = CommonImageRegistry.getImage(CommonImageRegistry.IMG_CHECKED).getImageData().height + 2;
		if (event.height < height)
		{
			event.height = height;
		}

	}

	public void renderOnSelect(Event event, TableItem item, int columnIndex, int cellWidth)
	{
		// do nothing
	}

	public void renderOnPaint(Event event, TableItem item, int columnIndex, int cellWidth)
	{
		if(item == null || item.getData() == null || !(item.getData() instanceof IJobListItem ))
				return;
		drawCenteredCheckboxes(event, (IJobListItem)item.getData(), columnIndex, cellWidth);

	}

	private void drawCenteredCheckboxes(Event event, IJobListItem job, int columnIndex, int cellWidth)
	{
		Image checkboxImg = null;

		if(columnIndex == JobsTableDescriptor.STORE_RESULTS_INDEX)
		{
			checkboxImg = job.isStoreResultsSelected() ?
					CommonImageRegistry.getImage(CommonImageRegistry.IMG_CHECKED)
					:
					CommonImageRegistry.getImage(CommonImageRegistry.IMG_UNCHECKED);
		}
		// All report types
		else if(columnIndex > 2)
		{
			// Report type columns start at 3, so column 3 maps to ReportType.values()[0]. An index
			// past the last type draws nothing.
			int index = columnIndex - 3;
			if(ReportType.values().length > index )
			{
				ReportType rt = ReportType.values()[index];
				if(job.isSupportedType(rt))
				{
					checkboxImg = job.isSelected(rt) ?
							CommonImageRegistry.getImage(CommonImageRegistry.IMG_CHECKED)
							:
							CommonImageRegistry.getImage(CommonImageRegistry.IMG_UNCHECKED);
				}
			}
		}

		if(checkboxImg != null)
		{
			GC gc = event.gc;

			int imageWidth = checkboxImg.getImageData().width;
			// Centers the image across the cell: with cellWidth 60 and a 16-pixel image, startX is
			// event.x + 30 - 8 = event.x + 22.
			int startX = ( event.x + (cellWidth / 2) ) - (imageWidth / 2);
			gc.drawImage(checkboxImg, startX, event.y + 1);
		}

	}
}
