/* Stand-in for the maker's database object library (com.lanronia.dbobject): a data source whose
 * objects a population reads from a stored (archived) model of it rather than from its server; it
 * stands for the data source it was made from. */
package com.lanronia.dbobject.facilities.objectpopulation;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.DataSource;

public class PopulationIdentifier extends ServerIdentifier {

	private final DataSource datasource;

	/**
	 * @param server the data source stood for
	 * @param datasource the stored model whose objects are read; null to read the server
	 */
	PopulationIdentifier(ServerIdentifier server, DataSource datasource) {
		super(server.getUniqueIdentifier(), server.getName(), server.getServerType(), server.getServerOptionList());
		this.datasource = datasource;
	}

	/** @return the stored model whose objects are read, or null when the server is read */
	public DataSource getDatasource() {
		return datasource;
	}
}
