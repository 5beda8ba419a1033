package com.lanronia.change.config.propertysource.readers;

import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.change.config.propertysource.api.internal.IConfigurationPropertySource;
import com.lanronia.change.config.propertysource.api.internal.IPropertyResultSynchronization;

import java.util.List;
import java.util.Set;

/**
 * 
 * Interface responsible for the retrieval of results given a property set.
 * 
 */
public interface ISourceReader
{

    /**
     * Returns the property sources supported by this source reader.
     * 
     * @return A set of property sources if exist or <code>null</code> if none
     *         exist.
     */
    public Set<IConfigurationPropertySource> getAvailablePropertySources();

    /**
     * Returns the available properties for the provided property source.
     * 
     * @param sourceIdentifier
     *            The ID of the property source.
     * @return The set of available properties for the requested property
     *         source. May be empty in case no properties exit.
     * @throws PropertySourceException
     *             Thrown in case a problem was encountered with regard to the
     *             retrieval of the properties.
     */
    public Set<IConfigurationProperty> getAvailableProperties(String sourceIdentifier) throws PropertySourceException;

    /**
     * Returns all available properties.
     * 
     * @return The set of available properties. May be empty in case no
     *         properties exit.
     * @throws PropertySourceException
     *             Thrown in case a problem was encountered with regard to the
     *             retrieval of the properties.
     */
    public Set<IConfigurationProperty> getAvailableProperties() throws PropertySourceException;

    /**
     * Returns property results for the given properties.
     * 
     * @param properties
     *            The requested properties.
     * @return A set of property results.
     * @throws PropertySourceException
     */
    public Set<IConfigurationPropertyResult> getPropertyResults(Set<IConfigurationProperty> properties)
            throws PropertySourceException;

    /**
     * Returns a single configuration property corresponding to the property
     * extracted via a provided identifier.
     * 
     * @param propertyIdentifier
     *            The identifier of the property.
     * @param sourceIdentifier
     *            The identifier of the source.
     * @return The requested property.
     * @throws PropertySourceException
     */
    public IConfigurationProperty getConfigurationProperty(String propertyIdentifier, String sourceIdentifier)
            throws PropertySourceException;

    /**
     * Returns a set of synchronizations based on two results, namely the source
     * results and the target result.
     * 
     * @param sourceResults
     *            The source results of interest.
     * @param targetResults
     *            The target values of interest.
     * @param type
     *            Synchronization type to be made.
     * @return A set of synchronizations to be executed. May return empty array
     *         in case the synchronization is not supported.
     */
    public List<IPropertyResultSynchronization> sync(List<IConfigurationPropertyResult> sourceResults,
            List<IConfigurationPropertyResult> targetResults, SynchronizationType type);

}
