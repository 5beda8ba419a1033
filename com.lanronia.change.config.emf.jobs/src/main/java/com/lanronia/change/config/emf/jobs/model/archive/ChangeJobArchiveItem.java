/*
 * Links a change job item, typed to ConfigurationArchiveJob, to the archive job version it belongs
 * to.
 */
package com.lanronia.change.config.emf.jobs.model.archive;

import com.lanronia.change.common.jobs.model.ChangeJobItem;

/**
 * @model
 */
public interface ChangeJobArchiveItem extends ChangeJobItem<ConfigurationArchiveJob>
{
    /**
     * <!-- begin-model-doc -->
     * Configuration Archive Job Result
     * <!-- end-model-doc -->
     * @model
     */
    ConfigurationArchiveJobVersion getConfigurationArchiveJobVersion();
	/**
	 * This is a plain reference, not a containment reference, with feature id 6 after the item's
	 * six other features.
	 */
	void setConfigurationArchiveJobVersion(ConfigurationArchiveJobVersion configurationArchiveJobVersion);
}
