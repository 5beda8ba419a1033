/*
 * Base for standard-editor sources that wrap a model object of type T and keep per-property
 * overrides as ArchiveConfigurationProperty entries in the backing ConfigurationStandardSource.
 * Callers hand over the descriptor and connection service through initializeProperties, then call
 * init, which lets the subclass populate the object before the backing source is stored.
 * Subclasses supply the source reader, single property results and the dynamic property set.
 * Lookups find an override entry by property identifier, and setters create a missing one through
 * attach. Editing methods mark the source modified through the state manager. The dynamic,
 * override and contained property sets are computed lazily on first use and then cached.
 */
package com.lanronia.change.config.standard.editor.model.impl;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.change.config.propertysource.api.ConfigurationPropertyType;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.propertysource.internal.DefaultConfigurationProperty;
import com.lanronia.change.config.propertysource.readers.ISourceReader;
import com.lanronia.change.config.standard.editor.model.IStandardSourceStateManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public abstract class AbstractConfigStandardSource<T> implements IConfigStandardSource {
	/** Log4j logger object for this class */
	private static final Logger LOG = Logger.getLogger(AbstractConfigStandardSource.class);
	/**
	 * Backing standard-source model; it stays null until init or a subclass bind supplies it, and
	 * the lookups that read it assert it is set.
	 */
	protected ConfigurationStandardSource source = null;
	protected IStandardSourceStateManager manager = null;
	/**
	 * Wrapped model object, as returned by populateObject during init.
	 */
	protected T object = null;
	private ComparisonOperator operator = null;
	private Set<IConfigurationProperty> overriddenProperties = null;
	private Set<IConfigurationProperty> dynamicProperties = null;
	/**
	 * Descriptor and service are set by initializeProperties and are read by subclasses when they
	 * build their source readers.
	 */
	protected IPropertySourceDescriptor descriptor = null;
	protected DefaultConnectionService service = null;
	/**
	 * Cache of the reader's available properties for contains; filled on the first call, or left
	 * empty after a read failure.
	 */
	private Set<IConfigurationProperty> containedProperties = null;

	@Override
	public void initializeProperties(IPropertySourceDescriptor descriptor, DefaultConnectionService service) {
		// These asserts only run with assertions enabled; otherwise null arguments are stored as
		// given.
		assert descriptor != null;
		assert service != null;
		this.descriptor = descriptor;
		this.service = service;
	}

	@Override
	public void init(ConfigurationStandardSource source, Object object) {
		// populateObject runs before the source field is assigned, so a subclass sees the source
		// only through its parameter; the cast to T is unchecked, so a wrong type only fails when
		// T's members are used.
		this.object = populateObject((T) object, source);
		this.source = source;
		if (source != null)
			initializeSupportedIds();
	}

	@Override
	public void dispose() {
	}

	/**
	 * Must be implemented by the concrete implementation to populate certain object values for use
	 *
	 * @param object
	 *            the object owned by this source
	 * @param source
	 *            the source that represents this
	 * @return the object populated
	 */
	protected abstract T populateObject(T object, ConfigurationStandardSource source);

	@Override
	public void setStateManager(IStandardSourceStateManager manager) {
		this.manager = manager;
	}

	@Override
	public ConfigurationStandardSource getStandardSource() {
		return source;
	}

	@Override
	public void bind(ConfigurationStandard standard) {
		// implement for concrete instances to provide binding for the source added to the standard
	}

	private void initializeSupportedIds() {
	}

	@Override
	public Set<IConfigurationProperty> getDynamicProperties() throws PropertySourceException {
		// Computed once by the subclass and cached; if it throws, the cache stays null and the
		// next call tries again.
		if (dynamicProperties == null) {
			dynamicProperties = initializeDynamicProperties();
		}
		return dynamicProperties;
	}

	/**
	 * Initialize the property sources for this object
	 *
	 * @return the properties
	 */
	protected abstract Set<IConfigurationProperty> initializeDynamicProperties() throws PropertySourceException;

	/*
	 * (non-Javadoc)
	 *
	 * @see com.lanronia.change.config.standard.editor.model.impl.IConfigStandardSource #getOverrideProperties()
	 */
	@Override
	public Set<IConfigurationProperty> getOverrideProperties() {
		// Built once from the model's override list; entries added later through attach, or moved
		// away by setArchivePropertySource, do not change this cached set.
		if (this.overriddenProperties == null) {
			this.overriddenProperties = new HashSet<IConfigurationProperty>();
			if (this.getStandardSource().getOverrideProperties() != null) {
				for (ArchiveConfigurationProperty property : this.getStandardSource().getOverrideProperties()) {
					IConfigurationProperty prop = getProperty(property);
					if (prop != null) {
						this.overriddenProperties.add(prop);
					}
				}
			}
		}
		return this.overriddenProperties;
	}

	private IConfigurationProperty getProperty(ArchiveConfigurationProperty property) {
		// Static sources keep the stored value as is. For dynamic sources a stored override wins,
		// and a null override falls back to the reader's default for the matching property. For
		// example, a null override with a reader default of "on" yields "on".
		String propValue = property.getValue();
		if (!isStatic()) {
			IConfigurationProperty prop = null;
			try {
				for (IConfigurationProperty p : getSourceReader().getAvailableProperties()) {
					// A reader property matches only when both its property identifier and its
					// source identifier are equal to the entry's.
					if (p.getPropertyIdentifier().equals(property.getPropertyIdentifier()) && p.getSourceIdentifier().equals(property.getSourceIdentifier())) {
						prop = p;
						break;
					}
				}
			} catch (PropertySourceException e) {
				// Read failures are logged and treated as no match, so the value becomes the
				// stored override or null.
				LOG.error(e.getLocalizedMessage(), e);
			}
			String value = prop == null ? null : prop.getDefaultValue();
			String overrideValue = property.getValue();
			propValue = overrideValue == null ? value : overrideValue;
		}
		// The stored type string is turned back into an enum constant by getPropertyType.
		return new DefaultConfigurationProperty(property.getPropertyName(), property.getPropertyIdentifier(), property.getSourceName(), property.getSourceIdentifier(), property.getDescription(),
				getPropertyType(property), property.getSourceName(), propValue);
	}

	/**
	 * Obtain the dynamic source reader
	 *
	 * @return the dynamic source reader
	 */
	protected abstract ISourceReader getSourceReader();

	/**
	 * Matches the stored type name against each constant's display name, ignoring case, and
	 * returns STRING when nothing matches, including for a null name, because
	 * equalsIgnoreCase(null) is false.
	 */
	private static ConfigurationPropertyType getPropertyType(ArchiveConfigurationProperty prop) {
		String typeName = prop.getPropertyType();
		for (ConfigurationPropertyType t : ConfigurationPropertyType.values()) {
			if (t.getDisplayName().equalsIgnoreCase(typeName)) {
				return t;
			}
		}
		return ConfigurationPropertyType.STRING;
	}

	/**
	 * Creates a new override entry with operator EQUALS and a null value, appends it to the
	 * model's override list and marks this source modified. The manager is used without a null
	 * check, so a state manager must be set before any property is attached.
	 */
	public ArchiveConfigurationProperty attach(IConfigurationProperty property) {
		ArchiveConfigurationProperty archiveProperty = ConfigArchiveFactory.eINSTANCE.createArchiveConfigurationProperty();
		archiveProperty.setOperator(ComparisonOperator.EQUALS);
		archiveProperty.setPropertyName(property.getDisplayName());
		archiveProperty.setPropertyIdentifier(property.getPropertyIdentifier());
		archiveProperty.setSourceIdentifier(property.getSourceIdentifier());
		archiveProperty.setSourceName(property.getSourceDisplayName());
		archiveProperty.setDescription(property.getDescription());
		archiveProperty.setPropertyType(property.getPropertyType().name());
		// A null value means there is no fixed override, so getProperty uses the reader's default
		// value.
		archiveProperty.setValue(null);
		ConfigurationStandardSource source = getStandardSource();
		List<ArchiveConfigurationProperty> props = source.getOverrideProperties();
		props.add(archiveProperty);
		manager.setSourceStateModified(this, true);
		return archiveProperty;
	}

	@Override
	public void setArchivePropertySource(IConfigurationProperty property, IConfigStandardSource source) throws PropertySourceException {
		// Moves this property's entry from this source's override list to the target source's
		// list, creating the entry here first if it is absent. A dynamic target clears the value.
		// A static target keeps an existing value, or fills a null one from this source's current
		// reading.
		ArchiveConfigurationProperty p = getArchiveConfigProperty(property, false);
		boolean isStatic = source.isStatic();
		if (!isStatic) {
			p.setValue(null);
		} else if (p.getValue() == null) {
			p.setValue(getPropertyResult(property).getValue());
		}
		source.getStandardSource().getOverrideProperties().add(p);
		this.source.getOverrideProperties().remove(p);
		if (manager != null)
			manager.setSourceStateModified(this, true);
	}

	/**
	 * Obtain the property result for a given property
	 *
	 * @param property
	 *            the property to obtain the value for
	 * @return the property result representing a value and its possible resolution
	 * @throws PropertySourceException
	 *             if there is an error reading the source
	 */
	protected abstract IConfigurationPropertyResult getPropertyResult(IConfigurationProperty property) throws PropertySourceException;

	public void setArchivePropertyType(ArchiveConfigurationProperty property, boolean type) {
	}

	/**
	 * Switching to live clears the fixed value so the property is read from the source again;
	 * switching away keeps the stored value.
	 */
	protected void changeArchivePropertyType(ArchiveConfigurationProperty property, boolean isLive) {
		if (isLive)
			property.setValue(null);
		if (manager != null)
			manager.setSourceStateModified(this, true);
	}

	/**
	 * Both arguments must be non-null; the operator is written straight onto the given entry.
	 */
	public void setArchivePropertyOperation(ArchiveConfigurationProperty property, ComparisonOperator operator) {
		assert property != null;
		assert operator != null;
		property.setOperator(operator);
		if (manager != null)
			manager.setSourceStateModified(this, true);
	}

	@Override
	public void setArchivePropertyValue(IConfigStandardSource staticSource, IConfigurationProperty property, String value) throws PropertySourceException {
		// Stores the value on this source's entry, creating the entry if needed. On a dynamic
		// source the entry then moves to the given static source, and the value just set survives
		// the move because setArchivePropertySource only fills a null value for static targets.
		ArchiveConfigurationProperty p = getArchiveConfigProperty(property, false);
		assert property != null;
		assert value != null;
		p.setValue(value);
		if (!getStandardSource().isStatic()) {
			assert staticSource != null && staticSource.isStatic();
			setArchivePropertySource(property, staticSource);
		}
		if (manager != null)
			manager.setSourceStateModified(this, true);
	}

	@Override
	public boolean isStatic() {
		assert source != null;
		return source.isStatic();
	}

	@Override
	public boolean isIncluded() {
		return true;
	}

	@Override
	public abstract int hashCode();

	@Override
	public abstract boolean equals(Object object);

	/**
	 * Matches on property identifier only, not on source identifier. With no match it returns null
	 * when allowNull is true; otherwise it creates and attaches a new entry, which changes the
	 * model and marks the source modified.
	 */
	private ArchiveConfigurationProperty getArchiveConfigProperty(IConfigurationProperty property, boolean allowNull) {
		assert source != null;
		List<ArchiveConfigurationProperty> properties = source.getOverrideProperties();
		if (properties != null) {
			for (ArchiveConfigurationProperty p : properties) {
				if (p.getPropertyIdentifier().equals(property.getPropertyIdentifier()))
					return p;
			}
		}
		if (!allowNull)
			return attach(property);
		return null;
	}

	@Override
	public ComparisonOperator getOperator(IConfigurationProperty property) {
		assert property != null;
		// Reads without creating an entry; a property with no override reports EQUALS.
		ArchiveConfigurationProperty p = getArchiveConfigProperty(property, true);
		if (p != null)
			return p.getOperator();
		return getDefaultOperator();
	}

	@Override
	public void setOperator(IConfigurationProperty property, ComparisonOperator operator) {
		assert property != null;
		assert operator != null;
		// Unlike getOperator, this creates the entry when it is missing.
		ArchiveConfigurationProperty p = getArchiveConfigProperty(property, false);
		setArchivePropertyOperation(p, operator);
	}

	private static ComparisonOperator getDefaultOperator() {
		return ComparisonOperator.EQUALS;
	}

	@Override
	public String getArchivePropertyValue(IConfigurationProperty property) {
		// A missing entry and a null value both read as an empty string.
		ArchiveConfigurationProperty p = getArchiveConfigProperty(property, true);
		if (p != null && p.getValue() != null)
			return p.getValue();
		return "";
	}

	@Override
	public boolean contains(IConfigurationProperty property) {
		// With no source reader every property counts as contained. Otherwise membership is
		// checked against the reader's available properties, cached on the first call; a read
		// failure caches an empty set, so after that this source contains no property.
		boolean contains = getSourceReader() == null;
		if (!contains) {
			if (containedProperties == null) {
				try {
					containedProperties = getSourceReader().getAvailableProperties();
				} catch (PropertySourceException e) {
					containedProperties = new HashSet<IConfigurationProperty>();
					LOG.error(e.getLocalizedMessage(), e);
				}
			}
			contains = containedProperties.contains(property);
		}
		return contains;
	}
}
