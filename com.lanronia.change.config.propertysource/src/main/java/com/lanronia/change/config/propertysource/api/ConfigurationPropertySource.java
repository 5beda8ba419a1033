/*
 * Abstract base for live property sources that keeps the connection service, display name and
 * source identifier handed to init and builds properties and results that carry them. init must
 * run before getConnection, hashCode or the property factories, because each of them reads a field
 * that is null until then. Equality and hash code both rest on the source identifier alone, so two
 * sources with the same identifier act as one key in a hash set or map.
 */
package com.lanronia.change.config.propertysource.api;

import com.lanronia.change.config.propertysource.api.internal.IConfigurationPropertySource;
import com.lanronia.change.config.propertysource.internal.DefaultConfigurationProperty;
import com.lanronia.change.config.propertysource.internal.DefaultConfigurationPropertyResult;
import com.lanronia.ems.connection.AcquireLicenseException;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * API base implementation.
 * 
 */
public abstract class ConfigurationPropertySource implements
		IConfigurationPropertySource
{
	/*
	 * Invariant: non-null after init
	 */
	private IConnectionService	service				= null;

	/*
	 * Invariant: non-null after init
	 */
	private String				displayName			= null;

	/*
	 * Invariant: non-null after init
	 */
	private String				sourceIdentifier	= null;

	@Override
	public void init(IConnectionService service,
			String displayName,
			String sourceIdentifier)
	{
		// These asserts run only when assertions are enabled with -ea; otherwise null arguments
		// are stored and fail later, for example as a NullPointerException in hashCode.
		assert service != null;
		assert displayName != null;
		assert sourceIdentifier != null;

		this.service = service;
		this.displayName = displayName;
		this.sourceIdentifier = sourceIdentifier;
	}

	@Override
	public final String getDisplayName()
	{
		return displayName;
	}

	@Override
	public final String getSourceIdentifier()
	{
		return sourceIdentifier;
	}

	@Override
	public int hashCode()
	{
		// Only the identifier is hashed, which keeps hashCode consistent with equals; calling it
		// before init throws NullPointerException.
		return sourceIdentifier.hashCode();
	}

	@Override
	public boolean equals(Object object)
	{
		// Any IConfigurationPropertySource with an equal identifier matches, whatever its class or
		// display name.
		if (object instanceof IConfigurationPropertySource)
		{
			IConfigurationPropertySource source =
					(IConfigurationPropertySource) object;
			return source.getSourceIdentifier().equals(sourceIdentifier);
		}
		return false;
	}

	/**
	 * Retrieves a connection for querying
	 * 
	 * @param identifier
	 *            the datasource to connect to
	 * @return the connection resolved by the connection service
	 * @throws SQLException
	 * @throws AcquireLicenseException
	 */
	protected Connection getConnection(IDatasourceIdentifier identifier) throws SQLException,
			AcquireLicenseException
	{
		// Fails with NullPointerException if init has not stored a service yet.
		return service.resolveConnection(identifier);
	}

	/**
	 * The shorter overloads pass null for the missing description and/or group and all end in the
	 * six-argument version.
	 */
	protected IConfigurationProperty createConfigurationProperty(String displayName,
			String propertyIdentifier,
			ConfigurationPropertyType type,
			String defaultValue)
	{
		return createConfigurationProperty(	displayName,
											propertyIdentifier,
											null,
											type,
											null,
											defaultValue);
	}

	protected IConfigurationProperty createConfigurationProperty(String displayName,
			String propertyIdentifier,
			ConfigurationPropertyType type,
			String group,
			String defaultValue)
	{
		return createConfigurationProperty(	displayName,
											propertyIdentifier,
											null,
											type,
											group,
											defaultValue);
	}

	protected IConfigurationProperty createConfigurationProperty(String displayName,
			String propertyIdentifier,
			String description,
			ConfigurationPropertyType type,
			String defaultValue)
	{
		return createConfigurationProperty(	displayName,
											propertyIdentifier,
											description,
											type,
											null,
											defaultValue);
	}

	protected IConfigurationProperty createConfigurationProperty(String displayName,
			String propertyIdentifier,
			String description,
			ConfigurationPropertyType type,
			String group,
			String defaultValue)
	{
		// Here the parameter displayName names the property, while this.displayName is the
		// source's own name stamped onto it as the source display name.
		return new DefaultConfigurationProperty(displayName,
												propertyIdentifier,
												this.displayName,
												sourceIdentifier,
												description,
												type,
												group,
												defaultValue);
	}

	protected static IConfigurationPropertyResult createConfigurationPropertyResult(IConfigurationProperty property,
			boolean exists,
			String value)
	{
		// exists is forced to false when there is no value: (p, true, null) gives exists false,
		// while (p, false, "x") stays false.
		return new DefaultConfigurationPropertyResult(	property,
														(value != null ? exists : false),
														value);
	}

	/**
	 * Every subclass reports LIVE unless it overrides this method.
	 */
	@Override
	public SourceType getPropertyType()
	{
		return SourceType.LIVE;
	}

}
