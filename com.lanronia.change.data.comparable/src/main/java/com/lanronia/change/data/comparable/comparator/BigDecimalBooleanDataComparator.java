package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

import java.math.BigDecimal;

/**
 * This class is used to compare the value of BigDecimal objects with the value of Boolean objects.
 *<p>
 *The BigDecimal value is considered to contain a Boolean
 */
public class BigDecimalBooleanDataComparator implements
IDataComparable<BigDecimal, Boolean> {

	/**
	 * Handles the reverse argument order. It delegates to the outer default comparator and flips
	 * the sign.
	 */
	public static class BooleanBigDecimalDataComparator implements IDataComparable<Boolean, BigDecimal>{

		private static BooleanBigDecimalDataComparator comparable = null;

		public static synchronized BooleanBigDecimalDataComparator getDefault() {
			if (comparable == null)
				comparable = new BooleanBigDecimalDataComparator();
			return comparable;
		}

		public boolean canBeCompared(boolean allowMixedTypeComparisons) {
			return	BigDecimalBooleanDataComparator.getDefault().canBeCompared(allowMixedTypeComparisons);
		}

		public int compare(Boolean valueA, BigDecimal valueB) throws UncomparableException {
			if (!canBeCompared(false))
				throw new UncomparableException();
			// The outer compare returns -1, 0 or 1, so negating it cannot overflow.
			return	0 - BigDecimalBooleanDataComparator.getDefault().compare(valueB, valueA);
		}

		public boolean canBeResolved(Boolean rightValue, Integer length) {
			// booleans can either be 0 or 1
			if ( length.intValue() >= 1  )
				return true;
			else
				return false;
		}

		public BigDecimal formatValue(Boolean rightValue) throws UnresolvableException {
			// true becomes 1, false becomes 0
			return new BigDecimal( rightValue.booleanValue()? 1.0 : 0.0 );
		}

	}

	/**
	 * Created on the first getDefault call and shared by the outer and nested comparators.
	 */
	private static BigDecimalBooleanDataComparator comparable = null;

	public static synchronized BigDecimalBooleanDataComparator getDefault(){
		if(comparable == null)
			comparable = new BigDecimalBooleanDataComparator();
		return comparable;
	}

	public boolean canBeCompared(boolean allowMixedTypeComparisons) {
		// can always be compared.
		return true;
	}

	/**
	 * Compares the value of a BigDecimal object to a Boolean taken as 1 or 0.
	 * @param valueA
	 * @param valueB
	 * @return -1 || 0 || 1 depending on if valueA is <, =, || >
	 * the numeric representation of valueB, repectively.
	 */
	public int compare(BigDecimal valueA, Boolean valueB) throws UncomparableException {
		if (!canBeCompared(false))
			throw new UncomparableException();
		// true is 1 and false is 0. Because compareTo ignores scale, 1.00 equals true.
		return valueA.compareTo( new BigDecimal( valueB.booleanValue()? 1 : 0 ) );
	}

	public boolean canBeResolved(BigDecimal rightValue, Integer length) {
		// equals counts scale, so 1.00 and 1 differ. The reference 0 and 1 are rescaled to the
		// value's own scale, so 1.0 and 1.00 both match.
		int scale = rightValue.scale();
		if (	Boolean.TRUE.equals( rightValue.equals( new BigDecimal(0.0).setScale(scale)) ) ||
				( scale >= 0 && Boolean.TRUE.equals( rightValue.equals( new BigDecimal(1.0).setScale(scale)) ) )
				)
			return true;
		else
			return false;
	}

	public Boolean formatValue(BigDecimal rightValue) throws UnresolvableException {
		// Matches in the same way as canBeResolved. 0 gives false, 1 gives true, and any other
		// value throws UnresolvableException.
		int scale = rightValue.scale();
		if ( Boolean.TRUE.equals( rightValue.equals( new BigDecimal(0.0).setScale(scale)) ) )
			return new Boolean(false);
		else if( scale >= 0 && Boolean.TRUE.equals( rightValue.equals( new BigDecimal(1.0).setScale(scale))) )
			return new Boolean(true);
		else
			throw new UnresolvableException();
	}
}
