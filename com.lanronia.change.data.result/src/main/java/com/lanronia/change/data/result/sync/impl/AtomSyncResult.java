/*
 * Tracks one table's data movement as a state that starts QUEUED, moves to RUNNING, then to
 * COMPLETE or ERROR, driven by progress reports. Each report goes through three steps in a fixed
 * order (begin, rows completed, completion), and each step may add one message for the container.
 * The begin step must run first, so that the rows step, which only acts in RUNNING or COMPLETE,
 * can count rows from the very first report.
 */
package com.lanronia.change.data.result.sync.impl;

import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IObjectStateFactory;
import com.lanronia.change.data.mapping.specification.api.ObjectStateFactory;
import com.lanronia.change.data.result.specification.api.impl.AbstractAtomResult;
import com.lanronia.change.data.result.specification.api.impl.ComparisonMessage;
import com.lanronia.change.data.result.sync.IAtomContainerSyncResult;
import com.lanronia.change.data.result.sync.IAtomSyncResult;
import com.lanronia.change.logging.ui.dialog.ChangeError;
import com.lanronia.change.masker.sync.algorithm.DataMovementTaskProgress;
import com.lanronia.change.masker.sync.algorithm.ExecutionStatus;
import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("restriction")
public class AtomSyncResult extends
		AbstractAtomResult<IAtomContainerSyncResult> implements
		IAtomSyncResult {

	protected ITableMapping mapping = null;
	protected ExecutionStatus status = null;
	protected int rowsComplete = 0;
	/**
	 * Ensures the row-shortfall error is recorded only once, even though completion reports may
	 * arrive repeatedly.
	 */
	private boolean hasError = false;
	
	public AtomSyncResult(IAtom atom, ITableMapping mapping,
			IAtomContainerSyncResult parent) {
		this(atom, mapping, parent, new ObjectStateFactory());
	}

	public AtomSyncResult(IAtom atom, ITableMapping mapping,
			IAtomContainerSyncResult parent, IObjectStateFactory factory) {
		super(atom, parent, factory);
		assert (mapping != null);
		this.mapping = mapping;
		this.status = ExecutionStatus.QUEUED;
	}

	@Override
	public ITableMapping getTableMapping() {
		return mapping;
	}

	public ExecutionStatus getStatus() {
		return status;
	}

	/**
	 * Synchronized so that concurrent reports cannot interleave the status and row-count changes
	 * made across the three steps; a null report yields an empty list.
	 */
	@Override
	public synchronized List<ComparisonMessage> updateProgress(
			DataMovementTaskProgress progress) {
		List<ComparisonMessage> messages = new ArrayList<ComparisonMessage>();
		if (progress != null) {
			processMessage(processAtomBegin(progress), messages);
			processMessage(processRowsCompleted(progress), messages);
			processMessage(processAtomCompleted(progress), messages);
		}
		return messages;
	}
	
	private void processMessage(ComparisonMessage message, List<ComparisonMessage> messages) {
		if (message != null) {
			messages.add(message);
		}
	}
	
	private ComparisonMessage processAtomBegin(DataMovementTaskProgress progress) {
		// Fires only once: the first report with any status other than QUEUED moves this result to
		// RUNNING, even if that report already says COMPLETE or ERROR.
		if (this.status == ExecutionStatus.QUEUED
				&& progress.getStatus() != ExecutionStatus.QUEUED) {
			this.status = ExecutionStatus.RUNNING;
			String body = Messages.bind(Messages.AtomSyncResult_TableSyncMessage, 
					new Object[]{parent.getSourceAtomContainerName(), this.getSourceAtomName(),
							parent.getTargetAtomContainerName(), this.getTargetAtomName()});
			return new ComparisonMessage(ComparisonMessage.MessageType.AtomBegin, body);
		}
		return null;
	}
	
	private ComparisonMessage processRowsCompleted(DataMovementTaskProgress progress) {
		if (this.status == ExecutionStatus.RUNNING
				|| this.status == ExecutionStatus.COMPLETE) {
			// Messages carry only the increase, e.g. counts of 40 then 100 yield 40 and then 60;
			// an equal or smaller count sends nothing and leaves rowsComplete unchanged.
			int difference = progress.getCompletedRows() - rowsComplete;
			if (difference > 0) {
				this.rowsComplete = progress.getCompletedRows();
				return new ComparisonMessage(
						ComparisonMessage.MessageType.MultipleRowsComplete, new Integer(
								difference));
			}
		}
		return null;
	}
	
	private ComparisonMessage processAtomCompleted(
			DataMovementTaskProgress progress) {
		// Runs on every COMPLETE or ERROR report, so AtomComplete is returned each time, which
		// matches the container recounting completions from scratch per batch.
		if ((progress.getStatus() == ExecutionStatus.COMPLETE || progress
				.getStatus() == ExecutionStatus.ERROR)) {
			this.status = progress.getStatus();
			// A finished report whose total and completed rows differ is treated as ERROR, e.g.
			// 100 total and 97 completed records one error for 3 failed rows.
			if (progress.getTotalRows() != progress.getCompletedRows()) {
				this.status = ExecutionStatus.ERROR;
				if (!hasError) {
					Integer failedRows = new Integer(progress
									.getTotalRows()
									- progress.getCompletedRows());
					ChangeError error = new ChangeError(
							Messages.bind(Messages.AtomSyncResult_RowMovementErrorMessage,
									new Object[]{failedRows,
										Messages.bind(Messages.AtomSyncResult_QualifiedTablePattern, 
												this.getSourceOwnerName(), this.getSourceAtomName()),
										Messages.bind(Messages.AtomSyncResult_QualifiedTablePattern, 
												this.getTargetOwnerName(), this.getTargetAtomName())}));
					this.addChangeError(error);	
					hasError = true;
				}
			}
			return new ComparisonMessage(ComparisonMessage.MessageType.AtomComplete, parent);
		}
		return null;
	}
	
	@Override
	public boolean hasChangeError(boolean showRecursive) {
		// The answer depends only on the status, so the showRecursive flag has no effect here.
		if (status == ExecutionStatus.ERROR) {
			return true;
		}
		return false;
	}

	@Override
	public int getRowsMoved() {
		return this.rowsComplete;
	}		
}
