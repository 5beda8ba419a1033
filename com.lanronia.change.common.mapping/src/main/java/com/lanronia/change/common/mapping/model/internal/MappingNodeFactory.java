/*
 * Creates AssociableNode instances with the given data attached. The one-argument form uses a
 * DependentNodesMappingStrategy and keeps children in insertion order, while the other form uses
 * the caller's comparator and strategy.
 */
package com.lanronia.change.common.mapping.model.internal;

import com.lanronia.change.common.mapping.model.DependentNodesMappingStrategy;
import com.lanronia.change.common.mapping.model.IMappingNode;
import com.lanronia.change.common.mapping.model.IMappingNodeFactory;
import com.lanronia.change.common.mapping.model.IMappingStrategy;

import java.util.Comparator;

public class MappingNodeFactory implements IMappingNodeFactory {

	@SuppressWarnings("unchecked")
	@Override
    public <T> IMappingNode<T> createMappingNode(T data) {
		// No comparator is given, so children keep the order in which they were added.
		AssociableNode<T> associableNode = new AssociableNode<T>(new DependentNodesMappingStrategy());
		associableNode.setMappedObject(data);
		return associableNode;
    }
    
	@Override
    public <T> IMappingNode<T> createMappingNode(T data, Comparator<String> comparator,
            IMappingStrategy<T> mappingStrategy) {
		AssociableNode<T> associableNode = new AssociableNode<T>(comparator, mappingStrategy);
		associableNode.setMappedObject(data);
		return associableNode;
    }
}
