package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

import java.io.InputStream;
import java.sql.Blob;

/**
 * This class is used to compare the value of BLOB objects.
 *
 */
public class BlobBlobDataComparator implements IDataComparable<Blob, Blob> {

	/**
	 * Created on the first getDefault call and shared after that.
	 */
	private static BlobBlobDataComparator comparable = null;

	/**
	 * Specifies the default BlobBlobDataComparator instance.
	 */
	public static synchronized BlobBlobDataComparator getDefault(){
		if(comparable == null)
			comparable = new BlobBlobDataComparator();
		return comparable;
	}
	public boolean canBeCompared(boolean allowMixedTypeComparisons) {
		// can always be compared.
		return true;
	}

	/**
	 * @param valueA The source object.
	 * @param valueB The target object.
	 * @return a negative number, zero or a positive number.
	 */
	public int compare(Blob valueA, Blob valueB) throws Exception {

		if (!canBeCompared(false))
			throw new UncomparableException();

		int diff = 0;
		long lengthA = valueA.length();
		long lengthB = valueB.length();

		// Content is read only when the lengths match. Otherwise the longer BLOB is greater
		// whatever it contains.
		if(lengthA == lengthB){
			InputStream srcBlob = valueA.getBinaryStream();
			InputStream tgtBlob = null;
			try {
			tgtBlob = valueB.getBinaryStream();
			int srcChar;
			int tgtChar;
			// read returns 0 to 255, or -1 at the end. With equal lengths, both streams end
			// together.
			for(
					srcChar = srcBlob.read(), tgtChar = tgtBlob.read();
					srcChar >= 0 && tgtChar >= 0;
					srcChar = srcBlob.read(), tgtChar = tgtBlob.read()
					){

				// The result is the difference of the first unequal bytes, in the range -255 to
				// 255.
				diff = srcChar - tgtChar;
				if( diff != 0 ){
					// Both streams are closed before the early return.
					srcBlob.close();
					tgtBlob.close();
					return diff;
				}
			}
			srcBlob.close();
			tgtBlob.close();
			return 0;
			} finally {
				srcBlob.close();
				if (tgtBlob != null)
					tgtBlob.close();
			}
		} else if (lengthA > lengthB)
			return 1;
		else
			return -1;
	}

	public boolean canBeResolved(Blob rightValue, Integer length) {
		// the question of whether a BLOB can be compared is equivalent to asking if
		// the value can be resolved.
		return true;
	}

	public Blob formatValue(Blob rightValue) throws UnresolvableException {
		// no custom resolution
		return rightValue;
	}
}
