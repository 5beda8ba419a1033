package com.lanronia.change.data.mapping.manager;

import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.mapping.controller.MappingLoadOrUpdateException;
import com.lanronia.change.data.mapping.server.schema.ServerSchema;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.mapping.specification.api.Server;
import com.lanronia.dbconnection.ServerIdentifier;

import java.io.File;

/**
 * The mapping of a data comparison job, with what was read of its two data sources. The schemas
 * read are kept in the mapping cache of the job, next to the job file.
 */
public interface IMappingModel {

	/**
	 * The two sides of a mapping.
	 */
	enum MappingItemType {
		SOURCE, TARGET
	}

	DataComparisonJob getComparison();

	void setComparison(DataComparisonJob comparison);

	/**
	 * @return the mapping, or null while it is not generated or loaded
	 */
	MappingSpecification getMapping();

	void setMapping(MappingSpecification mapping);

	/**
	 * @return what was read of the data source of the side, or null
	 */
	ServerSchema getServerSchema(MappingItemType type);

	void setServerSchema(ServerSchema schema, MappingItemType type);

	/**
	 * @return what was read of the data source of the side the server of the mapping is
	 */
	ServerSchema getServerSchemaFor(Server server);

	/**
	 * @return the data source of the side the server of the mapping is
	 */
	ServerIdentifier getServerIdentifierFor(Server server);

	/**
	 * @param cacheFolder the folder of the cache, or null for the job's own
	 * @return whether the schemas of both sides are in the cache
	 */
	boolean cacheExists(File cacheFolder);

	/**
	 * Keeps the mapping in the job (as its database mappings) and writes the schemas read into
	 * the cache.
	 * 
	 * @param cacheFolder the folder of the cache, or null for the job's own
	 */
	void saveMapping(File cacheFolder) throws MappingLoadOrUpdateException;
}
