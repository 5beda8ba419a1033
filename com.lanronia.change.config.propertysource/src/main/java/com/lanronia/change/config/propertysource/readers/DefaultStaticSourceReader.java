/*
 * Serves a static standard source, whose properties and values come from the source's own override
 * property list rather than from a live connection. Property sources are built lazily from that
 * list, one per source identifier, each initialized with a NullConnectionService and cached for
 * later lookups. getPropertyResults instead groups the requested properties by source identifier
 * and extracts each group through a freshly built archived source. License acquisition failures go
 * to ConnectionUtil, after which lookups fall back to an empty set or null, and synchronization
 * always throws.
 */
package com.lanronia.change.config.propertysource.readers;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.change.config.propertysource.api.internal.IConfigurationPropertySource;
import com.lanronia.change.config.propertysource.api.internal.IPropertyResultSynchronization;
import com.lanronia.change.config.propertysource.descriptor.ArchivedConfigurationPropertySource;
import com.lanronia.change.config.propertysource.helpers.NullConnectionService;
import com.lanronia.connection.utils.resolution.ConnectionUtil;
import com.lanronia.dbconnection.utils.ETRuntimeException;
import com.lanronia.ems.connection.AcquireLicenseException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation for a reader working with static sources. Static sources are different than
 * the live sources provided out of the box. Static sources are always read from the configuration
 * standard file as the source for the static data.
 * 
 */
public class DefaultStaticSourceReader implements ISourceReader {

    /**
     * Cache filled on the first getAvailablePropertySources call and returned as is afterwards, so
     * callers share this set and later edits to the override list are not picked up.
     */
    private Set<IConfigurationPropertySource> sources = null;
    /**
     * The standard source whose override properties are the only data this reader serves.
     */
    private ConfigurationStandardSource source = null;

    public DefaultStaticSourceReader(ConfigurationStandardSource source) {

        assert(source != null);

        this.source = source;
    }

    @Override
    public Set<IConfigurationProperty> getAvailableProperties(String sourceIdentifier)
            throws PropertySourceException {

        // Only the source whose identifier equals the argument is consulted; if none matches, an
        // empty set is returned rather than null.
        Set<IConfigurationPropertySource> sources = getAvailablePropertySources();
        try {
            for (IConfigurationPropertySource source : sources) {
                if (sourceIdentifier.equals(source.getSourceIdentifier())) {
                    // The null argument is passed through unchanged to the archived source's own
                    // lookup.
                    return source.getAvailableProperties(null);
                }
            }
        } catch (AcquireLicenseException e) {
            // If the handler returns instead of throwing, control falls through to the empty
            // result below.
            ConnectionUtil.handleAcquireLicenseException(e, ""); //$NON-NLS-1$
        }
        return new HashSet<IConfigurationProperty>();
    }

    @Override
    public Set<IConfigurationProperty> getAvailableProperties() throws PropertySourceException {

        // Properties from all cached sources are merged into one set, so equal properties from
        // different sources collapse into one entry.
        Set<IConfigurationProperty> availableProperties = new HashSet<IConfigurationProperty>();
        try {
            Set<IConfigurationPropertySource> sources = getAvailablePropertySources();
            for (IConfigurationPropertySource propSource : sources) {
                Set<IConfigurationProperty> sourceProperties = propSource.getAvailableProperties(null);
                // A source returning null is skipped rather than failing the merge.
                if (sourceProperties != null) {
                    availableProperties.addAll(sourceProperties);
                }
            }
        } catch (AcquireLicenseException e) {
            ConnectionUtil.handleAcquireLicenseException(e, ""); //$NON-NLS-1$
        }
        return availableProperties;
    }

    /*
     * Lazily builds one archived property source per source identifier found in the override
     * properties.
     */
    @Override
    public Set<IConfigurationPropertySource> getAvailablePropertySources() {
        if (this.sources == null) {
            this.sources = new HashSet<IConfigurationPropertySource>();

            // Maps each distinct source identifier to a display name, so one property source is
            // built per identifier, not per override property.
            Map<String, String> identifiers = getSourceIdentifiers(this.source
                    .getOverrideProperties());
            IConfigurationPropertySource source = null;

            for (String sourceIdentifier : identifiers.keySet()) {
                // Each source is given the whole override list, not only the entries for its
                // identifier; the identifier and name are supplied through init.
                source = new ArchivedConfigurationPropertySource(this.source.getOverrideProperties());
                source.init(new NullConnectionService(), identifiers.get(sourceIdentifier),
                        sourceIdentifier);
                sources.add(source);
            }
            return sources;
        }
        return this.sources;
    }

