/*
 * Standard source backed by a single archive job version. populateObject records the server
 * version of the job's source item. Reads go through a version source reader created lazily from
 * the descriptor and service that initializeProperties set. bind and unbind add the backing
 * ConfigurationStandardSource to a standard or remove it. adapt exposes this object, the backing
 * source and the version, and equality and hash code use the wrapped version.
 */
package com.lanronia.change.config.standard.editor.model.impl;

import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.change.config.propertysource.readers.DefaultArchiveJobVersionSourceReader;
import com.lanronia.change.config.standard.source.ConfigStandardSourceService;
import com.lanronia.change.util.RepoStringUtil;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * IConfigStandardSource object for the default archive job version definition
 * 
 */
public class DefaultArchiveJobVersionStandardSource extends AbstractConfigStandardSource<ConfigurationArchiveJobVersion> {
    /** SUPPORTED_TYPES: */
    private static final Class<?>[] SUPPORTED_TYPES = new Class<?>[] { IConfigStandardSource.class, ConfigurationStandardSource.class, ConfigurationArchiveJobVersion.class };

    /** Default Archive Job Version Source Reader: */
    private DefaultArchiveJobVersionSourceReader reader;

    /** Version: */
    private String version = null;

    /*
     * (non-Javadoc)
     * 
     * @see com.lanronia.change.config.standard.editor.model.impl.AbstractConfigStandardSource#populateObject(java.lang.Object,
     * com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource)
     */
    @Override
    protected ConfigurationArchiveJobVersion populateObject(ConfigurationArchiveJobVersion object, ConfigurationStandardSource source) {
        // The object must be non-null and linked to a job with a source item. When no server
        // adapts from that item, version keeps its previous value, which is null on the first
        // population.
        ServerIdentifier serverIdentifier = (ServerIdentifier) object.getConfigArchiveJob().getSourceItem().adapt(ServerIdentifier.class);
        if (serverIdentifier != null) {
            this.version = RepoStringUtil.getServerVersion(serverIdentifier);
        }

        return object;
    }

    @Override
    public String getName() {
        return ConfigStandardSourceService.getStandardSourceName(source);
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public void bind(ConfigurationStandard standard) {
        if (source == null) {
            // Only an unbound source creates a backing model entry from the wrapped version and
            // adds it to the standard, so a repeated bind adds nothing.
            source = ConfigStandardSourceService.createArchiveStandardSource(object);
            standard.getSources().add(source);
        }
        super.bind(standard);
    }

    @Override
    public void unbind(ConfigurationStandard standard) {
        List<ConfigurationStandardSource> sources = standard.getSources();
        // Removes the first entry that is the same object or equal to the backing source, then
        // stops; any later matches stay in the list.
        for (int i = 0; i < sources.size(); i++) {
            ConfigurationStandardSource source = sources.get(i);
            if (source == this.source || source.equals(this.source)) {
                sources.remove(i);
                return;
            }
        }
    }

    @Override
    public Collection<Class<?>> getSupportedTypes() {
        // Returns a fixed-size list view over the shared static array, so callers must copy it
        // before adding.
        return Arrays.asList(SUPPORTED_TYPES);
    }

    @Override
    public <T> T adapt(Class<T> type) {
        // Any type other than the three supported ones gives null.
        if (type == IConfigStandardSource.class)
            return (T) this;
        else if (type == ConfigurationStandardSource.class) {
            return (T) source;
        } else if (type == ConfigurationArchiveJobVersion.class) {
            return (T) object;
        }
        return null;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof DefaultArchiveJobVersionStandardSource) {
            DefaultArchiveJobVersionStandardSource source = (DefaultArchiveJobVersionStandardSource) object;
            // Compares the wrapped versions; the other source's object must already be set, or a
            // NullPointerException is thrown.
            return source.object.equals(this.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is the version number, so distinct versions with the same number share a hash.
        return object.getVersionNumber();
    }

    @Override
    public void refresh() {
        // Recomputes the server version from the job's current state.
        this.object = populateObject(object, source);
    }

    @Override
    protected Set<IConfigurationProperty> initializeDynamicProperties() throws PropertySourceException {
        return getSourceReader().getAvailableProperties();
    }

    @SuppressWarnings("deprecation")
    @Override
    protected DefaultArchiveJobVersionSourceReader getSourceReader() {
        // Created once on first use; descriptor and service are read here, so initializeProperties
        // must have run before the first read.
        if (reader == null) {
            reader = new DefaultArchiveJobVersionSourceReader(descriptor, service, object, true);
        }
        return reader;
    }

    @Override
    protected IConfigurationPropertyResult getPropertyResult(IConfigurationProperty property) throws PropertySourceException {
        // Reads one property by wrapping it in a one-element set, and returns the first result, or
        // null when the reader returns nothing.
        Set<IConfigurationProperty> prop = new HashSet<IConfigurationProperty>();
        prop.add(property);
        Set<IConfigurationPropertyResult> results = getSourceReader().getPropertyResults(prop);
        if (results != null && !results.isEmpty()) {
            return results.iterator().next();
        } else {
            return null;
        }

    }

    @Override
    public boolean isConfigurationStandardSourceModelChanged() {
	// not applicable for these types
	return false;
    }
}
