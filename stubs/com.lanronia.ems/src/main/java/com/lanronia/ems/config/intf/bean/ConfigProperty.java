/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of a configuration property.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

public class ConfigProperty extends IdedBean {

	private Integer configPropertyId;
	private String name;
	private String description;
	private ConfigPropertyType configPropertyType;

	public Integer getConfigPropertyId() {
		return configPropertyId;
	}

	public void setConfigPropertyId(Integer configPropertyId) {
		this.configPropertyId = configPropertyId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public ConfigPropertyType getConfigPropertyType() {
		return configPropertyType;
	}

	public void setConfigPropertyType(ConfigPropertyType configPropertyType) {
		this.configPropertyType = configPropertyType;
	}
}
