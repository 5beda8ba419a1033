package com.lanronia.change.common.ui.systemtray.notification;

/**
 * Event which can be triggered to perform a link action.
 */
public interface ILinkEvent {

	/**
	 * The text of the link.
	 * 
	 * @return string representation of the Link.
	 */
	public String getText();

	/**
	 * Fires the actual event.
	 */
	public void fire();

	/**
	 * Returns if this link should always be triggered.
	 * 
	 * @return if the link should always be triggered.
	 */
	public boolean alwaysTrigger();

}
