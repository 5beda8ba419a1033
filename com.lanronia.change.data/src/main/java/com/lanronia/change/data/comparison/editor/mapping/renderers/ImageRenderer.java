package com.lanronia.change.data.comparison.editor.mapping.renderers;

import de.kupzog.ktable.KTableCellRenderer;
import de.kupzog.ktable.KTableModel;
import de.kupzog.ktable.SWTX;
import de.kupzog.ktable.renderers.BorderPainter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

/**
 * An image renderer.
 * This renderer is specially designed if the best
 * column width is always the width of a specific image.
 * The method getOptimalWidth() just returns the image width.
 *
 */
public class ImageRenderer implements KTableCellRenderer {

  public final static int ALIGN_CENTER= 0;
  public final static int ALIGN_RIGHT= 1;
  public final static int ALIGN_LEFT= 2;

  private int alignment;

  //display the cells according to the alignment property and show boarders ?
  private boolean showGrid;

  public ImageRenderer() {
    this(ALIGN_LEFT);
  }

  public ImageRenderer(int alignment) {
    this(alignment,true);
  }

  public ImageRenderer(int alignment, boolean showGrid) {
    this.alignment= alignment;
    this.showGrid = showGrid;
  }

  public int getOptimalWidth(
    GC gc,
    int col,
    int row,
    Object content,
    boolean fixed,
    KTableModel model) {
      return ((LoadImage)content).getImage().getBounds().width;
  }

  public void drawCell(GC gc, Rectangle rect, int col, int row, Object content,
      boolean focus, boolean fixed, boolean clicked, KTableModel model) {
    // Content must be a LoadImage; anything else throws ClassCastException.
    LoadImage myContent = (LoadImage)content;

    //we just set background colors in this renderer
    Color borderColor;
    if (this.showGrid) {
      borderColor = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW);
    } else {
      borderColor = Display.getDefault().getSystemColor(SWT.COLOR_LIST_BACKGROUND);
    }

    // Colors are fixed black on white, unlike the list system colors used by the other renderers.
    Color textColor = Display.getDefault().getSystemColor(SWT.COLOR_BLACK);

    //to distinguish between the cell in focus and the others
    if (focus)
      gc.setBackground(SWTX.getColor("bgfocus")); //$NON-NLS-1$
    else
      gc.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));

    gc.setForeground(textColor);
    // draw lines
    rect = this.drawDefaultSolidCellLine(gc, rect, borderColor, borderColor);

    //draw background
    gc.fillRectangle(rect);

    int x = rect.x;
    int y = rect.y;

    //we are flexible concerning the image alignment
    if (this.alignment == ALIGN_RIGHT) {
      // Right edge minus image width; an image wider than the cell starts left of the cell.
      x = x + rect.width - myContent.getImage().getBounds().width;
    } else if (this.alignment == ALIGN_CENTER) {
      x = x + (rect.width/2)-(myContent.getImage().getBounds().width/2);
    }

    //draw the image
    gc.drawImage(myContent.getImage(), x, y);
  }

  protected Rectangle drawDefaultSolidCellLine(
    GC gc,
    Rectangle rect,
    Color vBorderColor,
    Color hBorderColor){
      return BorderPainter.drawDefaultSolidCellLine(gc, rect, vBorderColor, hBorderColor);
  }
}
