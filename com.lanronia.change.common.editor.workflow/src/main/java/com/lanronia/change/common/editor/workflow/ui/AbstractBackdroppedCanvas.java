package com.lanronia.change.common.editor.workflow.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * Canvas that supports setting a background using a repeating image.
 * <p>
 * Subclasses can override the {@link #paintOverlays(PaintEvent)} method to draw on the image after
 * the background has been painted.
 */
public abstract class AbstractBackdroppedCanvas extends Canvas implements PaintListener {

    /** Actual background image. */
    private Image image = null;

    /**
     * Constructor.
     * 
     * @param parent
     */
    public AbstractBackdroppedCanvas(Composite parent) {
        // With NO_BACKGROUND nothing is cleared before painting, so paintControl has to cover the
        // whole area itself.
        super(parent, SWT.NO_BACKGROUND);

        this.addPaintListener(this);
    }

    /** Sets the background image and repaints. */
    public void setImage(Image image) {
        this.image = image;

        this.redraw();
    }

    /** @return the background image */
    public Image getImage() {
        return image;
    }

    /** {@inheritDoc} */
    public void paintControl(PaintEvent e) {
        // Render the background image across the entire canvas
        if (image != null) {
            // Tiles only horizontally, from y = 0. The image height therefore has to cover the
            // canvas height.
            for (int x = 0; x < this.getSize().x; x += image.getBounds().width) {
                e.gc.drawImage(image, x, 0);
            }
        }

        // let subclass do their own overlays
        paintOverlays(e);
    }

    /**
     * Rendering surface in the paint code.
     * 
     * @param e
     */
    protected abstract void paintOverlays(PaintEvent e);
}
