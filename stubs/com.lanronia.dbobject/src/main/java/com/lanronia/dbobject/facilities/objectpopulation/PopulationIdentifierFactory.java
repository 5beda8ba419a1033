/* Stand-in for the maker's database object library (com.lanronia.dbobject): makes the identifiers
 * of data sources whose objects are read from stored models. */
package com.lanronia.dbobject.facilities.objectpopulation;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.DataSource;

public final class PopulationIdentifierFactory {

	private PopulationIdentifierFactory() {
	}

	/**
	 * @param server the data source the model was stored from
	 * @param datasource the stored model
	 * @param cached whether objects already read may be reused; this stand-in reads the model each time
	 * @return the identifier whose populations read the stored model
	 */
	public static PopulationIdentifier createPopulationIdentifier(ServerIdentifier server, DataSource datasource,
			boolean cached) {
		return new PopulationIdentifier(server, datasource);
	}
}
