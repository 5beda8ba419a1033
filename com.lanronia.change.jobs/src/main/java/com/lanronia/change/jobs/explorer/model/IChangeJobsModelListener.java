/*
 * Receives IChangeJobsExplorerModelChangeEvent notifications through its single modelChanged
 * callback.
 */
package com.lanronia.change.jobs.explorer.model;

import com.lanronia.change.jobs.explorer.model.event.IChangeJobsExplorerModelChangeEvent;

public interface IChangeJobsModelListener {

	void modelChanged(IChangeJobsExplorerModelChangeEvent event);

	
}
