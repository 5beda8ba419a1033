/*
 * Ties the inherited compare-job manager to application version CM_5_1_X; all behaviour except
 * getApplicableVersion comes unchanged from ConfigEMFCompareImportableJobInfoManager.
 */
package com.lanronia.change.config.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;

/**
 * The Config51EMFCompareImportableJobInfoManager class definition.
 *
 */
public class Config51EMFCompareImportableJobInfoManager extends ConfigEMFCompareImportableJobInfoManager {
	
	@Override
	public ApplicationVersion getApplicableVersion(){
		return ApplicationVersion.CM_5_1_X;
	}
}
