/*
 * Orders associable atom containers alphabetically by name, ignoring case, so they can be sorted
 * for display.
 */
package com.lanronia.change.data.comparison.editor.internal.mapping.util;

import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;

import java.util.Comparator;

/**
 * Comparator for Tables and OwnerSlices
 *
 */
public class AssociableAtomContainerComparator implements Comparator<AssociableAtomContainer> {
	/**
	 * @see java.util.Comparator#compare(Object, Object)
	 */
	public int compare(AssociableAtomContainer o1, AssociableAtomContainer o2) {
		// Names that differ only in case compare as equal, so "Orders" and "orders" give zero and
		// keep their relative order in a stable sort.
		return o1.getName().compareToIgnoreCase(o2.getName());
	}
}
