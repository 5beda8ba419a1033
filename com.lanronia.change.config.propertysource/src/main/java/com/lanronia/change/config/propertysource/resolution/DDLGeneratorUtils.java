package com.lanronia.change.config.propertysource.resolution;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.propertysource.api.ConfigurationPropertyType;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.internal.IPropertyResultSynchronization;
import com.lanronia.change.config.propertysource.internal.DefaultConfigurationProperty;
import com.lanronia.change.config.propertysource.internal.DefaultConfigurationPropertyResult;

/**
 * Property source / property result utility class
 *
 */
public final class DDLGeneratorUtils
{
	/**
	 * Constructor
	 */
	private DDLGeneratorUtils()
	{
	}

	/**
	 * Creates a {@linkplain IConfigurationPropertyResult} from the given {@linkplain ArchiveConfigurationProperty}
	 * @param property the {@linkplain ArchiveConfigurationProperty} to convert
	 * @return a new {@linkplain IConfigurationPropertyResult} or <code>null</code> if the given input is <code>null</code>
	 */
	public static IConfigurationPropertyResult createPropertyResult(ArchiveConfigurationProperty property)
	{
		if (property == null)
		{
			// A null input yields null rather than an exception.
			return null;
		}
		// The archived value is passed both as the property value and, below, as the result value.
		IConfigurationProperty configProperty = new DefaultConfigurationProperty(property.getPropertyName(),
				property.getPropertyIdentifier(),
				property.getSourceName(),
				property.getSourceIdentifier(),
				property.getDescription(),
				getPropertyType(property),
				null,
				property.getValue(),
				property.getOperator());
		// The result counts as having a value exactly when the archived value is non-null.
		IConfigurationPropertyResult result = new DefaultConfigurationPropertyResult(configProperty,
                property.getValue() != null,
                property.getValue());

		return result;
	}

	/**
	 * Determines the {@link ConfigurationPropertyType} for the given property
	 * @param prop the prop of the {@link ArchiveConfigurationProperty}
	 * @return the {@link ConfigurationPropertyType}
	 */
	public static ConfigurationPropertyType getPropertyType(ArchiveConfigurationProperty prop)
    {
    	// Matching uses display names and ignores case. The first constant in declaration order
    	// wins. A null or unmatched type name falls back to STRING, and prop itself must be
    	// non-null.
    	String typeName = prop.getPropertyType();
    	for (ConfigurationPropertyType t : ConfigurationPropertyType.values()) 
    	{
			if (t.getDisplayName().equalsIgnoreCase(typeName)) 
			{
				return t;
			}
		}
    	return ConfigurationPropertyType.STRING;
    }
	
	/**
	 * Resolves the {@linkplain IConfigurationProperty} from the given {@linkplain IPropertyResultSynchronization}
	 * @return the {@linkplain IConfigurationProperty} or <code>null</code> if it cannot be determined
	 */
	public static IConfigurationProperty resolveConfigurationProperty(IPropertyResultSynchronization sync)
	{
		// The source result is preferred and the target is used only when the source is absent. If
		// both are absent, null is returned. sync must be non-null.
		IConfigurationProperty property = null;
		if (sync.getSourceResult() != null)
		{
			property = sync.getSourceResult().getConfigurationProperty();
		}
		else if(sync.getSourceResult() == null && sync.getTargetResult() != null)
		{
			property = sync.getTargetResult().getConfigurationProperty();
		}
		return property;
	}
}
