/*
 * Reports CM_16_6_X as its version and inherits all data comparison job handling from the 16.5
 * manager.
 */
package com.lanronia.change.data.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;

public class Data166ImportableJobInfoManager extends
		Data165ImportableJobInfoManager {

	@Override
	public ApplicationVersion getApplicableVersion() {
		return ApplicationVersion.CM_16_6_X;
	}

}
