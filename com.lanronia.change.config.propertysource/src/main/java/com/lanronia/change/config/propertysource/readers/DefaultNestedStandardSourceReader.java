package com.lanronia.change.config.propertysource.readers;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.change.config.propertysource.api.internal.IConfigurationPropertySource;
import com.lanronia.change.config.propertysource.api.internal.IPropertyResultSynchronization;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.propertysource.refinements.IRefinementsHandler;
import com.lanronia.change.config.propertysource.refinements.RefinementsHandlerFactory;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.ETRuntimeException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

/**
 * This is the deafult implementation of a source reader built around the central configuration
 * model. The implementation will use the reading and matching semantics in the model to drive the
 * reading process.
 * 
 */
public class DefaultNestedStandardSourceReader implements ISourceReader {

    /**
     * Set once in the constructor and never reassigned; its source list fixes both which readers
     * exist and the priority order used when reading results.
     */
    private ConfigurationStandard standard = null;
    private DefaultConnectionService service = null;
    private IPropertySourceDescriptor descriptor = null;

    /**
     * Holds one reader per source. A source that matches several of the checks below keeps only
     * the reader put last: nested standard beats archive version, which beats server, which beats
     * static.
     */
    private Map<ConfigurationStandardSource, ISourceReader> sourceToReaderMap = null;

    private boolean useLiveSource = false;

    public DefaultNestedStandardSourceReader(IPropertySourceDescriptor descriptor,
            DefaultConnectionService service, ConfigurationStandard standard, boolean useLiveSource) {

        assert standard != null;
        assert descriptor != null;
        assert service != null;

        this.descriptor = descriptor;
        this.service = service;
        this.standard = standard;
        this.useLiveSource = useLiveSource;

        // Nested standards build their own readers here too, so the whole tree of readers exists
        // once construction returns.
        initializeReader();
    }

