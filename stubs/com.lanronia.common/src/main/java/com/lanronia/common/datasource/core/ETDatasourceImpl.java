/* Stand-in for the maker's data source library (com.lanronia.common): a data source the program
 * knows, holding its server identifier as its data. */
package com.lanronia.common.datasource.core;

import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.dbconnection.ServerIdentifier;

public class ETDatasourceImpl implements IETDatasource {

	private final ServerIdentifier server;

	/** A data source for the server. */
	public ETDatasourceImpl(ServerIdentifier server) {
		this.server = server;
	}

	public Object getData() {
		return server;
	}

	public String getAlias() {
		return server.getAlias();
	}
}
