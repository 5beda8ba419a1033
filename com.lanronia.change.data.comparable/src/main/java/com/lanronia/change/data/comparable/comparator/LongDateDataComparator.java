package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

import java.sql.Date;

/**
 * A data comparator used for comparing Long and Date objects. This class should be used for
 * persisted Longs that were converted from corresponding Dates, using the getTime() method
 * of the Date class.
 */
public class LongDateDataComparator
    implements IDataComparable<Long, Date>
{
    
    /*
     * A static instance of this class , to minimize instantiations.
     */
    private static LongDateDataComparator comparable = null;
    
    /**
     * Obtains an instance of LongDateDataComparator.
     */
    synchronized public static LongDateDataComparator getDefault()
    {
        // Created lazily on the first call. The method is synchronized, so concurrent first calls
        // cannot create two instances.
        if(comparable == null)
        {
            comparable = new LongDateDataComparator();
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
    public int compare(Long valueA, Date valueB)
        throws UncomparableException
    {
        if(!canBeCompared(false))
        {
            throw new UncomparableException();
        }
        
        // Compares the yyyy-mm-dd text of each java.sql.Date in the default time zone. Time of day
        // is ignored, so two longs falling on the same local day compare equal. Text order matches
        // date order for four-digit years.
        return new Date(valueA.longValue()).toString().compareTo(valueB.toString());
    }

    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#canBeResolved(java.lang.Object,java.lang.Object)
     */
    public boolean canBeResolved(Long rightValue, Integer length)
    {
        // Negative milliseconds, meaning instants before the epoch, are not resolvable. The length
        // argument is not used.
        if(rightValue >= 0)
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * @see com.lanronia.change.data.comparable.IDataComparable#formatValue(java.lang.Object)
     */
    public Date formatValue(Long rightValue) throws UnresolvableException
    {
        // Uses the same rule as canBeResolved(), so a negative value throws UnresolvableException.
        if(rightValue >= 0)
        {
            return new Date(rightValue.longValue());
        }
        
        throw new UnresolvableException();
    }

    /**
     * Inner class for comparing Date to Long objects.  Depending on the direction
     * of the matchup (i.e. LongDateDataComparator vs. DateLongDataComparator),
     * the logic for several of the methods is reversed by calling the compare()
     * method of the inverse class. 
     */
    public static class DateLongDataComparator
        implements IDataComparable<Date, Long>
    {
        /*
         * A static instance of this class , to minimize instantiations.
         */
        private static DateLongDataComparator comparable = null;
        
        /**
         * Obtains an instance of DateLongDataComparator.
         */
        synchronized public static DateLongDataComparator getDefault()
        {
            if(comparable == null)
            {
                comparable = new DateLongDataComparator();
            }
            
            return comparable;
        }
        
        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#canBeCompared(boolean)
         */
        public boolean canBeCompared(boolean allowMixedTypeComparisons)
        {
            // Delegates to the inverse class so both directions always agree on comparability.
            return LongDateDataComparator.getDefault().canBeCompared(allowMixedTypeComparisons);
        }
    
        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#compare(java.lang.Object,java.lang.Object)
         */
        public int compare(Date valueA, Long valueB)
            throws UncomparableException
        {
            if(!canBeCompared(false))
            {
                throw new UncomparableException();
            }
            
            // Swaps the arguments and negates the result, so the day-level text comparison also
            // applies in this direction.
            return 0 - LongDateDataComparator.getDefault().compare(valueB, valueA);
        }
    
        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#canBeResolved(java.lang.Object,java.lang.Object)
         */
        public boolean canBeResolved(Date rightValue, Integer length)
        {
            // Every Date has a millisecond value, so any value resolves regardless of length.
            return true;
        }
        
        /**
         * @see com.lanronia.change.data.comparable.IDataComparable#formatValue(java.lang.Object)
         */
        public Long formatValue(Date rightValue) throws UnresolvableException
        {
            // Returns milliseconds since the epoch, including any time-of-day part the Date holds.
            return rightValue.getTime();
        }
    }
}
