/*
 * Paints non-fixed KTable cells as text with a chosen alignment, optional grid lines, focus
 * highlighting and optional text and background colours, and passes fixed cells to the inherited
 * fixed-cell renderer. drawCell settles the style bits, drawTextCell picks the border and fill
 * colours, draws the borders, then hands the rectangle they return to drawCellContent, which fills
 * it and places the text.
 */
package com.lanronia.change.data.comparison.editor.composites.ktable.renderers;

import de.kupzog.ktable.KTableModel;
import de.kupzog.ktable.SWTX;
import de.kupzog.ktable.renderers.DefaultCellRenderer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

public class TextCellRenderer extends DefaultCellRenderer {

	public static final int ALIGN_CENTER = 0;
	public static final int ALIGN_RIGHT = 1;
	public static final int ALIGN_LEFT = 2;
	
	/**
	 * One of the ALIGN_ constants; any other value gets the same left offset as ALIGN_LEFT.
	 */
	private int alignment;
	
	private boolean showVGrid;
	private boolean showHGrid;
	private boolean showSelection;
	/**
	 * A null textColor or backgroundColor falls back to the inherited foreground or background;
	 * null border colours fall back to the system light shadow.
	 */
	private Color textColor;
	private Color backgroundColor;
	private Color hBorderColor;
	private Color vBorderColor;
	
	/**
	 * Shows both grid lines and focus highlighting.
	 */
	public TextCellRenderer(int style, int alignment) {
		this(style, alignment, true, true);
	}
	
	public TextCellRenderer(int style, int alignment, boolean showGrid, boolean showSelection) {
		this(style, alignment, showGrid, showSelection, null);
	}
	
	/**
	 * The single showGrid flag sets both the vertical and horizontal grid.
	 */
	public TextCellRenderer(int style, int alignment, boolean showGrid, boolean showSelection, Color textColor) {
		this(style, alignment, showGrid, null, showGrid, null, showSelection, textColor, null);
	}
	
	public TextCellRenderer(int style, int alignment, boolean showVGrid, boolean showHGrid, boolean showSelection, Color textColor, Color backgroundColor) {
		this(style, alignment, showVGrid, null, showHGrid, null, showSelection, textColor, backgroundColor);
	}
	
	public TextCellRenderer(int style, int alignment, boolean showVGrid, Color vBorderColor, boolean showHGrid, Color hBorderColor, boolean showSelection, Color textColor, Color backgroundColor) {
		super(style);
		this.alignment = alignment;
		this.showVGrid = showVGrid;
		this.showHGrid = showHGrid;
		this.showSelection = showSelection;
		this.textColor = textColor;
		this.backgroundColor = backgroundColor;
		this.hBorderColor = hBorderColor;
		this.vBorderColor = vBorderColor;
	}

	public void drawCell(GC gc, Rectangle rect, int col, int row, Object content, boolean focus, boolean fixed, boolean clicked, KTableModel model) {
		if (fixed) {
			// Fixed cells ignore this renderer's colours, grid flags and alignment.
			m_FixedRenderer.drawCell(gc, rect, col, row, content, focus, fixed, clicked, model);
		} else {
			// The style given at construction decides which bits drawTextCell tests. Without a focus
			// bit the focus cell is indicated (INDICATION_FOCUS), as for the style 0 that callers pass.
			int style = (m_Style & (INDICATION_FOCUS | INDICATION_FOCUS_ROW)) != 0 ? m_Style : m_Style | INDICATION_FOCUS;
			drawTextCell(gc, rect, col, row, content, focus, fixed, clicked, model, style);
		}
	}

	private void drawTextCell(GC gc, Rectangle rect, int col, int row, Object content, boolean focus, boolean fixed, boolean clicked, KTableModel model, int style) {
		setStyle(style);
		
		applyFont(gc);
		
		Color borderVColor;
		
		// A hidden grid line takes the cell background colour, so it blends into the fill instead
		// of leaving a gap.
		if (showVGrid) {
			borderVColor = vBorderColor != null ? vBorderColor : Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW);
		} else {
			borderVColor = backgroundColor == null ? getBackground() : backgroundColor;
		}
		
		Color borderHColor;
		
		if (showHGrid) {
			borderHColor = hBorderColor != null ? hBorderColor : Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW);
		} else {
			borderHColor = backgroundColor == null ? getBackground() : backgroundColor;
		}
		
		// A cell without content (null) is drawn empty.
		String text = content == null ? "" : content.toString(); //$NON-NLS-1$
		
		// The INDICATION_FOCUS branch wins when both bits are set. Focus is highlighted only when
		// showSelection is true.
		if (focus && (m_Style & INDICATION_FOCUS) != 0 && showSelection) {
			rect = drawDefaultSolidCellLine(gc, rect, borderVColor, borderHColor);
			drawCellContent(gc, rect, text, null, textColor == null ? getForeground() : textColor, COLOR_BGFOCUS);
		} else if (focus && (m_Style & INDICATION_FOCUS_ROW) != 0 && showSelection) {
			rect = drawDefaultSolidCellLine(gc, rect, borderVColor, borderHColor);
			// On row focus a null textColor uses the row-focus foreground; on cell focus it uses
			// the normal foreground. Both focus branches ignore backgroundColor.
			drawCellContent(gc, rect, text, null, textColor == null ? COLOR_FGROWFOCUS : textColor, COLOR_BGROWFOCUS);
		} else {
			rect = drawDefaultSolidCellLine(gc, rect, borderVColor, borderHColor);
			drawCellContent(gc, rect, text, null, textColor == null ? getForeground() : textColor, backgroundColor == null ? getBackground() : backgroundColor);
		}

		// Drawn after the content so the fill does not paint over the sign.
		if ((m_Style & INDICATION_COMMENT) != 0) {
			drawCommentSign(gc, rect);
		}
		
		// Pairs with applyFont, so the next cell starts from the GC's own font.
		resetFont(gc);
	}
	
	protected void drawCellContent(GC gc, Rectangle rect, String text, Image img, Color textColor, Color backColor) {		
		// clear cell area
		gc.setBackground(backColor);
		gc.setForeground(textColor);
		// The fill clears the area before the text is drawn on top.
		gc.fillRectangle(rect);
		
		// draw text:
		int ptx = rect.x + 3;
		// Text starts 3 px in from the left and 2 px down; the text box below is 6 px narrower and
		// 4 px shorter to match.
		int pty = rect.y + 2;

		if (alignment == ALIGN_RIGHT) {
			// The extra "8" adds one character's width as a right margin. Example: x=10,
			// width=100, extent 40 gives 13 + 100 - 40 = 73.
			ptx += rect.width - gc.stringExtent(text + "8").x; //$NON-NLS-1$
		} else if (alignment == ALIGN_CENTER) {
			// With the same numbers, centring gives 13 + 50 - 20 = 43.
			ptx +=  rect.width / 2 - 
					gc.stringExtent(text + "8").x / 2; //$NON-NLS-1$
		}

		SWTX.drawTextImage(gc, text, getAlignment(), img, getAlignment(), ptx, pty, rect.width - 6, rect.height - 4);
	}
	
}
