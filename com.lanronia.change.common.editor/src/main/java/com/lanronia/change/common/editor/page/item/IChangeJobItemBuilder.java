package com.lanronia.change.common.editor.page.item;

import com.lanronia.change.common.jobs.model.ChangeJobItem;

/**
 * Interface for building changeJobItem objects for the specific providers.
 */
public interface IChangeJobItemBuilder<T> {

	/**
	 * Returns a wildcard-typed item, so T does not constrain the result.
	 */
	public ChangeJobItem<?> buildChangeJobItem() ;
}
