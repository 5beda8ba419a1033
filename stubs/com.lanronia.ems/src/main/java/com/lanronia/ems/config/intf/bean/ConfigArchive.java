/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of the properties one archive job version (or comparison run) kept.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

public class ConfigArchive extends IdedBean {

	private Integer configArchiveId;
	private Date createDate;
	private Set<ArchiveConfigProperty> archiveConfigProperties = new LinkedHashSet<ArchiveConfigProperty>();

	public Integer getConfigArchiveId() {
		return configArchiveId;
	}

	public void setConfigArchiveId(Integer configArchiveId) {
		this.configArchiveId = configArchiveId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Set<ArchiveConfigProperty> getArchiveConfigProperties() {
		return archiveConfigProperties;
	}

	public void setArchiveConfigProperties(Set<ArchiveConfigProperty> archiveConfigProperties) {
		this.archiveConfigProperties = archiveConfigProperties;
	}
}
