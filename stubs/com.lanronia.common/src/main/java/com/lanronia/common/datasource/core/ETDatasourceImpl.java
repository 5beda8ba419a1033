/* Stand-in for the maker's data source library (com.lanronia.common): a data source made from its
 * server identifier. */
package com.lanronia.common.datasource.core;

import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.dbconnection.ServerIdentifier;

public class ETDatasourceImpl implements IETDatasource {

	private final ServerIdentifier server;

	public ETDatasourceImpl(ServerIdentifier server) {
		this.server = server;
	}

	/** @return the server identifier of the data source */
	public Object getData() {
		return server;
	}

	public String getAlias() {
		return server.getAlias();
	}
}
