package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * This class is used to compare the value of BigDecimal objects with the value of Date objects.
 *<p>
 * The BigDecimal value is taken as milliseconds since the epoch.
 */
public class BigDecimalDateDataComparator implements
IDataComparable<BigDecimal, Date> {

	/**
	 * Handles the reverse argument order by delegating to the outer comparator and negating its
	 * result.
	 */
	public static class DateBigDecimalDataComparator implements IDataComparable<Date, BigDecimal>{

		private static DateBigDecimalDataComparator comparable = null;

		public static synchronized DateBigDecimalDataComparator getDefault() {
			if (comparable == null)
				comparable = new DateBigDecimalDataComparator();
			return comparable;
		}
		public boolean canBeCompared(boolean allowMixedTypeComparisons) {
			return	BigDecimalDateDataComparator.getDefault().canBeCompared(allowMixedTypeComparisons);
		}
		public int compare(Date valueA, BigDecimal valueB) throws UncomparableException {
			if (!canBeCompared(false))
				throw new UncomparableException();
			return	0 - BigDecimalDateDataComparator.getDefault().compare(valueB, valueA);
		}

		public boolean canBeResolved(Date rightValue, Integer length) {
			// Checks the digit count of the millisecond value. For example, 1000000000000 ms has
			// precision 13.
			if (new BigDecimal(rightValue.getTime()).precision() <= length.intValue())
				return true;
			else
				return false;
		}
		public BigDecimal formatValue(Date rightValue)
				throws UnresolvableException {
			// The millisecond value from getTime, with scale 0.
			return new BigDecimal( rightValue.getTime() );
		}
	}

	/**
	 * Created on the first getDefault call and shared after that.
	 */
	private static BigDecimalDateDataComparator comparable = null;

	/**
	 * Specifies the default BigDecimalDateDataComparator instance.
	 */
	public static synchronized BigDecimalDateDataComparator getDefault(){
		if(comparable == null)
			comparable = new BigDecimalDateDataComparator();
		return comparable;
	}

	public boolean canBeCompared(boolean allowMixedTypeComparisons) {
		// can always be compared.
		return true;
	}

	/**
	 * Compares the text representation of valueA as a Date to
	 * the text representation of valueB.
	 * @param valueA
	 * @param valueB
	 * @return a negative number, zero or a positive number depending on if valueA is <, =, || >
	 * the text representation of valueB, repectively.
	 */
	public int compare(BigDecimal valueA, Date valueB) throws UncomparableException {
		if (!canBeCompared(false))
			throw new UncomparableException();
		// longValue drops any fraction. java.sql.Date.toString renders only year-month-day, so two
		// instants on the same calendar day compare as 0.
		return new Date(valueA.longValue()).toString().compareTo(valueB.toString());
	}

	public boolean canBeResolved(BigDecimal rightValue, Integer length) {
		// Both bounds are exclusive, so Long.MIN_VALUE and Long.MAX_VALUE themselves return false.
		// length is not used.
		if (		rightValue.compareTo(new BigDecimal(Long.MIN_VALUE)) > 0 &&
					rightValue.compareTo(new BigDecimal(Long.MAX_VALUE)) < 0
				)
			return true;
		else
			return false;
	}

	public Date formatValue(BigDecimal rightValue) throws UnresolvableException {
		// The fraction is truncated. For example, 1500.9 becomes 1500 ms.
		return new Date(rightValue.longValue());
	}
}
