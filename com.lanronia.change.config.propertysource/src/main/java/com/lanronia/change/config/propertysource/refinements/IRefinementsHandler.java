package com.lanronia.change.config.propertysource.refinements;

import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.internal.IConfigurationPropertySource;

import java.util.Set;

/**
 * 
 * Interface which defines an entry point responsible for refinements
 * information.
 * 
 * 
 */
public interface IRefinementsHandler
{

    /**
     * Returns refined properties contained in
     * {@link com.lanronia.change.config.propertysource.api.IConfigurationProperty}
     * .
     * 
     * @param configProperty
     *            The configuration property array.
     * @return The updated configuration property set.
     */
    public Set<IConfigurationProperty> getRefinedProperties(Set<IConfigurationProperty> configProperty);

    /**
     * 
     * Returns refined {@link IConfigurationPropertySource}s.
     * 
     * @param sources
     *            The set of property sources to be refined.
     * @return The array of refined property sources.
     */
    public Set<IConfigurationPropertySource> getRefinedPropertySources(Set<IConfigurationPropertySource> sources);

    /**
     * Sets the refinement for the provided property source.
     * 
     * @param source
     *            The source for which we set the refinement value.
     * @param isRefined
     *            <code>true</code> to make the source be refined,
     *            <code>false</code> otherwise.
     */
    public void setPropertySourceRefinement(IConfigurationPropertySource source, boolean isRefined);

    /**
     * Sets the refinement for the provided property.
     * 
     * @param property
     *            The property for which we set the refinement value.
     * @param isRefined
     *            <code>true</code> to make the property be refined,
     *            <code>false</code> otherwise.
     */
    public void setPropertyRefinement(IConfigurationProperty property, boolean isRefined);

    /**
     * @param property
     *            {@link IConfigurationProperty} for which we want to know the
     *            refinement state.
     * @return <code>true</code> in case the provided configuration property
     *         should inherit the refinement state, <code>false</code>
     *         otherwise.
     */
    public boolean isInheritedRefinementState(IConfigurationProperty property);
}
