package com.lanronia.change.data.comparison.algorithm.hash;

/**
 * Builds the queries that compute the hashes of compared rows on a server.
 */
public interface IHashQueryBuilder {

	/**
	 * @param databaseName the database the hash routines are installed in and called from
	 */
	void setDatabaseName(String databaseName);
}
