package com.lanronia.change.common.editor.workflow.util;

import com.lanronia.change.common.editor.workflow.ui.WorkflowCanvas;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;

/**
 * <p>
 * Manages resources for use by the various Workflow editor widgets.
 * Resources are created lazily on first request.
 * </p>
 */
public final class WorkflowResourceDepot {
	
	/**
	 * Shared by the step font and both dialog fonts.
	 */
	private static final String STEP_FONT_NAME			= "Arial";
	private static final int STEP_FONT_SIZE				= 8;
	private static final int STEP_FONT_STYLE			= SWT.BOLD;
	
	private static final int DIALOG_TITLE_FONT_SIZE		= 12;
	
	private static final int COLOUR_SELECTED_RED		= 102;
	private static final int COLOUR_SELECTED_GREEN		= 102;
	private static final int COLOUR_SELECTED_BLUE		= 102;
	
	private static final int COLOUR_NORMAL_RED			= 0x04;
	private static final int COLOUR_NORMAL_GREEN		= 0x6E;
	private static final int COLOUR_NORMAL_BLUE			= 0x88;
	
	private static final int DIVIDER_COLOUR_RED			= 160;
	private static final int DIVIDER_COLOUR_GREEN		= 160;
	private static final int DIVIDER_COLOUR_BLUE		= 160;

	private Color fontColor = null;
	private Color selectedFontColor = null;
	private Color dividerColor = null;
	
	private Font font = null;
	private Font dialogTitleFont = null;
	private Font dialogSubNotesFont = null;
	
	@SuppressWarnings("unused")
	private WorkflowCanvas workflowCanvas;
	private Display display;
	
	/**
	 * Create a new workflow widget specific ResourceDepot.  Use this constructor when a resource is being 
	 * requested for use by a specific widget.
	 * 
	 * @param canvas the canvas to which the ResourceDepot will be attached
	 */
	public WorkflowResourceDepot(WorkflowCanvas canvas) {
		this.workflowCanvas =  canvas;
		// Resources are created on the canvas's display; a null canvas throws NullPointerException
		// here.
		this.display =  workflowCanvas.getDisplay();
	}
	
	/**
	 * 	Constructor.  The style of constructor should be used when a resource is needed for an application
	 * other than workflow.  The default system display will be used.
	 */
	public WorkflowResourceDepot() {
		// Display.getDefault() creates the default display if none exists yet.
		this.display = Display.getDefault();
	}
	
	/**
	 * Returns a font color for use when the workflow step is not selected
	 * @return a font color for use when the workflow step is not selected
	 */
	public Color getFontColor() {
		// Each getter creates its resource once per depot and returns the same instance after
		// that; the owner must call disposeResources to free them.
		if ( fontColor == null )
			fontColor = new Color( display, COLOUR_NORMAL_RED, COLOUR_NORMAL_GREEN, COLOUR_NORMAL_BLUE );
		
		return fontColor;
	}

	/**
	 * Returns a color for use when a workflow step is selected
	 * @return a color for use when a workflow step is selected
	 */
	public Color getSelectedFontColor() {
		if ( selectedFontColor == null )
			selectedFontColor = new Color( display, COLOUR_SELECTED_RED, COLOUR_SELECTED_GREEN, COLOUR_SELECTED_BLUE );
		
		return selectedFontColor;
	}
	
	/**
	 * Returns a color for use in drawing object dividers.
	 * @return a color for use in drawing object dividers.
	 */
	public Color getDividerColor() {
		if ( dividerColor == null )
			dividerColor = new Color( display, DIVIDER_COLOUR_RED, DIVIDER_COLOUR_GREEN, DIVIDER_COLOUR_BLUE );
		
		return dividerColor;
	}

	/**
	 * Returns a font for use in labeling workflow steps
	 * @return a font for use in labeling workflow steps
	 */
	public Font getFont() {
		if ( font == null )
			font = new Font( display, STEP_FONT_NAME, STEP_FONT_SIZE, STEP_FONT_STYLE );
		
		return font;
	}

	/**
	 * Returns a font for use in the title of dialog boxes
	 * @return a font for use in the title of dialog boxes
	 */
	public Font getDialogTitleFont() {
		if ( dialogTitleFont == null )
			dialogTitleFont = new Font( display, STEP_FONT_NAME, DIALOG_TITLE_FONT_SIZE, SWT.BOLD );
		
		return dialogTitleFont;
	}
	
	/**
	 * Returns a font for subtext in a dialog window
	 * @return a font for subtext in a dialog window
	 */
	public Font getDialogSubNotesFont() {
		// Same face and size as the dialog title font, but not bold.
		if ( dialogSubNotesFont == null )
			dialogSubNotesFont = new Font( display, STEP_FONT_NAME, DIALOG_TITLE_FONT_SIZE, SWT.NORMAL );
		
		return dialogSubNotesFont;
	}

	/**
	 * Returns a cursor for use in workflow editors
	 * @return a cursor for use in workflow editors
	 */
	public Cursor getHandCursor() {
		// System cursors belong to the display, so callers must not dispose this one.
		return display.getSystemCursor(SWT.CURSOR_HAND);
	}

	/**
	 * Disposes only the resources that were created. The fields keep their references, so a getter
	 * called afterwards returns the disposed object instead of creating a new one. The hand cursor
	 * is left alone because system cursors belong to the display.
	 */
	public void disposeResources() {		
		if ( fontColor != null )
			fontColor.dispose();
		
		if ( selectedFontColor != null )
			selectedFontColor.dispose();
		
		if ( font != null )
			font.dispose();
		
		if ( dividerColor != null )
			dividerColor.dispose();
		
		if ( dialogTitleFont != null )
			dialogTitleFont.dispose();
		
		if ( dialogSubNotesFont != null )
			dialogSubNotesFont.dispose();
	}
}
