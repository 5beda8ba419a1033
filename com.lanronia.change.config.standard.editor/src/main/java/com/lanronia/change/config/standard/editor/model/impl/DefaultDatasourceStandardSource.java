/*
 * Wraps a datasource's ServerIdentifier so it can act as a source inside a configuration standard.
 * Binding creates a ConfigurationStandardSource for the identifier's unique id, once, and appends
 * it to the standard; unbinding removes the first equal entry from the standard's list. Properties
 * and their results are read through a DefaultSystemSourceReader that is built lazily. That reader
 * is dropped whenever the wrapped identifier is replaced, either by refresh or by a detected
 * content change, so the next read sees the new object. Two wrappers are equal when their
 * identifiers share a unique id.
 */
package com.lanronia.change.config.standard.editor.model.impl;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.change.config.propertysource.readers.DefaultSystemSourceReader;
import com.lanronia.change.config.standard.editor.model.IStandardSourceStateManager;
import com.lanronia.change.config.standard.source.ConfigStandardSourceService;
import com.lanronia.change.util.RepoStringUtil;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.ems.connection.ConnectException;
import com.lanronia.talon.core.support.ETRuntimeException;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The default implementation for the DatasourceStandardSource wrapped object
 */

public class DefaultDatasourceStandardSource extends AbstractConfigStandardSource<ServerIdentifier>
{

    /**
     * The supported types for the <code>IStandardSourceHolder</code>
     */
    private static final Class<?>[] SUPPORTED_TYPES = new Class<?>[] {
        IConfigStandardSource.class,
        ConfigurationStandardSource.class,
        ServerIdentifier.class
    };

    /**
     * Built by getSourceReader from the object, descriptor and service it sees at that
     * moment, then reused until the wrapped object is replaced.
     */
    private DefaultSystemSourceReader reader;

    @Override
    public void setStateManager(IStandardSourceStateManager downloadJobService)
    {
        // Stores the given manager in the inherited manager field; nothing else here reads it.
        this.manager = downloadJobService;
    }

    @Override
    protected ServerIdentifier populateObject(ServerIdentifier object, ConfigurationStandardSource source)
    {
        ServerIdentifier sid = object;
        // The source argument is not used: the identifier is looked up again by its unique id, and
        // the instance the datasource manager holds now replaces the one passed in.
        ServerIdentifier dbConfig = ETDatasourceManager.getInstance().getServerIdentifier(sid.getUniqueIdentifier());
        sid = dbConfig;

        return sid;
    }

    @Override
    public String getName()
    {
        return object.getAlias();
    }

    @Override
    public String getVersion()
    {
        // Returns null while no identifier is wrapped; otherwise the version comes from the server
        // identifier itself.
        if (object == null) {
            return null;
        }
        else {
            return RepoStringUtil.getServerVersion(object);
        }
    }

    @Override
    public ConfigurationStandardSource getStandardSource()
    {
        return source;
    }

    @Override
    public void bind(ConfigurationStandard standard)
    {

        // A source is created only on the first bind. Once one exists, later binds skip this
        // block, so another standard is not given the source here.
        if (source == null) {
            try {
                source = ConfigStandardSourceService.createStandardSource(object.getUniqueIdentifier());
            }
            catch (ConnectException e) {
                // ConnectException is checked and bind declares none, so it is rethrown unchecked
                // with the same message and the original as cause.
                throw new ETRuntimeException(e.getLocalizedMessage(), e);
            }
            // The new source is appended to the standard before the inherited bind runs.
            standard.getSources().add(source);
        }

        super.bind(standard);
    }

    @Override
    public void unbind(ConfigurationStandard standard)
    {
        // Does nothing when the standard has no source list or this wrapper never got a source.
        // Only the first entry equal to this source is removed, and the loop stops there, so
        // removal cannot shift an unvisited index.
        if (standard.getSources() != null && source != null) {
            List<ConfigurationStandardSource> sources = standard.getSources();

            for (int i = 0; i < sources.size(); i++) {
                ConfigurationStandardSource source = sources.get(i);
                if (source.equals(this.source)) {
                    sources.remove(i);
                    break;
                }
            }
        }
    }

    @Override
    public Collection<Class<?>> getSupportedTypes()
    {

        // Arrays.asList returns a fixed-size list backed by the static array, so callers cannot
        // add or remove entries.
        return Arrays.asList(SUPPORTED_TYPES);
    }

    @Override
    public <T> T adapt(Class<T> type)
    {

        // Classes are compared by identity, so only these three exact types are answered. Subtypes
        // and any other type get null.
        if (type == ConfigurationStandardSource.class) {
            return (T) source;
        }

        if (type == IConfigStandardSource.class) {
            return (T) this;
        }

        if (type == ServerIdentifier.class) {
            return (T) object;
        }

        return null;
    }

    @Override
    protected Set<IConfigurationProperty> initializeDynamicProperties()
        throws PropertySourceException
    {
        return getSourceReader().getAvailableProperties();
    }

    @Override
    protected DefaultSystemSourceReader getSourceReader()
    {
        // The reader captures the object, descriptor and service current at first use.
        if (reader == null) {
            reader = new DefaultSystemSourceReader(object, descriptor, service);
        }
        return reader;
    }

    @Override
    public ArchiveConfigurationProperty attach(IConfigurationProperty property)
    {
        ArchiveConfigurationProperty archiveProperty = super.attach(property);
        // Properties attached from a datasource carry no value of their own: the value set by the
        // inherited attach is cleared.
        archiveProperty.setValue(null);
        return archiveProperty;
    }

    @Override
    public int hashCode()
    {
        // Hashing uses only the unique id, which matches equals below, so wrappers of the same
        // datasource collide in sets and maps.
        return object.getUniqueIdentifier().hashCode();
    }

    @Override
    public boolean equals(Object object)
    {
        if (object instanceof DefaultDatasourceStandardSource) {
            DefaultDatasourceStandardSource source = (DefaultDatasourceStandardSource) object;
            if (source.object.getUniqueIdentifier().equals(this.object.getUniqueIdentifier())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void refresh()
    {
        // refresh the object
        object = populateObject(object, source);
        // The reader still holds the old identifier, so it is dropped and getSourceReader rebuilds
        // it from the refreshed object.
        reader = null;
    }

    @Override
    protected IConfigurationPropertyResult getPropertyResult(final IConfigurationProperty property)
        throws PropertySourceException
    {
        // The reader takes a set, so the single property is wrapped in one. The first result is
        // returned, or null when the reader gives none.
        Set<IConfigurationProperty> prop = new HashSet<IConfigurationProperty>();
        prop.add(property);
        Set<IConfigurationPropertyResult> results = getSourceReader().getPropertyResults(prop);
        if (results != null && !results.isEmpty()) {
            return results.iterator().next();
        }
        return null;
    }

    /**
     * 
     * Datasource contents cannot be edited from here, but changes are detected so the
     * wrapped object can be updated.
     * 
     * {@inheritDoc}
     */
    @Override
    public boolean isConfigurationStandardSourceModelChanged()
    {
        // Don't attempt to save our datasource changes.  Just check if they've changed.
        if (source.isContentChanged()) {
            // update object cache
            object = (ServerIdentifier) source.adapt(ServerIdentifier.class);
            // As in refresh, the reader is reset so that later reads use the identifier just taken
            // from the source.
            reader = null;
            return true;
        }
        return false;
    }

}
