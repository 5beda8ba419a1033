/*
 * Pairs a server identifier with a licensed flag that callers can read and change.
 */
package com.lanronia.change.common.licensing.datasources;

import com.lanronia.dbconnection.ServerIdentifier;

public interface DatasourceDescriptor {
	public ServerIdentifier getDataSource();
	public boolean isLicensed();
	public void setLicensed(boolean isLicensed);
}
