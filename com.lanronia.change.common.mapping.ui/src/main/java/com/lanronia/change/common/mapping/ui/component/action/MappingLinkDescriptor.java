package com.lanronia.change.common.mapping.ui.component.action;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.forms.events.IHyperlinkListener;

/**
 * Describes a hyperlink as a title, the listener that handles activation and an optional image.
 */
public class MappingLinkDescriptor {

	private String title;
	private IHyperlinkListener listener;
	private Image image;

	public MappingLinkDescriptor(final String title,
			final IHyperlinkListener listener) {
		this.title = title;
		this.listener = listener;
	}

	/**
	 * The two-argument constructor leaves the image null.
	 */
	public MappingLinkDescriptor(final String title,
			final IHyperlinkListener listener, final Image image) {
		this.title = title;
		this.listener = listener;
		this.image = image;
	}

	public String getTitle() {
		return title;
	}

	public IHyperlinkListener getListener() {
		return listener;
	}

	public Image getImage() {
		return image;
	}
}
