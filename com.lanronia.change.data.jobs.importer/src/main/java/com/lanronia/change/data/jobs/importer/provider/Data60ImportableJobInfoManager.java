/*
 * Reuses the 5.0 data comparison job setup and reports CM_6_0_X as its version.
 */
package com.lanronia.change.data.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;

public class Data60ImportableJobInfoManager extends
		Data50ImportableJobInfoManager {
	
	public ApplicationVersion getApplicableVersion() {
		return ApplicationVersion.CM_6_0_X;
	}

}
