package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

/**
 * A data comparator used for comparing Integer and Long objects.
 */
public class IntegerLongDataComparator
    implements IDataComparable<Integer, Long>
{
    
    /*
     * A static instance of this class, to minimize instantiations.
     */
    private static IntegerLongDataComparator comparable = null;
    
    /**
     * Obtains an instance of IntegerLongDataComparator.
     */
    synchronized public static IntegerLongDataComparator getDefault()
    {
        // Created lazily on the first call. The method is synchronized, so concurrent first calls
        // cannot create two instances.
        if(comparable == null)
        {
            comparable = new IntegerLongDataComparator();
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
    public int compare(Integer valueA, Long valueB)
        throws UncomparableException
    {
        if(!canBeCompared(false))
        {
            throw new UncomparableException();
        }
        
        // Widening an int to a long is exact, so the comparison is purely numeric.
        return new Long(valueA.intValue()).compareTo(valueB);
    }

    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#canBeResolved(java.lang.Object,java.lang.Object)
     */
    public boolean canBeResolved(Integer rightValue, Integer length)
    {
        // Every int fits in a long, so length is not consulted.
        return true;
    }
    
    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#formatValue(java.lang.Object)
     */
    public Long formatValue(Integer rightValue) throws UnresolvableException
    {
        return rightValue.longValue();
    }

    /**
     * Inner class for comparing Long to Integer objects. Depending on the direction
     * of the matchup (i.e. IntegerLongDataComparator vs. LongIntegerDataComparator),
     * the logic for several of the methods is reversed by calling the compare()
     * method of the inverse class. 
     */
    public static class LongIntegerDataComparator
        implements IDataComparable<Long, Integer>
    {
        /*
         * A static instance of this class, to minimize instantiations.
         */
        private static LongIntegerDataComparator comparable = null;
        
        /**
         * Obtains an instance of LongIntegerDataComparator.
         */
        synchronized public static LongIntegerDataComparator getDefault()
        {
            if(comparable == null)
            {
                comparable = new LongIntegerDataComparator();
            }
            
            return comparable;
        }
        
        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#canBeCompared(boolean)
         */

        public boolean canBeCompared(boolean allowMixedTypeComparisons)
        {
            // Delegates to the inverse class so both directions always agree on comparability.
            return IntegerLongDataComparator.getDefault().canBeCompared(allowMixedTypeComparisons);
        }

        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#compare(java.lang.Object,java.lang.Object)
         */

        public int compare(Long valueA, Integer valueB)
            throws UncomparableException
        {
            if(!canBeCompared(false))
            {
                throw new UncomparableException();
            }
            
            // Swaps the arguments to reuse the outer comparison, then negates the result.
            return 0 - IntegerLongDataComparator.getDefault().compare(valueB, valueA);
        }

        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#canBeResolved(java.lang.Object,java.lang.Object)
         */

        public boolean canBeResolved(Long rightValue, Integer length)
        {
            // Both bounds are inclusive. For example, 2147483647L passes but 2147483648L does not.
            if(
                    rightValue.compareTo(new Long(Integer.MAX_VALUE)) <= 0 && 
                    rightValue.compareTo(new Long(Integer.MIN_VALUE)) >= 0
                )
            {
                return true;
            }
            
            return false;
        }
        
        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#formatValue(java.lang.Object)
         */
        public Integer formatValue(Long rightValue) throws UnresolvableException
        {
            // Inside the range checked by canBeResolved(), intValue() returns the value unchanged.
            return rightValue.intValue();
        }
    }
}
