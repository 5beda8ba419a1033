package com.lanronia.change.data.comparison.algorithm;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions;

/**
 * Tells which comparison options can be chosen for a data comparison job as the job is now. The
 * comparison by hash needs the edition's compressed data comparison and is not used by a job that
 * synchronizes automatically (a synchronization compares without hashes); every other option can
 * always be chosen.
 */
public class OptionSupportManager {

	private final DataComparisonJob job;

	/**
	 * @param job the job whose options are chosen
	 */
	public OptionSupportManager(DataComparisonJob job) {
		this.job = job;
	}

	/**
	 * @return whether the option can be chosen for the job with its current options
	 */
	public boolean isCurrentlySupported(EnumComparisonOptions option) {
		if (option == EnumComparisonOptions.USE_HASH) {
			boolean autoSync = Boolean.TRUE.equals(job.getComparisonOptions().get(EnumComparisonOptions.AUTO_SYNC.getKey()));
			return !autoSync && EditionManager.isAllowed(EFeature.COMPRESSION_DATA_COMPARE);
		}
		return true;
	}
}
