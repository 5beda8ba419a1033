/*
 * Provides a standard source that has no backing object and no reader, identified only by its
 * name. Its property results come from its own override set: a property counts as present exactly
 * when that set contains it, and its text value is always empty. Its dynamic property set is
 * always empty. populateObject and refresh mark the underlying source static, while unbind clears
 * its override properties, which also makes isIncluded report false.
 */
package com.lanronia.change.config.standard.editor.model.impl;

import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.internal.DefaultConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.readers.ISourceReader;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Wraps no real object, so the type parameter is Object.
 */
public class DefaultStaticStandardSource extends AbstractConfigStandardSource<Object>
{

    private static final Class<?>[] SUPPORTED_TYPES = new Class<?>[] {
        IConfigStandardSource.class,
        ConfigurationStandardSource.class
    };

    private String name = null;

    public DefaultStaticStandardSource(final String name) {
        super();
        // The name is the identity key for equals and hashCode. The assert is only checked when
        // assertions are enabled.
        assert name != null;
        this.name = name;
    }

    @Override
    public boolean equals(Object object)
    {
        if (object instanceof DefaultStaticStandardSource) {
            DefaultStaticStandardSource dss = (DefaultStaticStandardSource) object;
            return dss.getName().equals(getName());
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        return name.hashCode();
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    protected Set<IConfigurationProperty> initializeDynamicProperties()
    {
        // static sources don't have dynamic properties
        return new HashSet<IConfigurationProperty>();
    }

    @Override
    protected Object populateObject(Object object, ConfigurationStandardSource source)
    {
        // Marks the source as static and returns the object as is, so a source must be present
        // before this is called.
        source.setStatic(true);
        return object;
    }

    @Override
    public <T> T adapt(Class<T> type)
    {
        // Only these two exact classes are answered; any other type gets null.
        if (type == IConfigStandardSource.class) {
            // Types not listed in getSupportedTypes yield null here.
            return (T) this;
        }

        if (type == ConfigurationStandardSource.class) {
            return (T) source;
        }

        return null;
    }

    @Override
    public Collection<Class<?>> getSupportedTypes()
    {
        return Arrays.asList(SUPPORTED_TYPES);
    }

    @Override
    public String getVersion()
    {
        // The version is a fixed text, since nothing backs this source.
        return "None"; //$NON-NLS-1$
    }

    @Override
    public void refresh()
    {
        // only re-marks the source as static
        populateObject(object, source);
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public void unbind(ConfigurationStandard standard)
    {
        // static source has to remove its own property list since there is no update or refresh
        // for archives as transposed properties
        source.getOverrideProperties().clear();
    }

    @Override
    public boolean isStatic()
    {
        return true;
    }

    @Override
    public boolean isIncluded()
    {
        // Included only while at least one override property exists; after unbind clears them,
        // this returns false.
        return !source.getOverrideProperties().isEmpty();
    }

    @Override
    protected IConfigurationPropertyResult getPropertyResult(final IConfigurationProperty property)
    {
        // The flag is true only when the property is in this source's override set, for example
        // one of its overrides yields true and any other property false; the value is always an
        // empty string.
        return new DefaultConfigurationPropertyResult(
            property,
            (getOverrideProperties().contains(property)),
            ""); //$NON-NLS-1$
    }

    @Override
    protected ISourceReader getSourceReader()
    {
        // No reader exists, since static sources read nothing from an external system.
        return null;
    }

    @Override
    public boolean isConfigurationStandardSourceModelChanged()
    {
        return false;
    }

}
