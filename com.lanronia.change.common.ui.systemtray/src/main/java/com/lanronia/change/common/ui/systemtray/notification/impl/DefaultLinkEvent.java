package com.lanronia.change.common.ui.systemtray.notification.impl;

/**
 * Default link event whose action does nothing.
 */
public class DefaultLinkEvent extends AbstractLinkEvent {

	public DefaultLinkEvent(String text) {
		super(text);
	}

	/**
	 * Clicking this link does nothing, and it never asks to be always triggered.
	 */
	@Override
	public void fire() {
	}

	@Override
	public boolean alwaysTrigger() {
		return false;
	}

}
