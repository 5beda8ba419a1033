/*
 * Reuses the 6.0 data comparison job setup and reports CM_6_2_X as its version.
 */
package com.lanronia.change.data.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;

public class Data62ImportableJobInfoManager extends
Data60ImportableJobInfoManager {

@Override
public ApplicationVersion getApplicableVersion() {
return ApplicationVersion.CM_6_2_X;
}

}
