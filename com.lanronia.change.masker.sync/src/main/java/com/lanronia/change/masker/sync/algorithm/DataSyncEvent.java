/*
 * Snapshot of a running data sync for the comparison callback. It wraps the engine's progress,
 * passing status and the per-task progress list through to it, and adds row, remaining-time and
 * completion-percent figures computed by the caller.
 */
package com.lanronia.change.masker.sync.algorithm;

import com.lanronia.comparison.framework.api.IComparisonEvent;

import java.util.List;

public class DataSyncEvent implements IComparisonEvent {

	private ITaskExecutionProgress progress = null;
	
	private long remainingTime;
	
	private int completionPercent;
	
	private long remainingRows;

	/**
	 * @param progress 
	 * @param remainingRows
	 * @param remainingTime
	 * @param completionPercent
	 */
	public DataSyncEvent(ITaskExecutionProgress progress, long remainingRows, long remainingTime, int completionPercent) {
		super();
		this.progress = progress;
		this.remainingRows = remainingRows;
		this.remainingTime = remainingTime;
		this.completionPercent = completionPercent;
	}

	public ExecutionStatus getOverallProgress() {
		// Reads the wrapped progress on each call, so a null progress fails here rather than at
		// construction.
		return progress.getOverallProgress();
	}

	/**
	 * The message cannot be replaced; it is always the wrapped progress's task list.
	 */
	public void setMessage(Object message) {
		//do nothing
	}

	public List<DataMovementTaskProgress> getMessage() {
		return progress.getAllProgress();
	}

	public boolean isErrorMessage() {
		return false;
	}

	/**
	 * @return the remainingRows
	 */
	public long getRemainingRows() {
		return remainingRows;
	}

	/**
	 * @return the remainingTime
	 */
	public long getRemainingTime() {
		return remainingTime;
	}

	/**
	 * @return the completionPercent
	 */
	public int getCompletionPercent() {
		return completionPercent;
	}

}
