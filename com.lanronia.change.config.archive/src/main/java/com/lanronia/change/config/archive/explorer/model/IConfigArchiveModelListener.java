/*
 * Callback that model listeners implement to receive change events of type ADD, DELETE or MODIFY.
 */
package com.lanronia.change.config.archive.explorer.model;

import com.lanronia.change.config.archive.explorer.model.event.IConfigArchiveExplorerModelChangeEvent;

public interface IConfigArchiveModelListener
{
	public void modelChanged(IConfigArchiveExplorerModelChangeEvent event);
}
