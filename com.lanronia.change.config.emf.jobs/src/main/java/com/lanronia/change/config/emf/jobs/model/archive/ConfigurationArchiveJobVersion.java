package com.lanronia.change.config.emf.jobs.model.archive;

import com.lanronia.change.common.jobs.model.ChangeJobResult;

/**
 * @model
 */
public interface ConfigurationArchiveJobVersion extends ChangeJobResult<ConfigurationArchiveJobVersionDetail>
{
	/**
	 * @model
	 */
	Integer getVersionNumber();
	/**
	 * Boxed Integer, unlike the int size below, so callers must allow for null.
	 */
	void setVersionNumber(Integer version);

	/**
	 * Archive job this version belongs to.
	 * @model
	 */
	ConfigurationArchiveJob getConfigArchiveJob();
	void setConfigArchiveJob(ConfigurationArchiveJob configArchiveJob);

	/**
	 * The size is # of configuration property archive objects (configuration items)
	 * associated with this job.
	 * @model
	 */
	int getConfigurationPropertyArchiveSize();
	/**
	 * Primitive int, so an unset size reads 0, the same as an empty archive.
	 */
	void setConfigurationPropertyArchiveSize(int size);

}
