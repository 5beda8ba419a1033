/*
 * Reports CM_16_5_X as its version and inherits all data comparison job handling from the 6.0
 * manager.
 */
package com.lanronia.change.data.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;

public class Data165ImportableJobInfoManager extends
		Data60ImportableJobInfoManager {

	@Override
	public ApplicationVersion getApplicableVersion() {
		return ApplicationVersion.CM_16_5_X;
	}

}
