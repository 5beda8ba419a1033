/*
 * Paints a progress cell in an SWT table from an Integer in the item's data array: a bar with
 * percent text for 0 to 99, a moving block for INDEFINITE, and an image plus text for DONE, FAILED
 * and CANCELLED. renderOnMeasure sets a minimum row height from the done image, and renderOnPaint
 * does the drawing. For the indefinite case a ProgressPainter UI job, created on first use and
 * shared by all rows, keeps an animation position; each paint advances it and schedules the job,
 * whose redraw of the table causes the next paint, so the animation runs while the value stays
 * INDEFINITE.
 */
package com.lanronia.change.schema.ui.editor.results.summary;

import com.lanronia.change.common.ui.swttable.ICellRendererItem;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.progress.UIJob;

public class ProgressRenderer implements ICellRendererItem<TableItem> {

    // indicated the column of the table in which the progress should be
    // rendered
    private int targetColumn = -1;

    // indicated the row of the table in which the progress should be
    // rendered
    private int targetRow = -1;

    // image and text to show when done
    private Image doneImage = null;
    private String doneText = null;

    // image and text to show when failed
    private Image failedImage = null;
    private String failedText = null;

    // image and text to show when job canceled
    private Image cancelImage = null;
    private String cancelText = null;

    // indefinite progress job
    private ProgressPainter painter = null;

    // pre-defined status values
    public static final int INDEFINITE = -10;
    /**
     * DONE is 100, the first value outside the bar range, so 100 shows the done image and text
     * instead of a full bar.
     */
    public static final int DONE = 100;
    public static final int FAILED = 200;
    public static final int CANCELLED = 300;

    /**
     * Constructor
     * 
     * @param targetColumn
     * @param image
     * @param text
     */
    public ProgressRenderer(int targetColumn, Image image, String text) {
        // A row of -1 means every row in the target column is painted; see the row check in
        // renderOnPaint.
        this(targetColumn, -1, image, text);
    }

    /**
     * Constructor
     * 
     * @param targetColumn
     * @param targetRow
     * @param image
     * @param text
     */
    public ProgressRenderer(int targetColumn, int targetRow, Image image,
            String text) {
        this(targetColumn, targetRow, image, text, null, null, null, null);
    }

    /**
     * 
     * @param targetColumn
     * @param image
     * @param text
     * @param failedImage
     * @param failedText
     * @param cancelImage
     * @param cancelText
     */
    public ProgressRenderer(int targetColumn, Image image, String text,
            Image failedImage, String failedText, Image cancelImage,
            String cancelText) {
        this(targetColumn, -1, image, text, failedImage, failedText,
                cancelImage, cancelText);
    }

    /**
     * 
     * @param targetColumn
     * @param targetRow
     * @param image
     * @param text
     * @param failedImage
     * @param failedText
     * @param cancelImage
     * @param cancelText
     */
    public ProgressRenderer(int targetColumn, int targetRow, Image image,
            String text, Image failedImage, String failedText,
            Image cancelImage, String cancelText) {
        this.targetColumn = targetColumn;
        this.targetRow = targetRow;
        this.doneImage = image;
        this.doneText = text;
        this.failedImage = failedImage;
        this.failedText = failedText;
        this.cancelImage = cancelImage;
        this.cancelText = cancelText;
    }

    public void renderOnMeasure(Event event, TableItem item, int columnIndex,
            int cellWidth) {

        // Only the measure event for column 0 changes the height, and that height applies to the
        // whole row rather than just the progress cell.
        if (columnIndex != 0)
            return;

        // Two pixels are added to the done image height, and event.height only ever grows, so a
        // taller height set elsewhere is kept; a 16-pixel image gives rows of at least 18 pixels.
        int height = this.doneImage.getImageData().height + 2;
        if (event.height < height)
            event.height = height;
    }

