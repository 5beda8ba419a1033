package com.lanronia.change.data.mapping.specification.api.impl.nonpersistent;

import com.lanronia.change.data.core.software.SupportedSoftwareVersions;
import com.lanronia.change.data.mapping.specification.api.Server;

import java.util.ArrayList;

/**
 * One side of a mapping held in memory.
 */
public class SimpleServer implements Server {

	private final SimpleMappingSpecification specification;
	private final String name;
	private final boolean source;
	private final ArrayList<SimpleDatabase> databases = new ArrayList<SimpleDatabase>();
	private SupportedSoftwareVersions softwareVersion = SupportedSoftwareVersions.JDBC;

	SimpleServer(SimpleMappingSpecification specification, String name, boolean source) {
		this.specification = specification;
		this.name = name;
		this.source = source;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * The list itself, so callers may sort it.
	 */
	@Override
	public ArrayList<SimpleDatabase> getComponentDatabases() {
		return databases;
	}

	/**
	 * @return the database of that name, or null
	 */
	public SimpleDatabase getDatabase(String databaseName) {
		for (SimpleDatabase database : databases) {
			if (database.getName().equals(databaseName)) {
				return database;
			}
		}
		return null;
	}

	/**
	 * @return the database of that name, made (without owners) when the server has none yet
	 */
	public SimpleDatabase getOrCreateDatabase(String databaseName) {
		SimpleDatabase database = getDatabase(databaseName);
		if (database == null) {
			database = new SimpleDatabase(this, databaseName);
			databases.add(database);
		}
		return database;
	}

	@Override
	public SupportedSoftwareVersions getSoftwareVersion() {
		return softwareVersion;
	}

	public void setSoftwareVersion(SupportedSoftwareVersions softwareVersion) {
		this.softwareVersion = softwareVersion;
	}

	public SimpleMappingSpecification getSpecification() {
		return specification;
	}

	/**
	 * @return whether this is the source side of the mapping
	 */
	public boolean isSource() {
		return source;
	}

	/**
	 * @return the other side of the mapping
	 */
	public SimpleServer getOtherServer() {
		return source ? specification.getTargetServer() : specification.getSourceServer();
	}

	@Override
	public String toString() {
		return name;
	}
}
