/*
 * Pairs a configuration property with the outcome of looking up its value: whether the value was
 * found, and the value text itself. All three are fixed at construction and only read afterwards.
 */
package com.lanronia.change.config.propertysource.internal;

import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;

/**
 * Implementation of an IConfigurationPropertyResult
 */
public class DefaultConfigurationPropertyResult implements IConfigurationPropertyResult {
	private IConfigurationProperty property = null;
	/**
	 * Kept separately from value; the constructor does not tie them together, so value may be
	 * non-null when this is false, or null when it is true.
	 */
	private boolean exists = false;
	private String value = null;
	
	public DefaultConfigurationPropertyResult(IConfigurationProperty property, boolean exists, String value) {	
		assert property != null;
		this.property = property;
		this.exists = exists;
		this.value = value;		
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult#getConfigurationProperty()
	 */
	@Override
	public IConfigurationProperty getConfigurationProperty() {
		return this.property;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult#exists()
	 */
	@Override
	public boolean exists() {
		return this.exists;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult#getValue()
	 */
	@Override
	public String getValue() {
		return this.value;
	}

}
