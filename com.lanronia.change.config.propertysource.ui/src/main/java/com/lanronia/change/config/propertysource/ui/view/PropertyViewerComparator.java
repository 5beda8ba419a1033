package com.lanronia.change.config.propertysource.ui.view;

import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementPropertyType;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTableRow;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * Comparator, used to sort the viewer by the model
 */
public class PropertyViewerComparator extends ViewerComparator {

	private IRefinementPropertyType column = null;
	private boolean isAscending = true;

	public PropertyViewerComparator(IRefinementPropertyType column, boolean isAscending){
		setSortData(column, isAscending);
	}

	public void setSortData(IRefinementPropertyType column, boolean isAscending){
		// column must be non-null
		Assert.isNotNull(column);
		this.column = column;
		this.isAscending = isAscending;
	}

	/**
	 * Case-insensitive string order of the sort column values. A null value comes before any other
	 * when ascending and after when descending. Two nulls compare equal in either direction.
	 */
	public int compare(Viewer viewer, Object o1, Object o2) {

		String data1 = getRowData((IRefinementTableRow)o1);
		String data2 = getRowData((IRefinementTableRow)o2);

		if (data1 != null && data2 != null){
			return getModifiedValue(data1.toLowerCase().compareTo(data2.toLowerCase()));
		} else if (data1 == null && data2 != null){
			return getModifiedValue(-1);
		} else if (data1 != null && data2 == null){
			return getModifiedValue(1);
		}
		// both null
		return 0;
	}

	// gets the sort column
	IRefinementPropertyType getSortColumn() {
		return column;
	}

	/**
	 * Returns the column data from the row
	 * @param o
	 * @return
	 */
	String getRowData(IRefinementTableRow o){
		return getRowData(column, o);
	}

	/**
	 * Returns the column data from the row
	 * @param o
	 * @return
	 */
	String getRowData(IRefinementPropertyType column, Object o){
		// Elements that are not rows yield null, so they sort with null values.
		if (o instanceof IRefinementTableRow){
			IRefinementTableRow row = (IRefinementTableRow)o;
			return row.getValue(column);
		} else
			return null;
	}

	/**
	 * Descending is done by negating the result, e.g. 3 becomes -3.
	 */
	int getModifiedValue(int returnValue){
		return isAscending ? returnValue : -returnValue;
	}
}
