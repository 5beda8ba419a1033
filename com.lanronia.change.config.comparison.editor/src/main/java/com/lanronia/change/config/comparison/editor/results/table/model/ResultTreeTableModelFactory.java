package com.lanronia.change.config.comparison.editor.results.table.model;

/**
 * A factory class for getting a concrete implementation
 * 
 */
public final class ResultTreeTableModelFactory 
{
	
	/**
	 * Not instantiable
	 */
	private ResultTreeTableModelFactory()
	{
	}
	
	/**
	 * Gets the {@link IResultTreeTableModel} default implementation model 
	 * @return the {@link IResultTreeTableModel} model
	 */
	public static IResultTreeTableModel createResultsTreeTableModel()
	{
		// Each call returns a new model with no result and no listeners; callers see only the
		// interface.
		return new DefaultResultTreeTableModel();
	}
}
