/*
 * Model interface for one table of a published data source: the TableInfo it wraps, lists of
 * masked columns and constraints, a where clause, and a published flag.
 */
package com.lanronia.change.dt.emf.model.shared.dt.masker;

import com.lanronia.change.dt.emf.model.shared.dt.TableInfo;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface PublishedTableInfo extends EObject {
    EList<MaskedColumnInfo> getMColumns();

    EList<ConstraintObjectModel> getMConstraints();

    TableInfo getMTable();

    void setMTable(TableInfo value);

    String getWhereClause();

    void setWhereClause(String value);

    boolean isPublished();

    void setPublished(boolean value);

    /**
     * No PUBLISHED_TABLE_INFO feature ID or package accessor matches this getter, and it has no
     * setter.
     */
    boolean isMasked();

}
