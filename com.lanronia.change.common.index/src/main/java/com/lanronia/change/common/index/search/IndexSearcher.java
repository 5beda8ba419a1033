/*
 * Runs a Lucene query and returns the matching documents as results.
 */
package com.lanronia.change.common.index.search;

import java.util.List;

import org.apache.lucene.search.Query;

public interface IndexSearcher {

	public List<IndexSearcherResult> search(Query query);

}
