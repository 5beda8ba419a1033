package com.lanronia.change.config.standard.editor.model;

import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;

import java.util.Collection;

/**
 * The model encapsulates an configuration element or group independent from the
 * visual perspective it exhibits.
 */
public interface IStandardSource {

	/**
	 * Initializes this standard source with a ConfigurationStandardSource that was saved in a
	 * standards file and the actual model content.
	 * 
	 * @param oldSource
	 *            the ConfigurationStandardSource that was saved in a standards file; can be
	 *            <code>null</code> if a new standard source is being initialized
	 * @param newObject
	 *            the actual model content, never <code>null</code>
	 */
	public void init(ConfigurationStandardSource oldSource, Object newObject);

	/**
	 * Disposes this standard source
	 */
	public void dispose();

	/**
	 * @param stateManager
	 */
	public void setStateManager(IStandardSourceStateManager stateManager);

	/**
	 * Retrieves the name of the {@link IStandardSource}.
	 * 
	 * @return The name of this source.
	 */
	public String getName();

	/**
	 * Retrieves the version of the {@link IStandardSource}.
	 * 
	 * @return The version of this source.
	 */
	public String getVersion();

	/**
	 * @return The actual {@link ConfigurationStandardSource} backing this model
	 *         object.
	 */
	public ConfigurationStandardSource getStandardSource();

	/**
	 * 
	 * @param standard
	 */
	public void bind(ConfigurationStandard standard);

	/**
	 * 
	 * @param standard
	 */
	public void unbind(ConfigurationStandard standard);

	/**
	 * Lists the types this source reports as supported. adapt may still return null.
	 */
	public Collection<Class<?>> getSupportedTypes();

	/**
	 * Returns an adapted object given a mapping to the object contained in the
	 * {@link IStandardSource}.
	 * 
	 * @param type
	 *            the type that this object should be adapted into
	 * @return adapted object given a mapping to the object contained in the
	 *         {@link IStandardSource}, or null
	 */
	public <T> T adapt(Class<T> type);

	public void refresh();

	public boolean isStatic();

	public boolean isIncluded();

	/**
	 * 
	 * @param property
	 */
	public boolean contains(IConfigurationProperty property);

	public boolean isConfigurationStandardSourceModelChanged();

}
