/* Stand-in for the maker's database object library (com.lanronia.dbobject): keeps the results of one
 * comparison, in the order they were found. This stand-in keeps them in memory. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource.repository;

import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;

import java.util.ArrayList;
import java.util.List;

public class AlterResultRepository {

	private final List<AlterResultInfo> results = new ArrayList<AlterResultInfo>();

	public void add(AlterResultInfo result) {
		results.add(result);
	}

	/** @return the results kept, in order */
	public List<AlterResultInfo> getResults() {
		return results;
	}
}
