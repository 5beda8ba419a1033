package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

import java.math.BigDecimal;
import java.sql.Time;

/**
 * This class is used to compare the value of BigDecimal objects with the value of Time objects.
 *
 */
public class BigDecimalTimeDataComparator implements
IDataComparable<BigDecimal, Time> {

	/**
	 * Handles the reverse argument order by delegating to the outer comparator and negating its
	 * result.
	 */
	public static class TimeBigDecimalDataComparator implements IDataComparable<Time, BigDecimal>{

		private static TimeBigDecimalDataComparator comparable = null;

		public static synchronized TimeBigDecimalDataComparator getDefault() {
			if (comparable == null)
				comparable = new TimeBigDecimalDataComparator();
			return comparable;
		}
		public boolean canBeCompared(boolean allowMixedTypeComparisons) {
			return	BigDecimalTimeDataComparator.getDefault().canBeCompared(allowMixedTypeComparisons);
		}
		public int compare(Time valueA, BigDecimal valueB) throws UncomparableException {
			if (!canBeCompared(false))
				throw new UncomparableException();
			return	0 - BigDecimalTimeDataComparator.getDefault().compare(valueB, valueA);
		}

		public boolean canBeResolved(Time rightValue, Integer length) {
			// Checks the digit count of the millisecond value from getTime.
			if (new BigDecimal(rightValue.getTime()).precision() <= length.intValue())
				return true;
			else
				return false;
		}
		public BigDecimal formatValue(Time rightValue)
				throws UnresolvableException {
			return new BigDecimal( rightValue.getTime() );
		}
	}

	/**
	 * Created on the first getDefault call and shared after that.
	 */
	private static BigDecimalTimeDataComparator comparable = null;

	/**
	 * Specifies the default BigDecimalTimeDataComparator instance.
	 */
	public static synchronized BigDecimalTimeDataComparator getDefault(){
		if(comparable == null)
			comparable = new BigDecimalTimeDataComparator();
		return comparable;
	}

	public boolean canBeCompared(boolean allowMixedTypeComparisons) {
		// can always be compared.
		return true;
	}

	/**
	 * Compares the text representation of valueA as a Time to
	 * the text representation of valueB.
	 * @param valueA
	 * @param valueB
	 * @return a negative number, zero or a positive number depending on if valueA is <, =, || >
	 * the text representation of valueB, repectively.
	 */
	public int compare(BigDecimal valueA, Time valueB) throws UncomparableException {
		if (!canBeCompared(false))
			throw new UncomparableException();
		// java.sql.Time.toString renders only hh:mm:ss. The date part and the milliseconds are
		// ignored, so the same clock time on different days compares as 0.
		return new Time(valueA.longValue()).toString().compareTo(valueB.toString());
	}

	/**
	 * length is not used.
	 */
	public boolean canBeResolved(BigDecimal rightValue, Integer length) {
		// can be resolved when the whole part fits in a long.
		return rightValue == null || rightValue.toBigInteger().bitLength() <= 63;
	}

	public Time formatValue(BigDecimal rightValue) throws UnresolvableException {
		// The fraction is truncated, so 1500.9 becomes 1500 ms.
		return new Time(rightValue.longValue());
	}
}
