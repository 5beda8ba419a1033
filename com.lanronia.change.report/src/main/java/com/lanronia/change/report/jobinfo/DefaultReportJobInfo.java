/*
 * Holds the descriptive data of one finished report job, set once through a constructor and
 * afterwards only read through the IReportJobInfo getters. The first constructor serves
 * multi-target jobs and stores a target list with a map of results keyed by target. The other two
 * serve single-source jobs: they leave the targets null and keep one result, and they differ only
 * in whether a version name is passed or defaulted to empty. getJobResults chooses between the
 * single result and the map according to whether a target is passed.
 */
package com.lanronia.change.report.jobinfo;

import com.lanronia.change.report.jobinfo.source.IReportJobSource;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class DefaultReportJobInfo implements IReportJobInfo {

	private String jobName;
	private String jobTypeName;
	private String project;
	private String versionName;
	private String jobNotes;
	private String jobHost;
	private Date executionTime;
	private long elapsedTimeInSeconds;
	private IReportJobSource jobSource;
	/**
	 * Null for jobs built with either single-result constructor, and getJobTargets returns it as
	 * it is.
	 */
	private List<IReportJobSource> jobTargets;
	/**
	 * Results per target, set only by the first constructor and left null by the other two.
	 */
	private Map<IReportJobSource, IReportJobResult> jobResults;
	/**
	 * The one result of a single-source job; the first constructor leaves it null.
	 */
	private IReportJobResult jobResult;
	
	public DefaultReportJobInfo(String jobName, String jobTypeName, String project, String jobNotes, String jobHost,
			Date executionTime, long elapsedTimeInSeconds, IReportJobSource jobSource,
			List<IReportJobSource> jobTargets, Map<IReportJobSource, IReportJobResult> jobResults) {
		super();
		// This constructor takes no version name, so it is stored as an empty string rather than
		// null.
		this.versionName = ""; //$NON-NLS-1$
		this.jobName = jobName;
		this.jobTypeName = jobTypeName;
		this.project = project;
		this.jobNotes = jobNotes;
		this.jobHost = jobHost;
		this.executionTime = executionTime;
		this.elapsedTimeInSeconds = elapsedTimeInSeconds;
		this.jobSource = jobSource;
		this.jobTargets = jobTargets;
		this.jobResults = jobResults;
	}

	/**
	 * Single-source form: no targets, one result, and an empty version name.
	 */
	public DefaultReportJobInfo(String jobName, String jobTypeName, String project, String jobNotes, String jobHost,
			Date executionTime, long elapsedTimeInSeconds, IReportJobSource jobSource, IReportJobResult jobResult) 
	{
		super();
		this.versionName = ""; //$NON-NLS-1$
		this.jobName = jobName;
		this.jobTypeName = jobTypeName;
		this.project = project;
		this.jobNotes = jobNotes;
		this.jobHost = jobHost;
		this.executionTime = executionTime;
		this.elapsedTimeInSeconds = elapsedTimeInSeconds;
		this.jobSource = jobSource;
		this.jobTargets = null;
		this.jobResult = jobResult;
	}
	
	/**
	 * Same as the previous constructor but with an explicit version name, stored exactly as the
	 * caller passes it.
	 */
	public DefaultReportJobInfo(String jobName, String jobTypeName, String project, String versionName, String jobNotes, String jobHost,
			Date executionTime, long elapsedTimeInSeconds, IReportJobSource jobSource, IReportJobResult jobResult) 
	{
		super();
		this.jobName = jobName;
		this.jobTypeName = jobTypeName;
		this.project = project;
		this.versionName = versionName;
		this.jobNotes = jobNotes;
		this.jobHost = jobHost;
		this.executionTime = executionTime;
		this.elapsedTimeInSeconds = elapsedTimeInSeconds;
		this.jobSource = jobSource;
		this.jobTargets = null;
		this.jobResult = jobResult;
	}
	
	/* (non-Javadoc)
	 * @see com.lanronia.change.report.jobinfo.IReportJobInfo#getElapsedTimeInMilliseconds()
	 */
	@Override
	public long getElapsedTimeInMilliseconds() {
		return elapsedTimeInSeconds;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.report.jobinfo.IReportJobInfo#getExecutionTime()
	 */
	@Override
	public Date getExecutionTime() {
		return executionTime;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.report.jobinfo.IReportJobInfo#getJobHost()
	 */
	@Override
	public String getJobHost() {
		return jobHost;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.report.jobinfo.IReportJobInfo#getJobName()
	 */
	@Override
	public String getJobName() {
		return jobName;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.report.jobinfo.IReportJobInfo#getProject()
	 */
	@Override
	public String getProject() {
		return project;
	}
	
	/* (non-Javadoc)
	 * @see com.lanronia.change.report.jobinfo.IReportJobInfo#getJobNotes()
	 */
	@Override
	public String getJobNotes() {
		return jobNotes;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.report.jobinfo.IReportJobInfo#getJobResults(com.lanronia.change.report.jobinfo.source.IReportJobSource)
	 */
	@Override
	public IReportJobResult getJobResults(IReportJobSource target) {
		// A null target selects the single stored result, which is null for objects built with the
		// first constructor. Any other target is looked up in the per-target map, which only the
		// first constructor fills, and gives null when that target has no entry.
		if (target == null)
			return jobResult;
		else
			return jobResults.get(target);
	}


	/* (non-Javadoc)
	 * @see com.lanronia.change.report.jobinfo.IReportJobInfo#getJobSource()
	 */
	@Override
	public IReportJobSource getJobSource() {
		return jobSource;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.report.jobinfo.IReportJobInfo#getJobTargets()
	 */
	@Override
	public List<IReportJobSource> getJobTargets() {
		return jobTargets;
	}
	
	/* (non-Javadoc)
	 * @see com.lanronia.change.report.jobinfo.IReportJobInfo#getVersionName()
	 */
	@Override
	public String getVersionName() {
		return versionName;
	}
	
	/* (non-Javadoc)
	 * @see com.lanronia.change.report.jobinfo.IReportJobInfo#getJobTypeName()
	 */
	@Override
	public String getJobTypeName() {
		return jobTypeName;
	}

}
