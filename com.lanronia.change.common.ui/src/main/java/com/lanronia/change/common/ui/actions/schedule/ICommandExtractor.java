package com.lanronia.change.common.ui.actions.schedule;

import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.scripts.model.ReportType;
import com.lanronia.change.common.ui.scripts.model.generators.CommandLineArgument;

/**
 * This interface defines the methods required for objects that
 * are responsible for extracting information from the jobs defined
 * in job files.
 * 
 *
 */
public interface ICommandExtractor {
	
	/**
	 * @return the commandline arguments extracted from the job
	 */
	public CommandLineArgument[] extract();
	
	/**
	 * @param job the job to extract information from
	 */
	public void setChangeJob(IChangeJob job);
	
	/**
	 * @return true specifies that report type arguments will be generated.
	 */
	public boolean isReporting();
	
	/**
	 * @param type the report type to check
	 * @return true if the type is supported
	 */
	public boolean isSupportedType(ReportType type);
	
	/**
	 * Adds a report type.
	 * @param type the type to report on
	 */
	public void addReportType(ReportType type);
	/**
	 * Removes a report type.
	 * @param type the type to remove
	 */
	public void removeReportType(ReportType type);
	/**
	 * @param type the type to check
	 * @return true if the type is enabled
	 */
	boolean isEnabled(ReportType type);
	
	/**
	 * Sets whether or not the results should be stored.
	 * @param storeResults true will enable storing of results
	 */
	public void setStoreResults(boolean storeResults);
	
	/**
	 * @return true if storing results is enabled
	 */
	public boolean isStoreResultsSelected();
	
	/**
	 * @param reportDirectory the directory the reports are written to
	 */
	public void setReportDirectory(String reportDirectory);
	
	/**
	 * @return the report directory
	 */
	public String getReportDirectory();
}