    public void renderOnPaint(Event event, TableItem item, int columnIndex,
            int cellWidth) {

        if (columnIndex != this.targetColumn)
            return;

        // With a target row set, items at any other index are left for other painting.
        if (this.targetRow != -1
                && item.getParent().indexOf(item) != this.targetRow)
            return;
        // Item data must be an Object[] indexed by column; a non-Integer value in the target
        // column makes this renderer draw nothing.
        Object obj = ((Object[]) item.getData())[columnIndex];

        if (!(obj instanceof Integer))
            return;
        int percent = (Integer) obj;

        GC gc = event.gc;
        // Both colours are allocated on every paint and disposed at the end of this method.
        Color progressColor = new Color(gc.getDevice(), 132, 190, 132);
        Color progressShadowColor = new Color(gc.getDevice(), 74, 160, 110);

        Display display = event.display;
        int spaceBetweenLabels = 6;
        int progressLeftSpace = 2;
        int x = event.x + progressLeftSpace;

        Color oldFG = gc.getForeground();
        Color oldBG = gc.getBackground();

        // Ordinary progress: the outline is 65% of the cell width, the filled part is in
        // proportion to the percent, and the text sits 6 pixels to the right of the outline.
        if (percent >= 0 && percent < 100) {

            // calculate the vertical space to draw the progress bar
            int progressTop = 2;
            int progressBottom = 2;
            gc.setBackground(progressColor);

            // allow some empty space for the percent sign
            int progressWidth = (int) (cellWidth * 0.65);
            // For example, cellWidth 200 gives progressWidth 130, and percent 50 gives (129 * 50)
            // / 100 = 64 filled pixels.
            int progressLeft = ((progressWidth - 1) * percent) / 100;

            // draw the progress
            gc.fillRectangle(x, event.y + progressTop, progressLeft, event.height - 1 - progressBottom - progressTop);
            gc.setForeground(progressShadowColor);
            gc.drawRectangle(x, event.y + progressTop, progressWidth,
                    event.height - 1 - progressBottom - progressTop);

            // draw the percent text
            gc.setForeground(display.getSystemColor(SWT.COLOR_BLACK));
            String text = percent + "%"; //$NON-NLS-1$
            Point textSize = event.gc.textExtent(text);
            // Centres the text vertically and clamps at 0 so text taller than the row starts at
            // its top.
            int yy = Math.max(0, (event.height - textSize.y) / 2);
            gc.drawText(text, x + progressWidth + 6, event.y + yy, true);
            gc.setForeground(oldFG);
            gc.setBackground(oldBG);
        } else if (percent == INDEFINITE) {
            // The painter is a system job, so it stays out of the workbench progress views.
            if (painter == null) {
                painter = new ProgressPainter(display, "", item);
                painter.setSystem(true);
            }

            // One painter follows one item, so when a different item paints in this state, the
            // animation restarts at 0 and moves to that item.
            if (!painter.getItem().equals(item)) {
                painter.setCurrentLocation(0);
                painter.setItem(item);
            }

            percent = painter.getCurrentLocation();
            // The position steps by 7 and wraps below 100: 0, 7, 14 through 98, then (98 + 7) %
            // 100 = 5.
            painter.setCurrentLocation((percent + 7) % 100);

            // calculate the vertical space to draw the progress bar
            int progressTop = 2;
            int progressBottom = 2;
            gc.setBackground(progressColor);
            int progressWidth = (int) (cellWidth * 0.65);
            int progressLeft = ((progressWidth - 1) * percent) / 100;

            // draw the moving bar
            int space = 4;
            // Three blocks up to 4 pixels wide start at progressLeft - 8, - 3 and + 2 from x. Each
            // start is clamped to x and each width is cut so a block stops at the outline's right
            // edge; with progressLeft 64 they start at x+56, x+61 and x+66.
            int spaceStart = Math.max(progressLeft - space * 2 + x, x);
            gc.fillRectangle(spaceStart, event.y + progressTop, Math.min(space,
                    progressWidth - (spaceStart - x)), event.height - 1
                    - progressBottom - progressTop);
            spaceStart = Math.max(progressLeft - 3 + x, x);
            gc.fillRectangle(spaceStart, event.y + progressTop, Math.min(space,
                    progressWidth - (spaceStart - x)), event.height - 1
                    - progressBottom - progressTop);
            spaceStart = Math.max(progressLeft + 2 + x, x);
            gc.fillRectangle(spaceStart, event.y + progressTop, Math.min(space,
                    progressWidth - (spaceStart - x)), event.height - 1
                    - progressBottom - progressTop);

            // Draw the shadow
            gc.setForeground(progressShadowColor);
            gc.drawRectangle(x, event.y + progressTop, progressWidth,
                    event.height - 1 - progressBottom - progressTop);

            gc.setForeground(display.getSystemColor(SWT.COLOR_BLACK));
            gc.setForeground(oldFG);
            gc.setBackground(oldBG);

            // Asks for a repaint in 100 ms; because that repaint reaches this branch again, the
            // animation keeps going.
            painter.schedule(100);

        } else if (percent == DONE) {
            String text = "";
            // draw image
            Rectangle imgBounds = this.doneImage.getBounds();
            int yy = Math.max(0, (event.height - imgBounds.height) / 2);
            gc.drawImage(this.doneImage, event.x, event.y + yy);
            text = this.doneText;
            x += imgBounds.width;
            // draw text
            Point textSize = gc.textExtent(text);
            yy = Math.max(0, (event.height - textSize.y) / 2);
            x += spaceBetweenLabels;
            gc.drawText(text, x, event.y + yy, true);

        } else if (percent == FAILED) {
            String text = "";
            Rectangle imgBounds = this.failedImage.getBounds();
            int yy = Math.max(0, (event.height - imgBounds.height) / 2);
            gc.drawImage(this.failedImage, event.x, event.y + yy);
            text = this.failedText;
            x += imgBounds.width;
            // draw text
            Point textSize = gc.textExtent(text);
            yy = Math.max(0, (event.height - textSize.y) / 2);
            x += spaceBetweenLabels;
            gc.drawText(text, x, event.y + yy, true);

        } else if (percent == CANCELLED) {
            String text = "";
            Rectangle imgBounds = this.cancelImage.getBounds();
            int yy = Math.max(0, (event.height - imgBounds.height) / 2);
            gc.drawImage(this.cancelImage, event.x, event.y + yy);
            text = this.cancelText;
            x += imgBounds.width;
            // draw text
            Point textSize = gc.textExtent(text);
            yy = Math.max(0, (event.height - textSize.y) / 2);
            x += spaceBetweenLabels;
            gc.drawText(text, x, event.y + yy, true);
        }
        // Runs on every path that reached the colour allocation, including states that match no
        // branch.
        progressColor.dispose();
        progressShadowColor.dispose();
    }

    /**
     * Selection needs no extra drawing for this renderer.
     */
    public void renderOnSelect(Event event, TableItem item, int columnIndex,
            int cellWidth) {
    }

    /**
     * Runs on the display thread, so it can redraw the item's whole table; the renderer reads its
     * animation position and the item it follows.
     */
    private class ProgressPainter extends UIJob {
        private TableItem item;
        private int currentLocation = 0;

        public ProgressPainter(Display jobDisplay, String name, TableItem item) {
            super(jobDisplay, name);

            this.item = item;
        }

        public IStatus runInUIThread(IProgressMonitor monitor) {
            // A disposed item, for example after its row is removed, makes the job skip the
            // redraw, and it still returns OK.
            if (!item.isDisposed())
                item.getParent().redraw();

            return Status.OK_STATUS;
        }

        public int getCurrentLocation() {
            return currentLocation;
        }

        public void setCurrentLocation(int currentLocation) {
            this.currentLocation = currentLocation;
        }

        public TableItem getItem() {
            return item;
        }

        public void setItem(TableItem item) {
            this.item = item;
        }

    }

}
