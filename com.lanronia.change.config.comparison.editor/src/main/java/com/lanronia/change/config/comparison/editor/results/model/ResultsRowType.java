/*
 * Names the three result categories shown on the results page. Each constant supplies a bar
 * colour, a background colour and its matching count read from a model. The rows created by the
 * results model use these constant names as ids.
 */
package com.lanronia.change.config.comparison.editor.results.model;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.PlatformUI;

/**
 * Result row types with their bar and background colours.
 * 
 */
public enum ResultsRowType {
	MATCHED {

		@Override
		public Color getBarColour() {
			return MATCHED_COLOUR;
		}

		@Override
		public Color getBackgroundColour() {
			return MATCHED_BORDER;
		}

        // A null model counts as 0.
        @Override
        public int getValue(IConfigComparisonResultsModel model) {
            return model != null ? model.getMatched() : 0;
        }
	},

	MISMATCHED {

		@Override
		public Color getBarColour() {
			return UNMATCHED_COLOUR;
		}

		@Override
		public Color getBackgroundColour() {
			return UNMATCHED_BORDER;
		}

        @Override
        public int getValue(IConfigComparisonResultsModel model) {
            return model != null ? model.getNotMatched() : 0;
        }
	},

	NOTFOUND {

		@Override
		public Color getBarColour() {
			return NOT_FOUND_COLOUR;
		}

		@Override
		public Color getBackgroundColour() {
			return NOT_FOUND_BORDER;
		}

        @Override
        public int getValue(IConfigComparisonResultsModel model) {
            return model != null ? model.getNotFound() : 0;
        }
	};
	
	/**
	 * Created when the enum class initializes, which needs a running workbench display. The
	 * constants read these fields only when their methods are called, so the fields are set by
	 * then.
	 */
	private static final Color MATCHED_COLOUR = new Color(PlatformUI.getWorkbench().getDisplay(), new RGB(132, 190, 132));
	private static final Color UNMATCHED_COLOUR = new Color(PlatformUI.getWorkbench().getDisplay(), new RGB(227, 88, 95));
	private static final Color NOT_FOUND_COLOUR = new Color(PlatformUI.getWorkbench().getDisplay(), new RGB(255, 235, 166));
	private static final Color MATCHED_BORDER = new Color(PlatformUI.getWorkbench().getDisplay(), new RGB(75, 160, 110));
	private static final Color UNMATCHED_BORDER = new Color(PlatformUI.getWorkbench().getDisplay(), new RGB(175, 64, 80));
	private static final Color NOT_FOUND_BORDER = new Color(PlatformUI.getWorkbench().getDisplay(), new RGB(255, 202, 82));

	public abstract Color getBarColour();
	
	public abstract Color getBackgroundColour();

	/**
	 * Each constant picks getMatched, getNotMatched or getNotFound.
	 */
	public abstract int getValue(IConfigComparisonResultsModel model);

}
