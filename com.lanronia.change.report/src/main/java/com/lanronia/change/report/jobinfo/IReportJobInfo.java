package com.lanronia.change.report.jobinfo;

import com.lanronia.change.report.jobinfo.source.IReportJobSource;

import java.util.Date;
import java.util.List;

/**
 * Describes a report job: its name, project, notes, host, timing, source, targets and results.
 */
public interface IReportJobInfo {

	/**
	 * Returns elapsed time for the generation/execution of the report 
	 * in milliseconds
	 */
	public long getElapsedTimeInMilliseconds();
	
	/**
	 * The default implementation returns the Date object it was constructed with, not a copy, so
	 * changes to it are visible to callers.
	 */
	public Date getExecutionTime();
	
	public String getJobHost();
	
	/**
	 * Returns the Job name.
	 */
	public String getJobName();
	
	public String getProject();

	/**
	 * The default implementation returns an empty string unless a version name is passed to its
	 * constructor.
	 */
	public String getVersionName();
	
	/**
	 * Returns the Job notes. These notes are the descriptive notes and can be used in report titles and other areas.
	 */
	public String getJobNotes();

	/**
	 * Returns the job type name.
	 */
	public String getJobTypeName();

	/**
	 * Returns the results for the given target.
	 * If the target is null then this job was run against a single source (i.e. not a compare or per-machine variance job) and 
	 * the single expected result will be returned.
	 * @param target the source to query against, or null if a single source is to be returned.
	 */
	public IReportJobResult getJobResults(IReportJobSource target);
	
	/**
	 * Returns the source of this report. In a single-source report (e.g. metrics, schema), this will be the only source used.
	 * In a comparison or variance report (e.g. drift, compare), this will be a "master" that the other reports are compared
	 * against.
	 */
	public IReportJobSource getJobSource();
	
	/**
	 * Returns a list of targets that were run against, or null if the source of job is a single source type.
	 */
	public List<IReportJobSource> getJobTargets();
}
