package com.lanronia.change.util;

import java.text.NumberFormat;

/**
 * Format double values.
 */
public final class NumberFormatUtil {

	/**
	 * Private constructor.
	 */
	private NumberFormatUtil() {
		super();
	}

	/**
	 * @param value
	 *            Double value.
	 * @return String with the percentage value
	 */
	public static String formatDoublePercentage(final Double value) {
		final NumberFormat df = NumberFormat.getNumberInstance();
		df.setMaximumFractionDigits(1);
		// The value is not scaled, so 0.5 gives 0.5 % rather than 50 %. At most one fraction digit
		// is kept: 12.34 gives 12.3 %, with grouping from the default locale.
		return df.format(value) + " %"; //$NON-NLS-1$
	}

}
