/*
 * Describes how one source table maps to a target table: names and schemas for each side, an
 * exclusion flag, a where clause, column mappings, source and target constraint lists, per-side
 * string properties, and a link to its DatabaseMapping.
 */
package com.lanronia.change.masker.emf.job.model.dataset.mapping;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

public interface TableMapping extends EObject {
    String getSourceTableName();

    void setSourceTableName(String sourceTableName);

    String getTargetTableName();

    void setTargetTableName(String targetTableName);

    boolean isMustNotBeMapped();

    void setMustNotBeMapped(boolean mustNotBeMapped);

    EList<ColumnMapping> getColumnMappings();

    DatabaseMapping getDatabaseMapping();

    void setDatabaseMapping(DatabaseMapping databaseMapping);

    String getWhereClause();

    void setWhereClause(String whereClause);

    EMap<String, String> getSourceProperties();

    EMap<String, String> getTargetProperties();

    String getSourceTableSchema();

    void setSourceTableSchema(String value);

    String getTargetTableSchema();

    void setTargetTableSchema(String value);

    EList<ConstraintObject> getSourceConstraints();

    EList<ConstraintObject> getTargetConstraints();

    /**
     * No feature ID in MappingPackage corresponds to this list, unlike the two constraint lists
     * above it.
     */
    EList<ConstraintObject> getSourceForeignKeyConstraints();
}
