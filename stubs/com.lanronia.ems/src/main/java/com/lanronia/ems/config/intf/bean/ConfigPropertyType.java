/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of the type of a configuration property (by name).
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

public class ConfigPropertyType extends IdedBean {

	private Integer configPropertyTypeId;
	private String name;

	public Integer getConfigPropertyTypeId() {
		return configPropertyTypeId;
	}

	public void setConfigPropertyTypeId(Integer configPropertyTypeId) {
		this.configPropertyTypeId = configPropertyTypeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
