package com.lanronia.change.common.mapping.model;

import java.util.Collection;

/**
 * Holds one root source node and any number of target nodes keyed by id. The getters throw instead
 * of returning null when a node is absent.
 */
public interface IMappableData<T> {
	/**
	 * Gets the source {@link IMappingNode} of the data.
	 * @return The source {@link IMappingNode}.
	 * @throws MappingRuntimeException if the source node doesn't exists.
	 */
	IMappingNode<T> getSource();
	/**
	 * Gets the target {@link IMappingNode} corresponding to the id passed as a parameter.
	 * @param id The unique database id for the target {@link IMappingNode} to be fetched.
	 * @return The target {@link IMappingNode} corresponding to the id passed as a parameter.
	 * @throws MappingRuntimeException if the target node doesn't exists.
	 */
	IMappingNode<T> getTarget(String id);
	/**
	 * Gets all target {@link IMappingNode} as a collection 
	 * @return All target {@link IMappingNode} as a collection.
	 */
	Collection<IMappingNode<T>> getTargets();
	/**
	 * Registers the {@link IMappingNode} as a target for the data.
	 * @param target The {@link IMappingNode} that represents a target for the data.
	 */
	void addTarget(IMappingNode<T> target);
	/**
	 * Sets the root source {@link IMappingNode} for the data.
	 * @param source The root source {@link IMappingNode} for the data.
	 */
	void setSource(IMappingNode<T> source);
	
}
