/*
 * Describes the mapping model's metadata in EMF form: each of the four model types gets a class
 * ID, a block of integer feature IDs and a feature count, plus getters returning its EClass and
 * its EAttribute or EReference descriptors. eINSTANCE is obtained once from
 * MappingPackageImpl.init(), and the nested Literals interface reads every descriptor from that
 * instance, so code can refer to a feature either by number or by descriptor object.
 */
package com.lanronia.change.masker.emf.job.model.dataset.mapping;

import com.lanronia.change.masker.emf.job.model.dataset.mapping.impl.MappingPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface MappingPackage extends EPackage {
    /**
     * Name, namespace URI and prefix together identify this package; the prefix is what EMF writes
     * as the XML namespace prefix when models are serialized.
     */
    String eNAME = "mapping";
    /**
     * Serves as the package's identifying key rather than an address to fetch; changing it would
     * leave previously saved models naming a namespace that no longer matches.
     */
    String eNS_URI = "com/lanronia/change/masker/emf/job/model/dataset/mapping";
    String eNS_PREFIX = "dataset-mapping";
    /**
     * Shared package instance, created by MappingPackageImpl.init() the first time this interface
     * is initialised; every Literals constant is read from it.
     */
    MappingPackage eINSTANCE = MappingPackageImpl.init();
    /**
     * Class IDs number the four types 0 to 3 as DatabaseMapping, TableMapping, ColumnMapping,
     * ConstraintObject; each block of feature IDs restarts at 0 within its own class.
     */
    int DATABASE_MAPPING = 0;
    int DATABASE_MAPPING__SOURCE_DATABASE_NAME = 0;
    int DATABASE_MAPPING__TARGET_DATABASE_NAME = 1;
    int DATABASE_MAPPING__TABLE_MAPPINGS = 2;
    int DATABASE_MAPPING__DATASET_JOB = 3;
    int DATABASE_MAPPING__SOURCE_PROPERTIES = 4;
    int DATABASE_MAPPING__TARGET_PROPERTIES = 5;
    /**
     * A feature count is one past the highest feature ID, so IDs 0 to 5 give 6; a new feature
     * needs the next ID and a raised count.
     */
    int DATABASE_MAPPING_FEATURE_COUNT = 6;

    /**
     * TableMapping's IDs run constraints 6 and 7, properties 8 and 9, schemas 10 and 11, while the
     * descriptor getters below list schemas before constraints, so match features by name, not by
     * position.
     */
    int TABLE_MAPPING = 1;
    int TABLE_MAPPING__SOURCE_TABLE_NAME = 0;
    int TABLE_MAPPING__TARGET_TABLE_NAME = 1;
    int TABLE_MAPPING__MUST_NOT_BE_MAPPED = 2;
    int TABLE_MAPPING__COLUMN_MAPPINGS = 3;
    int TABLE_MAPPING__DATABASE_MAPPING = 4;
    int TABLE_MAPPING__WHERE_CLAUSE = 5;

    int TABLE_MAPPING__SOURCE_CONSTRAINTS = 6;
    int TABLE_MAPPING__TARGET_CONSTRAINTS = 7;

    int TABLE_MAPPING__SOURCE_PROPERTIES = 8;
    int TABLE_MAPPING__TARGET_PROPERTIES = 9;

    int TABLE_MAPPING__SOURCE_TABLE_SCHEMA = 10;
    int TABLE_MAPPING__TARGET_TABLE_SCHEMA = 11;

    /**
     * Highest TableMapping ID is 11, so the count is 12.
     */
    int TABLE_MAPPING_FEATURE_COUNT = 12;

    int COLUMN_MAPPING = 2;
    int COLUMN_MAPPING__SOURCE_COLUMN_NAME = 0;
    int COLUMN_MAPPING__TARGET_COLUMN_NAME = 1;
    int COLUMN_MAPPING__MUST_NOT_BE_MAPPED = 2;
    /**
     * Both child types carry a reference to a TableMapping: ID 3 here and
     * CONSTRAINT_OBJECT__TABLE_MAPPING, ID 4, in ConstraintObject.
     */
    int COLUMN_MAPPING__TABLE_MAPPING = 3;
    int COLUMN_MAPPING__SOURCE_COLUMN = 4;
    int COLUMN_MAPPING__TARGET_COLUMN = 5;
    int COLUMN_MAPPING_FEATURE_COUNT = 6;

    int CONSTRAINT_OBJECT = 3;
    int CONSTRAINT_OBJECT__NAME = 0;
    int CONSTRAINT_OBJECT__TYPE = 1;
    int CONSTRAINT_OBJECT__VALUE = 2;
    int CONSTRAINT_OBJECT__TABLE_NAME = 3;
    int CONSTRAINT_OBJECT__TABLE_MAPPING = 4;
    int CONSTRAINT_OBJECT_FEATURE_COUNT = 5;

    /**
     * Each getter returns the descriptor for the class or feature it names; attributes come back
     * as EAttribute, references as EReference.
     */
    EClass getDatabaseMapping();

    EAttribute getDatabaseMapping_SourceDatabaseName();

    EAttribute getDatabaseMapping_TargetDatabaseName();

    EReference getDatabaseMapping_TableMappings();

    EReference getDatabaseMapping_DatasetJob();

    /**
     * The property maps are typed as references because an EMap in EMF is a list of key/value
     * entry objects, not a single value.
     */
    EReference getDatabaseMapping_SourceProperties();

    EReference getDatabaseMapping_TargetProperties();

    EClass getTableMapping();

    EAttribute getTableMapping_SourceTableName();

    EAttribute getTableMapping_TargetTableName();

    EAttribute getTableMapping_MustNotBeMapped();

    EReference getTableMapping_ColumnMappings();

    EReference getTableMapping_DatabaseMapping();

    EAttribute getTableMapping_WhereClause();

    EReference getTableMapping_SourceProperties();

    EReference getTableMapping_TargetProperties();

    EAttribute getTableMapping_SourceTableSchema();

    EAttribute getTableMapping_TargetTableSchema();

    EReference getTableMapping_SourceConstraints();

    EReference getTableMapping_TargetConstraints();

    EClass getColumnMapping();

    EAttribute getColumnMapping_SourceColumnName();

    EAttribute getColumnMapping_TargetColumnName();

    EAttribute getColumnMapping_MustNotBeMapped();

    EReference getColumnMapping_TableMapping();

    EReference getColumnMapping_SourceColumn();

    EReference getColumnMapping_TargetColumn();

    EClass getConstraintObject();

    EAttribute getConstraintObject_Name();

    EAttribute getConstraintObject_Type();

    EAttribute getConstraintObject_Value();

    EAttribute getConstraintObject_TableName();

    EReference getConstraintObject_TableMapping();

    /**
     * Returns the factory that creates instances of this package's classes.
     */
    MappingFactory getMappingFactory();

    /**
     * Each constant holds the descriptor matching the int ID of the same name above, fetched from
     * eINSTANCE when Literals is first used; for example, Literals.DATABASE_MAPPING is an EClass,
     * whereas MappingPackage.DATABASE_MAPPING is the int 0.
     */
    interface Literals {
        EClass DATABASE_MAPPING = MappingPackage.eINSTANCE.getDatabaseMapping();
        EAttribute DATABASE_MAPPING__SOURCE_DATABASE_NAME = MappingPackage.eINSTANCE.getDatabaseMapping_SourceDatabaseName();
        EAttribute DATABASE_MAPPING__TARGET_DATABASE_NAME = MappingPackage.eINSTANCE.getDatabaseMapping_TargetDatabaseName();
        EReference DATABASE_MAPPING__TABLE_MAPPINGS = MappingPackage.eINSTANCE.getDatabaseMapping_TableMappings();
        EReference DATABASE_MAPPING__DATASET_JOB = MappingPackage.eINSTANCE.getDatabaseMapping_DatasetJob();
        EReference DATABASE_MAPPING__SOURCE_PROPERTIES = MappingPackage.eINSTANCE.getDatabaseMapping_SourceProperties();
        EReference DATABASE_MAPPING__TARGET_PROPERTIES = MappingPackage.eINSTANCE.getDatabaseMapping_TargetProperties();
        EClass TABLE_MAPPING = MappingPackage.eINSTANCE.getTableMapping();
        EAttribute TABLE_MAPPING__SOURCE_TABLE_NAME = MappingPackage.eINSTANCE.getTableMapping_SourceTableName();
        EAttribute TABLE_MAPPING__TARGET_TABLE_NAME = MappingPackage.eINSTANCE.getTableMapping_TargetTableName();
        EAttribute TABLE_MAPPING__MUST_NOT_BE_MAPPED = MappingPackage.eINSTANCE.getTableMapping_MustNotBeMapped();
        EReference TABLE_MAPPING__COLUMN_MAPPINGS = MappingPackage.eINSTANCE.getTableMapping_ColumnMappings();
        EReference TABLE_MAPPING__DATABASE_MAPPING = MappingPackage.eINSTANCE.getTableMapping_DatabaseMapping();
        EAttribute TABLE_MAPPING__WHERE_CLAUSE = MappingPackage.eINSTANCE.getTableMapping_WhereClause();
        EReference TABLE_MAPPING__SOURCE_PROPERTIES = MappingPackage.eINSTANCE.getTableMapping_SourceProperties();
        EReference TABLE_MAPPING__TARGET_PROPERTIES = MappingPackage.eINSTANCE.getTableMapping_TargetProperties();
        EAttribute TABLE_MAPPING__SOURCE_TABLE_SCHEMA = MappingPackage.eINSTANCE.getTableMapping_SourceTableSchema();
        EAttribute TABLE_MAPPING__TARGET_TABLE_SCHEMA = MappingPackage.eINSTANCE.getTableMapping_TargetTableSchema();
        EReference TABLE_MAPPING__SOURCE_CONSTRAINTS = MappingPackage.eINSTANCE.getTableMapping_SourceConstraints();
        EReference TABLE_MAPPING__TARGET_CONSTRAINTS = MappingPackage.eINSTANCE.getTableMapping_TargetConstraints();
        EClass COLUMN_MAPPING = MappingPackage.eINSTANCE.getColumnMapping();
        EAttribute COLUMN_MAPPING__SOURCE_COLUMN_NAME = MappingPackage.eINSTANCE.getColumnMapping_SourceColumnName();
        EAttribute COLUMN_MAPPING__TARGET_COLUMN_NAME = MappingPackage.eINSTANCE.getColumnMapping_TargetColumnName();
        EAttribute COLUMN_MAPPING__MUST_NOT_BE_MAPPED = MappingPackage.eINSTANCE.getColumnMapping_MustNotBeMapped();
        EReference COLUMN_MAPPING__TABLE_MAPPING = MappingPackage.eINSTANCE.getColumnMapping_TableMapping();
        EReference COLUMN_MAPPING__SOURCE_COLUMN = MappingPackage.eINSTANCE.getColumnMapping_SourceColumn();
        EReference COLUMN_MAPPING__TARGET_COLUMN = MappingPackage.eINSTANCE.getColumnMapping_TargetColumn();
        EClass CONSTRAINT_OBJECT = MappingPackage.eINSTANCE.getConstraintObject();
        EAttribute CONSTRAINT_OBJECT__NAME = MappingPackage.eINSTANCE.getConstraintObject_Name();
        EAttribute CONSTRAINT_OBJECT__TYPE = MappingPackage.eINSTANCE.getConstraintObject_Type();
        EAttribute CONSTRAINT_OBJECT__VALUE = MappingPackage.eINSTANCE.getConstraintObject_Value();
        EAttribute CONSTRAINT_OBJECT__TABLE_NAME = MappingPackage.eINSTANCE.getConstraintObject_TableName();
        EReference CONSTRAINT_OBJECT__TABLE_MAPPING = MappingPackage.eINSTANCE.getConstraintObject_TableMapping();
    }
}
