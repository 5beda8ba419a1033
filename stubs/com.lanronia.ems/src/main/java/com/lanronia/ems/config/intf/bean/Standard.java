/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of a configuration standard.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

import java.util.LinkedHashSet;
import java.util.Set;

public class Standard extends IdedBean {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	private Integer standardId;
	private String description;
	private Set<StandardSource> standardSourcesForStandardId = new LinkedHashSet<StandardSource>();

	public Integer getStandardId() {
		return standardId;
	}

	public void setStandardId(Integer standardId) {
		this.standardId = standardId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Set<StandardSource> getStandardSourcesForStandardId() {
		return standardSourcesForStandardId;
	}

	public void setStandardSourcesForStandardId(Set<StandardSource> standardSourcesForStandardId) {
		this.standardSourcesForStandardId = standardSourcesForStandardId;
	}
}
