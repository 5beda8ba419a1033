package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

/**
 * This class is used to compare the value of Blobs stored as byte arrays.
 *
 */
public class ByteArrayByteArrayDataComparator implements IDataComparable<byte[], byte[]> {

	/**
	 * Created on the first getDefault call and shared after that.
	 */
	private static ByteArrayByteArrayDataComparator comparable = null;

	/**
	 * Specifies the default ByteArrayByteArrayDataComparator instance.
	 */
	public static synchronized ByteArrayByteArrayDataComparator getDefault(){
		if(comparable == null)
			comparable = new ByteArrayByteArrayDataComparator();
		return comparable;
	}

	public boolean canBeCompared(boolean allowMixedTypeComparisons) {
		// byte arrays can always be compared.
		return true;
	}

	public int compare(byte[] valueA, byte[] valueB)
			throws UncomparableException {

		if (!canBeCompared(false))
			throw new UncomparableException();

		int diff;
		if (valueA.length == valueB.length) {
			// The lengths are equal here, so both bounds stop at the same index.
			for (int index = 0; index < valueA.length
					|| index < valueB.length; index++){
				// Java bytes are signed, from -128 to 127, so a byte of -1 orders below 1.
				diff = valueA[index] - valueB[index];
				if (diff != 0)
					return diff;
			}
		}

		// arrays of different length are ordered by length only, the longer one being greater.
		return valueA.length - valueB.length;
	}

	/**
	 * A null length throws NullPointerException when it is unboxed.
	 */
	public boolean canBeResolved(byte[] rightValue, Integer length) {
		// a byte array can only be resolved if it fits within the given length
		if (rightValue.length <= length.intValue())
			return true;
		else
			return false;
	}

	public byte[] formatValue(byte[] rightValue) throws UnresolvableException {
		// no custom resolution
		return rightValue;
	}
}
