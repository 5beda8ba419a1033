package com.lanronia.change.data.mapping.manager;

import com.lanronia.change.data.mapping.controller.MappingLoadOrUpdateException;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.ems.connection.ConnectException;

import java.io.File;
import java.util.Collection;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Makes and keeps up to date the mapping of a data comparison job: reads the schemas of its data
 * sources, builds the mapping from them following the mapping the job saved, and reads the tables
 * of the associated containers when they are needed.
 */
public interface IMappingManager {

	IMappingModel getModel();

	InspectionManager getInspectionManager();

	/**
	 * Reads the databases and owners of both data sources and makes a new mapping of them,
	 * following the mapping the job saved.
	 */
	void generateFreshMapping(IProgressMonitor monitor);

	/**
	 * Makes a new mapping that associates everything by name, ignoring the mapping the job saved.
	 */
	void restoreDefaultMapping(IProgressMonitor monitor);

	/**
	 * Makes the mapping from the schemas in the cache, following the mapping the job saved.
	 * 
	 * @param cacheFolder the folder of the cache, or null for the job's own
	 */
	void loadMappingFromCache(File cacheFolder) throws MappingLoadOrUpdateException;

	/**
	 * Forgets what was read of the side's data source, and the mapping, after the side's data
	 * source changed.
	 */
	void resetMapping(IMappingModel.MappingItemType type);

	/**
	 * @return whether the mapping has to be made again: there is none, or it was made of other
	 *         data sources than the job's
	 */
	boolean updateNeeded() throws ConnectException;

	/**
	 * @return the associated containers (both sides) that take part in the comparison and whose
	 *         tables were not read yet
	 */
	Collection<AssociableAtomContainer> getAllUninspectedIncludedContainers();

	/**
	 * Reads the tables of the associated, included containers not read yet, and maps them.
	 * 
	 * @return whether any container was read
	 */
	boolean inspectAllUninspectedIncludedContainers(IProgressMonitor monitor) throws ConnectException;

	/**
	 * Reads the tables of the containers again, and maps them.
	 */
	void reinspectAll(Collection<AssociableAtomContainer> containers, IProgressMonitor monitor);

	/**
	 * Reads the tables of the container (and of its associate) again, and maps them.
	 */
	void updateContainer(AssociableAtomContainer container, IProgressMonitor monitor);

	/**
	 * Reads the database again, from one depth to another (see SchemaPopulationUtil), and brings
	 * what was read into the mapping.
	 */
	void updateMapping(Database database, IProgressMonitor monitor, int fromDepth, int toDepth) throws MappingLoadOrUpdateException;

	/**
	 * Reads the databases and owners of both data sources again and adds those that are new to
	 * the mapping.
	 */
	void refreshDatabasesAndOwners(IProgressMonitor monitor);
}
