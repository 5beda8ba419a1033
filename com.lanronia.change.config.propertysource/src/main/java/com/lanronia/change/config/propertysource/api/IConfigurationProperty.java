/*
 * Describes one property: its own name and identifier, the display name and identifier of the
 * source that made it, a description, a value type, a default value, and a comparison operator
 * that can be replaced through the setter.
 */
package com.lanronia.change.config.propertysource.api;

import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;

/**
 * Defines a single configuration property.
 */
public interface IConfigurationProperty {
    String getDisplayName();

    String getPropertyIdentifier();

    String getSourceDisplayName();

    String getSourceIdentifier();

    String getDescription();

    ConfigurationPropertyType getPropertyType();

    String getDefaultValue();

    ComparisonOperator getComparisonOperator();

    void setComparisonOperator(ComparisonOperator operator);
}
