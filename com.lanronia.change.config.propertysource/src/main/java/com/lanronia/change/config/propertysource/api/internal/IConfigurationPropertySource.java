package com.lanronia.change.config.propertysource.api.internal;

import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.IConnectionService;
import com.lanronia.change.config.propertysource.api.IDatasourceIdentifier;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.change.config.propertysource.api.SourceType;
import com.lanronia.ems.connection.AcquireLicenseException;

import java.util.Set;

/**
 * Defines the API that implementors must provide for any source of
 * <code>{@link IConfigurationProperty}</code> objects. Property sources
 * contribute available <code>IConfigurationProperty</code> objects and
 * transform them into <code>{@link IConfigurationPropertyResult}</code>
 * objects for a given datasource.
 * 
 */
public interface IConfigurationPropertySource {
    /**
     * Invoked after construction to allow the source to initialize any
     * necessary state.
     * 
     * @param service
     *            used to fetch <code>Connection</code> objects
     * @param displayName
     *            the configured display name of the source
     * @param sourceIdentifier
     *            the configured source identifier for this property source
     */
    void init(IConnectionService service, String displayName, String sourceIdentifier);

    /**
     * Retrieves the human readable name of the property source.
     * 
     * @return the display name
     */
    String getDisplayName();

    /**
     * Retrieves the identifier configured for this source.
     * 
     * @return the source identifier
     */
    String getSourceIdentifier();

    /**
     * Indicates whether or not this property source can handle the specified
     * datasource.
     * 
     * @param datasourceIdentifier
     *            the object to test.
     * @return <tt>true</tt> if the property source can extract properties
     *         from the specified datasource.
     */
    boolean isSupported(IDatasourceIdentifier datasourceIdentifier);

    /**
     * Retrieves the set of <code>{@link IConfigurationPropertyResult}</code>
     * for the specified properties.
     * 
     * @param propertiesToExtract
     *            the properties to extract
     * @param datasourceIdentifier
     *            the system to extract from
     * @return set of property results
     */
    Set<IConfigurationPropertyResult> extract(Set<IConfigurationProperty> propertiesToExtract, IDatasourceIdentifier datasourceIdentifier)
            throws PropertySourceException;

    /**
     * The type of source implemented.
     * 
     * @return one of <code>{@link SourceType}</code>
     */
    SourceType getPropertyType();

    /**
     * Retrieves the available properties for the given datasource.
     * 
     * @param datasourceIdentifier
     *            the datasource
     * @return the available properties
     */
    Set<IConfigurationProperty> getAvailableProperties(IDatasourceIdentifier datasourceIdentifier) throws PropertySourceException,
            AcquireLicenseException;
}
