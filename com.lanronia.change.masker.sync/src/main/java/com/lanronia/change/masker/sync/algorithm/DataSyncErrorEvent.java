/*
 * Carries one ChangeError to comparison listeners together with the execution progress it came
 * from; it always reports itself as an error message.
 */
package com.lanronia.change.masker.sync.algorithm;

import com.lanronia.change.logging.ui.dialog.ChangeError;
import com.lanronia.comparison.framework.api.IComparisonEvent;

public class DataSyncErrorEvent implements IComparisonEvent {

	private ChangeError message;

	private ITaskExecutionProgress progress;

	public DataSyncErrorEvent(ChangeError message,
			ITaskExecutionProgress progress) {
		this.message = message;
		this.progress = progress;
	}

	/**
	 * {@inheritDoc}
	 */
	public ChangeError getMessage() {
		return message;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isErrorMessage() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setMessage(Object message) {
		// Anything other than a ChangeError, including null, is ignored and the current error is
		// kept.
		if (message instanceof ChangeError) {
			this.message = (ChangeError) message;
		}
	}

	/**
	 * @return the progress
	 */
	public ITaskExecutionProgress getProgress() {
		return progress;
	}

}
