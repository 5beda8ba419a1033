/*
 * Compares BigDecimal values numerically and checks whether a value fits a digit count, handing
 * out one lazily created shared instance through a synchronized getter; formatValue returns its
 * input unchanged.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

import java.math.BigDecimal;

/**
 * This class is used to compare the value of BigDecimal objects.
 */
public class BigDecimalBigDecimalDataComparator implements
		IDataComparable<BigDecimal, BigDecimal> {


	/**
	 * Stays null until the first getDefault call creates it.
	 */
	private static BigDecimalBigDecimalDataComparator comparable = null;

	/**
	 * Specifies the default BigDecimalBigDecimalDataComparator instance.
	 */
	public static synchronized BigDecimalBigDecimalDataComparator getDefault(){
		if(comparable == null)
			comparable = new BigDecimalBigDecimalDataComparator();
		return comparable;
	}

	public boolean canBeCompared(boolean allowMixedTypeComparisons) {
		// can always be compared.
		return true;
	}

	public int compare(BigDecimal valueA, BigDecimal valueB) throws UncomparableException {
		if (!canBeCompared(false))
			throw new UncomparableException();
		// compareTo ignores scale, so 2.0 against 2.00 gives 0.
		return valueA.compareTo(valueB);
	}

	public boolean canBeResolved(BigDecimal rightValue, Integer length) {
		// precision counts significant digits: 123.45 has precision 5, so it resolves for length 5
		// but not 4.
		if (rightValue.precision() <= length.intValue())
			return true;
		else
			return false;
	}

	public BigDecimal formatValue(BigDecimal rightValue)
			throws UnresolvableException {
		// no custom formatting
		return rightValue;
	}
}
