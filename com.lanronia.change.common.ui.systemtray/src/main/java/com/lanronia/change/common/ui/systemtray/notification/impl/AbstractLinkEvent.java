/*
 * Stores the link text passed to the constructor for getText, leaving fire and alwaysTrigger to
 * subclasses.
 */
package com.lanronia.change.common.ui.systemtray.notification.impl;

import com.lanronia.change.common.ui.systemtray.notification.ILinkEvent;

public abstract class AbstractLinkEvent implements ILinkEvent {

	private String linkText;

	public AbstractLinkEvent(String text) {
		this.linkText = text;
	}

	public abstract void fire();

	@Override
	public String getText() {
		return linkText;
	}
}
