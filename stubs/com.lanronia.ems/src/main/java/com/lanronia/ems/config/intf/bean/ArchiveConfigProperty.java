/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of one property value kept in a configuration archive (or a standard source).
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

public class ArchiveConfigProperty extends IdedBean {

	private Integer archiveConfigPropertyId;
	private ConfigProperty configProperty;
	private ComparisonOperator comparisonOperator;
	private String value;
	private Boolean isLive;

	public Integer getArchiveConfigPropertyId() {
		return archiveConfigPropertyId;
	}

	public void setArchiveConfigPropertyId(Integer archiveConfigPropertyId) {
		this.archiveConfigPropertyId = archiveConfigPropertyId;
	}

	public ConfigProperty getConfigProperty() {
		return configProperty;
	}

	public void setConfigProperty(ConfigProperty configProperty) {
		this.configProperty = configProperty;
	}

	public ComparisonOperator getComparisonOperator() {
		return comparisonOperator;
	}

	public void setComparisonOperator(ComparisonOperator comparisonOperator) {
		this.comparisonOperator = comparisonOperator;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Boolean getIsLive() {
		return isLive;
	}

	public void setIsLive(Boolean isLive) {
		this.isLive = isLive;
	}
}
