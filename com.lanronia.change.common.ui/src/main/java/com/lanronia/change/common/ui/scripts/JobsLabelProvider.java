package com.lanronia.change.common.ui.scripts;

import com.lanronia.change.common.ui.scripts.model.ReportType;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This is the label provider for the Jobs table.  This provider will return the string representation of the
 * proper column.
 */
public class JobsLabelProvider extends LabelProvider implements ITableLabelProvider
{

	/**
	 * Return the image for the given column index
	 *
	 * @param element
	 *            This needs to be of type JobListItem
	 * @param columnIndex
	 *            the index of the column
	 * @return
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		// Only JobListItem elements get an icon, and only in the type column.
		if (element != null && element instanceof JobListItem) {
			JobListItem job = (JobListItem) element;



			if(columnIndex == JobsTableDescriptor.TYPE_INDEX)
			{
				return job.getImage();
			}

		}

		return null;
	}

	/**
	 * Returns the text for the given column index
	 *
	 * @param element
	 *            This needs to be of type JobListItem
	 * @param columnIndex
	 *            the index of the column
	 * @return
	 */
	public String getColumnText(Object element, int columnIndex) {

		// The directory column follows the report types; with 5 report types it is 1 + 1 + 5 + 1 =
		// 8.
		int dirColumn = JobsTableDescriptor.TYPE_INDEX + 1 + ReportType.values().length + 1;
		
		if (element != null && element instanceof JobListItem) {
			switch(columnIndex)
			{
				case JobsTableDescriptor.TYPE_INDEX:
					return ((JobListItem) element).getType();
				case JobsTableDescriptor.NAME_INDEX:
					return ((JobListItem) element).getJobName();
				default:
					if(columnIndex ==  dirColumn)
						return ((JobListItem) element).getReportDirectory();
			}

		}

		// Checkbox columns get no text because the cell renderer draws them.
		return "";
	}

}
