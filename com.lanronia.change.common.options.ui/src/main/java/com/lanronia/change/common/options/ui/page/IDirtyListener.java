package com.lanronia.change.common.options.ui.page;

/**
 * Listens for changes on options.
 */
public interface IDirtyListener
{

	/**
	 * Marks the dirty flag on the options page.
	 * 
	 * @param name
	 *            the name of the option
	 * @param newValue
	 *            the new value of the option
	 */
	public void markDirty(String name, Object newValue);
}
