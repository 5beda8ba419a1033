/*
 * Identifies one row by its table plus one or more column values, and rejects a second value for a
 * column already given. Equality treats the values as an unordered collection. hashCode sorts a
 * copy of the values by column name, so the same values given in any order hash alike. This lets
 * DataResolution use these objects as set and map keys.
 */
package com.lanronia.change.data.resolution;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class RowIdentifier {
	private TableIdentifier tableIdentifier;
	private List<ColumnValue> columnValues;
	
	public RowIdentifier(TableIdentifier tableIdentifier, ColumnValue columnValue, ColumnValue... columnValues) {
		if (tableIdentifier == null)
			throw new RuntimeException(Messages.RowIdentifier_0);
		this.tableIdentifier = tableIdentifier;
		
		if (columnValue == null)
			throw new RuntimeException(Messages.RowIdentifier_1);
		this.columnValues = new LinkedList<ColumnValue>();
		this.columnValues.add(columnValue);

		// The duplicate check compares names case-sensitively, so "ID" and "id" are both accepted.
		for(ColumnValue cv : columnValues)
			if (getValueFor(cv.getColumnName()) != null)
				throw new RuntimeException(MessageFormat.format(Messages.RowIdentifier_2, cv.getColumnName()));
			else
				this.columnValues.add(cv);
	}
	
	public Iterable<ColumnValue> getColumnValues() {
		return columnValues;
	}
	
	/**
	 * Returns the matched name rather than the value; the constructor only tests the result
	 * against null.
	 */
	private String getValueFor(String column) {
		for(ColumnValue cv : columnValues)
			if (cv.getColumnName().equals(column))
				return cv.getColumnName();
		return null;
	}
	
	public TableIdentifier getTableIdentifier() {
		return tableIdentifier;
	}
	
	@SuppressWarnings("unchecked")
	public boolean equals(Object o) {
		if (o instanceof RowIdentifier) {
			RowIdentifier other = (RowIdentifier)o;
			if (!other.tableIdentifier.equals(this.tableIdentifier))
				return false;
			else if (!other.columnValues.containsAll(this.columnValues) || !this.columnValues.containsAll(other.columnValues))
				return false;
			else 
				return true;
		}
		else
			return false;
	}
	
	public int hashCode() {
		int hash = 3;
		hash = 31 * hash + tableIdentifier.hashCode();
		
		List<ColumnValue> orderedValues = new ArrayList<ColumnValue>();
		orderedValues.addAll(columnValues);
		// Sorting a copy leaves the stored order that getColumnValues returns untouched.
		Collections.sort(orderedValues, new Comparator<ColumnValue>() {
			public int compare(ColumnValue a, ColumnValue b) {
				return a.getColumnName().compareToIgnoreCase(b.getColumnName());
			}
		});

		for(ColumnValue cv : orderedValues)
			hash = 31 * hash + cv.hashCode();
		
		return hash;
	}
}
