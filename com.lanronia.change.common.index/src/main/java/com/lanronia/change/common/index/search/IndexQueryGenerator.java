package com.lanronia.change.common.index.search;

import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.RegexpQuery;
import org.apache.lucene.search.TermQuery;

/**
 * 
 * <p>
 * Util class with methods which generate index queries.
 * </p>
 * 
 *
 */
public final class IndexQueryGenerator {

	private IndexQueryGenerator() {
	}

	/***
	 * Generates a term query from the given field and value.
	 * 
	 * @param field
	 *            the field name.
	 * @param value
	 *            the term text.
	 * @return term query
	 */
	public static Query generateTermQuery(String field, String value) {
		return new TermQuery(new Term(field, value));
	}

	/**
	 * The regex uses Lucene regexp syntax and must match the whole indexed term.
	 */
	public static Query generateRegexQuery(String field, String regex) {
		return new RegexpQuery(new Term(field, regex));
	}

	public static Query generateORQuery(Query... subQueries) {
		return generateBooleanQuery(BooleanClause.Occur.SHOULD, subQueries);
	}

	public static Query generateANDQuery(Query... subQueries) {
		return generateBooleanQuery(BooleanClause.Occur.MUST, subQueries);
	}

	/**
	 * Every clause is MUST_NOT, so this query on its own matches no documents.
	 */
	public static Query generateNOTQuery(Query... subQueries) {
		return generateBooleanQuery(BooleanClause.Occur.MUST_NOT, subQueries);
	}

	/**
	 * With no sub-queries the built query has no clauses and matches nothing.
	 */
	private static Query generateBooleanQuery(BooleanClause.Occur occur, Query... subQueries) {
		BooleanQuery.Builder queryBuilder = new BooleanQuery.Builder();
		for (Query subQuery : subQueries) {
			queryBuilder.add(subQuery, occur);
		}
		return queryBuilder.build();
	}
}
