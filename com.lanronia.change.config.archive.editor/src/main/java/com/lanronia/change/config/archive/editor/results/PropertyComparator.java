package com.lanronia.change.config.archive.editor.results;

import com.lanronia.change.config.propertysource.ui.model.ITreeTableModel;
import com.lanronia.change.config.propertysource.ui.model.ITreeTableRow;
import com.lanronia.change.config.propertysource.ui.view.PropertyViewerSortableTypeComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * Comparator which sorts TreeTable based on a selected column.
 */
@SuppressWarnings("unchecked")
public class PropertyComparator extends ViewerComparator {

	/** Logger for comparison errors */
	private static final Logger LOG = Logger
			.getLogger(PropertyViewerSortableTypeComparator.class);

	/**
	 * Map where key is the group of properties which have the same value in
	 * seleceted column
	 */
	private Map<Object, List<Object>> bucketMap;
	/** Used for null Property */
	private final String defaultBucketKey = "default_bucket_key";

	/** Tree model */
	private ITreeTableModel<?> treeModel;

	/** Comparator to sort primary column */
	private Comparator<Object> primaryComparator = null;
	/** Comparator to sort secondary column */
	private Comparator<Object> secondaryComparator = null;

	/** value of selected column */
	private String column;

	/** indicator of sort direction */
	private boolean isAscending = true;

	/**
	 * Construct a new comparator for the given column and sort direction.
	 *
	 * @param column
	 *            the initial property column
	 * @param ascending
	 *            <code>true</code> to sort in ascending order
	 * @param treeModel
	 *            is a tree model instance
	 */
	public PropertyComparator(ITreeTableModel<?> treeModel, String column,
			boolean ascending) {
		// The column is stored before the comparators exist, and they read it only when they run,
		// so a later setSortData call takes effect without rebuilding them.
		setSortData(column, ascending);
		this.treeModel = treeModel;
		init();
	}

	/**
	 * Initialize the instance members
	 */
	private void init() {
		// Hashtable rejects null keys, which is why rows without a value are filed under
		// defaultBucketKey.
		this.bucketMap = new Hashtable<Object, List<Object>>();
		this.primaryComparator = new Comparator<Object>() {
			@Override
			public int compare(Object s, Object t) {
				// Read on each comparison so the latest setSortData column is used; this
				// comparator honours the sort direction.
				String columnName = getSortColumn();
				return PropertyComparator.this.compare(
						isNumeric(columnName), true, s, t);
			}
		};

		// Orders rows inside one bucket by the model's default column, always ascending, because
		// it passes false for the direction.
		this.secondaryComparator = new Comparator<Object>() {
			@Override
			public int compare(Object o1, Object o2) {
				String columnName = treeModel.getDefaultSortColumn();
				return PropertyComparator.this.compare(
						isNumeric(columnName), false,
						getRowData(columnName, o1), getRowData(columnName, o2));
			}
		};
	}

	@Override
	public void sort(Viewer viewer, Object[] elements) {
		// Rows are grouped by their sort-column text, the groups are ordered, and each group is
		// then ordered by the default column.
		List sorted = new ArrayList();
		Object[] sortedKeys = getSortedElements(elements);
		for (Object key : sortedKeys) {
			List bucket = (List) this.bucketMap.get(key);
			Collections.sort(bucket, this.secondaryComparator);
			sorted.addAll(bucket);
		}
		// Every element lands in exactly one bucket, so the list has elements.length entries and
		// fills the array exactly.
		System.arraycopy(sorted.toArray(), 0, elements, 0, elements.length);
	}

	/**
	 * Return the sorted set of elements of a property
	 * @param elements
	 *            is a list of TreeTableRow
	 * @return Object[]
	 */
	private Object[] getSortedElements(Object[] elements) {
		// Cleared on each call so buckets from an earlier sort never leak into this one.
		this.bucketMap.clear();
		for (int i = 0; i < elements.length; i++) {
			Object rowData = getRowData(elements[i]);
			// Rows with no text, or elements that are not ITreeTableRow, share one bucket whose
			// key is compared like any other text.
			Object key = rowData != null ? rowData : this.defaultBucketKey;
			List<Object> bucket = this.bucketMap.get(key);
			if (bucket == null) {
				bucket = new ArrayList<Object>();
				this.bucketMap.put(key, bucket);
			}
			bucket.add(elements[i]);
		}

		Object[] keys = this.bucketMap.keySet().toArray();
		// Sorts the distinct values only, so equal values keep their rows together.
		Arrays.sort(keys, this.primaryComparator);
		return keys;
	}

	/**
	 * Return true if property value has number as datatype otherwise false
	 * @param columnName
	 * @return boolean
	 */
	private boolean isNumeric(String columnName) {
		// True when the column type is Number or one of its subtypes.
		return Number.class.isAssignableFrom(
				this.treeModel.getColumnDataType(columnName));
	}

