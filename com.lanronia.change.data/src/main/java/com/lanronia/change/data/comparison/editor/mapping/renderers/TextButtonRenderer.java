/*
 * Paints a KTable cell as its content's text on the left with an image pinned to the right edge.
 * The shorter constructors chain to the full one with defaults of active, the registry's dot
 * button image and a visible grid. drawCell fills the background and border first, then writes the
 * text clipped before the image, then draws the image on top.
 */
package com.lanronia.change.data.comparison.editor.mapping.renderers;

import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;

import de.kupzog.ktable.KTableModel;
import de.kupzog.ktable.SWTX;
import de.kupzog.ktable.renderers.BorderPainter;
import de.kupzog.ktable.renderers.DefaultCellRenderer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

/**
 * A renderer drawing the cell text with a button image at the right.
 *
 */
public class TextButtonRenderer extends DefaultCellRenderer {

  private Image image;
  private boolean active;
  private boolean showGrid;

  public TextButtonRenderer() {
    this(true);
  }

  public TextButtonRenderer(boolean active) {
    this(active, DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_DOT_BUTTON),true);
  }

  public TextButtonRenderer(Image image) {
    this(true,image, true);
  }

  public TextButtonRenderer(boolean active, Image image, boolean showGrid) {
    // Style 0 goes to DefaultCellRenderer, so the focus-row test in drawCell fails while the style
    // stays 0.
    super(0);
    this.active = active;
    this.image = image;
    this.showGrid = showGrid;
  }

  public Image getImage() {
    return this.image;
  }

  public void drawCell(GC gc, Rectangle rect, int col, int row, Object content,
       boolean focus, boolean fixed, boolean clicked, KTableModel model) {
    //we just set background colors in this renderer
    if (focus) {
      gc.setBackground(SWTX.getColor("bgfocus")); //$NON-NLS-1$
    } else {
      gc.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
    }

    Color borderColor;
    if (this.showGrid) {
      borderColor = this.m_Display.getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW);
    } else {
      borderColor = this.m_Display.getSystemColor(SWT.COLOR_LIST_BACKGROUND);
    }
    Color textColor = this.getForeground();
    // An inactive renderer greys its text even when focus-row indication would otherwise apply.
    if (!this.active) {
      textColor = Display.getDefault().getSystemColor(SWT.COLOR_GRAY);
    } else if ((m_Style & INDICATION_FOCUS_ROW) != 0){
      textColor = DefaultCellRenderer.COLOR_FGROWFOCUS;
    }
    // draw lines
    rect = this.drawDefaultSolidCellLine(gc, rect, borderColor, borderColor);
    // Fill Area
    gc.fillRectangle(rect);
    // draw text
    gc.setForeground(textColor);
    int x = rect.x, y = rect.y;

    //the image is always right aligned
    x =  rect.x + rect.width - this.image.getBounds().width;

    // Null content skips the text, but the image is still painted.
    if (content != null) {
      // The text box starts 3 px in and 2 px down and ends at the image's left edge: with rect.x
      // 10, width 100 and a 16 px image, x is 94 and the text gets 84 px.
      SWTX.drawTextImage(gc,
                         content.toString(),
                         this.getAlignment(),
                         null,
                         this.getAlignment(),
                         rect.x + 3,
                         rect.y + 2 ,
                         x - rect.x,
                         rect.height -4);
    }

    //draw the image at the right of the cell
    gc.drawImage(this.image, x, y + 1);
  }

  public int getOptimalWidth(GC gc, int col, int row, Object content,
      boolean fixed, KTableModel model) {

    if ( (this.image != null) && (content != null) ) {
      // No margin is added for the 3 px text inset, so a 16 px image and a 50 px string give 66.
      return this.image.getBounds().width + gc.stringExtent(content.toString()).x;
    } else {
      return 0;
    }
  }

  protected Rectangle drawDefaultSolidCellLine(
    GC gc,
    Rectangle rect,
    Color vBorderColor,
    Color hBorderColor){
      return BorderPainter.drawDefaultSolidCellLine(gc, rect, vBorderColor, hBorderColor);
  }
}
