package com.lanronia.change.common.mapping.model;

import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.common.mapping.emf.model.MappingSpecification;

import java.util.Collection;

/***
 * This interface represents a mapping model for a particular space. It is also responsible for managing a associated mapping container.
 */
public interface IMappingModel<T> {

	/**
	 * No-argument form, with no target catalog given.
	 */
	public void restoreDefaultMapping();
	
	/**
	 * Same operation, given the name of a target catalog.
	 */
	public void restoreDefaultMapping(String targetCatalogName);
	
	/**
	 * Restores mapping from hint container if it had been resolved.
	 */
	public void restoreMappingFromHints();
	
	/**
	 * Restores mapping from hints for the given target catalog.
	 * @param targetCatalogName 
	 */
	public void restoreMappingFromHints(String targetCatalogName);
	
	/**
	 * Applies hints from the model of the {@link MappingSpecification} to the mapping model. 
	 * @param mappingSpecification The specification for the hints to be applied.
	 * @param targetRootId The target identification string. 
	 */
	public void applyHintsToTheModel(MappingSpecification mappingSpecification, String targetRootId);
	
	/**
	 * Tries to automatically map children of a give source {@link IMappingNode} with children of the target {@link IMappingNode} passed as
	 * parameter. The method expects to have identical child collection (type and size to the target.
	 * This is achieved by using the algorithm supplied by the map factory.
	 * @param source
	 * @param target
	 */
	public void automaticallyMapChildrenOf(IMappingNode<T> source, IMappingNode<T> target);

	/**
	 * Tries to automatically map children of a give source {@link IMappingNode} with children of the target {@link IMappingNode} passed as
	 * parameter. The method does not expect to have identical child collection (type and size to the target.
	 * This is achieved by using the algorithm supplied by the map factory.
	 * @param source
	 * @param target
	 */
	public void automaticallyMapChildrenOf(IMappingNode<T> source, Collection<IMappingNode<T>> target);
	
	/**
	 * Returns the {@link MappingContainer} for the current mapping.
	 * @return The map container for the current mapping.
	 * @throws MappingRuntimeException if the model hasn't been system created.
	 */
	public MappingContainer getMappingContainer();
	
	/**
	 * Returns the {@link MappingContainer} for the current mapping.
	 * @param createIfNotExists If the mapping hasn't been created and this parameter is set to true
	 * then the mapping container will be created. If the parameter is set to false then a runtime error is thrown.
	 * @return The map container for the current mapping.
	 * @throws MappingRuntimeException if the model hasn't been system created.
	 */
	public MappingContainer getMappingContainer(boolean createIfNotExists);
	
	/*
	 * Gets the {@link IMappableData} instance of this mapping model. The instance contains source and target 
	 * data for the mapping between the source space and the current space.
	 * @return The {@link IMappableData} instance for this mapping between the source space and the current space.
	 */
	public IMappableData<T> getMappableData();
	
	/**
	 * Creates an {@link IMappingResult} instance for this mapping.
	 * The mapping result instance serves as a way of navigating the mapping.
	 */
	public IMappingResult<T> createMappingResult();
	
	/**
	 * Uses the appropriate mapping strategy to map the collection of source nodes to the target node which root's id corresponds to the id
	 * passed as parameter. The method is used to map newly added source nodes to a target source destination.
	 *  
	 * @param sourceNodes The source nodes to be mapped.
	 * @param targetRootId The target id, that map the target node to be used for mapping. If the method expects a hierarchy with 
	 * with multiple leaf nodes for the target hierarchy then hierarchy is traversed down until the {@link IMappingNode} is found.
	 */
	 public void automaticallyMapNodes(Collection<IMappingNode<T>> sourceNodes, String targetRootId);
	 
	 /**
	  * Adds given listener to receive notifications about mapping model changes.
	  * If the specified listener is already registered, the call has no effect.
	  *
	  * @param mappingModelListener
	  *            the mapping model listener that should be added.
	  */
	 public void addMappingModelListener(IMappingModelListener mappingModelListener);
	 
	 /**
	  * Removes given listener if previously registered to receive notifications
	  * about mapping model changes
	  *
	  * @param mappingModelListener
	  *            the mapping model listener that should be removed.
	  */
	 public void removeMappingModelListener(IMappingModelListener mappingModelListener);
	
	 /**
	  * Fire mapping model change event. 
	  */
	 public void fireDirtyStateChanged();

	 /**
	  * Clear the content of model 
	  */
	void clear();

	/**
	 * Clear mapping
	 */
	void clearMapping();
	/**
	 * Clear mapping for the given rootId target model
	 * @param mappingRootId the id of the target model for which mappings should be cleared
	 */
	void clearMapping(String mappingRootId);
}
