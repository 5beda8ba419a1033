package com.lanronia.change.data.mapping.server.schema;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What was read of the databases of a data source: the schema a mapping side is made from. It is
 * kept in the mapping cache of its job.
 */
public class ServerSchema implements Serializable {

	private static final long serialVersionUID = -1938562309128737241L;

	private final String name;
	private final List<DatabaseSchema> databases = new ArrayList<DatabaseSchema>();

	/**
	 * @param name the name of the data source
	 */
	public ServerSchema(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<DatabaseSchema> getDatabases() {
		return databases;
	}

	/**
	 * @return the database of that name, or null
	 */
	public DatabaseSchema getDatabase(String databaseName) {
		for (DatabaseSchema database : databases) {
			if (database.getName().equals(databaseName)) {
				return database;
			}
		}
		return null;
	}
}
