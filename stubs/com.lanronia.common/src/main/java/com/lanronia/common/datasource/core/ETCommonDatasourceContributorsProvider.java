/* Stand-in for the maker's data source library (com.lanronia.common): what the products contribute
 * to the data source support, here only its data source licence manager. */
package com.lanronia.common.datasource.core;

public final class ETCommonDatasourceContributorsProvider {

	private static final ETCommonDatasourceContributorsProvider INSTANCE = new ETCommonDatasourceContributorsProvider();

	private final ETDatasourceLicenseManager licenseManager = new ETDatasourceLicenseManager();

	private ETCommonDatasourceContributorsProvider() {
	}

	public static ETCommonDatasourceContributorsProvider getContributorsProvider() {
		return INSTANCE;
	}

	/** @return the manager of the data source platform licences */
	public ETDatasourceLicenseManager getDatasourceLicenseManager() {
		return licenseManager;
	}
}
