/*
 * Sorts viewer rows in two levels. Rows are grouped into buckets by their value in the current
 * sort column. The buckets are then ordered by that value in the chosen direction, and rows inside
 * a bucket are ordered by the model's default column, always ascending. The bucket map is rebuilt
 * on every sort call, and comparisons treat values as lowercased strings.
 */
package com.lanronia.change.config.propertysource.ui.view;

import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementPropertyType;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTableRow;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTreeTableModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.Viewer;

public class PropertyViewerSortableTypeComparator extends PropertyViewerComparator {

	final private static Logger LOG = Logger.getLogger(PropertyViewerSortableTypeComparator.class);

	/**
	 * Stands in for a null column value, because a Hashtable cannot hold a null key. Null-valued
	 * rows share this bucket and are ordered among the keys as this string.
	 */
	final private String defaultBucketKey = "default_bucket_key"; //$NON-NLS-1$

	// Records elements of the same value
	private Map<Object, List> buckets;

	private IRefinementTreeTableModel model;

	private Comparator keyComparator;

	private Comparator elementComparator;

	public PropertyViewerSortableTypeComparator(IRefinementTreeTableModel model, IRefinementPropertyType column, boolean isAscending) {
		super(column, isAscending);
		this.model = model;
		init();
	}

	// Sets up internal state
	private void init(){
		buckets = new Hashtable<Object, List>();
		// Orders bucket keys by the sort column's value and applies the sort direction.
		keyComparator = new Comparator(){
			public int compare(Object o1, Object o2){
				IRefinementPropertyType column = getSortColumn();
				boolean isNumeric = false;
				return PropertyViewerSortableTypeComparator.this.compare(isNumeric, true, o1, o2);
			}
		};
		// Orders rows inside one bucket by the default column's value, ignoring the sort
		// direction.
		elementComparator = new Comparator(){
			public int compare(Object o1, Object o2){
				IRefinementPropertyType column = model.getDefaultColumn();
				boolean isNumeric = false;
				return PropertyViewerSortableTypeComparator.this.compare(isNumeric, false, getRowData(column, o1), getRowData(column, o2));
			}
		};
	}

	public void setSortData(IRefinementPropertyType c, boolean isAsInsertOrder) {
		super.setSortData(c, isAsInsertOrder);
	}

	/**
	 * Sorts the viewer elements first by sort column then default column
	 */
	public void sort(Viewer viewer, Object[] elements) {
		// Example with sort values b, A, null, b for rows r1 to r4, ascending: the buckets are b
		// [r1, r4], A [r2] and the default key [r3]. The keys sort as A, b, then the default key,
		// giving r2, then r1 and r4 by the default column, then r3.
		List result = new ArrayList();
		Object[] keys =  getSortedElements(elements);			
		for(Object key : keys) {
			List bucket = buckets.get(key);
			Collections.sort(bucket, elementComparator);
			result.addAll(bucket);
		}
		// Each element lands in exactly one bucket, so result has elements.length entries and
		// overwrites the viewer's array in place.
		System.arraycopy(result.toArray(), 0, elements, 0, elements.length);
	}

	/**
	 * Groups the elements into buckets by their sort column value
	 * and returns the bucket keys in sort order
	 * @param elements
	 * @return
	 */
	private Object[] getSortedElements(Object[] elements){
		// Buckets from the previous sort are dropped so stale rows are not carried over.
		buckets.clear();
		for (int i = 0; i < elements.length; i++) {
			Object rowData = getRowData((IRefinementTableRow)elements[i]);
			Object key = rowData != null ? rowData : defaultBucketKey;

			List<Object> bucket = (List<Object>)buckets.get(key);
			if(bucket == null) {
				bucket = new ArrayList<Object>();
				buckets.put(key, bucket);
			}
			bucket.add(elements[i]);
		}
		Object[] keys = buckets.keySet().toArray();
		Arrays.sort(keys, keyComparator);
		return keys;
	}

	private int compare(boolean isNumeric, boolean respectSortDirection, Object o1, Object o2){
		int outcome = 0;
		try {
			// A null sorts before any non-null value, and two nulls are equal.
			if (o1 != null && o2 != null) {
				outcome =  !isNumeric ?  compareAsString((String)o1, (String)o2) :  compareAsNumeric((String)o1, (String)o2);
			} else if (o1 == null && o2 != null) {
				outcome =  -1;				
			} else if (o1 != null && o2 == null) {
				outcome =  1;				
			}			
		}catch (ClassCastException cce) {
			LOG.error(cce.getLocalizedMessage(), cce);
		} 
		return  respectSortDirection ?  getModifiedValue(outcome) : outcome;		
	}
	
	
	// for string types
	private int compareAsString(String s1, String s2) {
		return s1.toLowerCase().compareTo(s2.toLowerCase());				
	}
	
	// for numeric types
	private int compareAsNumeric(String s1, String s2) {
		// Both strings are parsed as doubles, so a non-numeric value throws NumberFormatException.
		return Double.valueOf(s1).compareTo(Double.valueOf(s2));
	}
	
	/**
	 * Pairwise comparison uses the sort column only, with direction applied. It does not use the
	 * buckets or the default column.
	 */
	public int compare(Viewer viewer, Object o1, Object o2) {		
		boolean isNumeric = false;
		return compare(isNumeric, true, getRowData((IRefinementTableRow)o1), getRowData((IRefinementTableRow)o2));
	}
}
