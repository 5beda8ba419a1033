package com.lanronia.change.common.mapping.model;

import com.lanronia.change.common.mapping.emf.model.MappingContainer;

/**
 * A mapping manager.
 * 
 * The responsibility of a mapping manager is to manage the lifecycle of the mapping model including
 * its creation and its updates.
 */
public interface IMappingManager<T> {

	/**
	 * Creates the mapping model for this space and performs automatic mapping. It is assumed that a mapping container does no yet exist.
	 * The purpose of this method is to load a space for the first time. 
	 */
	void createMappingModel();

	/**
	 * Creates the mapping model for this space based on a provided mapping model.
	 * The purpose of this method is to link the transient hint mapping model (e.g. post-restore mapping hints established between source and XML)
	 * the mapping model and create valid mapping connections. This trick enables the mapping navigation between mapping models which existed in different spaces.
	 * 
	 * @param mappingContainer transient mapping container, typically obtained from a transient mapping model
	 */
	void createMappingModel(MappingContainer mappingContainer);
	
	/**
	 * Returns the mapping model managed by this mapping manager.
	 * 
	 * @return the mapping model.
	 */
	IMappingModel<T> getMappingModel();
	
	/**
	 * Updates the mapping manager.
	 */
	void update();
	
	/**
	 * Updates the mapping identified by the given root identifier.
	 * 
	 * @param rid the root id of the affected mappping.
	 */
	void update(String rid);
	
	/**
	 * Updates the inclusion state of the mapping manager.
	 */
	void updatedInclusionState();
		
 }
