/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of a configuration archive job.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds an archive job's fields for the repository to fill through its setters; both sets start
 * empty and keep insertion order, and the getters hand out the live sets.
 */
public class ArchiveJob extends IdedBean {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	private Integer archiveJobId;
	private String description;
	private Date createDate;
	private Integer systemId;
	private Set<ArchiveJobVersion> archiveJobVersions = new LinkedHashSet<ArchiveJobVersion>();
	private Set<Refinement> refinements = new LinkedHashSet<Refinement>();

	public Integer getArchiveJobId() {
		return archiveJobId;
	}

	public void setArchiveJobId(Integer archiveJobId) {
		this.archiveJobId = archiveJobId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Integer getSystemId() {
		return systemId;
	}

	public void setSystemId(Integer systemId) {
		this.systemId = systemId;
	}

	public Set<ArchiveJobVersion> getArchiveJobVersions() {
		return archiveJobVersions;
	}

	public void setArchiveJobVersions(Set<ArchiveJobVersion> archiveJobVersions) {
		this.archiveJobVersions = archiveJobVersions;
	}

	public Set<Refinement> getRefinements() {
		return refinements;
	}

	public void setRefinements(Set<Refinement> refinements) {
		this.refinements = refinements;
	}
}
