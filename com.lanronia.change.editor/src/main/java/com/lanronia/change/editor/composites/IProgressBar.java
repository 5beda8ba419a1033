package com.lanronia.change.editor.composites;

import org.eclipse.swt.graphics.Color;

/**
 * This interface defines the progress bar and will be implemented by custom
 * progress bar widgets.
 * 
 */
public interface IProgressBar {

	/**
	 * Setter method for setting the percentage of the progress bar.
	 * 
	 * @param percentage
	 *            of the progress bar
	 */
	public void setPercent(int percentage);

	/**
	 * Getter method for the percentage of the progress bar.
	 * 
	 * @return Percentage of the progress bar
	 */
	public int getPercent();

	/**
	 * Used to set if the progress bar border is the full size.
	 * 
	 * @param fullBorder
	 *            Whether or not to show the full border.
	 */
	public void setFullBorder(boolean fullBorder);

	/**
	 * Used to set the progress bar style to the smaller one.
	 * 
	 * @param smallStyle
	 *            Whether or not the bar should be the smaller bar.
	 */
	public void setSmallStyle(boolean smallStyle);

	/**
	 * Preferred method for setting the color values.
	 * 
	 * @param barRGBValues
	 * @param borderRGBValues
	 */
	public void setRGBValues(int[] barRGBValues, int[] borderRGBValues);

	/**
	 * Preferred method for setting the color values.
	 * 
	 * @param barBorder
	 *            the bar and border RGB values
	 */
	public void setRGBValues(BarWithBorder barBorder);

	/**
	 * Tells whether the underlying Control has been disposed. This tells whether
	 * the Control handle has been destroyed.
	 * 
	 * @return true if the Control has been disposed, false otherwise
	 */
	public boolean isDisposed();

	/**
	 * Dispose of the Control.
	 */
	public void dispose();

	/**
	 * Refreshes the progress bar.
	 */
	public void refresh();

	/**
	 * Sets the layout data of the underlying control.
	 * 
	 * @param o
	 *            the layout data
	 */
	public void setLayoutData(Object o);

	/**
	 * Makes it so you don't have to get the control and set background to it.
	 * 
	 * @param color
	 *            the background color
	 */
	public void setBackground(Color color);

	/**
	 * The bar and border RGB values
	 * 
	 */
	public static class BarWithBorder {
		/**
		 * The arrays are kept exactly as given. Neither their length nor their values are checked,
		 * and either one may be null.
		 */
		private int[] barRGB;
		private int[] borderRGB;

		/**
		 * Constructor
		 * 
		 * @param barRGB
		 * @param borderRGB
		 */
		public BarWithBorder(int[] barRGB, int[] borderRGB) {
			// The references are stored, not copied. Later changes to the caller's arrays show
			// through this object.
			this.barRGB = barRGB;
			this.borderRGB = borderRGB;
		}

		/**
		 * Getter method for the barRGB
		 * 
		 * @return int[]
		 */
		public int[] getBarRGB() {
			// Returns the stored array itself, so writing into it changes the bar colour held
			// here.
			return barRGB;
		}

		/**
		 * Setter method for the barRGB
		 * 
		 * @param barRGB
		 */
		public void setBarRGB(int[] barRGB) {
			// Replaces the stored reference without a copy or any validation.
			this.barRGB = barRGB;
		}

		/**
		 * Getter method for the borderRGB
		 * 
		 * @return int[]
		 */
		public int[] getBorderRGB() {
			return borderRGB;
		}

		/**
		 * Setter method for the borderRGB
		 * 
		 * @param borderRGB
		 */
		public void setBorderRGB(int[] borderRGB) {
			this.borderRGB = borderRGB;
		}
	}
}
