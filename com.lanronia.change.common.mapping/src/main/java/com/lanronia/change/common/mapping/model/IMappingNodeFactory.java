/*
 * Declares how mapping nodes are created, with one shared INSTANCE backed by MappingNodeFactory.
 */
package com.lanronia.change.common.mapping.model;

import com.lanronia.change.common.mapping.model.internal.MappingNodeFactory;

import java.util.Comparator;

public interface IMappingNodeFactory {

	public static IMappingNodeFactory INSTANCE = new MappingNodeFactory();
	
	public <T> IMappingNode<T> createMappingNode(T mappedObject);
	
	/**
	 * Overload that also takes a Comparator of String and an IMappingStrategy for the created
	 * node.
	 */
	public <T> IMappingNode<T> createMappingNode(T mappedObject, Comparator<String> nodeComparator, IMappingStrategy<T> mappingStrategy);
	
}
