/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of one side of
 * a comparison (item type 1: a registered database system, named by its id;
 * 2: a configuration standard; 3: a configuration archive job version).
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

public class ComparisonItem extends IdedBean {

	private Integer itemType;
	private Integer systemId;

	public Integer getItemType() {
		return itemType;
	}

	public void setItemType(Integer itemType) {
		this.itemType = itemType;
	}

	public Integer getSystemId() {
		return systemId;
	}

	public void setSystemId(Integer systemId) {
		this.systemId = systemId;
	}

	private String name;
	private ArchiveJobVersion archiveJobVersion;
	private Standard standard;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArchiveJobVersion getArchiveJobVersion() {
		return archiveJobVersion;
	}

	public void setArchiveJobVersion(ArchiveJobVersion archiveJobVersion) {
		this.archiveJobVersion = archiveJobVersion;
	}

	public Standard getStandard() {
		return standard;
	}

	public void setStandard(Standard standard) {
		this.standard = standard;
	}
}
