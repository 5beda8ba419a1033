/*
 * Mutable result of one command line job: jobs fill it through setters, and CommandLineProcessor
 * reads its status, errors, description and nested results, exports it, and finally disposes it. A
 * result may hold child results; its status can then be derived from them, and disposal cascades
 * down that tree.
 */
package com.lanronia.change.commandline.core;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.util.INotificationInfoFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultCommandLineJobResult implements ICommandLineJobResult {
	private List<String> errors = new ArrayList<String>();
	private String description = null;
	private CommandLineJobStatus status = null;
	private List<ICommandLineJobResult> nestedResults = new ArrayList<ICommandLineJobResult>();
	private String jobName = "";
	private Object resultObject = null;
	private ChangeJob changeJob = null;
	private Map<String, String> jobMetadata = new HashMap<String, String>();
	private File ddlOutputFile = null;
	private File logFile = null;
	private INotificationInfoFactory notificationInfoFactory = null;

	@Override
	public List<String> getErrors() {
		// Returns the live list, so errors added through addError show up here; a non-empty list
		// makes CommandLineProcessor log the job as failed and copy each error to its error log.
		return errors;
	}

	@Override
	public String getResultDescription() {
		return description;
	}

	@Override
	public CommandLineJobStatus getStatus() {
		// With no status set, a result that has children derives SUCCESS unless some child reports
		// FAILED, and caches that answer; for example, children SUCCESS and FAILED give FAILED.
		// With no status and no children it returns null, which CommandLineProcessor counts as a
		// failure.
		if (status == null && !nestedResults.isEmpty()) {
			status = CommandLineJobStatus.SUCCESS;
			for (ICommandLineJobResult nestedResult : nestedResults) {
				if (CommandLineJobStatus.FAILED.equals(nestedResult.getStatus())) {
					status = CommandLineJobStatus.FAILED;
				}
			}
		}
		return status;
	}
	
	@Override
	public List<ICommandLineJobResult> getNestedJobResults() {
		return nestedResults;
	}
	
	@Override
	public String getJobName() {
		return jobName;
	}
	
	public void setResultDescription(String descr) {
		description = descr;
	}
	
	public void addError(String error) {
		errors.add(error);
	}
	
	public void setStatus(CommandLineJobStatus status) {
		this.status = status;
	}
	
	public void addNestedJobResult(ICommandLineJobResult result) {
		nestedResults.add(result);
		// Only downgrades a status that is already SUCCESS; while the status is still null the
		// child is just stored, and the status is derived later in getStatus.
		if (CommandLineJobStatus.SUCCESS.equals(status) && CommandLineJobStatus.FAILED.equals(result.getStatus())) {
			status = CommandLineJobStatus.FAILED;
		}
	}
	
	public void setJobName(String name) {
		jobName = name;
	}

	public Object getResultObject() {
		return resultObject;
	}

	public void setResultObject(Object resultObject) {
		this.resultObject = resultObject;
	}

	public Map<String, String> getJobMetadata() {
		return jobMetadata;
	}

	public void setJobMetadata(Map<String, String> jobMetadata) {
		this.jobMetadata = jobMetadata;
	}

	public ChangeJob getJob() {
		return changeJob;
	}

	public void setJob(ChangeJob job) {
		this.changeJob = job;
	}

	public INotificationInfoFactory getNotificationInfoFactory() {
		return notificationInfoFactory;
	}

	public void setNotificationInfoFactory(INotificationInfoFactory factory) {
		notificationInfoFactory = factory;
	}
	
	/**
	 * Releases nothing of its own and only forwards dispose to each child, so CommandLineProcessor
	 * disposes the whole tree by disposing the top-level result.
	 */
	public void dispose() {
		// tell all nested results to dispose themselves
		if (nestedResults != null && !nestedResults.isEmpty()) {
			for (ICommandLineJobResult nestedResult : nestedResults) {
				nestedResult.dispose();
			}
		}
	}
	
	@Override
	public File getDDLOutputFile() {
		return ddlOutputFile;
	}
	
	public void setDDLOuputFile(File ddlOutputFile) {
		this.ddlOutputFile = ddlOutputFile;
	}
	
	public File getLogFile() {
		return logFile;
	}

	public void setLogFile(File logFile) {
		this.logFile = logFile;
	}
}
