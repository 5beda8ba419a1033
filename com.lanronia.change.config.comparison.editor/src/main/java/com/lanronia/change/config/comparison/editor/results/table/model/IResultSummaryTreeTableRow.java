package com.lanronia.change.config.comparison.editor.results.table.model;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;

/**
 * Defines a summary row object
 *
 */
public interface IResultSummaryTreeTableRow extends IResultTreeTableRow {

	/**
	 * Initializes this row object
	 * @param type the type of row
	 * @param result the {@link ComparisonResult}
	 * @param parent the parent row object for this row
	 */
	public void init(SummaryRowType type, ComparisonResult result, IResultTreeTableRow parent);
	
	/**
	 * Gets the summary row type of this object
	 * @return the summary row type
	 */
	public SummaryRowType getSummaryRowType();
	
	/**
	 * Gets the target percent value for the target object. That is, gets the summary row type percentage for
	 * this row for the target.
	 * @param target the target object
	 * @return the percentage value for this row for the target
	 */
	public Double getTargetPercentage(ChangeJobItem target);
}
