/*
 * Holds the description of one configuration property: its display name and identifier, the source
 * it comes from, a description, a type, a group, a default value and the comparison operator to
 * apply when its value is checked. A constructor sets every field once, except the operator, which
 * starts as EQUALS and can be replaced later. Two instances are equal, and hash alike, when their
 * property identifier and source identifier match, so the other fields play no part in identity.
 */
package com.lanronia.change.config.propertysource.internal;

import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;
import com.lanronia.change.config.propertysource.api.ConfigurationPropertyType;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;

/**
 * Default implementation of IConfigurationProperties. Used to imply the value and the context that the 
 * value lives in.
 */
public class DefaultConfigurationProperty implements IConfigurationProperty {
	private String displayName = null;
	private String propertyIdentifier = null;
	private String sourceName = null;
	private String sourceIdentifier = null;
	private String description = null;
	private ConfigurationPropertyType type = null;
	private String group = null;
	private String defaultValue = null;
	
	/**
	 * The eight-argument constructor keeps this default; the nine-argument one overwrites it after
	 * delegating.
	 */
	private ComparisonOperator operator = ComparisonOperator.EQUALS;
	
	public DefaultConfigurationProperty(String displayName, String propertyIdentifier, String sourceName, String sourceIdentifier, String description, ConfigurationPropertyType type, String configurationPropertyGroup, String defaultValue, ComparisonOperator operator) {
		// Delegating first sets and checks all shared fields before the operator is replaced;
		// passing null here stores null, not EQUALS.
		this(displayName, propertyIdentifier, sourceName, sourceIdentifier, description, type, configurationPropertyGroup, defaultValue);
		this.operator = operator;
	}
	
	public DefaultConfigurationProperty(String displayName, String propertyIdentifier, String sourceName, String sourceIdentifier, String description, ConfigurationPropertyType type, String configurationPropertyGroup, String defaultValue) {
		// These checks run only when the JVM has assertions enabled; description, group and
		// default value may be null either way.
		assert displayName != null;
		assert propertyIdentifier != null;
		assert sourceName != null;
		assert sourceIdentifier != null;
		assert type != null;
		this.displayName = displayName;
		this.propertyIdentifier = propertyIdentifier;
		this.sourceName = sourceName;
		this.sourceIdentifier = sourceIdentifier;
		this.description = description;
		this.type = type;
		this.group = configurationPropertyGroup;
		this.defaultValue = defaultValue;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.api.IConfigurationProperty#getDisplayName()
	 */
	@Override
	public String getDisplayName() {
		return this.displayName;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.api.IConfigurationProperty#getPropertyIdentifier()
	 */
	@Override
	public String getPropertyIdentifier() {
		return this.propertyIdentifier;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.api.IConfigurationProperty#getSourceDisplayName()
	 */
	@Override
	public String getSourceDisplayName() {
		return this.sourceName;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.api.IConfigurationProperty#getSourceIdentifier()
	 */
	@Override
	public String getSourceIdentifier() {
		return this.sourceIdentifier;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.api.IConfigurationProperty#getDescription()
	 */
	@Override
	public String getDescription() {
		return this.description;
	}
	
	/* (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.api.IConfigurationProperty#getPropertyType()
	 */
	@Override
	public ConfigurationPropertyType getPropertyType() {
		return this.type;
	}
	
	public String getConfigPropertyGroup() {
		return this.group;
	}
	
	/* (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.api.IConfigurationProperty#getDefaultValue()
	 */
	@Override
	public String getDefaultValue() {
		return this.defaultValue;
	}
	
	@Override
	public int hashCode() {
		// Sums the same two identifiers that equals compares, so equal objects always hash alike.
		// Because addition ignores order, source "a" with property "b" hashes the same as source
		// "b" with property "a", though the two are not equal.
		return this.sourceIdentifier.hashCode() + this.propertyIdentifier.hashCode();
	}
	
	@Override
	public boolean equals(Object object) {
		// Accepts any IConfigurationProperty implementation, not only this class, and compares
		// through its getters; a null argument fails instanceof and yields false.
		if(object instanceof IConfigurationProperty) {
			IConfigurationProperty property = (IConfigurationProperty)object;
			if(property.getPropertyIdentifier().equals(this.propertyIdentifier) && property.getSourceIdentifier().equals(this.sourceIdentifier)) {
				return true;
			}
			
			return false;
		}
		
		return false;
	}

	@Override
	public ComparisonOperator getComparisonOperator() {
		return this.operator;
	}

	@Override
	public void setComparisonOperator(ComparisonOperator operator) {
		// The operator takes no part in equals or hashCode, so changing it while the object sits
		// in a hash set leaves its position valid.
		this.operator  = operator;
	}
}
