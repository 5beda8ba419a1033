/*
 * EMF factory contract for the mapping model. eINSTANCE is resolved through the package registry
 * when the interface initialises, and a new factory is built if none is registered.
 */
package com.lanronia.change.common.mapping.emf.model;

import com.lanronia.change.common.mapping.emf.model.impl.MappingFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface MappingFactory extends EFactory {
    MappingFactory eINSTANCE = MappingFactoryImpl.init();

    MappingHint createMappingHint();

    MappingSpecification createMappingSpecification();

    MappingSpecification createNewMappingSpecification(String targetId);

    MappingContainer createMappingContainer();

    MappingPackage getMappingPackage();

}