    /*
     * Sets up the reader based on the underlying configuration standard. The source map is
     * maintained to allow us to determine which source reader to use for each property.
     */
    private void initializeReader() {
        this.sourceToReaderMap = new HashMap<ConfigurationStandardSource, ISourceReader>();

        // With no sources the map stays empty and the property and source queries return empty
        // sets.
        if (this.standard.getSources() != null) {
            for (ConfigurationStandardSource source : this.standard.getSources()) {
                if (source.isStatic()) {
                    this.sourceToReaderMap.put(source, new DefaultStaticSourceReader(source));
                }
                if (source.getSupportedTypes().contains(ServerIdentifier.class)) {
                    Object object = source.adapt(ServerIdentifier.class);
                    // A source whose adapt call yields null gets no reader from this branch and
                    // may end up with none at all.
                    if (object != null) {
                        ServerIdentifier serverIdentifier = (ServerIdentifier) object;
                        this.sourceToReaderMap.put(source, new DefaultSystemSourceReader(
                                serverIdentifier, this.descriptor, this.service));
                    }
                }
                if (source.getSupportedTypes().contains(ConfigurationArchiveJobVersion.class)) {
                    Object object = source.adapt(ConfigurationArchiveJobVersion.class);
                    if (object != null) {
                        ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion) object;
                        this.sourceToReaderMap.put(source,
                                new DefaultArchiveJobVersionSourceReader(this.descriptor,
                                        this.service, version, this.useLiveSource));
                    }
                }
                if (source.getSupportedTypes().contains(ConfigurationStandard.class)) {
                    Object object = source.adapt(ConfigurationStandard.class);
                    if (object != null) {
                        ConfigurationStandard nestedStandard = (ConfigurationStandard) object;
                        this.sourceToReaderMap.put(source,
                                new DefaultNestedStandardSourceReader(this.descriptor, this.service,
                                        nestedStandard, this.useLiveSource));
                    }
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<IConfigurationProperty> getAvailableProperties(String sourceIdentifier)
            throws PropertySourceException {
        Set<IConfigurationProperty> properties = new HashSet<IConfigurationProperty>();
        for (ISourceReader reader : sourceToReaderMap.values()) {
            // Properties from different readers are merged by set equality, so one property
            // offered by two sources appears once.
            properties.addAll(reader.getAvailableProperties(sourceIdentifier));
        }
        // Refinement runs on the merged set. Each nested standard has already refined its own set,
        // so this standard's template narrows what its children returned.
        IRefinementsHandler handler = RefinementsHandlerFactory
                .buildRefinementsHandler(this.standard.getRefinementTemplate());
        properties = handler.getRefinedProperties(properties);

        return properties;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<IConfigurationProperty> getAvailableProperties() throws PropertySourceException {
        Set<IConfigurationProperty> properties = new HashSet<IConfigurationProperty>();
        for (ISourceReader reader : sourceToReaderMap.values()) {
            properties.addAll(reader.getAvailableProperties());
        }

        IRefinementsHandler handler = RefinementsHandlerFactory
                .buildRefinementsHandler(this.standard.getRefinementTemplate());
        properties = handler.getRefinedProperties(properties);

        return properties;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<IConfigurationPropertySource> getAvailablePropertySources() {
        Set<IConfigurationPropertySource> sources = new HashSet<IConfigurationPropertySource>();
        for (ISourceReader reader : sourceToReaderMap.values()) {
            sources.addAll(reader.getAvailablePropertySources());
        }
        return sources;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IConfigurationProperty getConfigurationProperty(String propertyIdentifier,
            String sourceIdentifier) throws PropertySourceException {
        // Only refined properties can be found here. The first one whose property identifier
        // matches is returned, or null when none does.
        Set<IConfigurationProperty> properties = getAvailableProperties(sourceIdentifier);
        for (IConfigurationProperty property : properties) {
            if (propertyIdentifier.equals(property.getPropertyIdentifier())) {
                return property;
            }
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<IConfigurationPropertyResult> getPropertyResults(
            Set<IConfigurationProperty> properties) throws PropertySourceException {

        Set<IConfigurationPropertyResult> results = new HashSet<IConfigurationPropertyResult>();

        /*
         * Get the set of refined properties - based on any refinements template taken into account
         * in the getAvailableProperties method
         */
        Set<IConfigurationProperty> initialProperties = new HashSet<IConfigurationProperty>();
        // Copied into a new set because the loop below removes entries from it as sources claim
        // properties.
        initialProperties.addAll(getRefinedProperties(properties));

        Set<IConfigurationProperty> staticProperties = new HashSet<IConfigurationProperty>();

        /*
         * Once we have the properties, we will logic our way through each source and get the set of
         * properties associated with that source not overridden by higher priority sources
         */
        for (ConfigurationStandardSource source : this.standard.getSources()) {

            // Sources are visited in list order, so earlier sources have higher priority. A
            // property claimed by one source is removed and never reaches a later one.
            Set<IConfigurationPropertyResult> readerResults = null;

            /*
             * We reference the static source readers unchaned.
             */
            if (source.isStatic()) {
                staticProperties.clear();
                ISourceReader reader = this.sourceToReaderMap.get(source);
                if (reader != null) {

                    // Only properties this static source offers that are still unclaimed are read
                    // from it.
                    for (IConfigurationProperty property : reader.getAvailableProperties()) {
                        if (initialProperties.contains(property)) {
                            staticProperties.add(property);
                        }
                    }

                    readerResults = reader.getPropertyResults(staticProperties);
                }
                /*
                 * Static properties are implicitly the highest priority, so we remove them from the
                 * map so they are not overridden by the dynamic source below
                 */
                initialProperties.removeAll(staticProperties);
            } else if (this.sourceToReaderMap.get(source) != null) {
                /*
                 * For archive sources, we filter the properties down based on any overriding
                 * archives at a higher priority first.
                 */
                Set<IConfigurationProperty> curProperties = getProperties(source, initialProperties);
                // Only properties that survive the override filter are read from this source and
                // then removed from the remaining set. Overridden ones stay available to
                // lower-priority sources.
                readerResults = this.sourceToReaderMap.get(source).getPropertyResults(curProperties);
                /*
                 * The properties handled by this source are removed so that lower priority sources
                 * do not read them again
                 */
                initialProperties.removeAll(curProperties);
            }

            /*
             * Finally, if there were property results returned, we apply the comparison operator
             * of any matching override property of the source.
             */
            if (readerResults != null) {

                for (IConfigurationPropertyResult result : readerResults) {
                    IConfigurationProperty resultProperty = result.getConfigurationProperty();
                    // The operator is written onto the result's own property object. Properties
                    // without a matching override get EQUALS.
                    resultProperty.setComparisonOperator(getComparisonOperator(source,
                            resultProperty));
                }

                // Results are merged by set equality, so equal results from two sources are kept
                // once.
                results.addAll(readerResults);
            }
        }

        return results;
    }

    private ComparisonOperator getComparisonOperator(ConfigurationStandardSource source,
            IConfigurationProperty property) {
        // A null or empty override list, or no match, gives EQUALS. Otherwise the first override
        // matching both source and property identifier decides.
        EList<ArchiveConfigurationProperty> overrideProperties = source.getOverrideProperties();

        if (overrideProperties != null && !overrideProperties.isEmpty()) {
            for (ArchiveConfigurationProperty overrideProperty : overrideProperties) {
                // Each override must have non-null source and property identifiers, because equals
                // is called on them.
                if (overrideProperty.getSourceIdentifier().equals(property.getSourceIdentifier())
                        && overrideProperty.getPropertyIdentifier().equals(
                                property.getPropertyIdentifier())) {
                    return overrideProperty.getOperator();
                }
            }
        }

        return ComparisonOperator.EQUALS;
    }

    /*
     * Gets a configuration standard file standard source from the current standard source. If the
     * current source references another configuration standard, the first source of that standard
     * is returned, otherwise null.
     */
    private ConfigurationStandardSource getSourceFromStandardSource(
            ConfigurationStandardSource source) {
        // Only a source that adapts to a nested standard has a child. For that case the overrides
        // of the nested standard's first source are used, and all of its other sources are
        // ignored.
        if (source == null) {
            return null;
        }

        if (source.getSupportedTypes().contains(ConfigurationStandard.class)) {
            Object object = source.adapt(ConfigurationStandard.class);
            if (object != null) {
                ConfigurationStandard standard = (ConfigurationStandard) object;
                // A nested standard with no sources yields null, so no property is treated as
                // overridden.
                return standard.getSources().isEmpty() ? null : standard.getSources().iterator()
                        .next();
            }
        }
        return null;
    }

    /*
     * Gets the property set filtered by refinements handler request. Refinements are basically
     * filtering rules that do not template across different sources, such as only allow higher
     * level policy to be returned. A small filter such as this will and can be applied at the top
     * most level of the read to limit the initial size of the property set.
     * 
     * This is a different filter concept than the override of property result behavior. That
     * feature/concept operates at the property result layer, but still within the larger read
     * operation.
     */
    private Set<IConfigurationProperty> getRefinedProperties(Set<IConfigurationProperty> properties) {
        // The handler is rebuilt from the template on every call. The result is the same
        // refinement that getAvailableProperties applies.
        IRefinementsHandler handler = RefinementsHandlerFactory
                .buildRefinementsHandler(this.standard.getRefinementTemplate());
        properties = handler.getRefinedProperties(properties);
        return properties;
    }

    /*
     * Since we control the priority of the sources in the higher level standard, we must process
     * each source in an atomic manner based on the resolution semantics of the archives and
     * standard. We do this so that a lower priority source being replaced by a higher priority
     * source does not impact the lower priority source. We use configuration archive job standard
     * overriding archive properties to determine if an archive source should actually be referenced
     * for a property. An example would be a low level archive being nagative referenced for a
     * particular server architecture, which should be ignored so that the results do not reflect
     * configuration archive files not present.
     */
    private Set<IConfigurationProperty> getProperties(ConfigurationStandardSource source,
            Set<IConfigurationProperty> remainingProperties) throws PropertySourceException {
        // A property is kept only when this source's reader offers it and no override on the child
        // source names the same source and property identifier. For example, if the reader offers
        // {p1, p2} and the child overrides p2, only p1 is returned.
        Set<IConfigurationProperty> properties = new HashSet<IConfigurationProperty>();
        // Read once per call rather than once per property. The reader must exist in the map for
        // this source.
        Set<IConfigurationProperty> supportedProperties = this.sourceToReaderMap.get(source)
                .getAvailableProperties();
        /*
         * For each property check each source to test match and availability
         */
        for (IConfigurationProperty property : remainingProperties) {
            /*
             * First check if this is an available property before we check for any overrides
             */
            if (supportedProperties.contains(property)) {
                // The result depends only on the source, so it is the same for every property in
                // this loop.
                ConfigurationStandardSource childSource = getSourceFromStandardSource(source);
                boolean found = false;
                /*
                 * If there are overriding properties and we match one, we will not add the property
                 * to the map.
                 */
                if (childSource != null && childSource.getOverrideProperties() != null) {
                    for (ArchiveConfigurationProperty archiveProperty : childSource
                            .getOverrideProperties()) {
                        if (archiveProperty.getSourceIdentifier().equals(
                                property.getSourceIdentifier())
                                && archiveProperty.getPropertyIdentifier().equals(
                                        property.getPropertyIdentifier())) {
                            found = true;
                            break;
                        }
                    }
                }
                if (!found) {
                    properties.add(property);
                }
            }
        }
        return properties;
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
        // Always throws; nested standards cannot be synchronized.
        throw new ETRuntimeException(Messages.Sync_Is_Not_Suported);
    }
}
