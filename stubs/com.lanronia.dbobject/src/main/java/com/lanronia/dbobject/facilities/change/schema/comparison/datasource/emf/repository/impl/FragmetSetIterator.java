/* Stand-in for the maker's database object library (com.lanronia.dbobject): goes through the results of
 * a comparison that pass a filter, in the order they were kept, giving for each the set of its
 * script fragments (those that run before its script, then those that run after it). */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.impl;

import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultIterator;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterFragment;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.walker.AlterFragmentSet;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.walker.FilterPredicate;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.walker.FragmentType;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.repository.AlterRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class FragmetSetIterator implements AlterResultIterator<AlterFragmentSet> {

	private final AlterRepository repository;
	private final FilterPredicate filter;
	private final Iterator<Object> resultIDs;
	private AlterFragmentSet next;

	public FragmetSetIterator(AlterRepository repository, FilterPredicate filter) {
		this.repository = repository;
		this.filter = filter;
		this.resultIDs = repository.getResultIDs().iterator();
	}

	public boolean hasNext() {
		while (next == null && resultIDs.hasNext()) {
			AlterResultInfo result = repository.getResult((Long) resultIDs.next());
			if (result != null && filter.evaluate(result)) {
				List<AlterFragment> fragments = new ArrayList<AlterFragment>(result.getBeforeFragments());
				fragments.addAll(result.getAfterFragments());
				next = new AlterFragmentSet(result.getResultID(), fragments, FragmentType.get(result.getAlterType()));
			}
		}
		return next != null;
	}

	public AlterFragmentSet next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		AlterFragmentSet set = next;
		next = null;
		return set;
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}

	public void close() {
		next = null;
	}
}
