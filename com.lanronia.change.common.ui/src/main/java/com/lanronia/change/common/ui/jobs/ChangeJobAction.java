package com.lanronia.change.common.ui.jobs;

import org.eclipse.jface.action.Action;

/**
 * ChangeJobAction provides the basic class structure for performing actions on
 * a ChangeJob.
 * 
 */
public abstract class ChangeJobAction extends Action {

	/**
	 * The job identifier to use with this action
	 */
	private String jobIdentifier = null;
	
	/**
	 * The job this action is performed on
	 */
	private IChangeJob job = null;

	/**
	 * The current result object to use with this action
	 */
	private IChangeJobResult currentResult = null;
	
	/**
	 * The project associated to this action
	 */
	protected String project;
	
	/**
	 * Initializes the job action.
	 * @param jobIdentifier The identifier to be associated with the action.
	 */
	public void init(String jobIdentifier) {
		// ChangeJobActionProvider calls this with its own identifier when it registers the action.
		this.jobIdentifier = jobIdentifier;
	}
	
	public String getJobIdentifier() {
		return jobIdentifier;
	}
	
	/**
	 * Allows users of the action to set the change job for the action to be
	 * performed on.
	 * 
	 * @param job The change job to be used with this action.
	 */
	public void setChangeJob(IChangeJob job) {
		// The job, the current result and the project stay null until their setters are called, so
		// run code has to cope with null.
		this.job = job;
	}
	
		
	/**
	 * Allows implementors of this interface to get access to the job on which
	 * this action will be performed.
	 * 
	 * @return The change job being used by this action.
	 */
	public IChangeJob getChangeJob() {
		return job;
	}
	
	/** 
	 * The current result object to use with this action.
	 * 
	 * @return The current result
	 */
	public IChangeJobResult getCurrentResult()
	{
		return this.currentResult;
	}
	
	/**
	 *   A current result object to use with the action.
	 * @param curentResult The current result object.
	 */
	public void setCurrentResult(IChangeJobResult curentResult)
	{
		this.currentResult = curentResult;
	}
	
	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}
	
	/**
	 * This is always true here; subclasses may override it to refuse execution.
	 */
	public boolean canExecute() {
		return true;
	}	
	
}
