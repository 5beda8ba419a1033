package com.lanronia.change.common.ui.scripts;

import com.lanronia.change.common.ui.scripts.model.ReportType;
import com.lanronia.change.common.ui.scripts.model.generators.CommandLineArgument;

import org.eclipse.swt.graphics.Image;

/**
 * A row of the jobs table; JobsCellRenderer reads its store-results and report-type selections to
 * draw the checkboxes.
 */
public interface IJobListItem
{

	/**
	 * Returns the image(icon) that represents the job type
	 *
	 * @return Image
	 */
	public abstract Image getImage();

	/**
	 * Get the type of the job.
	 *
	 * @return the type like "Extract", "Data Extract"
	 */
	public abstract String getType();

	/**
	 * Get the name of the job file without the extension
	 *
	 * @return the name like "LDM Extract", "My Data Extract"
	 */
	public abstract String getJobName();

	/**
	 * Checks to see if this job supports the given report type.
	 *
	 * @param type the report type to check for
	 * @return true if the job supports this report
	 */
	public abstract boolean isSupportedType(ReportType type);

	/**
	 * @return true if the given report type is selected
	 */
	public abstract boolean isSelected(ReportType type);

	/**
	 * Sets whether extraction results are kept for future use; isStoreResultsSelected reads the
	 * value back.
	 */
	public abstract void setStoreResults(boolean value);

	/**
	 * Checks if the results should be stored in this job for future use.
	 *
	 * @return
	 */
	public abstract boolean isStoreResultsSelected();

	/**
	 * Selects or clears one report type for this job; isSelected(type) reports the result.
	 */
	public abstract void setIsSelected(ReportType type, boolean value);

	/**
	 * Get the extraction arguments for the job
	 *
	 * @return the extraction arguments
	 */
	public abstract CommandLineArgument[] getExtractionArguments();

	/**
	 * Checks if the job is set to create reports
	 *
	 * @return true if the job is set to create reports, false otherwise
	 */
	public abstract boolean isReporting();

	/**
	 * Sets the location in which reports should be saved.
	 *
	 * @param reportDirectory
	 *            the location to put reports. Null for the default location
	 */
	public void setReportDirectory(String reportDirectory);

	/**
	 * Gets the location in which reports should be saved.
	 *
	 * @return the report directory or null for the default location
	 */
	public String getReportDirectory();

}
