/*
 * Ties the inherited compare-job manager to application version CM_6_2_X; all behaviour except
 * getApplicableVersion comes unchanged from ConfigEMFCompareImportableJobInfoManager.
 */
package com.lanronia.change.config.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;

/**
 * The Config62EMFCompareImportableJobInfoManager class definition.
 *
 */
public class Config62EMFCompareImportableJobInfoManager extends ConfigEMFCompareImportableJobInfoManager {

	@Override
	public ApplicationVersion getApplicableVersion(){
		return ApplicationVersion.CM_6_2_X;
	}
}
