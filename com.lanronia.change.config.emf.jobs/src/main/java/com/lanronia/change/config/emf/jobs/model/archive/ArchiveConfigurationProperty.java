/*
 * Represents one archived configuration property as an EMF object: the source and property it came
 * from, the property's type and description, its value, and a comparison operator.
 */
package com.lanronia.change.config.emf.jobs.model.archive;

import org.eclipse.emf.ecore.EObject;

/**
 * @model
 */
public interface ArchiveConfigurationProperty extends EObject
{
    /**
     * The operator holds a ComparisonOperator literal and has feature id 0 among this class's
     * eight features.
     */
    ComparisonOperator getOperator();
    void setOperator(ComparisonOperator operator);

    String getSourceName();
    void setSourceName(String sourceName);

    String getSourceIdentifier();
    void setSourceIdentifier(String sourceIdentifier);

    String getPropertyName();
    void setPropertyName(String propName);

    String getPropertyIdentifier();
    void setPropertyIdentifier(String propID);

    String getPropertyType();
    void setPropertyType(String propType);

    String getDescription();
    void setDescription(String description);

    /**
     * The value is stored as text, whatever the property type says.
     */
    String getValue();
    void setValue(String value);
}
