/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of one version
 * of a configuration archive job.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

public class ArchiveJobVersion extends IdedBean {

	private ArchiveJob archiveJob;

	public ArchiveJob getArchiveJob() {
		return archiveJob;
	}

	public void setArchiveJob(ArchiveJob archiveJob) {
		this.archiveJob = archiveJob;
	}
}
