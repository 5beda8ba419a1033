package com.lanronia.change.editor.composites.ktable.renderers;

import de.kupzog.ktable.KTableModel;
import de.kupzog.ktable.SWTX;
import de.kupzog.ktable.renderers.DefaultCellRenderer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

/**
 * A cell renderer that displays a string and an optional image.
 */
public class TextCellRenderer extends DefaultCellRenderer {
	
	/** Align the text in the center */
	public static final int ALIGN_CENTER = 0;
	/** Align the text right */
	public static final int ALIGN_RIGHT = 1;
	/** Align the text left */
	public static final int ALIGN_LEFT = 2;
	
	private int alignment;
	private boolean showVGrid, showHGrid, showSelection;
	private Color textColor, backgroundColor;

	/**
	 * Constructor of a TextCell
	 * @param style the style flags (the same as in the class DefaultCellRenderer,
	 *              e.g., FIXED)
	 * @param align the alignment of the text (align left, center, right)
	 */
	public TextCellRenderer(int style, int align) {
	    // Defaults to showing both grid directions and the selection highlight, using the
	    // renderer's own text colour.
	    this(style, align, true, true);
	}

	public TextCellRenderer(int style, int align, boolean showGrid, boolean showSelection) {
	    this(style, align, showGrid, showSelection, null);
	}

	public TextCellRenderer(int style, int align, boolean showGrid, boolean showSelection, Color textColor) {
	    // The single showGrid flag drives both vertical and horizontal lines. A null background
	    // falls back to getBackground() when drawing.
	    this(style, align, showGrid, showGrid, showSelection, textColor, null);
	}

	public TextCellRenderer(int style, int align, boolean showVGrid, boolean showHGrid, boolean showSelection, Color textColor, Color backgroundColor) {
	    super(style);
		alignment = align;
		this.showVGrid = showVGrid;
		this.showHGrid = showHGrid;
		this.showSelection = showSelection;
		this.textColor = textColor;
		this.backgroundColor = backgroundColor;
	}
	
	@Override
	public void drawCell(GC gc, Rectangle rect, int col, int row, Object content, boolean focus, boolean fixed, boolean clicked, KTableModel model) {
	    // Fixed cells are drawn entirely by m_FixedRenderer, ignoring this renderer's alignment,
	    // colours and grid flags.
	    if (fixed) {
	        m_FixedRenderer.drawCell(gc, rect, col, row, content, focus, fixed, clicked, model);
	    } else {
	        // The style given at construction decides which bits drawTextCell tests. One that names
	        // no focus indication gets the cell focus indication.
	        drawTextCell(gc, rect, col, row, content, focus, fixed, clicked, model,
	                (m_Style & (INDICATION_FOCUS | INDICATION_FOCUS_ROW)) == 0 ? m_Style | INDICATION_FOCUS : m_Style);
	    }
	}
	
	private void drawTextCell(GC gc, Rectangle rect, int col, int row, Object content, boolean focus, boolean fixed,
            boolean clicked, KTableModel model, int align) {
	    // set the style
		setStyle(align);

		// Set the font
		applyFont(gc);

		// set the color of the vertical and horizontal lines
		final Color borderVColor = showVGrid ? Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW) : backgroundColor == null ? this.getBackground(): backgroundColor;
		// A hidden grid line is still drawn, but in the cell background colour, so it blends in.
		final Color borderHColor = showHGrid ? Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW) : backgroundColor == null ? this.getBackground(): backgroundColor;
		
		// the style decides the rendering
		if (focus && (m_Style & INDICATION_FOCUS) != 0 && showSelection) {
			// render this field as the focus cell
			rect = drawDefaultSolidCellLine(gc, rect, borderVColor, borderHColor);
			// content must not be null, since every branch calls toString() on it.
			this.drawCellContent(gc, rect, content.toString(), null, textColor == null ? getForeground() : textColor, COLOR_BGFOCUS);
		} 
		else if (focus && (m_Style & INDICATION_FOCUS_ROW) != 0 && showSelection ) {
			// render this field as a focus row
			rect = drawDefaultSolidCellLine(gc, rect, borderVColor, borderHColor);
			this.drawCellContent(gc, rect, content.toString(), null, textColor == null ? COLOR_FGROWFOCUS : textColor, COLOR_BGROWFOCUS);
		} 
		else {
			// render a normal cell
			rect = drawDefaultSolidCellLine(gc, rect, borderVColor, borderHColor);
			this.drawCellContent(gc, rect, content.toString(), null, textColor == null ? getForeground() : textColor, backgroundColor == null ? getBackground() : backgroundColor);
		}

		// render a comment sign if necessary
		if ((m_Style & INDICATION_COMMENT) != 0) {
			drawCommentSign(gc, rect);
		}

		// Must come after all drawing, so the next cell starts with the GC's original font.
		resetFont(gc);
	}
	
	/**
	 * Methode to draw text
	 * This method is called by drawTextCell and positions the text
	 * according to the alignment.
	 */
	protected void drawCellContent(GC gc, Rectangle r, String text, Image image, Color fgColor, Color bgColor) {
		// Hintergrund zeichnen
		gc.setBackground(bgColor);
		gc.setForeground(fgColor);
		gc.fillRectangle(r);

		// Insets of 3 px horizontally and 2 px vertically match the width - 6 and height - 4 box
		// below. For example, x=10 and width=100 give a text box from 13 that is 94 wide.
		int posX = r.x + 3;
		int posY = r.y + 2;

		// ALIGN_LEFT and any unrecognised value keep the left inset.
		if (alignment == ALIGN_RIGHT){
			posX = posX + r.width - gc.stringExtent(text+8).x;
		}
		else if (alignment == ALIGN_CENTER) {
			posX = posX + r.width / 2 - gc.stringExtent(text+8).x / 2;
		}

		// Text und Image zeichnen
		SWTX.drawTextImage(gc, text, getAlignment(), image, getAlignment(), posX, posY, r.width - 6, r.height - 4);
	}
}
