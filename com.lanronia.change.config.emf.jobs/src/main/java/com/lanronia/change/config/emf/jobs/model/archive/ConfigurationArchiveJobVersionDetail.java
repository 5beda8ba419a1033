/*
 * Holds one version detail's configuration property archive as a contained child.
 */
package com.lanronia.change.config.emf.jobs.model.archive;

import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;

/**
 * @model
 */
public interface ConfigurationArchiveJobVersionDetail extends ChangeJobResultDetail
{
    /**
     * @model containment="true"
     */
	ConfigurationPropertyArchive getConfigurationPropertyArchive();
	/**
	 * Under containment, setting an archive here makes this detail its owner.
	 */
	void setConfigurationPropertyArchive(ConfigurationPropertyArchive value);
}
