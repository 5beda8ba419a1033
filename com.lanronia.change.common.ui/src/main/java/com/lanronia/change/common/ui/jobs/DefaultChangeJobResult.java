package com.lanronia.change.common.ui.jobs;

import com.lanronia.change.common.jobs.model.ChangeJobResult;

import java.util.Date;

/**
 * Implementation of a change job result
 */
public class DefaultChangeJobResult implements IChangeJobResult {

	/**
	 * The underlying result
	 */
	private ChangeJobResult result = null;

	/**
	 * The associated change job
	 */
	private IChangeJob changeJob = null;

	/**
	 * Creates a change job result
	 * 
	 * @param result
	 *            the result
	 * @param changeJob
	 *            the associated change job
	 */
	public DefaultChangeJobResult(ChangeJobResult result, IChangeJob changeJob) {
		// No null checks; a null result fails on the first getter that reads it.
		this.result = result;
		this.changeJob = changeJob;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.lanronia.change.common.ui.jobs.IChangeJobResult#getChangeJobResultObject()
	 */
	@Override
	public ChangeJobResult<?> getChangeJobResultObject() {
		return result;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.lanronia.change.common.ui.jobs.IChangeJobResult#getDisplayName()
	 */
	@Override
	public String getDisplayName() {
		return result.getResultName();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.lanronia.change.common.ui.jobs.IChangeJobResult#getChangeJob()
	 */
	@Override
	public IChangeJob getChangeJob() {
		return changeJob;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.lanronia.change.common.ui.jobs.IChangeJobResult#getCreatedDate()
	 */
	@Override
	public Date getCreatedDate() {
		// The creation date shown is the underlying result's run date.
		return result.getRunDate();
	}
}
