package com.lanronia.change.common.options.ui.page;

import com.lanronia.change.common.jobs.model.options.AbstractOption;

/**
 * Represents an option widget capable of notifying a listener when it changes.
 */
public interface IOptionWidget
{
	/**
	 * Gets the option for a widget.
	 * 
	 * @return the option
	 */
	public AbstractOption getOption();

	/**
	 * Gets the default value for the option.
	 * 
	 * @return the option's default value
	 */
	public Object getDefaultValue();

	/**
	 * Refreshes the widget.
	 */
	public void refresh();

	/**
	 * Add an <code>IDirtyListener</code> listener.
	 * 
	 * @param listener
	 */
	public void addOptionListener(IDirtyListener listener);

	/**
	 * Removes an <code>IDirtyListener</code> listener.
	 * 
	 * @param listener
	 */
	public void removeOptionListener(IDirtyListener listener);

	/**
	 * Enables the option widget.
	 * 
	 * @param enabled
	 *            if the widget is to be enabled
	 */
	public void enable(boolean enabled);
}
