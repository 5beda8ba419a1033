/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of one version
 * of a configuration archive job.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

import java.util.Date;

public class ArchiveJobVersion extends IdedBean {

	private ArchiveJob archiveJob;

	public ArchiveJob getArchiveJob() {
		return archiveJob;
	}

	public void setArchiveJob(ArchiveJob archiveJob) {
		this.archiveJob = archiveJob;
	}

	private Integer archiveJobVersionId;
	private Integer versionNumber;
	private Date createDate;
	private Character createdBy;
	private ConfigArchive configArchive;

	public Integer getArchiveJobVersionId() {
		return archiveJobVersionId;
	}

	public void setArchiveJobVersionId(Integer archiveJobVersionId) {
		this.archiveJobVersionId = archiveJobVersionId;
	}

	public Integer getVersionNumber() {
		return versionNumber;
	}

	public void setVersionNumber(Integer versionNumber) {
		this.versionNumber = versionNumber;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Character getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(Character createdBy) {
		this.createdBy = createdBy;
	}

	public ConfigArchive getConfigArchive() {
		return configArchive;
	}

	public void setConfigArchive(ConfigArchive configArchive) {
		this.configArchive = configArchive;
	}
}
