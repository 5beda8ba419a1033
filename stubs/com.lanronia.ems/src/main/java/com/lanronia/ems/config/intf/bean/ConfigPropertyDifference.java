/* Stand-in for the maker's repository library (com.lanronia.ems): repository record of one property compared in a comparison run: the source and target values and the outcome.
 * A bean, so that the repository stand-in can read it from its file. */
package com.lanronia.ems.config.intf.bean;

import com.lanronia.repository.model.base.IdedBean;

public class ConfigPropertyDifference extends IdedBean {

	private Integer configPropertyDifferenceId;
	private ArchiveConfigProperty archiveConfigPropertyBySourceArchivePropertyId;
	private ArchiveConfigProperty archiveConfigPropertyByTargetArchivePropertyId;
	private ResultType resultTypeByResultTypeId;

	public Integer getConfigPropertyDifferenceId() {
		return configPropertyDifferenceId;
	}

	public void setConfigPropertyDifferenceId(Integer configPropertyDifferenceId) {
		this.configPropertyDifferenceId = configPropertyDifferenceId;
	}

	public ArchiveConfigProperty getArchiveConfigPropertyBySourceArchivePropertyId() {
		return archiveConfigPropertyBySourceArchivePropertyId;
	}

	public void setArchiveConfigPropertyBySourceArchivePropertyId(ArchiveConfigProperty archiveConfigPropertyBySourceArchivePropertyId) {
		this.archiveConfigPropertyBySourceArchivePropertyId = archiveConfigPropertyBySourceArchivePropertyId;
	}

	public ArchiveConfigProperty getArchiveConfigPropertyByTargetArchivePropertyId() {
		return archiveConfigPropertyByTargetArchivePropertyId;
	}

	public void setArchiveConfigPropertyByTargetArchivePropertyId(ArchiveConfigProperty archiveConfigPropertyByTargetArchivePropertyId) {
		this.archiveConfigPropertyByTargetArchivePropertyId = archiveConfigPropertyByTargetArchivePropertyId;
	}

	public ResultType getResultTypeByResultTypeId() {
		return resultTypeByResultTypeId;
	}

	public void setResultTypeByResultTypeId(ResultType resultTypeByResultTypeId) {
		this.resultTypeByResultTypeId = resultTypeByResultTypeId;
	}
}
