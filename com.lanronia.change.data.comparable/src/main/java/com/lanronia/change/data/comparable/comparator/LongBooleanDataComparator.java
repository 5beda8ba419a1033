package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

/**
 * A data comparator used for comparing Long and Boolean objects.
 */
public class LongBooleanDataComparator
    implements IDataComparable<Long, Boolean>
{
    
    /*
     * A static instance of this class, to minimize instantiations.
     */
    private static LongBooleanDataComparator comparable = null;
    
    /**
     * Obtains an instance of LongBooleanDataComparator.
     */
    synchronized public static LongBooleanDataComparator getDefault()
    {
        // Created lazily on the first call. The method is synchronized, so concurrent first calls
        // cannot create two instances.
        if(comparable == null)
        {
            comparable = new LongBooleanDataComparator();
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
    public int compare(Long valueA, Boolean valueB)
        throws UncomparableException
    {
        if(!canBeCompared(false))
        {
            throw new UncomparableException();
        }
        
        // Maps true to 1L and false to 0L. For example, 2L against true is positive.
        return valueA.compareTo(new Long(valueB.booleanValue() ? 1 : 0));
    }

    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#canBeResolved(java.lang.Object,java.lang.Object)
     */
    public boolean canBeResolved(Long rightValue, Integer length)
    {
        // Only 0 and 1 map to a Boolean. The length argument is not used.
        if(rightValue.equals(new Long(1)) || rightValue.equals(new Long(0)))
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#formatValue(java.lang.Object)
     */
    public Boolean formatValue(Long rightValue) throws UnresolvableException
    {
        // Matches the rule in canBeResolved(). Any other value throws UnresolvableException.
        if(rightValue.equals(new Long(1)))
        {
            return Boolean.TRUE;
        }
        else if(rightValue.equals(new Long(0)))
        {
            return Boolean.FALSE;
        }
        
        throw new UnresolvableException();
    }

    /**
     * Inner class for comparing Boolean to Long objects.  Depending on the direction
     * of the matchup (i.e. LongBooleanDataComparator vs. BooleanLongDataComparator),
     * the logic for several of the methods is reversed by calling the compare()
     * method of the inverse class. 
     */
    public static class BooleanLongDataComparator
        implements IDataComparable<Boolean, Long>
    {
        /*
         * A static instance of this class, to minimize instantiations.
         */
        private static BooleanLongDataComparator comparable = null;
        
        /**
         * Obtains an instance of BooleanLongDataComparator.
         */
        synchronized public static BooleanLongDataComparator getDefault()
        {
            if(comparable == null)
            {
                comparable = new BooleanLongDataComparator();
            }
            
            return comparable;
        }
        
        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#canBeCompared(boolean)
         */

        public boolean canBeCompared(boolean allowMixedTypeComparisons)
        {
            // Delegates to the inverse class so both directions always agree on comparability.
            return LongBooleanDataComparator.getDefault().canBeCompared(allowMixedTypeComparisons);
        }

        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#compare(java.lang.Object,java.lang.Object)
         */

        public int compare(Boolean valueA, Long valueB)
            throws UncomparableException
        {
            if(!canBeCompared(false))
            {
                throw new UncomparableException();
            }
            
            // Swaps the arguments and negates the result, so compare(false, 1L) is the opposite of
            // compare(1L, false).
            return 0 - LongBooleanDataComparator.getDefault().compare(valueB, valueA);
        }

        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#canBeResolved(java.lang.Object,java.lang.Object)
         */

        public boolean canBeResolved(Boolean rightValue, Integer length)
        {
            // Every Boolean maps to 0L or 1L, so any value resolves.
            return true;
        }

        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#formatValue(java.lang.Object)
         */
        public Long formatValue(Boolean rightValue) throws UnresolvableException
        {
            return new Long(rightValue.booleanValue()? 1 : 0);
        }
    }
}
