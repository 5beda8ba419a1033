package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

/**
 * A data comparator used for comparing Integer and Double objects.
 */
public class IntegerDoubleDataComparator
    implements IDataComparable<Integer, Double>
{
    
    /*
     * A static instance of this class, to minimize instantiations.
     */
    private static IntegerDoubleDataComparator comparable = null;
    
    /**
     * Obtains an instance of IntegerDoubleDataComparator.
     */
    synchronized public static IntegerDoubleDataComparator getDefault()
    {
        // Created lazily on the first call. The method is synchronized, so concurrent first calls
        // cannot create two instances.
        if(comparable == null)
        {
            comparable = new IntegerDoubleDataComparator();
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
    public int compare(Integer valueA, Double valueB)
        throws UncomparableException
    {
        if(!canBeCompared(false))
        {
            throw new UncomparableException();
        }
        
        // Every int is exactly representable as a double, so the widening is exact.
        // Double.compareTo orders -0.0 below 0.0 and NaN above everything, so 0 against -0.0 is
        // positive and any int against NaN is negative.
        return new Double(valueA.intValue()).compareTo(valueB);
    }

    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#canBeResolved(java.lang.Object,java.lang.Object)
     */
    public boolean canBeResolved(Integer rightValue, Integer length)
    {
        // Every int converts to a double without loss, so length is irrelevant.
        return true;
    }
    
    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#formatValue(java.lang.Object)
     */
    public Double formatValue(Integer rightValue) throws UnresolvableException
    {
        return rightValue.doubleValue();
    }

    /**
     * Inner class for comparing Double to Integer objects.  Depending on the direction
     * of the matchup (i.e. IntegerDoubleDataComparator vs. DoubleIntegerDataComparator),
     * the logic for several of the methods is reversed by calling the compare()
     * method of the inverse class. 
     */
    public static class DoubleIntegerDataComparator
        implements IDataComparable<Double, Integer>
    {
        /*
         * A static instance of this class, to minimize instantiations.
         */
        private static DoubleIntegerDataComparator comparable = null;
        
        /**
         * Obtains an instance of DoubleIntegerDataComparator.
         */
        synchronized public static DoubleIntegerDataComparator getDefault()
        {
            if(comparable == null)
            {
                comparable = new DoubleIntegerDataComparator();
            }
            
            return comparable;
        }
        
        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#canBeCompared(boolean)
         */

        public boolean canBeCompared(boolean allowMixedTypeComparisons)
        {
            // Delegates to the inverse class so both directions always agree on comparability.
            return IntegerDoubleDataComparator.getDefault().canBeCompared(allowMixedTypeComparisons);
        }

        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#compare(java.lang.Object,java.lang.Object)
         */

        public int compare(Double valueA, Integer valueB)
            throws UncomparableException
        {
            if(!canBeCompared(false))
            {
                throw new UncomparableException();
            }
            
            // Swaps the arguments to reuse the outer comparison, then negates the result.
            return 0 - IntegerDoubleDataComparator.getDefault().compare(valueB, valueA);
        }

        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#canBeResolved(java.lang.Object,java.lang.Object)
         */

        public boolean canBeResolved(Double rightValue, Integer length)
        {
            // Both bounds are inclusive. Double.compareTo places NaN above MAX_VALUE, so NaN fails
            // the first test. A fractional value inside the range passes.
            if(
                    rightValue.compareTo(new Double(Integer.MAX_VALUE)) <= 0 && 
                    rightValue.compareTo(new Double(Integer.MIN_VALUE)) >= 0
            )
            {
                return true;
            }
            
            return false;
        }
        
        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#formatValue(java.lang.Object)
         */
        public Integer formatValue(Double rightValue) throws UnresolvableException
        {
            // intValue() truncates toward zero. For example, 3.7 becomes 3 and -3.7 becomes -3.
            return rightValue.intValue();
        }
    }
}
