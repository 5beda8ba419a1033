package com.lanronia.change.common.editor.workflow.util;

public final class WorkflowConstants {

	public final static int LEFT_MARGIN		= 2;
	public final static int RIGHT_MARGIN	= 5;
	
	/**
	 * The workflow properties all regard the margins of the header image, so are used to determine where to
	 *put the arrow signal within the header image. 
	 */
	public final static int ARROW_X	= LEFT_MARGIN;
	public final static int ARROW_Y	= 9;
	
	/**
	 * 2 + 19 = 21, so the text starts 19 pixels right of the arrow.
	 */
	public final static int TEXT_X	= ARROW_X + 19;
	public final static int TEXT_Y	= 9;
	
	public final static int COMMAND_SPACING = 8;

	/**
	 * COMBO_X = 21 - 15 = 6 and COMBO_Y = 9 - 9 = 0.
	 */
	public static final int COMBO_X = TEXT_X - 15; //constant for checked combo config
	public static final int COMBO_Y = ARROW_Y - 9;


	private WorkflowConstants() {
		// Avoid external instantiation
	}

}
