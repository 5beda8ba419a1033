/*
 * Job arrangement that makes one bucket per distinct job type string reported by the populators.
 */
package com.lanronia.change.explorer.arrangements;

import com.lanronia.change.common.ui.jobs.IChangeJobPopulator;

public class JobTypeArrangement extends AbstractJobArrangement {

	@Override
	protected String getJobString(IChangeJobPopulator pop) {
		return pop.getJobType();
	}

	@Override
	public String getName() {
		return Messages.JobTypeArrangement_TypeArrangement;
	}
}
