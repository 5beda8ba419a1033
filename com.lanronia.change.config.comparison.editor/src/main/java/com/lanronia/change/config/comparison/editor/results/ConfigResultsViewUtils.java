package com.lanronia.change.config.comparison.editor.results;

import com.lanronia.change.config.comparison.editor.results.model.IConfigComparisonResultsModel;
import com.lanronia.change.config.comparison.editor.results.model.ResultsRowType;

import org.apache.log4j.Logger;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Utility class for the <code>ConfigCompareResultsPage</code>.
 */
public final class ConfigResultsViewUtils {

	/** Default Logger */
	private static final Logger LOG = Logger.getLogger(ConfigResultsViewUtils.class);
	
	/**
	 * Private to prevent instantiation.
	 */
	private ConfigResultsViewUtils() {
		//No implementation
	}

	/**
	 * Creates an image that represents how many properties were found of the specified 
	 * result type.
	 * 
	 * @param row The row type identifying which result type to get the count
	 * for
	 * @param model The model to read the results from
	 * @return The image showing how many items were found
	 */
	public static Image createBarImage(ResultsRowType row, IConfigComparisonResultsModel model) {		
		// The returned image belongs to the caller, who must dispose it. The GC is always disposed
		// in the finally block, whether the method returns or fails.
		GC gc = null;
		
		try {
			Display display = PlatformUI.getWorkbench().getDisplay();
			Image barGraph = new Image(display, 250, 12);
			gc = new GC(barGraph);

			//draw the bar graph image
			gc.setBackground(row.getBarColour());
			int rectWidth = 0;
			// A zero total draws an empty bar and avoids dividing by zero.
			if (model.getTotalProperties() > 0) {
				// The width is scaled to the 250-pixel image and truncated. For example, 30 of 120
				// properties gives 250 * 0.25 = 62.5, drawn as 62.
				rectWidth = (int)(250 * (((double)row.getValue(model))/model.getTotalProperties()));
			}
			gc.fillRectangle(2, 2, rectWidth, 8);
			gc.setForeground(row.getBackgroundColour());
			gc.drawRectangle(2, 2, rectWidth, 8);		

			return barGraph;

		} catch (Exception e) {
			// Failures are logged only at debug level, and the method then returns null.
			if (LOG.isDebugEnabled()) {
				LOG.debug(e.getLocalizedMessage(), e);
			}
		} finally {					
			if (gc != null) {
				gc.dispose();
			}
		}
		return null;
	}
}
