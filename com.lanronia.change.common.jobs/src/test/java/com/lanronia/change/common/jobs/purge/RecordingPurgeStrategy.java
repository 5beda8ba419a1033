package com.lanronia.change.common.jobs.purge;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumJobType;

import java.util.ArrayList;
import java.util.List;

/**
 * The purge strategy of configuration archive jobs in the tests' plugin.xml: records what it is
 * asked to delete.
 */
public class RecordingPurgeStrategy implements IPurgeVersionStrategy {

	static final List<ChangeJobResult<?>> DELETED = new ArrayList<ChangeJobResult<?>>();

	@Override
	public void deleteVersion(ChangeJob changeJob, ChangeJobResult<?> version) {
		DELETED.add(version);
	}

	@Override
	public EnumJobType getJobType() {
		return EnumJobType.CONFIG_ARCHIVE_LITERAL;
	}
}
