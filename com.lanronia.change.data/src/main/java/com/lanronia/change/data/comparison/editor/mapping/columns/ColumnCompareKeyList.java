package com.lanronia.change.data.comparison.editor.mapping.columns;

import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IKey;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Represents the list of IKey's that occur in the drop down of the key column
 * on the combo compare form
 */
public class ColumnCompareKeyList {

	private ArrayList<ColumnCompareKey> keys;
	private ColumnCompareKey customKey;
	private IAtom atom;


	public ColumnCompareKeyList (IAtom atom) {
		this.atom = atom;
		// Builds the list immediately; the atom must not be null.
		update();
	}

	/**
	 * Get the list of keys
	 */
	public Collection<ColumnCompareKey> getKeys() {
		return this.keys;
	}

	/**
	 * get the selected Key.. this will return CustomKey if a custom key is defined for the atom,
	 * otherwise the entry matching the atom's current key, or keys.get(0) if none matches
	 */
	public ColumnCompareKey getSelected() {
		IKey selectedKey = atom.getCurrentComparisonKey();
		// Any non-predefined current key is shown as the single custom entry.
		if (!selectedKey.isPredefined()) {
			return customKey;
		} else {
			for (ColumnCompareKey key: keys) {
				if (key.getKey() != null && key.getKey().equals(selectedKey)) {
					return key;
				}
			}
		}
		return keys.get(0);
	}

	/**
	 * udpate the List of Column Keys
	 */
	public void update() {
		Collection<IKey> predefinedKeys =  atom.getAvailablePredefinedComparisonKeys();
		keys = new ArrayList<ColumnCompareKey>();
		for (IKey key: predefinedKeys) {
			ColumnCompareKey columnCompareKey = new ColumnCompareKey(key);
			keys.add(columnCompareKey);
		}
		// The custom entry is recreated on every update and always appended last, so the list is
		// never empty and getSelected returns the instance held in the current list.
		customKey= new ColumnCompareKey();
		keys.add(customKey);
	}

}
