package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

import java.math.BigDecimal;

/**
 * A data comparator used for comparing Integer and BigDecimal objects.
 */
public class IntegerBigDecimalDataComparator
    implements IDataComparable<Integer, BigDecimal>
{
    
    /*
     * A static instance of this class, to minimize instantiations.
     */
    private static IntegerBigDecimalDataComparator comparable = null;
    
    /**
     * Obtains an instance of IntegerBigDecimalDataComparator.
     */
    synchronized public static IntegerBigDecimalDataComparator getDefault()
    {
        // Created lazily on the first call. The method is synchronized, so concurrent first calls
        // cannot create two instances.
        if(comparable == null)
        {
            comparable = new IntegerBigDecimalDataComparator();
        }
        
        return comparable;
    }
    
    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#canBeCompared(boolean)
     */
    public boolean canBeCompared(boolean allowMixedTypeComparisons)
    {
        // Returns true whatever the flag says, so the guard in compare() never throws for this
        // pair.
        return true;
    }

    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#compare(java.lang.Object,java.lang.Object)
     */
    public int compare(Integer valueA, BigDecimal valueB)
        throws UncomparableException
    {
        if(!canBeCompared(false))
        {
            throw new UncomparableException();
        }
        
        // Widening the int to BigDecimal keeps the comparison exact. BigDecimal.compareTo ignores
        // scale, so 5 against 5.00 gives 0. A null valueA throws NullPointerException from
        // intValue().
        return new BigDecimal(valueA.intValue()).compareTo(valueB);
    }

    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#canBeResolved(java.lang.Object,java.lang.Object)
     */
    public boolean canBeResolved(Integer rightValue, Integer length)
    {
        // Precision counts significant digits only and ignores the sign. For example, 12345 and
        // -12345 both have precision 5, so they fit length 5 but not length 4.
        if(new BigDecimal(rightValue.intValue()).precision() <= length.intValue())
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#formatValue(java.lang.Object)
     */
    public BigDecimal formatValue(Integer rightValue) throws UnresolvableException
    {
        return new BigDecimal(rightValue.intValue());
    }

    /**
     * Inner class for comparing BigDecimal to Integer objects.  
     * Depending on the direction of the matchup
     * (i.e. IntegerBigDecimalDataComparator vs. BigDecimalIntegerDataComparator) the
     * logic for several of the methods is reversed by calling the compare()
     * method of the inverse class.
     */
    public static class BigDecimalIntegerDataComparator
        implements IDataComparable<BigDecimal, Integer>
    {
        /*
         * A static instance of this class, to minimize instantiations.
         */
        private static BigDecimalIntegerDataComparator comparable = null;
        
        /**
         * Obtains an instance of BigDecimalIntegerDataComparator.
         */
        synchronized public static BigDecimalIntegerDataComparator getDefault()
        {
            // Uses the same lazy, synchronized creation as the outer class. This class keeps its
            // own instance.
            if(comparable == null)
            {
                comparable = new BigDecimalIntegerDataComparator();
            }
            
            return comparable;
        }
        
        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#canBeCompared(boolean)
         */

        public boolean canBeCompared(boolean allowMixedTypeComparisons)
        {
            // Delegates to the inverse class so both directions always agree on comparability.
            return IntegerBigDecimalDataComparator.getDefault().canBeCompared(allowMixedTypeComparisons);
        }

        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#compare(java.lang.Object,java.lang.Object)
         */

        public int compare(BigDecimal valueA, Integer valueB)
            throws UncomparableException
        {
            if(!canBeCompared(false))
            {
                throw new UncomparableException();
            }
            
            // Swaps the arguments to reuse the outer comparison, then negates the result.
            // BigDecimal.compareTo returns only -1, 0 or 1, so negating it cannot overflow.
            return 0 - IntegerBigDecimalDataComparator.getDefault().compare(valueB, valueA);
        }

        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#canBeResolved(java.lang.Object,java.lang.Object)
         */

        public boolean canBeResolved(BigDecimal rightValue, Integer length)
        {
            // Both bounds are inclusive. Only the magnitude is checked, so a fractional value such
            // as 2.5 passes.
            if(
                    rightValue.compareTo(new BigDecimal(Integer.MAX_VALUE)) <= 0 && 
                    rightValue.compareTo(new BigDecimal(Integer.MIN_VALUE)) >= 0
                )
            {
                return true;
            }
            
            return false;
        }
        
        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#formatValue(java.lang.Object)
         */
        public Integer formatValue(BigDecimal rightValue) throws UnresolvableException
        {
            // intValue() drops any fraction toward zero. For example, 2.9 becomes 2 and -2.9
            // becomes -2.
            return rightValue.intValue();
        }
    }
}
