/*
 * Models one table constraint as an EMF object holding name, type, value and table name strings,
 * plus a link to a TableMapping.
 */
package com.lanronia.change.masker.emf.job.model.dataset.mapping;

import org.eclipse.emf.ecore.EObject;

public interface ConstraintObject extends EObject {
    String getName();

    void setName(String value);

    String getType();

    void setType(String value);

    String getValue();

    void setValue(String value);

    String getTableName();

    void setTableName(String value);

    TableMapping getTableMapping();

    void setTableMapping(TableMapping value);
}
