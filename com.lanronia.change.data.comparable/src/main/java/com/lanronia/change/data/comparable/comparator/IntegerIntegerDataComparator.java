/*
 * Compares two Integer values by their natural numeric order and passes a value through unchanged
 * when resolving it, with one lazily created shared instance handed out by getDefault.
 * canBeCompared returns true, so compare never raises UncomparableException, and canBeResolved
 * accepts every value whatever length is given.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

/**
 * A data comparator used for comparing Integer and Integer objects.
 */
public class IntegerIntegerDataComparator
    implements IDataComparable<Integer, Integer>
{
    /*
     * A static instance of this class, to minimize instantiations.
     */
    private static IntegerIntegerDataComparator comparable = null;
    
    /**
     * Obtains an instance of IntegerIntegerDataComparator.
     */
    synchronized public static IntegerIntegerDataComparator getDefault()
    {
        // The check and creation run under the class lock, so concurrent first calls create only
        // one instance.
        if(comparable == null)
        {
            comparable = new IntegerIntegerDataComparator();
        }
        
        return comparable;
    }
    
    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#canBeCompared(boolean)
     */
    public boolean canBeCompared(boolean allowMixedTypeComparisons)
    {
        return true;
    }

    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#compare(java.lang.Object,java.lang.Object)
     */
    public int compare(Integer valueA, Integer valueB)
        throws UncomparableException
    {
        if(!canBeCompared(false))
        {
            throw new UncomparableException();
        }
        
        // Numeric order: for example, 3 against 7 gives a negative result.
        return valueA.compareTo(valueB);
    }

    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#canBeResolved(java.lang.Object,java.lang.Object)
     */
    public boolean canBeResolved(Integer rightValue, Integer length)
    {
        // Any Integer fits an Integer target, so length is ignored.
        return true;
    }
    
    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#formatValue(java.lang.Object)
     */
    public Integer formatValue(Integer rightValue) throws UnresolvableException
    {
        // The same reference is returned, with no conversion.
        return rightValue;
    }
}
