/*
 * Collects pending deletions, updates and inserts of rows, each keyed by RowIdentifier. Each kind
 * keeps its rows in a LinkedHashSet, so iteration follows the order in which rows were last
 * marked. Updates and inserts also map each row to its set of ColumnValues, which the getValuesTo
 * methods read. Marking a row again merges the new values into its existing set. Because
 * ColumnValue equality covers both name and value, a second value for the same column is added
 * beside the first rather than replacing it. The getters return the live collections.
 */
package com.lanronia.change.data.resolution;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.preference.IPreferenceStore;

public class DataResolution {
	private Set<RowIdentifier> rowsToDelete;
	private Set<RowIdentifier> rowsToUpdate;
	private Map<RowIdentifier, Set<ColumnValue>> updateMap;
	private Set<RowIdentifier> rowsToInsert;
	private Map<RowIdentifier, Set<ColumnValue>> insertMap;

	public DataResolution() {
		rowsToDelete = new LinkedHashSet<RowIdentifier>();
		rowsToUpdate = new LinkedHashSet<RowIdentifier>();
		// Hashtable rejects null keys, but every mark method throws on a null row before it
		// reaches the map.
		updateMap = new Hashtable<RowIdentifier, Set<ColumnValue>>();
		rowsToInsert = new LinkedHashSet<RowIdentifier>();
		insertMap = new Hashtable<RowIdentifier, Set<ColumnValue>>();
	}

	public void markForDeletion(RowIdentifier rowIdentifier) {
		if (rowIdentifier == null)
			throw new RuntimeException(Messages.DataResolution_0);

		// Removing the row before adding it moves an existing row to the end of the iteration
		// order; LinkedHashSet.add alone would keep its old position.
		if (rowsToDelete.contains(rowIdentifier))
			rowsToDelete.remove(rowIdentifier);

		rowsToDelete.add(rowIdentifier);
	}

	public void unmarkForDeletion(RowIdentifier rowIdentifier) {
		if (rowIdentifier == null)
			throw new RuntimeException(Messages.DataResolution_1);

		rowsToDelete.remove(rowIdentifier);
	}

	public Iterable<RowIdentifier> getRowsMarkedForDeletion() {
		return rowsToDelete;
	}

	/**
	 * The separate first parameter forces callers to pass at least one value.
	 */
	public void markForUpdates(RowIdentifier rowIdentifier, ColumnValue newValue, ColumnValue... newValues) {
		if (rowIdentifier == null)
			throw new RuntimeException(Messages.DataResolution_2);

		if (rowsToUpdate.contains(rowIdentifier))
			rowsToUpdate.remove(rowIdentifier);

		rowsToUpdate.add(rowIdentifier);

		if (!updateMap.containsKey(rowIdentifier))
			updateMap.put(rowIdentifier, new LinkedHashSet<ColumnValue>());

		Set<ColumnValue> set = updateMap.get(rowIdentifier);

		set.add(newValue);

		for (ColumnValue v : newValues)
			set.add(v);
	}

	public void unmarkRowForUpdates(RowIdentifier rowIdentifier) {
		if (rowIdentifier == null)
			throw new RuntimeException(Messages.DataResolution_3);

		rowsToUpdate.remove(rowIdentifier);
		updateMap.remove(rowIdentifier);
	}

	public void unmarkForUpdates(RowIdentifier rowIdentifier, ColumnValue value) {
		if (rowIdentifier == null)
			throw new RuntimeException(Messages.DataResolution_4);

		// Removing the last value for a row also drops the row from rowsToUpdate, so removing
		// values one by one cannot leave a row listed with an empty set.
		if (updateMap.containsKey(rowIdentifier)) {
			Set<ColumnValue> set = updateMap.get(rowIdentifier);
			set.remove(value);

			if (set.size() == 0)
				unmarkRowForUpdates(rowIdentifier);
		}
	}

	public Iterable<RowIdentifier> getRowsMarkedForUpdates() {
		return rowsToUpdate;
	}

	@SuppressWarnings("unchecked")
	public Iterable<ColumnValue> getValuesToUpdate(RowIdentifier rowIdentifier) {
		// An unknown row gets a new empty list rather than null; a null row makes
		// Hashtable.containsKey throw a NullPointerException.
		if (updateMap.containsKey(rowIdentifier))
			return updateMap.get(rowIdentifier);
		else
			return new ArrayList<ColumnValue>();
	}

	public void markForInsert(RowIdentifier rowIdentifier, ColumnValue... newValues) {
		if (rowIdentifier == null)
			throw new RuntimeException(Messages.DataResolution_5);

		// Moves the row to the end, as in markForDeletion. A call with no values still lists the
		// row, with an empty value set.
		if (rowsToInsert.contains(rowIdentifier))
			rowsToInsert.remove(rowIdentifier);

		rowsToInsert.add(rowIdentifier);

		if (!insertMap.containsKey(rowIdentifier))
			insertMap.put(rowIdentifier, new LinkedHashSet<ColumnValue>());

		Set<ColumnValue> set = insertMap.get(rowIdentifier);

		for (ColumnValue v : newValues)
			set.add(v);
	}

	public Iterable<RowIdentifier> getRowsMarkedForInsert() {
		return rowsToInsert;
	}

	@SuppressWarnings("unchecked")
	public Iterable<ColumnValue> getValuesToInsert(RowIdentifier rowIdentifier) {
		if (insertMap.containsKey(rowIdentifier))
			return insertMap.get(rowIdentifier);
		else
			return new ArrayList<ColumnValue>();
	}
	

	/**
	 * Static, so it can be called without an instance; it reads the plug-in Activator's preference
	 * store.
	 */
	public static IPreferenceStore getPreferenceStore(){
		return Activator.getDefault().getPreferenceStore();
	}
}
