/*
 * Canvas that paints its own progress bar. A paint listener passes the client area to drawBar,
 * which asks getBarPosition for the fill and outline rectangles based on percent, smallStyle and
 * fullBorder. It then fills and outlines them with colours that are created and disposed on every
 * paint. The setters only store state, so nothing changes on screen until refresh calls redraw.
 * DOUBLE_BUFFERED is added to the caller's style so each paint is drawn off screen first.
 */
package com.lanronia.change.common.editor.composits;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class StylishProgressBar extends Canvas implements IProgressBar {
    private final static int SMALL_GAP = 5;
    private final static int SMALL_BAR_HEIGHT = 7;
    private boolean fullBorder = true;
    private boolean smallStyle = false;
    private int barRGB[];
    private int borderRGB[];
    private int percent;
    private StylishProgressBar instance = this;

    public StylishProgressBar(Composite parent, int style) {
        // Defaults are a full border, normal height, the given colour triples and 0 percent.
        this(parent, style, true, false, new int[] { 132, 190, 132 }, new int[] { 74, 160, 110 }, 0);
    }
    
    public StylishProgressBar(Composite parent,
                              int style,
                              boolean fullBorder,
                              boolean smallStyle,
                              int[] barRGB,
                              int[] borderRGB,
                              int percent) {
        super(parent, style| SWT.DOUBLE_BUFFERED);
        this.setBackground(parent.getBackground());
        this.setLayout(new GridLayout());
        Label label = new Label(this, SWT.NONE);
        // Colours go through the asserting setter, so a null array or one of the wrong length
        // fails here rather than at paint time.
        setRGBValues(barRGB, borderRGB);
        this.fullBorder = fullBorder;
        this.smallStyle = smallStyle;
        this.percent = percent;
        addPaintListener(new BorderPaintListener());
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getPercent() {
        return percent;
    }

    public void setFullBorder(boolean fullBorder) {
        this.fullBorder = fullBorder;
    }

    public void setSmallStyle(boolean smallStyle) {
        this.smallStyle = smallStyle;
    }

    public void setRGBValues(int[] barRGB, int[] borderRGB) {
        // drawBar reads indexes 0 to 2, so exactly three entries are needed. The arrays are kept
        // by reference, so later edits to the caller's arrays show on the next paint.
        Assert.isTrue(barRGB != null && barRGB.length == 3);
        Assert.isTrue(borderRGB != null && borderRGB.length == 3);

        this.barRGB = barRGB;
        this.borderRGB = borderRGB;
    }

    public void setRGBValues(BarWithBorder rgbValues) {
        Assert.isNotNull(rgbValues);
        setRGBValues(rgbValues.getBarRGB(), rgbValues.getBorderRGB());
    }

    private class BorderPaintListener implements PaintListener {
        public void paintControl(PaintEvent e) {
            GC gc = e.gc;
            Rectangle rect = instance.getClientArea();
            // drawBar receives the client width and height each reduced by 10.
            drawBar(gc, rect.x, rect.y, rect.width - 10, rect.height - 10);
        }
    }

    public void drawBar(GC gc, int x, int y, int width, int height) {
        // Clears the area before drawing, so a bar that shrank leaves no trace of its wider fill.
        super.drawBackground(gc, x, y, width, height);

        // The bar starts SMALL_GAP pixels in from the top-left corner.
        int[] positions = getBarPosition(SMALL_GAP, SMALL_GAP, width, height);

        Color barColor = new Color(gc.getDevice(), this.barRGB[0], this.barRGB[1], this.barRGB[2]);
        Color borderColor =
                new Color(gc.getDevice(), this.borderRGB[0], this.borderRGB[1], this.borderRGB[2]);
        // A null result means there is no room to draw, but both colours were already allocated
        // and must still be disposed.
        if (positions == null) {
            barColor.dispose();
            borderColor.dispose();
            return;
        }
        
        Assert.isTrue(positions.length == 5);
        
        gc.setBackground(barColor);
        // positions holds x, y, filled width, height and outline width; the fill uses the filled
        // width.
        gc.fillRectangle(positions[0], positions[1], positions[2], positions[3]);

        gc.setForeground(borderColor);
        // The outline uses the fifth entry, which is either the whole track or just the filled
        // part.
        gc.drawRectangle(positions[0], positions[1], positions[4], positions[3]);

        barColor.dispose();
        borderColor.dispose();
    }

    private int[] getBarPosition(final int x, final int y, final int w, final int h) {
        int width = w;
        int height = h;
        int xCoord = x;
        int yCoord = y;

        // setPercent does not check its range, so a value outside 0 to 100 only fails here, at
        // paint time.
        Assert.isTrue(percent >= 0 && percent <= 100);

        if (width <= 0 || height <= 0) {
            return null;
        }

        // We reduce 1 so the border doesn't jump up to a pixel wider when
        // percent is maxed
        int fullWidth = width - 1;
        // Example: with width 201, fullWidth is 200, and percent 37 gives 200 × 0.37 = 74. Percent
        // 0 gives max(0, 1) = 1, so at least one pixel is always filled.
        int percentWidth = (int) Math.max(fullWidth * ((double) percent / 100), 1);

        // Example: with height 20, gap is (20 − 7) / 2 = 6, so y moves down 6 and height becomes
        // 7. At height 8 or less the full height is kept.
        if (smallStyle && height > SMALL_BAR_HEIGHT + 1) {
            int gap = (height - SMALL_BAR_HEIGHT) / 2;
            yCoord += gap;
            height = SMALL_BAR_HEIGHT;
        }

        // With fullBorder the outline spans the whole track width; otherwise it only wraps the
        // filled part.
        int pos[] = new int[] { xCoord, yCoord, percentWidth, height, fullBorder ? fullWidth : percentWidth };

        return pos;
    }

    /**
     * redraw only schedules a repaint; the paint listener runs later on the UI thread.
     */
    public void refresh() {
        this.redraw();
    }
}
