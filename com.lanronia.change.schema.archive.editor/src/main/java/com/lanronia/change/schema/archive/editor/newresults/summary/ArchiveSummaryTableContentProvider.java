/*
 * Holds the run status that the summary table shows, with one setter for each value and a getter
 * that returns the stored value and ignores the viewer's input element. A controller pushes new
 * values in, and the table shows them the next time the viewer reads from this provider.
 */
package com.lanronia.change.schema.archive.editor.newresults.summary;

import com.lanronia.change.schema.ui.editor.results.summary.ResultsSummaryTableContentProvider;

import java.util.Date;

public class ArchiveSummaryTableContentProvider extends ResultsSummaryTableContentProvider {

	private String source = "";

	private int progress = 0;

	private String progressMessage = "";

	/**
	 * Set to the time of construction, so elapsed time can be computed even before a start time is
	 * pushed.
	 */
	private Date startTime = new Date();

	private long elapsedTime = 0;

	private String estimatedTimeRemaining = "";

	@Override
	protected long getElapsedTime(Object inputElement) {
		return this.elapsedTime;
	}

	public void setElapsedTime(long elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	@Override
	protected int getProgress(Object inputElement) {
		return this.progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	@Override
	protected String getProgressMessage(Object inputElement) {
		return this.progressMessage;
	}

	public void setProgressMessage(String progressMessage) {
		this.progressMessage = progressMessage;
	}

	@Override
	protected String getSourceName(Object inputElement) {
		return this.source;
	}

	public void setSourceName(String source) {
		this.source = source;
	}

	@Override
	protected Date getStartTime(Object inputElement) {
		return this.startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	/**
	 * Public and without a parameter, so callers outside the viewer can compute elapsed time from
	 * the stored start.
	 */
	public Date getStartTime() {
		return startTime;
	}

	@Override
	protected String getEstimatedTimeRemaining(Object inputElement) {
		return this.estimatedTimeRemaining;
	}

	public void setEstimatedTimeRemaining(String estimatedTimeMessage) {
		this.estimatedTimeRemaining = estimatedTimeMessage;
	}

	/**
	 * Writes a field inherited from the superclass.
	 */
	public void setIsSavedVersion(boolean isSavedVersion) {
		this.isSavedVersion = isSavedVersion;
	}
}
