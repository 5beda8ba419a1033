package com.lanronia.change.common.ui.export;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.forms.events.IHyperlinkListener;

/**
 * Holds the title, listener and optional image for one hyperlink that ReportComposite creates in
 * build().
 */
public class LinkDescriptor {

    private String title;
    private IHyperlinkListener listener;
    private Image image;

    /**
     * Without an image, getImage returns null and the hyperlink shows only its text.
     */
    public LinkDescriptor(String title, IHyperlinkListener listener) {
        this.title = title;
        this.listener = listener;
    }

    public LinkDescriptor(String title, IHyperlinkListener listener, Image image) {
        this.title = title;
        this.listener = listener;
        this.image = image;
    }

    /**
     * Returns the title of the link
     * 
     * @return String
     */
    public String getTitle() {
        return title;
    }

    /**
     * Returns the listener to use for the link
     * 
     * @return IHyperlinkListener
     */
    public IHyperlinkListener getListener() {
        return listener;
    }

    /**
     * Returns the image to be used with the link
     * 
     * @return Image
     */
    public Image getImage() {
        return image;
    }
}
