/*
 * Answers property queries for one server by registering a datasource identifier for it at
 * construction, then delegating to the property sources that the descriptor reports as supported
 * for that identifier. The supported-source set is fetched once and kept in a field, and each
 * source's property set is cached the first time it is asked for, so later lookups reuse it.
 * Result extraction groups the requested properties by source identifier and makes one extract
 * call per supported source. Synchronization pairs source and target results by index, groups the
 * pairs by source identifier and hands only the core source's group to its syncable
 * implementation. License acquisition failures from a source are passed to a connection utility
 * together with the server alias.
 */
package com.lanronia.change.config.propertysource.readers;

import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.IDatasourceIdentifier;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.change.config.propertysource.api.internal.IConfigurationPropertySource;
import com.lanronia.change.config.propertysource.api.internal.IPropertyResultSynchronization;
import com.lanronia.change.config.propertysource.api.internal.ISyncableConfigurationPropertySource;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.propertysource.helpers.DefaultDatasourceIdentifier;
import com.lanronia.connection.utils.resolution.ConnectionUtil;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.utils.change.Pair;
import com.lanronia.ems.connection.AcquireLicenseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Default implementation of the
 * {@link com.lanronia.change.config.propertysource} based on an
 * implementation in which all property sources and properties are known at
 * design time.
 * 
 * 
 */
public class DefaultSystemSourceReader implements ISourceReader
{
    /**
     * Only the source with this identifier takes part in sync; pairs grouped under any other
     * identifier are ignored there.
     */
    private static final String CORE_SOURCE_IDENTIFIER = "com.lanronia.change.config.coreproperties"; //$NON-NLS-1$

    protected ServerIdentifier serverIdentifier = null;

    protected IDatasourceIdentifier identifier = null;

    protected IPropertySourceDescriptor descriptor;

    protected DefaultConnectionService service;

    /**
     * Filled lazily by getAvailablePropertySources and stays null until then; if the descriptor
     * answers null, the descriptor is asked again on the next call, because the null check
     * repeats.
     */
    protected Set<IConfigurationPropertySource> sources = null;

    /**
     * Per-source cache shared by both getAvailableProperties overloads. Entries are never removed,
     * so each source is asked for its properties at most once per reader. A null answer is cached
     * too, because the lookup tests containsKey rather than the value.
     */
    private Map<IConfigurationPropertySource, Set<IConfigurationProperty>> sourceToPropertiesMap = null;

    /**
     * Default class constructor.
     * 
     * @param serverId
     *            The server on which all work will be targeted.
     * @param descriptor
     *            The descriptor containing all available configuration property
     *            sources.
     * @param service
     *            The service under which all datasource information is
     *            resolved.
     */
    public DefaultSystemSourceReader(ServerIdentifier serverId, IPropertySourceDescriptor descriptor,
            DefaultConnectionService service)
    {
        assert (descriptor != null);
        assert (service != null);
        this.serverIdentifier = serverId;
        this.descriptor = descriptor;
        this.service = service;
        sourceToPropertiesMap = new HashMap<IConfigurationPropertySource, Set<IConfigurationProperty>>();
        // Must run after the fields are set, because it builds the datasource identifier from
        // serverIdentifier and registers it with service; every later source call passes that
        // identifier.
        initializeSystem();
    }

    @Override
    public Set<IConfigurationProperty> getAvailableProperties() throws PropertySourceException
    {
        Set<IConfigurationProperty> properties = new HashSet<IConfigurationProperty>();
        Set<IConfigurationPropertySource> sources = getAvailablePropertySources();
        try
        {
            if (sources != null)
            {
                for (IConfigurationPropertySource source : sources)
                {
                    Set<IConfigurationProperty> sourceProperties = null;
                    if (!sourceToPropertiesMap.containsKey(source))
                    {
                        // If this call throws, no cache entry is written, so the next call asks
                        // the source again.
                        sourceProperties = source.getAvailableProperties(identifier);
                        sourceToPropertiesMap.put(source, sourceProperties);
                    }
                    else
                    {
                        sourceProperties = sourceToPropertiesMap.get(source);
                    }
                    if (sourceProperties != null)
                    {
                        properties.addAll(sourceProperties);
                    }
                }
                return properties;
            }
        }
        catch (AcquireLicenseException e)
        {
            ConnectionUtil.handleAcquireLicenseException(e, identifier.getServerAlias());
        }
        // Empty when the source set is null; after a license failure it still holds the properties
        // gathered from sources visited before the failing one.
        return properties;
    }

