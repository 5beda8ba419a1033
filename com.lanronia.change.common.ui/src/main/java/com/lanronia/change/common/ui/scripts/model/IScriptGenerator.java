package com.lanronia.change.common.ui.scripts.model;

import com.lanronia.change.common.ui.scripts.IJobListItem;
import com.lanronia.change.common.ui.scripts.model.generators.IPlatformScriptGenerator;

import java.util.List;

/**
 * Model of a generated job script. commit() runs validate() first and throws
 * ScriptGeneratorException when validate() returns any message; an empty list means commit can go
 * ahead.
 */
public interface IScriptGenerator {

	/**
	 * The platform generator decides the script syntax, the script file extension and the
	 * character encoding.
	 */
	IPlatformScriptGenerator getScriptGeneratorPlatform();
	
	/**
	 * Replacing the platform generator changes the form of the script produced for the same jobs.
	 */
	void setScriptGeneratorPlatform(
			IPlatformScriptGenerator scriptGeneratorPlatform);
	
	/**
	 * Reports whether report output is enabled for this script.
	 */
	boolean isReporting();
	
	/**
	 * path is a directory location, not a file name; jobs lists the job items the directory
	 * applies to.
	 */
	void setReportDirectory(String path,List<IJobListItem> jobs);

	/**
	 * Sets the option to execute a job depending on its type.
	 * @param jobListItem JobListItem for which to set the option
	 * @param reportType Type of report for which to set the option
	 * @param select Whether or not the item should be selected
	 */
	void setIsSelected(IJobListItem jobListItem, ReportType reportType, boolean select);

	/**
	 * Sets whether or not the results of the job should be stored.
	 * @param jobListItem JobListItem for which to set the option
	 * @param remember Whether or not the selection should be remembered.
	 */
	void setStoreResults(IJobListItem jobListItem, boolean remember);
	

	/**
	 * Gets the output location of the batch script files.
	 * @return The output location of the script associated with
	 * this script generator.
	 */
	String getOutputLocation();
	
	/**
	 * Sets the output location of the batch files.
	 * @param outputLocation The output location of the script 
	 * associated with this script generator.
	 */	
	void setOutputLocation(String outputLocation);
	
	/**
	 * Returns a String representing this script.
	 * @return a String representing this script.
	 */
	String getGeneratedScript();
	
	/**
	 * Returns the name of the script representing this script generator object. The
	 * contents are of the following format (new lines are platform agnostic):<br>
	 * <br>
	 * 	<Line 1><br>
	 * 	<Line 2><br>
	 * 	.<br>
	 *  .<br>
	 * 	.<br>
	 * <br>
	 * There is no extension checking, generation of UUIDs or checking to see
	 * if any text is currently in the file, <br><b>nor if any type of
	 * running environment can actually execute the file</b>
	 * <br><br>
	 * @return The name of the generated batch file.
	 */
	String getBatchScript();
	
	/**
	 * Validates the script generator.
	 * @return A list of one or more messages if the script generator object
	 * is in a non-committable state, or an empty list if it can be committed.
	 */
	List<String> validate();
	
	/**
	 * Commits the script represented by the script generator object. If this
	 * script generator is in an invalid state (i.e. has errors with respect to
	 * validate() which is called before any actual commit takes place),
	 * trying to commit will throw a ScriptGeneratorException.
	 * @throws ScriptGeneratorException
	 */
	void commit() throws ScriptGeneratorException;
	
	/**
	 * Gets the list of JobListItems associated with this script.
	 * @return The list of job list items.
	 */
	List<IJobListItem> getJobs();
	
	/**
	 * Adds a job to the list of jobs.
	 * @param jobListItem
	 */
	void addJob(IJobListItem jobListItem);
	
	/**
	 * Removes jobs from the list based on their index.
	 * @param selectedIndices An array of selected indices
	 * in ascending order.
	 */
	void removeJobs(int[] selectedIndices);
	
	/**
	 * Adds a listener to the workspace generator,
	 * used for receiving call-backs from the workspace generator.
	 * @param scriptGeneratorListener Listener object whose call-back methods
	 * should be called.
	 */
	void addScriptGeneratorListener(IScriptGeneratorListener scriptGeneratorListener);
	
	/**
	 * Removes a listener from the workspace generator.
	 * @param scriptGeneratorListener Listener object whose call-back methods should be called.
	 */
	void removeScriptGeneratorListener(IScriptGeneratorListener scriptGeneratorListener);
	
}
