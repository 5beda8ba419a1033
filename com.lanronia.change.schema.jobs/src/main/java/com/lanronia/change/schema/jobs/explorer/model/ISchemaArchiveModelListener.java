package com.lanronia.change.schema.jobs.explorer.model;

import com.lanronia.change.schema.jobs.explorer.model.event.ISchemaArchiveExplorerModelChangeEvent;

/**
 *
 * Interface to notify clients of model changes
 *
 */
public interface ISchemaArchiveModelListener
{
	/**
	 * Called once for each change event the model fires.
	 */
	void modelChanged(ISchemaArchiveExplorerModelChangeEvent event);

}
