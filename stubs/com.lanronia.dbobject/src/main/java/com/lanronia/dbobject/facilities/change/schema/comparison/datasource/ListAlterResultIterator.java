/* Stand-in for the maker's database object library (com.lanronia.dbobject): goes once through a
 * copy of the results (or script fragments) of a comparison held in memory. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ListAlterResultIterator<T> implements AlterResultIterator<T> {

	private final Iterator<T> items;

	/** @param items what is gone through, copied */
	public ListAlterResultIterator(Collection<T> items) {
		List<T> copy = new ArrayList<T>(items);
		this.items = copy.iterator();
	}

	public boolean hasNext() {
		return items.hasNext();
	}

	public T next() {
		return items.next();
	}

	public void close() {
	}
}
