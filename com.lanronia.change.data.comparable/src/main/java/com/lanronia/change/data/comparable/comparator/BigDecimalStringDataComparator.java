package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

import java.math.BigDecimal;

/**
 * This class is used to compare the value of BigDecimal objects with the value of String objects.
 */
public class BigDecimalStringDataComparator implements
IDataComparable<BigDecimal, String> {

	/**
	 * Handles the reverse argument order by delegating to the outer comparator and negating its
	 * result.
	 */
	public static class StringBigDecimalDataComparator implements IDataComparable<String, BigDecimal>{

		private static StringBigDecimalDataComparator comparable = null;

		public static synchronized StringBigDecimalDataComparator getDefault() {
			if (comparable == null)
				comparable = new StringBigDecimalDataComparator();
			return comparable;
		}
		public boolean canBeCompared(boolean allowMixedTypeComparisons) {
			return	BigDecimalStringDataComparator.getDefault().canBeCompared(allowMixedTypeComparisons);
		}
		public int compare(String valueA, BigDecimal valueB) throws UncomparableException {
			if (!canBeCompared(false))
				throw new UncomparableException();
			return	0 - BigDecimalStringDataComparator.getDefault().compare(valueB, valueA);
		}

		public boolean canBeResolved(String rightValue, Integer length) {
			try {
				// Precision ignores sign and decimal point. For example, "-12.50" has precision 4,
				// but the reverse direction counts all 6 characters.
				if (new BigDecimal(rightValue).precision() <= length.intValue())
					return true;
			} catch(NumberFormatException nfe){
				// not a number, cannot be resolved
			}
			// Reached when the text is not a number or has too many digits.
			return false;
		}
		public BigDecimal formatValue(String rightValue)
				throws UnresolvableException {

			try {
				// Any parse failure, including NumberFormatException, is reported as
				// UnresolvableException.
				return new BigDecimal( rightValue );
			} catch(Exception dontcare){
				throw new UnresolvableException();
			}
		}
	}

	/**
	 * Created on the first getDefault call and shared after that.
	 */
	private static BigDecimalStringDataComparator comparable = null;

	/**
	 * Specifies the default BigDecimalStringDataComparator instance.
	 */
	public static synchronized BigDecimalStringDataComparator getDefault(){
		if(comparable == null)
			comparable = new BigDecimalStringDataComparator();
		return comparable;
	}

	public boolean canBeCompared(boolean allowMixedTypeComparisons) {
		// can always be compared.
		return true;
	}

	/**
	 * Compares the text representation of a BigDecimal object to a String.
	 * @param valueA
	 * @param valueB
	 * @return a negative number, zero or a positive number depending on if valueA is <, =, || >
	 * the text representation of valueB, repectively.
	 */
	public int compare(BigDecimal valueA, String valueB) throws UncomparableException {
		if (!canBeCompared(false))
			throw new UncomparableException();
		// This is a text comparison, not a numeric one. For example, "10" sorts before "9", and
		// "1.0" does not equal "1".
		return valueA.toString().compareTo(valueB);
	}

	public boolean canBeResolved(BigDecimal rightValue, Integer length) {
		// Length counts every character of toString, including the sign and the point. For
		// example, -12.50 is 6 characters long.
		if (rightValue.toString().length() <= length.intValue())
			return true;
		else
			return false;
	}

	public String formatValue(BigDecimal rightValue) throws UnresolvableException {
		// toString can use exponent notation. For example, unscaled 1 with scale -3 gives "1E+3".
		return rightValue.toString();
	}
}
