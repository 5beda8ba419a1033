/*
 * Wraps another ConfigurationStandard so it can be used as a source within a standard. When init
 * receives a source, the wrapper registers itself with StandardHierarchyManager as depending on
 * the wrapped standard; dispose unregisters it. Binding creates a nested standard source once and
 * appends it to the standard. Properties are read through a DefaultNestedStandardSourceReader that
 * is created on first use and then kept. Equality follows the wrapped standard, and the model is
 * never reported as changed.
 */
package com.lanronia.change.config.standard.editor.model.impl;

import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.change.config.propertysource.readers.DefaultNestedStandardSourceReader;
import com.lanronia.change.config.propertysource.readers.ISourceReader;
import com.lanronia.change.config.standard.editor.model.StandardHierarchyManager;
import com.lanronia.change.config.standard.source.ConfigStandardSourceService;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The default implementation for the DefaultNestedStandardSource wrapped object
 */

public class DefaultNestedStandardSource extends AbstractConfigStandardSource<ConfigurationStandard>
{

    /**
     * The supported types for the <code>IStandardSourceHolder</code>
     */
    private static final Class<?>[] SUPPORTED_TYPES_ARRAY = new Class<?>[] {
        IConfigStandardSource.class,
        ConfigurationStandard.class,
        ConfigurationStandardSource.class
    };

    /**
     * Created by getSourceReader and never cleared, since refresh keeps the same wrapped standard.
     */
    private ISourceReader reader = null;

    @Override
    protected ConfigurationStandard populateObject(ConfigurationStandard object, ConfigurationStandardSource source)
    {
        // The wrapped standard is returned unchanged, so refresh reloads nothing.
        return object;
    }

    @Override
    public void init(ConfigurationStandardSource source, Object object)
    {
        super.init(source, object);
        // Runs after super.init, so this.object refers to the standard just handed in. A null
        // source means the wrapper belongs to the editor itself, and no dependency is recorded for
        // it.
        if (source != null) {
            // only register if nested source, not source in editor
            StandardHierarchyManager.getInstance().registerWorkbenchDependency(this, this.object);
        }

    }

    @Override
    public void dispose()
    {
        // remove from cross-standard hierarchy
        StandardHierarchyManager.getInstance().unregisterWorkbenchDependency(this, object);
    }

    @Override
    public String getName()
    {
        return object.getName();
    }

    @Override
    public String getVersion()
    {
        // The version is a fixed localized text, not taken from the wrapped standard.
        return Messages.DefaultNestedStandardSource_EMPTY_VERSION;
    }

    @Override
    public Collection<Class<?>> getSupportedTypes()
    {
        return Arrays.asList(SUPPORTED_TYPES_ARRAY);
    }

    @Override
    public <T> T adapt(Class<T> type)
    {
        if (type == ConfigurationStandardSource.class) {
            return (T) source;
        }

        if (type == IConfigStandardSource.class) {
            return (T) this;
        }

        if (type == ConfigurationStandard.class) {
            return (T) object;
        }
        return null;
    }

    @Override
    public void bind(ConfigurationStandard standard)
    {
        if (source == null) {
            // The source is built from the wrapped standard and created only on the first bind.
            source = ConfigStandardSourceService.createNestedStandardSource(object);

            standard.getSources().add(source);
        }
        super.bind(standard);
    }

    @Override
    public void unbind(ConfigurationStandard standard)
    {
        // Removes the first entry that is either this same source instance or equal to it, then
        // stops.
        List<ConfigurationStandardSource> sources = standard.getSources();

        for (int i = 0; i < sources.size(); i++) {
            ConfigurationStandardSource source = sources.get(i);
            if (source == this.source || source.equals(this.source)) {
                sources.remove(i);
                break;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object object)
    {
        if (object instanceof DefaultNestedStandardSource) {
            DefaultNestedStandardSource source = (DefaultNestedStandardSource) object;
            // Equality is delegated to the wrapped standard; hashCode uses the same object so the
            // two stay consistent.
            return source.object.equals(this.object);
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        return object.hashCode();
    }

    @Override
    public void refresh()
    {
        // refresh the object
        object = populateObject(object, source);
    }

    @Override
    protected Set<IConfigurationProperty> initializeDynamicProperties()
        throws PropertySourceException
    {
        ISourceReader reader = getSourceReader();
        return reader.getAvailableProperties();
    }

    @Override
    protected ISourceReader getSourceReader()
    {
        if (reader == null) {
            // Built once from the descriptor and service current at that moment, then reused for
            // all later reads.
            reader = new DefaultNestedStandardSourceReader(
                descriptor,
                service,
                object,
                true);
        }
        return reader;
    }

    @Override
    protected IConfigurationPropertyResult getPropertyResult(final IConfigurationProperty property)
        throws PropertySourceException
    {
        // The lone property is wrapped in a set for the reader, and the first result is returned,
        // or null if there is none.
        Set<IConfigurationProperty> prop = new HashSet<IConfigurationProperty>();
        prop.add(property);
        Set<IConfigurationPropertyResult> results = getSourceReader().getPropertyResults(prop);
        if (results != null && !results.isEmpty()) {
            return results.iterator().next();
        }
        return null;
    }

    /**
     * Nested standard sources lie outside of current workbench, so never save their information contents.
     */
    @Override
    public boolean isConfigurationStandardSourceModelChanged()
    {
        return false;
    }
}