    @Override
    public IConfigurationProperty getConfigurationProperty(String propertyIdentifier, String sourceIdentifier)
            throws PropertySourceException
    {
        // Looks the source up in the descriptor directly, so this path bypasses both the
        // supported-source set and the property cache and queries the source on every call.
        IConfigurationPropertySource propertySource = descriptor.getConfigurationPropertySource(sourceIdentifier);
        try
        {
            if (propertySource != null)
            {
                Set<IConfigurationProperty> available = propertySource.getAvailableProperties(identifier);
                if (available == null) { return null; }
                for (IConfigurationProperty cp : available)
                {
                    // propertyIdentifier must be non-null because equals is called on it; the
                    // first match in the set's iteration order is returned.
                    if (propertyIdentifier.equals(cp.getPropertyIdentifier())) { return cp; }
                }
                return null;
            }
        }
        catch (AcquireLicenseException e)
        {
            ConnectionUtil.handleAcquireLicenseException(e, identifier.getServerAlias());
        }
        return null;
    }

    @Override
    public Set<IConfigurationPropertyResult> getPropertyResults(Set<IConfigurationProperty> properties)
            throws PropertySourceException
    {
        Set<IConfigurationPropertyResult> results = new HashSet<IConfigurationPropertyResult>();
        // This local map shadows the cache field of the same name. Grouping first gives each
        // source a single extract call with all of its requested properties; for example, three
        // properties from sources A, A and B produce two calls.
        Map<String, Set<IConfigurationProperty>> sourceToPropertiesMap = resolveSourceMap(properties);
        for (String sourceIdentifier : sourceToPropertiesMap.keySet())
        {
            Set<IConfigurationProperty> sourceProperties = sourceToPropertiesMap.get(sourceIdentifier);
            IConfigurationPropertySource source = descriptor.getConfigurationPropertySource(sourceIdentifier);
            // A group whose identifier the descriptor does not know, or whose source does not
            // support this datasource, is dropped without error, so the result can hold fewer
            // entries than requested.
            if ((source != null) && (source.isSupported(identifier)))
            {
                Set<IConfigurationPropertyResult> sourceResults = source.extract(sourceProperties, identifier);
                if (sourceResults != null)
                {
                    results.addAll(sourceResults);
                }
            }
        }
        return results;
    }

    /**
     * Properties with equal source identifiers land in one set; duplicates collapse according to
     * the properties' own equality.
     */
    private static Map<String, Set<IConfigurationProperty>> resolveSourceMap(Set<IConfigurationProperty> properties)
    {
        Map<String, Set<IConfigurationProperty>> sourceToPropertiesMap = new HashMap<String, Set<IConfigurationProperty>>();
        for (IConfigurationProperty property : properties)
        {
            if (!sourceToPropertiesMap.containsKey(property.getSourceIdentifier()))
            {
                sourceToPropertiesMap.put(property.getSourceIdentifier(), new HashSet<IConfigurationProperty>());
            }
            sourceToPropertiesMap.get(property.getSourceIdentifier()).add(property);
        }
        return sourceToPropertiesMap;
    }

    protected void initializeSystem()
    {
        // Must exist before any query runs, since getAvailablePropertySources and every source
        // call receive it.
        identifier = new DefaultDatasourceIdentifier(serverIdentifier);
        service.registerDatasource(identifier, serverIdentifier);
    }

    @Override
    public Set<IConfigurationPropertySource> getAvailablePropertySources()
    {
        if (sources == null)
        {
            sources = descriptor.getSupportedConfigurationPropertySources(identifier);
        }
        return sources;
    }

