/* Stand-in for the maker's database object library (com.lanronia.dbobject): the script fragments of one
 * comparison result, run together when the result is synchronized. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.walker;

import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterFragment;

import java.util.List;

public class AlterFragmentSet {

	private final Long resultId;
	private final List<AlterFragment> fragments;
	private final FragmentType type;

	public AlterFragmentSet(Long resultId, List<AlterFragment> fragments, FragmentType type) {
		this.resultId = resultId;
		this.fragments = fragments;
		this.type = type;
	}

	/** @return the id of the result the fragments belong to */
	public Long getResultId() {
		return resultId;
	}

	/** @return the fragments, in the order they run */
	public List<AlterFragment> getFragmens() {
		return fragments;
	}

	/** @return what the fragments do to the target's object */
	public FragmentType getType() {
		return type;
	}
}
