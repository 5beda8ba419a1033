package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

import java.io.Reader;
import java.sql.Clob;

/**
 * This class is used to compare the value of CLOB objects.
 *
 */
public class ClobClobDataComparator implements IDataComparable<Clob, Clob> {

	/**
	 * Created on the first getDefault call and shared after that.
	 */
	private static ClobClobDataComparator comparable = null;

	/**
	 * Specifies the default ClobClobDataComparator instance.
	 */
	public static synchronized ClobClobDataComparator getDefault(){
		if(comparable == null)
			comparable = new ClobClobDataComparator();
		return comparable;
	}
	public boolean canBeCompared(boolean allowMixedTypeComparisons) {
		// can always be compared.
		return true;
	}

	public boolean canBeResolved(Clob rightValue, Integer length) {
		// the question of whether a CLOB can be compared is equivalent to asking if
		// the value can be resolved.
		return true;
	}

	public Clob formatValue(Clob rightValue) throws UnresolvableException {
		// no custom resolution
		return rightValue;
	}
	/**
	 * @param valueA The source object.
	 * @param valueB The target object.
	 * @return a negative number, zero or a positive number.
	 */
	public int compare(Clob valueA, Clob valueB) throws Exception {

		if (!canBeCompared(false))
			throw new UncomparableException();

		int diff = 0;
		long lengthA = valueA.length();
		long lengthB = valueB.length();

		// Unequal lengths are ordered by length alone, and no content is read.
		if(lengthA == lengthB){
			// Two empty CLOBs are equal without opening either reader.
			if(lengthA > 0){
				Reader srcClob = valueA.getCharacterStream();
				Reader tgtClob = null;
				try {
				tgtClob = valueB.getCharacterStream();
				int srcChar;
				int tgtChar;
				for(
						srcChar = srcClob.read(), tgtChar = tgtClob.read();
						srcChar >= 0 && tgtChar >= 0;
						srcChar = srcClob.read(), tgtChar = tgtClob.read()
						){

					// read returns a char from 0 to 65535, or -1 at the end. The first unequal
					// pair decides the result.
					diff = srcChar - tgtChar;
					if( diff != 0 ){
						// Both readers are closed before the early return.
						srcClob.close();
						tgtClob.close();
						return diff;
					}
				}
				srcClob.close();
				tgtClob.close();
				} finally {
					srcClob.close();
					if (tgtClob != null)
						tgtClob.close();
				}
			}
			return 0;
		} else if (lengthA > lengthB)
			return 1;
		else
			return -1;
	}
}