    @Override
    public Set<IConfigurationProperty> getAvailableProperties(String sourceIdentifier) throws PropertySourceException
    {
        try
        {
            Set<IConfigurationPropertySource> available = getAvailablePropertySources();
            // A missing source set and an unknown sourceIdentifier both yield a fresh empty set,
            // whereas a known source returns the cached set instance itself, which is null if the
            // source answered null.
            if (available == null) { return new HashSet<IConfigurationProperty>(); }
            for (IConfigurationPropertySource source : available)
            {
                // Matching scans only the supported set, so a source the descriptor knows but does
                // not support for this datasource is not found; each source must report a non-null
                // identifier.
                if (source.getSourceIdentifier().equals(sourceIdentifier))
                {
                    if (!sourceToPropertiesMap.containsKey(source))
                    {
                        sourceToPropertiesMap.put(source, source.getAvailableProperties(identifier));
                    }
                    return sourceToPropertiesMap.get(source);
                }
            }
        }
        catch (AcquireLicenseException e)
        {
            ConnectionUtil.handleAcquireLicenseException(e, identifier.getServerAlias());
        }
        return new HashSet<IConfigurationProperty>();
    }

    @Override
    public List<IPropertyResultSynchronization> sync(List<IConfigurationPropertyResult> sourceResults,
            List<IConfigurationPropertyResult> targetResults, SynchronizationType type)
    {
        // The lists are parallel: index i in each refers to the same property, which is why they
        // must be equally long and are grouped together pair by pair.
        assert (sourceResults.size() == targetResults.size());
        Map<String, Pair<List<IConfigurationPropertyResult>, List<IConfigurationPropertyResult>>> idToSyncPairsMap = new HashMap<String, Pair<List<IConfigurationPropertyResult>, List<IConfigurationPropertyResult>>>();
        for (int i = 0; i < sourceResults.size(); i++)
        {
            // Each pair is keyed by the source result's source identifier, falling back to the
            // target's; a pair where both results are null is skipped.
            String identifier = resolveSourceIdentifier(sourceResults.get(i), targetResults.get(i));
            if (identifier != null)
            {
                if (!idToSyncPairsMap.containsKey(identifier))
                {
                    Pair<List<IConfigurationPropertyResult>, List<IConfigurationPropertyResult>> syncLists = new Pair<List<IConfigurationPropertyResult>, List<IConfigurationPropertyResult>>(
                            new ArrayList<IConfigurationPropertyResult>(), new ArrayList<IConfigurationPropertyResult>());
                    idToSyncPairsMap.put(identifier, syncLists);
                }
                // Appending to both lists in step keeps them index-aligned within each group; for
                // example, pairs 0 and 2 of source X become positions 0 and 1 of X's two lists.
                idToSyncPairsMap.get(identifier).first().add(sourceResults.get(i));
                idToSyncPairsMap.get(identifier).second().add(targetResults.get(i));
            }
        }
        List<IPropertyResultSynchronization> synchronizations = new ArrayList<IPropertyResultSynchronization>();
        Set<IConfigurationPropertySource> sources = getAvailablePropertySources();
        if (sources == null) { return synchronizations; }
        for (IConfigurationPropertySource source : sources)
        {
            // The core source is synced only when at least one pair was grouped under it, and the
            // cast below requires that source to implement the syncable interface.
            if (CORE_SOURCE_IDENTIFIER.equals(source.getSourceIdentifier()) && idToSyncPairsMap.containsKey(source.getSourceIdentifier()))
            {
                ISyncableConfigurationPropertySource cps = (ISyncableConfigurationPropertySource) source;
                Pair<List<IConfigurationPropertyResult>, List<IConfigurationPropertyResult>> properties = idToSyncPairsMap
                        .get(source.getSourceIdentifier());
                // identifier here is the datasource field, because the loop's local string of the
                // same name is out of scope at this point.
                List<IPropertyResultSynchronization> sync = cps.sync(identifier, properties.first(), properties.second(),
                        type);
                synchronizations.addAll(sync);
            }
        }
        return synchronizations;
    }

    /**
     * Prefers the source side and uses the target side only when the source result is null; each
     * non-null result must carry a configuration property, or the lookup throws.
     */
    private static String resolveSourceIdentifier(IConfigurationPropertyResult sourceResult,
            IConfigurationPropertyResult targetResult)
    {
        String identifier = null;
        if (sourceResult != null)
        {
            identifier = sourceResult.getConfigurationProperty().getSourceIdentifier();
        }
        else if ((sourceResult == null) && (targetResult != null))
        {
            identifier = targetResult.getConfigurationProperty().getSourceIdentifier();
        }
        return identifier;
    }
}
