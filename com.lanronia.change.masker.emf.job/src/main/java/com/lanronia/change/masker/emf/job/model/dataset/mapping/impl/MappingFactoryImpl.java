/*
 * Builds instances of the four mapping model classes, either through typed create methods or by
 * EClass through create, which switches on the classifier ID from MappingPackage. init first asks
 * the global EMF package registry for a factory registered under the package namespace string, and
 * constructs a new MappingFactoryImpl only when none is registered or the lookup throws.
 */
package com.lanronia.change.masker.emf.job.model.dataset.mapping.impl;

import com.lanronia.change.masker.emf.job.model.dataset.mapping.ColumnMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.ConstraintObject;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.DatabaseMapping;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.MappingFactory;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.MappingPackage;
import com.lanronia.change.masker.emf.job.model.dataset.mapping.TableMapping;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class MappingFactoryImpl extends EFactoryImpl implements MappingFactory {
    /**
     * Creates the default factory implementation.
     */
    public static MappingFactory init() {
        // A lookup failure is logged and then falls through to a fresh factory instead of
        // propagating to the caller.
        try {
            MappingFactory theMappingFactory = (MappingFactory) EPackage.Registry.INSTANCE.getEFactory(
                    "com/lanronia/change/masker/emf/job/model/dataset/mapping");
            // The registry may hold no factory for this namespace; null also falls through to
            // constructing one.
            if (theMappingFactory != null) return theMappingFactory;
        } catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new MappingFactoryImpl();
    }

    @Override
    public EObject create(EClass eClass) {
        // An EClass whose classifier ID matches none of the four cases is rejected with
        // IllegalArgumentException, so create never returns null.
        switch (eClass.getClassifierID()) {
            case MappingPackage.DATABASE_MAPPING:
                return this.createDatabaseMapping();
            case MappingPackage.TABLE_MAPPING:
                return this.createTableMapping();
            case MappingPackage.COLUMN_MAPPING:
                return this.createColumnMapping();
            case MappingPackage.CONSTRAINT_OBJECT:
                return this.createConstraintObject();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    @Override
    public DatabaseMapping createDatabaseMapping() {
        DatabaseMappingImpl databaseMapping = new DatabaseMappingImpl();
        return databaseMapping;
    }

    @Override
    public TableMapping createTableMapping() {
        TableMappingImpl tableMapping = new TableMappingImpl();
        return tableMapping;
    }

    @Override
    public ColumnMapping createColumnMapping() {
        ColumnMappingImpl columnMapping = new ColumnMappingImpl();
        return columnMapping;
    }

    @Override
    public ConstraintObject createConstraintObject() {
        ConstraintObjectImpl constraintObject = new ConstraintObjectImpl();
        return constraintObject;
    }

    @Override
    public MappingPackage getMappingPackage() {
        return (MappingPackage) this.getEPackage();
    }

    @Deprecated
    public static MappingPackage getPackage() {
        // Returns the shared package singleton instead of the package this factory instance is
        // attached to.
        return MappingPackage.eINSTANCE;
    }

} //MappingFactoryImpl
