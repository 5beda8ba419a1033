package com.lanronia.change.config.comparison.editor.results.table.model;

import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;

import java.util.EventListener;

/**
 * Defines a comparison result table model listener for the {@link IResultTreeTableModel} model.
 *
 */
public interface IResultTreeTableModelListener extends EventListener 
{

	/**
	 * This method is called when a new comparison result has been set to the {@link IResultTreeTableModel} model. 
	 * @param model the model
	 * @param result the new comparison result
	 */
	public void comparisonResultChanged(IResultTreeTableModel model, ComparisonResult result);
}
