package com.lanronia.change.common.jobs.purge;

import com.lanronia.change.common.jobs.model.ChangeJob;

import java.util.ArrayList;
import java.util.List;

/**
 * Action to purge versions from history.
 * 
 *
 */
public class PurgeVersionsAction {

	/**
	 * ChangeJob to perform the purge on. Shouldn't be null.
	 */
	private ChangeJob changeJob;

	private List<AbstractPurgeStrategy> strategies;

	/**
	 * Instantiates a new PurgeVersionsAction for the given change job.
	 * 
	 * @param changeJob
	 *            The change job
	 */
	public PurgeVersionsAction(ChangeJob changeJob) {
		this.changeJob = changeJob;
		createStrategies();
	}

	/**
	 * Create all the purging strategies.
	 */
	private void createStrategies() {
		// Every strategy is always created; one whose option is unset does nothing when purge
		// runs.
		strategies = new ArrayList<AbstractPurgeStrategy>();

		long days = PurgeOptionUtil.getTimeForPurge(this.changeJob
				.getOptionsModel());
		strategies.add(new TimePurgeStrategy(days));

		Integer count = PurgeOptionUtil
				.getVersionCountForPurge(this.changeJob.getOptionsModel());
		strategies.add(new VersionCountPurgeStrategy(count));

		long mbs = PurgeOptionUtil.getSizeForPurge(this.changeJob
				.getOptionsModel());
		strategies.add(new SizePurgeStrategy(mbs));
	}

	/**
	 * @return Enabled if at least one option isn't disabled
	 */
	public boolean isOptionEnable() {
		for (AbstractPurgeStrategy strategy : strategies) {
			if (strategy.shouldPurge()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Purge the change job.
	 */
	public void purge() {
		// Strategies run in the order time, count, size, each seeing the results left by the one
		// before.
		for (AbstractPurgeStrategy strategy : strategies) {
			strategy.purgeJob(changeJob);
		}
	}
}
