package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

/**
 * A data comparator used for comparing Integer and Float objects.
 */
public class IntegerFloatDataComparator
    implements IDataComparable<Integer, Float>
{
    /*
     * A static instance of this class, to minimize instantiations.
     */
    private static IntegerFloatDataComparator comparable = null;
    
    /**
     * Obtains an instance of IntegerFloatDataComparator.
     */
    synchronized public static IntegerFloatDataComparator getDefault()
    {
        // Created lazily on the first call. The method is synchronized, so concurrent first calls
        // cannot create two instances.
        if(comparable == null)
        {
            comparable = new IntegerFloatDataComparator();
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
    public int compare(Integer valueA, Float valueB)
        throws UncomparableException
    {
        if(!canBeCompared(false))
        {
            throw new UncomparableException();
        }
        
        // A float holds 24 bits of mantissa, so ints beyond 16,777,216 are rounded on conversion.
        // For example, 16,777,217 becomes 16,777,216.0f and compares equal to it.
        return new Float(valueA.intValue()).compareTo(valueB);
    }

    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#canBeResolved(java.lang.Object,java.lang.Object)
     */
    public boolean canBeResolved(Integer rightValue, Integer length)
    {
        // Every int converts to a float, though large values may be rounded, so length is not
        // consulted.
        return true;
    }
    
    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#formatValue(java.lang.Object)
     */
    public Float formatValue(Integer rightValue) throws UnresolvableException
    {
        return rightValue.floatValue();
    }

    /**
     * Inner class for comparing Float to Integer objects. Depending on the direction
     * of the matchup (i.e. IntegerFloatDataComparator vs. FloatIntegerDataComparator),
     * the logic for several of the methods is reversed by calling the compare()
     * method of the inverse class. 
     */
    public static class FloatIntegerDataComparator
        implements IDataComparable<Float, Integer>
    {
        /*
         * A static instance of this class, to minimize instantiations.
         */
        private static FloatIntegerDataComparator comparable = null;
        
        /**
         * Obtains an instance of FloatIntegerDataComparator.
         */
        synchronized public static FloatIntegerDataComparator getDefault()
        {
            if(comparable == null)
            {
                comparable = new FloatIntegerDataComparator();
            }
            
            return comparable;
        }
        
        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#canBeCompared(boolean)
         */

        public boolean canBeCompared(boolean allowMixedTypeComparisons)
        {
            // Delegates to the inverse class so both directions always agree on comparability.
            return IntegerFloatDataComparator.getDefault().canBeCompared(allowMixedTypeComparisons);
        }

        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#compare(java.lang.Object,java.lang.Object)
         */

        public int compare(Float valueA, Integer valueB)
            throws UncomparableException
        {
            if(!canBeCompared(false))
            {
                throw new UncomparableException();
            }
            
            // Swaps the arguments to reuse the outer comparison, then negates the result.
            return 0 - IntegerFloatDataComparator.getDefault().compare(valueB, valueA);
        }

        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#canBeResolved(java.lang.Object,java.lang.Object)
         */

        public boolean canBeResolved(Float rightValue, Integer length)
        {
            // The lower bound is inclusive; the upper bound is exclusive, as Integer.MAX_VALUE rounds
            // up to 2^31 as a float. NaN sorts above every float under Float.compareTo, so it fails
            // the first test.
            if(
                    rightValue.compareTo(new Float(Integer.MAX_VALUE)) < 0 && 
                    rightValue.compareTo(new Float(Integer.MIN_VALUE)) >= 0
            )
            {
                return true;
            }
            
            return false;
        }
        
        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#formatValue(java.lang.Object)
         */
        public Integer formatValue(Float rightValue) throws UnresolvableException
        {
            // intValue() truncates toward zero. For example, 3.7f becomes 3.
            return rightValue.intValue();
        }
    }
}
