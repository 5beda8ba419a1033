package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

import java.math.BigDecimal;

/**
 * A data comparator used for comparing Long and BigDecimal objects.
 */
public class LongBigDecimalDataComparator
    implements IDataComparable<Long, BigDecimal>
{
    
    /*
     * A static instance of this class, to minimize instantiations.
     */
    private static LongBigDecimalDataComparator comparable = null;
    
    /**
     * Obtains an instance of LongBigDecimalDataComparator.
     */
    synchronized public static LongBigDecimalDataComparator getDefault()
    {
        // Created lazily on the first call. The method is synchronized, so concurrent first calls
        // cannot create two instances.
        if(comparable == null)
        {
            comparable = new LongBigDecimalDataComparator();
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
    public int compare(Long valueA, BigDecimal valueB)
        throws UncomparableException
    {
        if(!canBeCompared(false))
        {
            throw new UncomparableException();
        }
        
        // Widening the long to BigDecimal keeps the comparison exact. compareTo ignores scale, so
        // 7 against 7.0 gives 0.
        return new BigDecimal(valueA.longValue()).compareTo(valueB);
    }

    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#canBeResolved(java.lang.Object,java.lang.Object)
     */
    public boolean canBeResolved(Long rightValue, Integer length)
    {
        // Precision counts digits without the sign. For example, Long.MAX_VALUE has 19 digits, so
        // it fits length 19 but not 18.
        if(new BigDecimal(rightValue.longValue()).precision() <= length.intValue())
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#formatValue(java.lang.Object)
     */
    public BigDecimal formatValue(Long rightValue) throws UnresolvableException
    {
        return new BigDecimal(rightValue.longValue());
    }

    /**
     * Inner class for comparing BigDecimal to Long objects.  
     * Depending on the direction of the matchup
     * (i.e. LongBigDecimalDataComparator vs. BigDecimalLongDataComparator) the
     * logic for several of the methods is reversed by calling the compare()
     * method of the inverse class.
     */
    public static class BigDecimalLongDataComparator
        implements IDataComparable<BigDecimal, Long>
    {
        /*
         * A static instance of this class, to minimize instantiations.
         */
        private static BigDecimalLongDataComparator comparable = null;
        
        /**
         * Obtains an instance of BigDecimalLongDataComparator.
         */
        synchronized public static BigDecimalLongDataComparator getDefault()
        {
            // Uses the same lazy, synchronized creation as the outer class. This class keeps its
            // own instance.
            if(comparable == null)
            {
                comparable = new BigDecimalLongDataComparator();
            }
            
            return comparable;
        }
        
        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#canBeCompared(boolean)
         */

        public boolean canBeCompared(boolean allowMixedTypeComparisons)
        {
            // Delegates to the inverse class so both directions always agree on comparability.
            return LongBigDecimalDataComparator.getDefault().canBeCompared(allowMixedTypeComparisons);
        }

        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#compare(java.lang.Object,java.lang.Object)
         */

        public int compare(BigDecimal valueA, Long valueB)
            throws UncomparableException
        {
            if(!canBeCompared(false))
            {
                throw new UncomparableException();
            }
            
            // Swaps the arguments to reuse the outer comparison, then negates the result. Values
            // are limited to -1, 0 or 1, so negation cannot overflow.
            return 0 - LongBigDecimalDataComparator.getDefault().compare(valueB, valueA);
        }

        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#canBeResolved(java.lang.Object,java.lang.Object)
         */

        public boolean canBeResolved(BigDecimal rightValue, Integer length)
        {
            // Both bounds are inclusive. Only the magnitude is checked, so a fractional value such
            // as 1.5 passes.
            if(
                    rightValue.compareTo(new BigDecimal(Long.MAX_VALUE)) <= 0 && 
                    rightValue.compareTo(new BigDecimal(Long.MIN_VALUE)) >= 0
                )
            {
                return true;
            }
            
            return false;
        }
        
        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#formatValue(java.lang.Object)
         */
        public Long formatValue(BigDecimal rightValue) throws UnresolvableException
        {
            // longValue() drops any fraction toward zero. For example, 9.99 becomes 9.
            return rightValue.longValue();
        }
    }
}
