package com.lanronia.change.config.comparison.editor.results.model;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;

import java.util.Date;
import java.util.List;

/**
 * View of one comparison for the results page, with listener registration for count and result
 * changes.
 */
public interface IConfigComparisonResultsModel {

	/**
	 * Returns the name of the Source System
	 * @return the system name
	 */
	public String getSourceSystemName();
	
	/**
	 * Returns true if the Source System is not accessible
	 * @return true if not accessible
	 */
	public boolean isSourceRemoved();

	/**
	 * @return the source change job item
	 */
	public ChangeJobItem<?> getSource();
	
	/**
	 * @return a list of target change job items
	 */
	public List<ChangeJobItem<?>> getTargets();

  /**
   * Returns the name of the Target System
   * @return the system name
   */
  public String getTargetSystemName();
	
	/**
	 * @return the number of targets which cannot be accessed
	 */
	public int getNumTargetsRemoved();
	
	/**
	 * Counts for the three row types; getTotalProperties in ConfigResultsPageModel is their sum.
	 */
	public int getMatched();

	public int getNotMatched();

	public int getNotFound();
	
	public int getTotalProperties();

	/**
	 * Returns the run date of the comparison
	 * 
	 * @return the comparison run date
	 */
	public Date getComparisonDate();
	
	public ComparisonResult getComparisonResult();
	
	/**
	 * In ConfigResultsPageModel this fires rowCountChanged if the counts change, then
	 * comparisonResultChanged.
	 */
	public void setComparisonResult(ComparisonResult result);

	public void addConfigComparisonResultsModelListener(
			IConfigComparisonResultsModelListener listener);

	public void removeConfigComparisonResultsModelListener(
			IConfigComparisonResultsModelListener listener);

}
