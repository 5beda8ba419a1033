/*
 * Reuses the 5.0 data comparison job setup and reports CM_5_6_X as its version.
 */
package com.lanronia.change.data.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;

public class Data56ImportableJobInfoManager extends
		Data50ImportableJobInfoManager {
	
	public ApplicationVersion getApplicableVersion() {
		return ApplicationVersion.CM_5_6_X;
	}

}
