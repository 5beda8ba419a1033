package com.lanronia.change.data.mapping.specification.api;

import com.lanronia.change.data.core.software.SupportedSoftwareVersions;

import java.util.Collection;

/**
 * One side (source or target) of a mapping: the databases of a data source.
 */
public interface Server {

	/**
	 * @return the name of the data source
	 */
	String getName();

	/**
	 * @return the databases of the server, as a modifiable list
	 */
	Collection<? extends Database> getComponentDatabases();

	/**
	 * @return the version of the database software of the data source
	 */
	SupportedSoftwareVersions getSoftwareVersion();
}
