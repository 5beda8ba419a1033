/*
 * Result for one table mapping in a sync run, which tracks rows moved and turns each progress
 * report into zero or more messages for its container.
 */
package com.lanronia.change.data.result.sync;

import com.lanronia.change.data.result.specification.api.IAtomResult;
import com.lanronia.change.data.result.specification.api.impl.ComparisonMessage;
import com.lanronia.change.masker.sync.algorithm.DataMovementTaskProgress;
import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;

import java.util.List;

public interface IAtomSyncResult extends IAtomResult {

	ITableMapping getTableMapping();

	int getRowsMoved();

	List<ComparisonMessage> updateProgress(DataMovementTaskProgress progress);
}
