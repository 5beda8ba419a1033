/*
 * Receives change events; ComparisonJobsExplorerModel calls modelChanged on every registered
 * listener for each event.
 */
package com.lanronia.change.jobs.explorer.model;

import com.lanronia.change.jobs.explorer.model.event.IChangeComparisonJobsExplorerModelChangeEvent;

public interface IChangeComparisonJobsModelListener {

	void modelChanged(IChangeComparisonJobsExplorerModelChangeEvent event);

	
}
