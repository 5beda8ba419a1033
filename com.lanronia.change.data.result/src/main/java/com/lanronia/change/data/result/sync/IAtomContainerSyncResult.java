package com.lanronia.change.data.result.sync;

import com.lanronia.change.data.result.specification.api.IAtomContainerResult;
import com.lanronia.change.data.result.specification.api.impl.ComparisonMessage;
import com.lanronia.change.masker.sync.algorithm.DataMovementTaskProgress;

import java.util.List;

/**
 * Result for one container pair, made up of one atom sync result per table mapping.
 */
public interface IAtomContainerSyncResult extends
		IAtomContainerResult<IAtomSyncResult> {
	/**
	 * The method matches incoming progress with the atom sync results and
	 * updates the results appropriately
	 * 
	 * @param progress
	 *            a list of progress objects
	 * @return a list of messages generated as a result of this change
	 */
	List<ComparisonMessage> updateProgress(List<DataMovementTaskProgress> progress);

	/**
	 * Rows counted by the most recent progress update across this container's tables.
	 */
	int getTotalRowsProcessed();
}
