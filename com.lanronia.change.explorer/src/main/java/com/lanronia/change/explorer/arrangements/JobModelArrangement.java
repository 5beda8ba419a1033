/*
 * Job arrangement that makes one bucket per distinct job model string reported by the populators.
 */
package com.lanronia.change.explorer.arrangements;

import com.lanronia.change.common.ui.jobs.IChangeJobPopulator;

public class JobModelArrangement extends AbstractJobArrangement {

	@Override
	protected String getJobString(IChangeJobPopulator pop) {
		return pop.getJobModel();
	}

	public String getName() {
		return Messages.JobModelArrangement_ModelArrangement;
	}
}
