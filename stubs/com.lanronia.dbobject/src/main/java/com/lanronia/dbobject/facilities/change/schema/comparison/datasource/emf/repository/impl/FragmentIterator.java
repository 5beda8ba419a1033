/* Stand-in for the maker's database object library (com.lanronia.dbobject): goes through the
 * synchronization script of the results of a comparison, fragment by fragment: for each result
 * chosen (by a filter or by id), in the order the results were kept, the fragments that run before
 * its script, then those that run after it. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.impl;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerVersion;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultIterator;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterFragment;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.walker.FilterPredicate;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.repository.AlterRepository;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Set;

import org.apache.commons.collections.Predicate;

public class FragmentIterator implements AlterResultIterator<String> {

	private final AlterRepository repository;
	private final Predicate chosen;
	private final Iterator<Object> resultIDs;
	private final LinkedList<String> pending = new LinkedList<String>();

	/** Goes through the fragments of the results that pass the filter. */
	public FragmentIterator(AlterRepository repository, FilterPredicate filter) {
		this(repository, (Predicate) filter);
	}

	/** Goes through the fragments of the results of those ids. */
	public FragmentIterator(AlterRepository repository, final Set<Long> resultIds) {
		this(repository, new Predicate() {
			public boolean evaluate(Object result) {
				return resultIds.contains(((AlterResultInfo) result).getResultID());
			}
		});
	}

	/**
	 * Goes through the fragments of the results of those ids as statements of the server of that
	 * type and version; the fragments this stand-in keeps are complete statements for any server.
	 */
	public FragmentIterator(AlterRepository repository, Set<Long> resultIds, EnumServerType serverType,
			ServerVersion serverVersion) {
		this(repository, resultIds);
	}

	private FragmentIterator(AlterRepository repository, Predicate chosen) {
		this.repository = repository;
		this.chosen = chosen;
		this.resultIDs = repository.getResultIDs().iterator();
	}

	public boolean hasNext() {
		while (pending.isEmpty() && resultIDs.hasNext()) {
			AlterResultInfo result = repository.getResult((Long) resultIDs.next());
			if (result != null && chosen.evaluate(result)) {
				for (AlterFragment fragment : result.getBeforeFragments()) {
					pending.add(fragment.getSyncDDL());
				}
				for (AlterFragment fragment : result.getAfterFragments()) {
					pending.add(fragment.getSyncDDL());
				}
			}
		}
		return !pending.isEmpty();
	}

	public String next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		return pending.removeFirst();
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}

	public void close() {
		pending.clear();
	}
}
