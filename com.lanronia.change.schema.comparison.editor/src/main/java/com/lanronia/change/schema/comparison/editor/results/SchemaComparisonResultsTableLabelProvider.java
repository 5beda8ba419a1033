/*
 * Turns each row of the schema comparison results table, an Object array with one slot per column,
 * into cell text. The target cell is handed to a TargetColumnController so it can blank finished
 * targets, and no column ever has an image.
 */
package com.lanronia.change.schema.comparison.editor.results;

import com.lanronia.change.schema.emf.jobs.model.comparison.EnumComparisonJobTask;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class SchemaComparisonResultsTableLabelProvider implements ITableLabelProvider {

	/**
	 * Its running flag changes what column 0 shows, so it must be updated before the viewer
	 * refreshes.
	 */
	private TargetColumnController targetController;
	
	public SchemaComparisonResultsTableLabelProvider(TargetColumnController targetController) {
		super();
		this.targetController = targetController;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
	
	public String getColumnText(Object element, int columnIndex) {
		switch (columnIndex) {
		case 0:
			return targetController.getLabel(element);
		case 1:
			return getTaskColumnName(element);
		case 2:
			// The progress slot may hold a String or an Integer; an Integer gives an empty cell.
			Object obj = ((Object[]) element)[2];
			if (obj instanceof Integer)
				return "";
			return (String)obj;
		case 3:
			Integer value = (Integer)((Object[]) element)[3];
			// -1 marks a row with no compare index and shows blank; for example, 42 becomes the
			// Match message bound with "42".
			if(value.intValue() == -1)
				return "";
			else
				return Messages.bind(Messages.SchemaComparisonResultsTableLabelProvider_Match, value.toString());
		case 4:
			return (String)((Object[]) element)[4];
		case 5:
			// Column 5 stays blank here even when its slot holds a comparison result object.
			return "";
		case 6:
			return (String)((Object[]) element)[6];
		default:
			return null;
		}
	}

	private String getTaskColumnName(Object element) {
		// Slot 1 holds the task's integer value, unboxed here; a null slot would throw.
		int taskValue = (Integer) ((Object[]) element)[1];
		EnumComparisonJobTask task = EnumComparisonJobTask.get(taskValue);
		return task.getName();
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
