/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of one source of a configuration standard: a system or an archive job version, with the property values it sets.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

import java.util.LinkedHashSet;
import java.util.Set;

public class StandardSource extends IdedBean {

	private Integer standardSourceId;
	private Integer systemId;
	private ArchiveJobVersion archiveJobVersion;
	private Set<ArchiveConfigProperty> archiveConfigProperties = new LinkedHashSet<ArchiveConfigProperty>();

	public Integer getStandardSourceId() {
		return standardSourceId;
	}

	public void setStandardSourceId(Integer standardSourceId) {
		this.standardSourceId = standardSourceId;
	}

	public Integer getSystemId() {
		return systemId;
	}

	public void setSystemId(Integer systemId) {
		this.systemId = systemId;
	}

	public ArchiveJobVersion getArchiveJobVersion() {
		return archiveJobVersion;
	}

	public void setArchiveJobVersion(ArchiveJobVersion archiveJobVersion) {
		this.archiveJobVersion = archiveJobVersion;
	}

	public Set<ArchiveConfigProperty> getArchiveConfigProperties() {
		return archiveConfigProperties;
	}

	public void setArchiveConfigProperties(Set<ArchiveConfigProperty> archiveConfigProperties) {
		this.archiveConfigProperties = archiveConfigProperties;
	}
}
