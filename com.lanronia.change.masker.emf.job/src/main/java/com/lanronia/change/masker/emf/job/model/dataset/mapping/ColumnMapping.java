/*
 * Describes one column pairing inside a table mapping as an EMF model object: source and target
 * column names, a flag marking the column as excluded, the TableMapping it belongs to, and column
 * metadata for both sides.
 */
package com.lanronia.change.masker.emf.job.model.dataset.mapping;

import com.lanronia.change.dt.emf.model.shared.dt.ColumnInfo;

import org.eclipse.emf.ecore.EObject;

public interface ColumnMapping extends EObject {
    String getSourceColumnName();

    void setSourceColumnName(String sourceColumnName);

    String getTargetColumnName();

    void setTargetColumnName(String targetColumnName);

    boolean isMustNotBeMapped();

    void setMustNotBeMapped(boolean mustNotBeMapped);

    TableMapping getTableMapping();

    void setTableMapping(TableMapping tableMapping);

    /**
     * These ColumnInfo references are held separately from the name strings above, so each side
     * has both a plain name and a metadata object.
     */
    ColumnInfo getSourceColumn();

    void setSourceColumn(ColumnInfo sourceColumn);

    ColumnInfo getTargetColumn();

    void setTargetColumn(ColumnInfo targetColumn);
}
