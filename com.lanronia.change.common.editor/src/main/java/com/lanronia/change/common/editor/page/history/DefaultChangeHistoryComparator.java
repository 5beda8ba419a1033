package com.lanronia.change.common.editor.page.history;

import java.util.Date;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * The default comparator provides type-safe sorting based on the data type of the value or String
 * representation of a column. Based on the ChangeColumnType of the column, the comparator performs
 * type-safe comparison of the models.
 * <p>
 * 
 *
 */
public class DefaultChangeHistoryComparator extends ViewerComparator {

	private IChangeHistoryColumnDescriptor descriptor = null;

	/**
	 * Stays false until setSortColumn is called.
	 */
	private boolean isAscending = false;

	private IChangeHistoryColumn sortColumn = null;

	public DefaultChangeHistoryComparator(IChangeHistoryColumnDescriptor descriptor) {
		assert (descriptor != null);
		this.descriptor = descriptor;
	}

	/**
	 * Set the sort order.
	 * 
	 * @param sortColumn
	 * @param isAscending
	 */
	public void setSortColumn(IChangeHistoryColumn sortColumn, boolean isAscending) {
		this.sortColumn = sortColumn;
		this.isAscending = isAscending;
	}

	public IChangeHistoryColumnDescriptor getDescriptor() {
		return descriptor;
	}

	public boolean isAscending() {
		return isAscending;
	}

	public IChangeHistoryColumn getSortColumn() {
		return sortColumn;
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {

		// Null elements sort first when ascending and last when descending.
		if (e1 != null && e2 == null) {
			return (isAscending()) ? 1 : -1;
		}

		if (e1 == null && e2 != null) {
			return (isAscending()) ? -1 : 1;
		}

		// both are non-null here
		if (e1 != null && e2 != null) {

			int compareResult = compareColumn(getSortColumn(), e1, e2);
			// Descending order is produced by negating the ascending result.
			return (isAscending()) ? compareResult : -compareResult;

		}

		return 0;
	}

	/**
	 * Performs type-safe comparison of the two objects based on the ChangeColumnType of the
	 * column. A null column falls back to the descriptor's default sort column. You should
	 * override this method to provide type-safe sorting for your table.
	 * 
	 * @param column
	 * @param c1
	 * @param c2
	 * @return a negative integer, zero, or a positive integer as the first argument is less than,
	 *         equal to, or greater than the second.
	 */
	protected int compareColumn(IChangeHistoryColumn column, Object c1, Object c2) {

		assert (c1 != null && c2 != null);

		if (column != null) {
			Object val1 = column.getValue(c1);
			Object val2 = column.getValue(c2);

			switch (column.getType()) {
			case NUMERIC:
				// Each type requires getValue to return Integer, String or Date respectively, or
				// the cast throws ClassCastException.
				return compareNumericValues((Integer) val1, (Integer) val2);

			case STRING:
				return compareStringValues((String) val1, (String) val2);

			case DATE:
				return compareDateValues((Date) val1, (Date) val2);

			default:
				return 0;
			}
		} else {
			return compareColumn(getDescriptor().getDefaultSortColumn(), c1, c2);
		}
	}

	/**
	 * Null strings sort before non-null ones; two nulls are equal.
	 */
	private static int compareStringValues(String val1, String val2) {
		if (val1 == null && val2 != null) {
			return -1;
		}

		if (val1 == null && val2 == null) {
			return 0;
		}

		if (val2 == null) {
			return 1;
		}

		// This implies val1 is not null
		return val1.compareTo(val2);
	}

	private static int compareDateValues(Date val1, Date val2) {

		if (val1 == null && val2 == null) {
			return 0;
		}

		if (val1 == null && val2 != null) {
			return -1;
		}

		if (val1 != null && val2 == null) {
			return 1;
		}

		// val2 is compared with val1, so when ascending the later date comes first.
		return val2.compareTo(val1);

	}

	/**
	 * Larger numbers come first when ascending, since val2 is compared with val1.
	 */
	private static int compareNumericValues(Integer val1, Integer val2) {
		// null values are not handled here
		return val2.compareTo(val1);
	}

}
