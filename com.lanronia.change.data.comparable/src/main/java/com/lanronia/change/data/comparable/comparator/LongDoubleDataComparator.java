package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

/**
 * A data comparator used for comparing Long and Double objects.
 */
public class LongDoubleDataComparator
    implements IDataComparable<Long, Double>
{
    
    /*
     * A static instance of this class, to minimize instantiations.
     */
    private static LongDoubleDataComparator comparable = null;
    
    /**
     * Obtains an instance of LongDoubleDataComparator.
     */
    synchronized public static LongDoubleDataComparator getDefault()
    {
        // Created lazily on the first call. The method is synchronized, so concurrent first calls
        // cannot create two instances.
        if(comparable == null)
        {
            comparable = new LongDoubleDataComparator();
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
    public int compare(Long valueA, Double valueB)
        throws UncomparableException
    {
        if(!canBeCompared(false))
        {
            throw new UncomparableException();
        }
        
        // Longs beyond 2^53 are rounded when converted to double. For example, 9007199254740993
        // becomes 9007199254740992.0 and compares equal to it.
        return new Double(valueA.longValue()).compareTo(valueB);
    }

    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#canBeResolved(java.lang.Object,java.lang.Object)
     */
    public boolean canBeResolved(Long rightValue, Integer length)
    {
        // Every long converts to a double, possibly rounded, so length is not consulted.
        return true;
    }
    
    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#formatValue(java.lang.Object)
     */
    public Double formatValue(Long rightValue) throws UnresolvableException
    {
        return rightValue.doubleValue();
    }

    /**
     * Inner class for comparing Double to Long objects.  Depending on the direction
     * of the matchup (i.e. LongDoubleDataComparator vs. DoubleLongDataComparator),
     * the logic for several of the methods is reversed by calling the compare()
     * method of the inverse class. 
     */
    public static class DoubleLongDataComparator
        implements IDataComparable<Double, Long>
    {
        /*
         * A static instance of this class, to minimize instantiations.
         */
        private static DoubleLongDataComparator comparable = null;
        
        /**
         * Obtains an instance of DoubleLongDataComparator.
         */
        synchronized public static DoubleLongDataComparator getDefault()
        {
            if(comparable == null)
            {
                comparable = new DoubleLongDataComparator();
            }
            
            return comparable;
        }
        
        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#canBeCompared(boolean)
         */

        public boolean canBeCompared(boolean allowMixedTypeComparisons)
        {
            // Delegates to the inverse class so both directions always agree on comparability.
            return LongDoubleDataComparator.getDefault().canBeCompared(allowMixedTypeComparisons);
        }

        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#compare(java.lang.Object,java.lang.Object)
         */

        public int compare(Double valueA, Long valueB)
            throws UncomparableException
        {
            if(!canBeCompared(false))
            {
                throw new UncomparableException();
            }
            
            // Swaps the arguments to reuse the outer comparison, then negates the result.
            return 0 - LongDoubleDataComparator.getDefault().compare(valueB, valueA);
        }

        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#canBeResolved(java.lang.Object,java.lang.Object)
         */

        public boolean canBeResolved(Double rightValue, Integer length)
        {
            // Accepts every Double, including NaN and values beyond the long range.
            return true;
        }
        
        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#formatValue(java.lang.Object)
         */
        public Long formatValue(Double rightValue) throws UnresolvableException
        {
            // longValue() truncates toward zero. NaN becomes 0, and values past the long range
            // clamp to Long.MIN_VALUE or Long.MAX_VALUE.
            return rightValue.longValue();
        }
    }
}
