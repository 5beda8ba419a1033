package com.lanronia.change.data.comparison.editor.mapping.renderers;

import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;

import de.kupzog.ktable.KTableCellRenderer;
import de.kupzog.ktable.KTableModel;
import de.kupzog.ktable.SWTX;
import de.kupzog.ktable.renderers.BorderPainter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

/**
 * A renderer drawing a checked or unchecked image for a boolean cell value.
 * The method getOptimalWidth() just returns the image width.
 *
 */
public class CCheckableCellRenderer implements KTableCellRenderer {

  /**
   * Any alignment value other than RIGHT or CENTER draws as left-aligned.
   */
  public final static int ALIGN_CENTER= 0;
  public final static int ALIGN_RIGHT= 1;
  public final static int ALIGN_LEFT= 2;

  private int alignment;

  //display the cells according to the alignment property and show boarders ?
  private boolean showGrid;

  //this image
  private Image checkedImage;
  private Image uncheckedImage;

  public CCheckableCellRenderer() {
    this(ALIGN_LEFT);
  }

  public CCheckableCellRenderer(int alignment) {
    this(alignment,true);
  }

  public CCheckableCellRenderer(int alignment, boolean showGrid) {
    this.alignment= alignment;

    // Images come from the registry; this renderer never disposes them.
    checkedImage = DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_CHECKED);
    uncheckedImage = DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_UNCHECKED);

    this.showGrid = showGrid;
  }

  public int getOptimalWidth(
    GC gc,
    int col,
    int row,
    Object content,
    boolean fixed,
    KTableModel model) {
      // The width comes from the renderer's own image; content is not used here, unlike drawCell,
      // which takes a Boolean or its string form.
      return checkedImage.getBounds().width;
  }

  public void drawCell(GC gc, Rectangle rect, int col, int row, Object content,
      boolean focus, boolean fixed, boolean clicked, KTableModel model) {
    // Content must be non-null. Its string is matched case-insensitively against "true"; anything
    // else draws unchecked.
    if (!(content instanceof Boolean)) {
      if(content.toString().equalsIgnoreCase(Boolean.toString(true))) {
        content = new Boolean(true);
      } else if(content.toString().equalsIgnoreCase(Boolean.toString(false))) {
        content = new Boolean(false);
      } else {
        content = new Boolean(false);
      }
    }
    Image image = (((Boolean)content).booleanValue()) ? checkedImage : uncheckedImage;

    //we just set background colors in this renderer
    Color borderColor;
    if (this.showGrid) {
      borderColor = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW);
    } else {
      borderColor = Display.getDefault().getSystemColor(SWT.COLOR_LIST_BACKGROUND);
    }
    gc.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_FOREGROUND));

    //to distinguish between the cell in focus and the others
    if (focus){
      gc.setBackground(SWTX.getColor("bgfocus")); //$NON-NLS-1$
    } else {
      gc.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
    }

    // draw lines
    rect = this.drawDefaultSolidCellLine(gc, rect, borderColor, borderColor);

    //draw background
    gc.fillRectangle(rect);

    int x = rect.x;
    // The image is placed at the top edge of the cell, not centered vertically.
    int y = rect.y;

    //we are flexible concerning the image alignment
    if (this.alignment == ALIGN_RIGHT) {
      x = x + rect.width - image.getBounds().width;
    } else if (this.alignment == ALIGN_CENTER) {
      // Example: a cell 40 wide with a 16-wide image gives an offset of 20 - 8 = 12.
      x = x + (rect.width/2)-(image.getBounds().width/2);
    }

    //draw the image
    gc.drawImage(image, x, y);
  }

  protected Rectangle drawDefaultSolidCellLine(
    GC gc,
    Rectangle rect,
    Color vBorderColor,
    Color hBorderColor){
      return BorderPainter.drawDefaultSolidCellLine(gc, rect, vBorderColor, hBorderColor);
  }
  public Image getCheckedImage() {
    return checkedImage;
  }
  public void setCheckedImage(Image checkedImage) {
    // A null image is ignored and the previous one is kept.
    if (checkedImage != null)
      this.checkedImage = checkedImage;
  }
  public Image getUncheckedImage() {
    return uncheckedImage;
  }
  public void setUncheckedImage(Image uncheckedImage) {
    if (uncheckedImage != null)
      this.uncheckedImage = uncheckedImage;
  }
}
