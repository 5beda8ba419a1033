package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

/**
 * This class is used to compare the value of Boolean objects.
 *
 */
public class BooleanBooleanDataComparator implements IDataComparable<Boolean, Boolean> {

	/**
	 * Created on the first getDefault call and shared after that.
	 */
	private static BooleanBooleanDataComparator comparable = null;

	/**
	 * Specifies the default BooleanBooleanDataComparator instance.
	 */
	public static synchronized BooleanBooleanDataComparator getDefault(){
		if(comparable == null)
			comparable = new BooleanBooleanDataComparator();
		return comparable;
	}

	public boolean canBeCompared(boolean allowMixedTypeComparisons) {
		//booleans can always be compared.
		return true;
	}

	public int compare(Boolean valueA, Boolean valueB)
			throws UncomparableException {

		if (!canBeCompared(false))
			throw new UncomparableException();

		// Boolean.compareTo orders false before true.
		return valueA.compareTo(valueB);
	}

	public boolean canBeResolved(Boolean rightValue, Integer length) {
		// booleans can always be resolved.
		return true;
	}

	public Boolean formatValue(Boolean rightValue)
			throws UnresolvableException {
		// no custom resolution
		return rightValue;
	}
}
