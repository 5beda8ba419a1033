/* Stand-in for the maker's database object library (com.lanronia.dbobject): where a schema comparison
 * keeps its results - each result with the results it depends on and the script fragments that
 * must run before and after it - and from which the synchronization script is read. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource;

import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterFragment;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.walker.AlterFragmentSet;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.forwarders.DependencyForwarderInfo;

import java.util.Collection;
import java.util.Set;

public interface AlterResultRepository {

	/**
	 * Keeps a new result, linked to the results it depends on (forwarders) and carrying the
	 * fragments that run before and after its own script.
	 */
	AlterResultInfo addResult(AlterResultInfo result, Collection<DependencyForwarderInfo> forwarders,
			Collection<AlterFragment> beforeFragments, Collection<AlterFragment> afterFragments);

	/** As addResult, for a result kept already. */
	AlterResultInfo replaceResult(AlterResultInfo result, Collection<DependencyForwarderInfo> forwarders,
			Collection<AlterFragment> beforeFragments, Collection<AlterFragment> afterFragments);

	/** Keeps the result in place of the one of the same id. */
	AlterResultInfo replaceResult(AlterResultInfo result);

	AlterResultInfo getAlterResultInfo(Long resultId);

	AlterResultIterator<AlterResultInfo> getResults();

	/** @param filters result filters (IResultFilter) the results must pass; null for all */
	AlterResultIterator<AlterResultInfo> getResults(Collection filters);

	/** @param rootFilters result filters (IResultFilter) the results must pass; null for all */
	AlterResultIterator<AlterFragmentSet> getAlterFragmentSetIterator(Collection rootFilters);

	AlterResultIterator<String> getSyncDDL(boolean shuffleFragments);

	/** @param rootFilters result filters (IResultFilter) the results must pass; null for all */
	AlterResultIterator<String> getSyncDDL(Collection rootFilters, boolean shuffleFragments);

	AlterResultIterator<String> getSyncDDLBasedOnResultIds(Set<Long> resultIds);

	/** @param generateStatement whether the fragments are written as statements of the target server */
	AlterResultIterator<String> getSyncDDLBasedOnResultIds(Set<Long> resultIds, boolean generateStatement);

	int getSize();

	/** Writes the results kept. */
	void save();

	void removeAllResults();

	/** Lets go of what the repository holds open. */
	void cleanUp();

	/** Stops a comparison filling the repository. */
	void cancel();

	/** The observer is told of each result added (with null) or replaced (with the result replaced). */
	void addObserver(Observer observer);

	void removeObserver(Observer observer);
}
