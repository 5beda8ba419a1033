package com.lanronia.change.data.comparison.algorithm.hash;

/**
 * Computes the hashes of compared rows on a server, with the routines it installs there.
 */
public interface IHashProvider {

	/**
	 * Whether the routines of the hash comparison are installed on a server.
	 */
	enum JavaInstallStatus {
		/** Not installed. */
		NOT_INSTALLED,
		/** Installed in another version than the one the comparison uses. */
		INSTALLED_DIFFERENT,
		/** Installed in the version the comparison uses. */
		INSTALLED_SAME
	}

	/**
	 * @return what builds the queries that compute the hashes
	 */
	IHashQueryBuilder getHashQueryBuilder();
}