    /*
     * Process through a list of archive properties and find the identifiers and names of the
     * various sources overriden within the properties.
     */
    private static Map<String, String> getSourceIdentifiers(List<ArchiveConfigurationProperty> properties) {
        // On duplicate identifiers the last property's name wins, e.g. entries (A, X) then (A, Y)
        // give A -> Y.
        Map<String, String> identifiers = new HashMap<String, String>();
        for (ArchiveConfigurationProperty property : properties) {
            identifiers.put(property.getSourceIdentifier(), property.getSourceName());
        }
        return identifiers;
    }

    @Override
    public IConfigurationProperty getConfigurationProperty(String propertyIdentifier,
            String sourceIdentifier) throws PropertySourceException {
        try {
            Set<IConfigurationPropertySource> sources = getAvailablePropertySources();
            for (IConfigurationPropertySource propSource : sources) {
                // A null source identifier means every cached source is searched; otherwise
                // non-matching sources are skipped.
                if (sourceIdentifier != null && !sourceIdentifier.equals(propSource.getSourceIdentifier())) {
                    continue;
                }
                Set<IConfigurationProperty> properties = propSource.getAvailableProperties(null);
                for (IConfigurationProperty prop : properties) {
                    // The property identifier is compared within the named source. The first match
                    // is returned, in hash order, or null if none matches.
                    if (propertyIdentifier.equals(prop.getPropertyIdentifier())) {
                        return prop;
                    }
                }
            }
        } catch (AcquireLicenseException e) {
            ConnectionUtil.handleAcquireLicenseException(e, ""); //$NON-NLS-1$
        }
        return null;
    }

    @Override
    public Set<IConfigurationPropertyResult> getPropertyResults(Set<IConfigurationProperty> properties)
            throws PropertySourceException {

        Set<IConfigurationPropertyResult> results = new HashSet<IConfigurationPropertyResult>();
        // Example: properties p1 and p3 from source A and p2 from source B give two groups, {A:
        // p1, p3} and {B: p2}, each read separately.
        Map<String, Set<IConfigurationProperty>> sourceToPropertiesMap = resolveSourceMap(properties);
        for (String sourceIdentifier : sourceToPropertiesMap.keySet()) {
            Set<IConfigurationProperty> sourceProperties = sourceToPropertiesMap.get(sourceIdentifier);
            if (!sourceProperties.isEmpty()) {
                // These sources are built per call and are separate from the cached set, so
                // extraction does not touch the cached sources.
                IConfigurationPropertySource source = new ArchivedConfigurationPropertySource(
                        this.source.getOverrideProperties());
                // The display name comes from whichever property the hash set yields first, so all
                // properties in a group are expected to share one source display name.
                source.init(new NullConnectionService(), sourceProperties.iterator().next()
                        .getSourceDisplayName(), sourceIdentifier);
                if (source != null) {
                    Set<IConfigurationPropertyResult> sourceResults = source.extract(
                            sourceProperties, null);
                    // A null extraction result is skipped so the other groups still contribute.
                    if (sourceResults != null) {
                        results.addAll(sourceResults);
                    }
                }
            }
        }
        return results;
    }

    /*
     * Generates the mapping from source identifier to set of properties associated with that
     * source.
     */
    private static Map<String, Set<IConfigurationProperty>> resolveSourceMap(
            Set<IConfigurationProperty> properties) {
        // Properties are grouped by source identifier through containsKey and put, so each
        // identifier maps to exactly one set that holds at least one property.
        Map<String, Set<IConfigurationProperty>> sourceToPropertiesMap = new HashMap<String, Set<IConfigurationProperty>>();
        for (IConfigurationProperty property : properties) {
            if (!sourceToPropertiesMap.containsKey(property.getSourceIdentifier())) {
                sourceToPropertiesMap.put(property.getSourceIdentifier(),
                        new HashSet<IConfigurationProperty>());
            }
            sourceToPropertiesMap.get(property.getSourceIdentifier()).add(property);
        }
        return sourceToPropertiesMap;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.lanronia.change.config.propertysource.readers.ISourceReader#sync(java.util.List,
     * java.util.List, com.lanronia.change.config.propertysource.readers.SynchronizationType)
     */
    @Override
    public List<IPropertyResultSynchronization> sync(List<IConfigurationPropertyResult> sourceResults,
            List<IConfigurationPropertyResult> targetResults, SynchronizationType type) {
        // Static sources always reject synchronization with this runtime exception.
        throw new ETRuntimeException(Messages.DefaultStaticSourceReader_SyncNotSupportedMessage);
    }

}
