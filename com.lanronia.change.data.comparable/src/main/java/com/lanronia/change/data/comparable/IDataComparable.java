/*
 * Contract for a comparator between two value types: it reports whether values can be compared,
 * compares a T1 with a T2, and tests and performs converting a T1 into a T2.
 */
package com.lanronia.change.data.comparable;

import com.lanronia.change.data.comparable.comparator.UnresolvableException;

public interface IDataComparable<T1, T2>
{
    public boolean canBeCompared(boolean onlyDate);

    public int compare(T1 o1, T2 o2) throws Exception;

    public boolean canBeResolved(T1 collectionSelectData, Integer selectDataValueJdbcType);
    
    public T2 formatValue(T1 collectionSelectData) throws UnresolvableException;
}
