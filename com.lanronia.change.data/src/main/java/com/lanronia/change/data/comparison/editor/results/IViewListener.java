package com.lanronia.change.data.comparison.editor.results;

import com.lanronia.change.data.result.specification.api.IAtomContainerResult;

/**
 * T is any atom container result, whatever its element type.
 */
public interface IViewListener<T extends IAtomContainerResult<?>>
{
	/**
	 * Notify observers of a particular view to indicate that view has data to
	 * display.
	 */
	public void notifyView(T result);
}
