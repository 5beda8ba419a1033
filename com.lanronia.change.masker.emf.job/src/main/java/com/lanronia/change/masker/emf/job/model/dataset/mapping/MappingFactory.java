/*
 * Creates instances of the four mapping model types; eINSTANCE holds the shared factory, obtained
 * from MappingFactoryImpl.init() when this interface is first initialised.
 */
package com.lanronia.change.masker.emf.job.model.dataset.mapping;

import com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.MappingFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface MappingFactory extends EFactory {
    MappingFactory eINSTANCE = MappingFactoryImpl.init();

    DatabaseMapping createDatabaseMapping();

    TableMapping createTableMapping();

    ColumnMapping createColumnMapping();

    ConstraintObject createConstraintObject();

    MappingPackage getMappingPackage();

}
