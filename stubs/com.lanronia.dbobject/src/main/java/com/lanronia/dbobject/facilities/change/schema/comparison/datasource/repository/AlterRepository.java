/* Stand-in for the maker's database object library (com.lanronia.dbobject): the results of a comparison
 * read by their ids, as the script and fragment iterators go through them. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource.repository;

import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;

import java.util.List;

public interface AlterRepository {

	/** @return the result of that id, or null */
	AlterResultInfo getResult(Long id);

	/** @return the ids of the results, in the order they were kept */
	List<Object> getResultIDs();
}