	/**
	 * Compares o1 and o2 in an order as defined by the receiver.
	 * 
	 * @param isNumeric
	 * @param respectDirection
	 *            true if need to respect sort direction
	 * @param o1
	 *            is Object
	 * @param o2
	 *            is Object
	 * @return integer to represent order
	 */
	private int compare(boolean isNumeric, boolean respectDirection,
			Object o1, Object o2) {
		int outcome = 0;
		try {
			// A missing value sorts before a present one; descending order moves missing values to
			// the end.
			if (o1 != null && o2 != null) {
				outcome = (isNumeric) ? compareAsNumeric((String) o1,
						(String) o2) : compareAsString((String) o1, (String) o2);
			} else if (o1 == null && o2 != null) {
				outcome = -1;
			} else if (o1 != null && o2 == null) {
				outcome = 1;
			}
		} catch (ClassCastException cce) {
			// Non-String values end up here; they are treated as equal rather than stopping the
			// sort.
			LOG.error(cce.getLocalizedMessage(), cce);
		}
		return (respectDirection) ? getModifiedValue(outcome) : outcome;
	}

	/**
	 * Returns a negative integer, zero, or a positive integer to represent
	 * order in an alphabetical sequence.
	 * 
	 * @param s1
	 *            First value
	 * @param s2
	 *            Second value
	 * @return The comparison of the two strings.
	 */
	private int compareAsString(String s1, String s2) {
		// Case-insensitive: "Beta" and "alpha" compare as "beta" and "alpha", so "alpha" comes
		// first.
		return s1.toLowerCase().compareTo(s2.toLowerCase());
	}

	/**
	 * Returns a negative integer, zero, or a positive integer to represent
	 * order among comparable numeric values.
	 * 
	 * @param s1
	 *            the chosen column's numeric value.
	 * @param s2
	 *            the chosen column's numeric value.
	 * @return The comparison of the two numeric values.
	 */
	@SuppressWarnings("all")
	private int compareAsNumeric(String s1, String s2) {
		int outcome = 0;
		// Numeric order differs from text order: "10" vs "9" gives 10.0 > 9.0, while as text "10"
		// sorts first.
		Double value1 = parseNumber(s1);
		Double value2 = parseNumber(s2);
		if (value1 == null || value2 == null) {
			// Text that is not a number sorts before numbers and is ordered as text.
			return value1 == null ? (value2 == null ? compareAsString(s1, s2) : -1) : 1;
		}
		outcome = value1.compareTo(value2);
		return outcome;
	}

	/**
	 * Parses the text as a number, or returns null if it is not one.
	 */
	private Double parseNumber(String s) {
		try {
			return Double.valueOf(s);
		} catch (NumberFormatException nfe) {
			return null;
		}
	}

	/**
	 * Set sort data
	 * 
	 * @param column
	 *            value of selected column
	 * @param isAscending
	 *            true if sort direction is ascending
	 */
	public void setSortData(String column, boolean isAscending) {
		// A null column fails here, so the comparators never look up a null column.
		Assert.isNotNull(column);
		this.column = column;
		this.isAscending = isAscending;
	}

	/**
	 * Compares the sort column values of two rows and returns a negative
	 * integer, zero, or a positive integer to signify order in a
	 * case-insensitive alphabetical sequence, respecting the sort direction.
	 *
	 * @param o1
	 *            First property
	 * @param o2
	 *            Second property
	 * @return The comparison of the two properties. Rows without a value sort
	 *         before rows with one; 0 if both values are equal or both missing.
	 */
	@SuppressWarnings("unchecked")
	public int compare(Viewer viewer, Object o1, Object o2) {

		String data1 = getRowData(o1);
		String data2 = getRowData(o2);
		if (data1 != null && data2 != null) {
			int result = data1.toLowerCase().compareTo(data2.toLowerCase());
			return getModifiedValue(result);
		} else if (data1 == null && data2 != null) {
			return getModifiedValue(-1);
		} else if (data1 != null && data2 == null) {
			return getModifiedValue(1);
		} else {
			// Both missing are equal, and negating 0 changes nothing, so direction is not applied.
			return 0;
		}
	}

	/**
	 * Returns the sort column.
	 *
	 * @return the sort column.
	 */
	String getSortColumn() {
		return this.column;
	}

	/**
	 * Method to get sort column data for a particular row
	 * 
	 * @param o
	 * @return string value
	 */
	String getRowData(Object o) {
		return getRowData(this.column, o);
	}

	/**
	 * Method to get data for a particular row and column
	 * 
	 * @param column
	 * @return string column value
	 */
	String getRowData(String column, Object o) {
		if (o instanceof ITreeTableRow) {
			ITreeTableRow row = (ITreeTableRow) o;
			return row.getText(column);
		}
		return null;
	}

	/**
	 * Apply the sort direction to a comparison result
	 * 
	 * @return the value unchanged if ascending, otherwise negated
	 */
	int getModifiedValue(int returnValue) {
		// The inputs are always -1, 0, 1 or a character difference, so negation cannot overflow.
		return this.isAscending ? returnValue : -returnValue;
	}
}
