/* Stand-in for the maker's database object library (com.lanronia.dbobject): makes the population
 * of one object type of a data source. */
package com.lanronia.dbobject.facilities.objectpopulation;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.EnumLoggingType;
import com.lanronia.dbobject.generic.DataSource;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;

public final class PopulationManager {

	private PopulationManager() {
	}

	/** @return a population of the objects of that type on the server */
	public static DBPopulation getDBPopulation(ServerIdentifier server, EnumObjectType type) {
		return new DBPopulation(server, type);
	}

	/** @return a population of the objects of the identifier's type on the server */
	public static DBPopulation getDBPopulation(ServerIdentifier server, ObjectIdentifier identifier) {
		return new DBPopulation(server, identifier.getType_());
	}

	/**
	 * @param datasource the stored (archived) model of the data source whose objects are read
	 * @param cached whether objects already read may be reused; this stand-in reads the model each time
	 * @return a population of the objects of that type in the stored model
	 */
	public static DBPopulation getDBPopulation(ServerIdentifier server, DataSource datasource, boolean cached,
			EnumObjectType type) {
		return new DBPopulation(PopulationIdentifierFactory.createPopulationIdentifier(server, datasource, cached), type);
	}

	/**
	 * @param loggingType how much the population logs; this stand-in logs its errors only
	 * @param cached whether objects already read may be reused; this stand-in always reads the server
	 * @return a population of the objects of that type on the server
	 */
	public static DBPopulation getDBPopulation(ServerIdentifier server, EnumObjectType type, EnumLoggingType loggingType,
			boolean cached) {
		return new DBPopulation(server, type);
	}
}
