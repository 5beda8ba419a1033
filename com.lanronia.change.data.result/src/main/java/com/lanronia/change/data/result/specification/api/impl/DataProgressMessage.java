package com.lanronia.change.data.result.specification.api.impl;

/**
 * Progress payload of RowComplete and MultipleRowsComplete messages. DataComparisonResult may
 * rewrite rowsCount in place, from 2 to 1, when it records a matched row.
 */
public class DataProgressMessage {
	
	/**
	 * In a single-row message, 2 marks a matched row. In a multiple-row message, it is the number
	 * of matched rows.
	 */
	private int rowsCount;						// The number of rows reported
	private long totalNumberOfRows;
	private long remainingJobTime;
	private int completionPercent;		// The percentage of completeness
	
	public DataProgressMessage(int rowsCount, long totalNumberOfRows, long remainingJobTime, int completionPercent) {
		this.rowsCount = rowsCount;
		this.totalNumberOfRows = totalNumberOfRows;
		this.remainingJobTime = remainingJobTime;
		this.completionPercent = completionPercent;
	}

	/**
	 * @return the rowsCount
	 */
	public int getRowsCount() {
		return rowsCount;
	}

	/**
	 * @param rowsCount the rowsCount to set
	 */
	public void setRowsCount(int rowsCount) {
		this.rowsCount = rowsCount;
	}

	/**
	 * @return the totalNumberOfRows
	 */
	public long getTotalNumberOfRows() {
		return totalNumberOfRows;
	}

	/**
	 * @param totalNumberOfRows the totalNumberOfRows to set
	 */
	public void setTotalNumberOfRows(long totalNumberOfRows) {
		this.totalNumberOfRows = totalNumberOfRows;
	}

	/**
	 * @return the remainingJobTime
	 */
	public long getRemainingJobTime() {
		return remainingJobTime;
	}

	/**
	 * @param remainingJobTime the remainingJobTime to set
	 */
	public void setRemainingJobTime(long remainingJobTime) {
		this.remainingJobTime = remainingJobTime;
	}

	/**
	 * @return the completionPercent
	 */
	public int getCompletionPercent() {
		return completionPercent;
	}

	/**
	 * @param completionPercent the completionPercent to set
	 */
	public void setCompletionPercent(int completionPercent) {
		this.completionPercent = completionPercent;
	}
}
