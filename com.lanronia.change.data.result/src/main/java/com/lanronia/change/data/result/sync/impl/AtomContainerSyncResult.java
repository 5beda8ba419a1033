/*
 * Tracks sync progress for one source/target container pair by routing incoming task progress to
 * one per-table result for each table mapping of the source container. The per-table results are
 * built once, on first access, through the factory. Each batch of progress then recomputes how
 * many tables completed and the total rows processed. Completion and cancellation are returned to
 * the caller as messages rather than stored.
 */
package com.lanronia.change.data.result.sync.impl;

import com.lanronia.change.data.core.error.callback.IErrorCallBack;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.sync.IAtomMappingModel;
import com.lanronia.change.data.result.specification.api.impl.AbstractAtomContainerResult;
import com.lanronia.change.data.result.specification.api.impl.ComparisonMessage;
import com.lanronia.change.data.result.sync.IAtomContainerSyncResult;
import com.lanronia.change.data.result.sync.IAtomSyncResult;
import com.lanronia.change.data.result.sync.IDataSyncResult;
import com.lanronia.change.data.result.sync.IDataSyncResultObjectFactory;
import com.lanronia.change.masker.sync.algorithm.DataMovementTaskProgress;
import com.lanronia.change.masker.sync.algorithm.ExecutionStatus;
import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtomContainerSyncResult extends
		AbstractAtomContainerResult<IAtomSyncResult, IDataSyncResult>
		implements IAtomContainerSyncResult {

	private IAtomMappingModel model = null;
	private int currentProgress = 0;
	private List<IAtomSyncResult> results = null;
	/**
	 * Reset to zero and recounted on every updateProgress call from the AtomComplete messages of
	 * that batch only, so a table whose progress is absent from a batch is not counted as
	 * complete.
	 */
	private int atomCompletionCount = 0;
	private IDataSyncResultObjectFactory objectFactory = null;
	private int totalRowsProcessed = 0;

	public AtomContainerSyncResult(IDataSyncResult result,
			AssociableAtomContainer source, AssociableAtomContainer target,
			IErrorCallBack errorCallBack, IDataSyncResultObjectFactory objectFactory) {
		super(source, target, result, errorCallBack);
		model = result.getMappingModel();
		this.objectFactory = objectFactory;
	}

	@Override
	public Collection<IAtomSyncResult> getAtomResults() {
		// Built on the first call and reused afterwards, so later calls and updateProgress always
		// work on the same per-table objects; callers get a copy of the list, not the cached list
		// itself.
		if (results == null) {
			results = new ArrayList<IAtomSyncResult>();
			for (ITableMapping mapping : model.getTableMappings(source)) {
				IAtom atom = model.getAtom(mapping);
				IAtomSyncResult result = objectFactory.createAtomSyncResult(atom, mapping, this);
				results.add(result);
			}
		}
		return new ArrayList<IAtomSyncResult>(results);
	}

	@Override
	public Integer getCompareIndex() {
		return currentProgress;
	}

	@Override
	public Integer getProgress() {
		// Percent of tables complete, e.g. 3 of 4 gives 75 by integer division; -1 when cancelled;
		// 100 when the source has no table mappings. Calling getAtomResults first also guarantees
		// results is initialised before it is used as the divisor.
		if (getAtomResults().size() > 0 && !isCancelled())
			return atomCompletionCount * 100 / results.size();
		else if (isCancelled())
			return -1;
		else
			return 100;
	}

	@Override
	public List<ComparisonMessage> updateProgress(
			List<DataMovementTaskProgress> progressObjects) {
		// Routes each progress object to its table's result; every progress object must carry a
		// mapping that belongs to this container's tables.
		Map<ITableMapping, IAtomSyncResult> tableToProgressMap = new HashMap<ITableMapping, IAtomSyncResult>();
		for (IAtomSyncResult result : getAtomResults()) {
			tableToProgressMap.put(result.getTableMapping(), result);
		}
		List<ComparisonMessage> messages = new ArrayList<ComparisonMessage>();
		int countRows = 0;
		atomCompletionCount = 0;
		for (DataMovementTaskProgress progress : progressObjects) {
			List<ComparisonMessage> progressMessages = tableToProgressMap.get(progress.getMapping()).updateProgress(progress);
			messages.addAll(progressMessages);
			for (ComparisonMessage message : progressMessages) {
				if (message.getMessageID() == ComparisonMessage.MessageType.AtomComplete)
					atomCompletionCount += 1;
			}
			// Rows are summed only for running or complete tasks. An ERROR task restores the
			// previous total, discards rows counted earlier in this batch and skips the remaining
			// progress objects and their messages.
			if (progress.getStatus() == ExecutionStatus.RUNNING || progress.getStatus() == ExecutionStatus.COMPLETE) {
				countRows += progress.getCompletedRows();
			} else if (progress.getStatus() == ExecutionStatus.ERROR) {
				// on error keep the previously reported row count
				countRows = totalRowsProcessed;
				break;
			}
			// Cancellation is sticky: nothing here resets the flag once a CANCELLED task has been
			// seen.
			if (progress.getStatus() == ExecutionStatus.CANCELLED) {
				this.setCancelled(true);
			}
		}
		totalRowsProcessed = countRows;
		// AtomContainerComplete is sent once completions reach the table count, e.g. 4 of 4; with
		// no tables it is sent on every call because 0 >= 0. Otherwise a cancelled container
		// reports ComparisonCancel instead.
		if (atomCompletionCount >= results.size()) {
			messages.add(new ComparisonMessage(
					ComparisonMessage.MessageType.AtomContainerComplete, this));
		}
		else if (atomCompletionCount < results.size() && isCancelled()) {
			messages.add(new ComparisonMessage(
					ComparisonMessage.MessageType.ComparisonCancel, this));
		}
		return messages;
	}

	/**
	 * @return the totalRowsProcessed
	 */
	@Override
	public int getTotalRowsProcessed() {
		return totalRowsProcessed;
	}
}
