/*
 * Pairs a server identifier, fixed at construction, with a licensed flag that can change later.
 */
package com.lanronia.change.common.licensing.datasources;

import com.lanronia.dbconnection.ServerIdentifier;

/**
 * A known server and whether it is recorded as licensed.
 */
class DatasourceDescriptorImpl implements DatasourceDescriptor {
	private final ServerIdentifier dataSource;
	/**
	 * Not final, unlike dataSource, because setLicensed rewrites it.
	 */
	private boolean isLicensed;

	DatasourceDescriptorImpl(ServerIdentifier dataSource, boolean isLicensed) {
		this.dataSource = dataSource;
		this.isLicensed = isLicensed;
	}

	@Override
	public ServerIdentifier getDataSource() {
		return dataSource;
	}

	@Override
	public boolean isLicensed() {
		return isLicensed;
	}

	@Override
	public void setLicensed(boolean isLicensed) {
		this.isLicensed = isLicensed;
	}
}
