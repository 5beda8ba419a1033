/*
 * Type filter controller for the archive results page that keeps the base controller's behavior
 * except for check state changes.
 */
package com.lanronia.change.schema.archive.editor.newresults;

import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.change.schema.ui.results.filter.ResultsTypeFilterController;

import java.util.Collection;

public class ArchiveResultsTypeFilterController extends ResultsTypeFilterController {

	public ArchiveResultsTypeFilterController(IArchiveResultsManager resultsManager) {
		super(resultsManager);
	}
	
	/**
	 * Left empty, so checking or unchecking result types in the archive filter triggers nothing
	 * here.
	 */
	@Override
	public void notifyCheckstateChanged(Collection<AbstractResultNode<?>> types) {
		// No-op
	}
}
