package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * This class is used to compare the value of BigDecimal objects with the value of Timestamp objects.
 *
 */
public class BigDecimalTimestampDataComparator implements
IDataComparable<BigDecimal, Timestamp> {

	/**
	 * Handles the reverse argument order by delegating to the outer comparator and negating its
	 * result.
	 */
	public static class TimestampBigDecimalDataComparator implements IDataComparable<Timestamp, BigDecimal>{

		private static TimestampBigDecimalDataComparator comparable = null;

		public static synchronized TimestampBigDecimalDataComparator getDefault() {
			if (comparable == null)
				comparable = new TimestampBigDecimalDataComparator();
			return comparable;
		}
		public boolean canBeCompared(boolean allowMixedTypeComparisons) {
			return	BigDecimalTimestampDataComparator.getDefault().canBeCompared(allowMixedTypeComparisons);
		}
		public int compare(Timestamp valueA, BigDecimal valueB) throws UncomparableException {
			if (!canBeCompared(false))
				throw new UncomparableException();
			return	0 - BigDecimalTimestampDataComparator.getDefault().compare(valueB, valueA);
		}

		public boolean canBeResolved(Timestamp rightValue, Integer length) {
			// Checks the digit count of the millisecond value. getTime folds whole milliseconds
			// from the nanos in.
			if (new BigDecimal(rightValue.getTime()).precision() <= length.intValue())
				return true;
			else
				return false;
		}
		public BigDecimal formatValue(Timestamp rightValue)
				throws UnresolvableException {
			// Keeps whole milliseconds only, so nanos below one millisecond are dropped.
			return new BigDecimal( rightValue.getTime() );
		}
	}

	/**
	 * Created on the first getDefault call and shared after that.
	 */
	private static BigDecimalTimestampDataComparator comparable = null;

	/**
	 * Specifies the default BigDecimalTimestampDataComparator instance.
	 */
	public static synchronized BigDecimalTimestampDataComparator getDefault(){
		if(comparable == null)
			comparable = new BigDecimalTimestampDataComparator();
		return comparable;
	}

	public boolean canBeCompared(boolean allowMixedTypeComparisons) {
		// can always be compared.
		return true;
	}

	/**
	 * Compares valueA, taken as milliseconds since the epoch, to a Timestamp.
	 * @param valueA
	 * @param valueB
	 * @return -1 || 0 || 1 depending on if valueA is <, =, || >
	 * valueB, repectively.
	 */
	public int compare(BigDecimal valueA, Timestamp valueB) throws UncomparableException {
		if (!canBeCompared(false))
			throw new UncomparableException();
		// valueA becomes a whole-millisecond Timestamp. valueB keeps its nanos, so 1000 compares
		// lower than 1000 ms plus 500 ns.
		return new Timestamp(valueA.longValue()).compareTo(valueB);
	}

	public boolean canBeResolved(BigDecimal rightValue, Integer length) {
		// can be resolved when the whole part fits in a long.
		return rightValue.toBigInteger().bitLength() <= 63;
	}

	public Timestamp formatValue(BigDecimal rightValue) throws UnresolvableException {
		// The fraction is truncated, so 1500.9 becomes 1500 ms.
		return new Timestamp(rightValue.longValue());
	}
}
