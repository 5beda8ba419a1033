package com.lanronia.change.common.ui.systemtray.notification.impl;

import com.lanronia.change.common.ui.systemtray.notification.INotificationType;

import org.apache.commons.lang.StringUtils;

public class NotificationType implements INotificationType {

	private String imageURL;
	private String name;

	public NotificationType(String name, String imageURL) {
		this.name = name;
		// Null, empty or whitespace-only URLs fall back to the LANRONIA image, so every type
		// gets an icon.
		if (StringUtils.isBlank(imageURL)) {
			this.imageURL = getDefaultImagePath();
		} else {
			this.imageURL = imageURL;
		}
	}

	private String getDefaultImagePath() {
		return NotificationTypes.LANRONIA.getImageURL();
	}

	@Override
	public String getImageURL() {
		return imageURL;
	}

	@Override
	public String getName() {
		return name;
	}

}
