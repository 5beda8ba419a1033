package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

/**
 * A data comparator used for comparing Integer and Boolean objects.
 */
public class IntegerBooleanDataComparator
    implements IDataComparable<Integer, Boolean>
{
    
    /*
     * A static instance of this class, to minimize instantiations.
     */
    private static IntegerBooleanDataComparator comparable = null;
    
    /**
     * Obtains an instance of IntegerBooleanDataComparator.
     */
    synchronized public static IntegerBooleanDataComparator getDefault()
    {
        // Created lazily on the first call. The method is synchronized, so concurrent first calls
        // cannot create two instances.
        if(comparable == null)
        {
            comparable = new IntegerBooleanDataComparator();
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
    public int compare(Integer valueA, Boolean valueB)
        throws UncomparableException
    {
        if(!canBeCompared(false))
        {
            throw new UncomparableException();
        }
        
        // Maps true to 1 and false to 0 before comparing. For example, 5 against true is positive,
        // and 0 against false is 0.
        return valueA.compareTo(new Integer(valueB.booleanValue() ? 1 : 0));
    }

    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#canBeResolved(java.lang.Object,java.lang.Object)
     */
    public boolean canBeResolved(Integer rightValue, Integer length)
    {
        // Only 0 and 1 map to a Boolean. The length argument is not used.
        if(rightValue.equals(new Integer(1)) || rightValue.equals(new Integer(0)))
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#formatValue(java.lang.Object)
     */
    public Boolean formatValue(Integer rightValue) throws UnresolvableException
    {
        // Matches the rule in canBeResolved(). Any other value throws UnresolvableException, so
        // callers check canBeResolved() first.
        if(rightValue.equals(1))
        {
            return Boolean.TRUE;
        }
        else if(rightValue.equals(0))
        {
            return Boolean.FALSE;
        }
        
        throw new UnresolvableException();
    }

    /**
     * Inner class for comparing Boolean to Integer objects.  Depending on the direction
     * of the matchup (i.e. IntegerBooleanDataComparator vs. BooleanIntegerDataComparator),
     * the logic for several of the methods is reversed by calling the compare()
     * method of the inverse class. 
     */
    public static class BooleanIntegerDataComparator
        implements IDataComparable<Boolean, Integer>
    {
        /*
         * A static instance of this class, to minimize instantiations.
         */
        private static BooleanIntegerDataComparator comparable = null;
        
        /**
         * Obtains an instance of BooleanIntegerDataComparator.
         */
        synchronized public static BooleanIntegerDataComparator getDefault()
        {
            if(comparable == null)
            {
                comparable = new BooleanIntegerDataComparator();
            }
            
            return comparable;
        }
        
        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#canBeCompared(boolean)
         */

        public boolean canBeCompared(boolean allowMixedTypeComparisons)
        {
            // Delegates to the inverse class so both directions always agree on comparability.
            return IntegerBooleanDataComparator.getDefault().canBeCompared(allowMixedTypeComparisons);
        }

        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#compare(java.lang.Object,java.lang.Object)
         */

        public int compare(Boolean valueA, Integer valueB)
            throws UncomparableException
        {
            if(!canBeCompared(false))
            {
                throw new UncomparableException();
            }
            
            // Swaps the arguments and negates the result, so compare(true, 0) is the opposite of
            // compare(0, true).
            return 0 - IntegerBooleanDataComparator.getDefault().compare(valueB, valueA);
        }

        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#canBeResolved(java.lang.Object,java.lang.Object)
         */

        public boolean canBeResolved(Boolean rightValue, Integer length)
        {
            // Every Boolean maps to either 0 or 1, so any value resolves regardless of length.
            return true;
        }

        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#formatValue(java.lang.Object)
         */
        public Integer formatValue(Boolean rightValue) throws UnresolvableException
        {
            return new Integer(rightValue.booleanValue()? 1 : 0);
        }
    }
}
